/*
 * Builds the app's home screen: a status-bar spacer, a title row showing the building name, an
 * image banner, an open-door button, and three four-column icon grids built from the cached menu
 * tree "01". initView inflates the layout, starts the banner request and builds the three grids
 * and their adapters through getHomeMenu. onStart asks for two red-point counts each time the
 * fragment becomes visible. backData sends each result to the banner, the launcher and title
 * badges, or the per-icon badges, choosing by request path. The red-point branch reads the
 * adapters, so it depends on getHomeMenu having built them first.
 */
package com.garsatra.www.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.HomeBannerBean;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.MessageNumberBean;
import com.garsatra.www.model.bean.ReprotRedBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.HomeFragmenterPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.GlideImageLoader;
import com.garsatra.www.view.activity.AddressBookActivity;
import com.garsatra.www.view.activity.ApprovalActivity;
import com.garsatra.www.view.activity.AttendanceActivity;
import com.garsatra.www.view.activity.BusinessCenterActivity;
import com.garsatra.www.view.activity.ComplaintActivity;
import com.garsatra.www.view.activity.EnterpriseCloudDiskActivity;
import com.garsatra.www.view.activity.EnterpriseJoinCommunityActivity;
import com.garsatra.www.view.activity.EntranceGuardActivity;
import com.garsatra.www.view.activity.MapTestAcitivity;
import com.garsatra.www.view.activity.MeetingRoomActivity;
import com.garsatra.www.view.activity.MessageActivity;
import com.garsatra.www.view.activity.MyCloudWebviewActivity;
import com.garsatra.www.view.activity.OfficeSupplyActivity;
import com.garsatra.www.view.activity.PaymentActivity;
import com.garsatra.www.view.activity.QuestionnaireActivity;
import com.garsatra.www.view.activity.QuestionnaireListActivity;
import com.garsatra.www.view.activity.ReleaseSelectActivity;
import com.garsatra.www.view.activity.ReprotSelectActivity;
import com.garsatra.www.view.activity.VistorsActivity;
import com.garsatra.www.view.activity.WorkPositionActivity;
import com.garsatra.www.view.activity.ZXingQRCodeActivity;
import com.garsatra.www.view.adapter.HomeSmartOfficeAdapter;
import com.garsatra.www.view.adapter.HomeSmartServiceAdapter;
import com.garsatra.www.view.adapter.HomeSmartSpaceAdapter;
import com.garsatra.www.view.custom.HomePageCommonTitle;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as its own click listener for the title row and open-door button, and as a dialog dismiss
 * listener that opens the community-join screen.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnDismissListener {


    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.common_title)
    HomePageCommonTitle homePageCommonTitle;
    /**
     * Looked up by hand in initView rather than through ButterKnife, so it is usable only after
     * that lookup runs.
     */
    private Banner banner;
    private View view;
    @BindView(R.id.home_open_door)
    ImageView openDoor;
    @BindView(R.id.home_service_rv)
    RecyclerView serviceRecyclerView;//智慧服务
    @BindView(R.id.home_office_rv)
    RecyclerView officeRecyclerView;//智能办公
    @BindView(R.id.home_space_rv)
    RecyclerView spaceRecyclerView;//智慧空间
    @BindView(R.id.ll_sapience)
    LinearLayout llSapience;
    @BindView(R.id.tv_sapience)
    TextView tvSapience;
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.ll_space)
    LinearLayout llSpace;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    /**
     * These three adapters are created in getSapienceMenu, getOfficeMenu and getSpaceMenu;
     * backData later reads their data lists and item views to place badges.
     */
    private HomeSmartServiceAdapter homeSmartServiceAdapter;
    private HomeSmartOfficeAdapter homeSmartOfficeAdapter;
    private HomeSmartSpaceAdapter homeSmartSpaceAdapter;
    /**
     * Every request helper calls initData on this field, not on the presenter returned to the base
     * class.
     */
    HomeFragmenterPresenter homeFragmenterPresenter;

    public HomeFragment() {
        // Required empty public constructor
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected BasePresenter initPresenter() {
        // The field gets its own instance here, and a second instance is built and returned on the
        // next line.
        homeFragmenterPresenter=new HomeFragmenterPresenter(this);
        return new HomeFragmenterPresenter(this);
    }

    @Override
    protected View initView() {
        // The layout has no parent at inflation, and ButterKnife must bind before any annotated
        // view below is touched.
        view = View.inflate(getActivity(), R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        initImmersionBar(statusBar);
        // The title text comes from the building name held by Utils; getHomeMenu may hide this
        // view later.
        homePageCommonTitle.tv1.setText(Utils.getInstance().getBuildingName());
        homePageCommonTitle.iv1.setOnClickListener(this);
        homePageCommonTitle.tv1.setOnClickListener(this);
        homePageCommonTitle.iv3.setOnClickListener(this);
        openDoor.setOnClickListener(this);
        // GlideImageLoader is set before any images arrive, so banner.start in backData can load
        // URLs straight away.
        banner = view.findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        // Five separate badge views are made once and reused: a, b and f go to service-grid icons,
        // e to an office icon and c to a space icon, each bound in backData.
        aBadgeView=new QBadgeView(getActivity());
        bBadgeView=new QBadgeView(getActivity());
        cBadgeView=new QBadgeView(getActivity());
        eBadgeView=new QBadgeView(getActivity());
        fBadgeView=new QBadgeView(getActivity());
        // The banner request is sent before the menus are built, but its result only touches the
        // banner, so that order has no effect on the grids.
        getHomeBanner();

        initHomeData();
        return view;
    }

    private void initHomeData() {
        getHomeMenu();
    }

    /**
     * Each badge view is bound again on every red-point result, so a later count moves and
     * replaces the earlier badge and does not stack a new one.
     */
    QBadgeView aBadgeView,bBadgeView,cBadgeView,eBadgeView,fBadgeView;
    /**
     * Pushes the unread message count to the launcher icon through ShortcutBadger; the count from
     * backData is passed through unchanged, including zero.
     */
    private void initBadge(int iphoneCount){

        ShortcutBadger.applyCount(getActivity(),iphoneCount);
    }

    /**
     * Only resultCode is checked, not requestCode, so any child that returns 1002 closes the host
     * activity, not just the screen started with request 1000.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1002:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Routes each result by the request path it came from; the strings must match the ones passed
     * to initData in the three request helpers, or the result is silently ignored.
     */
    @Override
    public void backData(Object t,String urlString) {
        // Message-count result: it hides the progress indicator and drives both the launcher badge
        // and the dot on the title row.
        if ("api/msg/redpoint".equals(urlString)) {
            hideProgress();
            MessageNumberBean messageNumberBean = (MessageNumberBean) t;
            if (null != messageNumberBean) {
                int number = messageNumberBean.getNum();
                    initBadge(number);
                // A count of 3 shows the title dot; 0 or a negative count hides it with GONE.
                homePageCommonTitle.view1.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
            }
        } else if ("api/banner/querybanner".equals(urlString)) {
            // The result is cast without a check, so the presenter must deliver a List of
            // HomeBannerBean for this path.
            List<HomeBannerBean> homeBannerBeanList = (List<HomeBannerBean>) t;
            if (null != homeBannerBeanList) {
                List<String> images = new ArrayList<>();
                for (int i = 0; i < homeBannerBeanList.size(); i++) {
                    images.add(homeBannerBeanList.get(i).getImg());
                }
                // Images are kept in server order; an empty list still reaches setImages and
                // start.
                banner.setImages(images);
                // Each slide stays for 6000 ms, that is 6 seconds, before the banner moves on.
                banner.setDelayTime(6000);
                banner.start();

            }
        }else if ("api/main/redpoint".equals(urlString)) {
             // Kept in a field as well as used here; entries are indexed by getKey so the module
             // codes below can find their counts.
             reprotRedBean=(List<ReprotRedBean>) t;
            if (null != reprotRedBean && reprotRedBean.size()>1) {
                // When two entries share a key, put keeps the last one, so the later count wins.
                Map<String,ReprotRedBean> reprotRedMap=new HashMap<>();
                for (ReprotRedBean redBean:reprotRedBean){
                    reprotRedMap.put(redBean.getKey(),redBean);
                }


                // Badge counts are written into the HomeMenuBean items that the adapters hold and
                // are also drawn on the icon views; only the five module codes shown here get
                // badges.
                List<HomeMenuBean> smartServiceBean = homeSmartServiceAdapter.getData();
                for (int i = 0; i < smartServiceBean.size(); i++) {
                    // Service-grid codes 0004, 0013 and 0012 each have their own badge view, so
                    // all three can show at the same time.
                    if (smartServiceBean.get(i).getModuleCode().equals("0004")) {
                        smartServiceBean.get(i).setRedpiont(reprotRedMap.get("0004").getValue());
                        // getViewByPosition uses the adapter's bound RecyclerView, which is why
                        // each grid calls bindToRecyclerView when it is built; the badge sits at
                        // the icon's top end, 5 dp in from each edge, with 9 sp text.
                        aBadgeView.bindTarget((ImageView) homeSmartServiceAdapter.getViewByPosition(i,R.id.home_service_img))
                                .setBadgeNumber(reprotRedMap.get("0004").getValue())
                                .setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeTextSize(9, true)
                                .setGravityOffset(5, 5, true);
                    }

                    // The same steps as code 0004, but using badge view b for code 0013.
                    if (smartServiceBean.get(i).getModuleCode().equals("0013")) {
                        smartServiceBean.get(i).setRedpiont(reprotRedMap.get("0013").getValue());
                        bBadgeView.bindTarget((ImageView) homeSmartServiceAdapter.getViewByPosition(i,R.id.home_service_img))
                                .setBadgeNumber(reprotRedMap.get("0013").getValue())
                                .setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeTextSize(9, true)
                                .setGravityOffset(5, 5, true);
                    }
                    // Code 0012 uses badge view f; the item's stored red-point value and the drawn
                    // badge number come from the same map entry.
                    if (smartServiceBean.get(i).getModuleCode().equals("0012")) {
                        smartServiceBean.get(i).setRedpiont(reprotRedMap.get("0012").getValue());
                        fBadgeView.bindTarget((ImageView) homeSmartServiceAdapter.getViewByPosition(i,R.id.home_service_img))
                                .setBadgeNumber(reprotRedMap.get("0012").getValue())
                                .setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeTextSize(9, true)
                                .setGravityOffset(5, 5, true);
                    }
                }

                // In the office grid only code 0007 gets a badge, drawn with badge view e.
                List<HomeMenuBean> smartOfficeBean = homeSmartOfficeAdapter.getData();
                for (int i = 0; i <smartOfficeBean.size(); i++) {
                    if (smartOfficeBean.get(i).getModuleCode().equals("0007")) {
                        smartOfficeBean.get(i).setRedpiont(reprotRedMap.get("0007").getValue());
                        // The office adapter's item layout is looked up with the same
                        // home_service_img id as the service grid.
                        eBadgeView.bindTarget((ImageView) homeSmartOfficeAdapter.getViewByPosition(i,R.id.home_service_img))
                                .setBadgeNumber(reprotRedMap.get("0007").getValue())
                                .setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeTextSize(9, true)
                                .setGravityOffset(5, 5, true);
                    }
                }

                // In the space grid only code 0011 gets a badge, drawn with badge view c.
                List<HomeMenuBean> smartSpaceBean = homeSmartSpaceAdapter.getData();
                for (int i = 0; i <smartSpaceBean.size(); i++) {
                    if (smartSpaceBean.get(i).getModuleCode().equals("0011")) {
                        smartSpaceBean.get(i).setRedpiont(reprotRedMap.get("0011").getValue());
                        // The target is again found by the home_service_img id, this time inside a
                        // space-grid item.
                        cBadgeView.bindTarget((ImageView) homeSmartSpaceAdapter.getViewByPosition(i,R.id.home_service_img))
                                .setBadgeNumber(reprotRedMap.get("0011").getValue())
                                .setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeTextSize(9, true)
                                .setGravityOffset(5, 5, true);
                    }
                }

            }
        }
    }
    /**
     * Holds the latest main red-point list. It is replaced on every result and only read inside
     * backData.
     */
    private List<ReprotRedBean> reprotRedBean;
    /**
     * The ids come from the title row's views and the open-door button; any other view falls to
     * the default branch and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv3:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            // The icon and the building-name text both open the same screen.
            case R.id.iv1:
            case R.id.tv1:
                Intent intent = new Intent(getActivity(), MapTestAcitivity.class);
                // Request code 1000 is passed, but onActivityResult acts on resultCode 1002 alone.
                startActivityForResult(intent, 1000);
                break;
            case R.id.home_open_door:
                // Opens the entrance screen with no extras.
                Intent intent1 = new Intent(getActivity(), EntranceGuardActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Any dialog that has this fragment as its dismiss listener opens
     * EnterpriseJoinCommunityActivity however it was closed.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intent intent = new Intent(getActivity(), EnterpriseJoinCommunityActivity.class);
        startActivity(intent);
    }

    //获取首页轮播图
    private void getHomeBanner() {
        // The banner request is scoped by the cloud code; appType is the fixed string "1" here,
        // while getMainRedpoint uses Constants.APPTPYE.
        Map<String, String> maps = new HashMap<>();
        maps.put("cloudCode", Utils.getInstance().getCloudCode());
        maps.put("appType", "1");
        homeFragmenterPresenter.initData(maps, "api/banner/querybanner");
    }

    /**
     * Requests the message-center count that backData handles under "api/msg/redpoint".
     */
    private void getMessagecenternum() {
        Map<String, String> maps = new HashMap<>();
        maps.put("cloudCode", Utils.getInstance().getCloudCode());
        maps.put("companyCode", Utils.getInstance().getCompanyCode());
        // The operator value is joined with an empty string to turn it into a String for the map.
        maps.put("accountid", Utils.getInstance().getOperator() + "");
        homeFragmenterPresenter.initData(maps, "api/msg/redpoint");
    }

    /**
     * Requests per-module red-point counts; the reply fills the grid badges in backData.
     */
    private void getMainRedpoint() {
        Map<String, String> maps = new HashMap<>();
        maps.put("cloudCode", Utils.getInstance().getCloudCode());
        maps.put("companyCode", Utils.getInstance().getCompanyCode());
        maps.put("accountid", Utils.getInstance().getOperator() + "");
        maps.put("appType", Constants.APPTPYE);
        homeFragmenterPresenter.initData(maps, "api/main/redpoint");
    }

    /**
     * Both counts are requested again each time the fragment starts, so badges refresh on return
     * from other screens; the menus and banner are loaded only in initView.
     */
    @Override
    public void onStart() {
        super.onStart();
        getMessagecenternum();
        getMainRedpoint();
    }

    /**
     * Reads the cached menu tree "01" and indexes its direct children by module code: 001 controls
     * the title's location views, 005 the open-door button, and 002, 003 and 004 the three grids.
     */
    private void getHomeMenu() {
        HomeMenuBean HomeMenuMap = Utils.getInstance().getHomeMenu("01");
        Map<String, HomeMenuBean> map2 = new HashMap<>();
        // If two children share a module code, the later one replaces the earlier in map2.
        for (HomeMenuBean childMenu : HomeMenuMap.getChildMenu()) {
            map2.put(childMenu.getModuleCode(), childMenu);
        }
        // Visibility compares against the exact string "true", so "True" or "1" counts as hidden.
        if (map2.get("001").getShow().equals("true")) {
            homePageCommonTitle.tv1.setVisibility(View.VISIBLE);
            homePageCommonTitle.iv1.setVisibility(View.VISIBLE);
        } else {
            homePageCommonTitle.tv1.setVisibility(View.GONE);
            homePageCommonTitle.iv1.setVisibility(View.GONE);
        }
        if (map2.get("005").getShow().equals("true")) {
            openDoor.setVisibility(View.VISIBLE);
        } else {
            openDoor.setVisibility(View.GONE);
        }
        // Each section method replaces its adapter field, so calling getHomeMenu again rebuilds
        // all three grids and their click handlers.
        getSapienceMenu(map2);
        getOfficeMenu(map2);
        getSpaceMenu(map2);
    }

    /**
     * Builds the service grid from the visible children of menu 002 and routes taps by module
     * code, parsed as an integer.
     */
    private void getSapienceMenu(Map<String, HomeMenuBean> map) {
        // The section title comes from the module name even when the section is hidden.
        HomeMenuBean sapienceMenu = map.get("002");
        tvSapience.setText(sapienceMenu.getModuleName());
        if (sapienceMenu.getShow().equals("true")) {
            llSapience.setVisibility(View.VISIBLE);
        } else {
            llSapience.setVisibility(View.GONE);
        }
        // Four columns per row; fixed size and turning off nested scrolling suit a grid of set
        // size placed inside a longer page.
        serviceRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        serviceRecyclerView.setHasFixedSize(true);
        serviceRecyclerView.setNestedScrollingEnabled(false);
        // Only children whose show is "true" make it in, so position in the grid equals the index
        // into beanlist that the click handler reads.
        List<HomeMenuBean> beanlist = new ArrayList<>();
        for (HomeMenuBean homeMenuBean : sapienceMenu.getChildMenu()) {
            if (homeMenuBean.getShow().equals("true")) {
                beanlist.add(homeMenuBean);
            }
        }

        // The adapter is given beanlist itself, so the click handler and backData's getData work
        // on the same items.
        homeSmartServiceAdapter = new HomeSmartServiceAdapter(beanlist);
        homeSmartServiceAdapter.bindToRecyclerView(serviceRecyclerView);
        serviceRecyclerView.setAdapter(homeSmartServiceAdapter);
        homeSmartServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 排除快速重复点击
                if (Utils.isFastClick()) {
                    // A tap that Utils.isFastClick flags as a rapid repeat is dropped before any
                    // screen opens.
                    return;
                }
                Intent intent;
                // Codes are parsed, so "0004" becomes 4 and "0012" becomes 12; a code that is not
                // numeric throws NumberFormatException here.
                switch (Integer.parseInt(beanlist.get(position).getModuleCode())) {
                    case 1:
                        intent = new Intent(getActivity(), ZXingQRCodeActivity.class);
                        // Each target screen receives the tapped menu item as a Serializable extra
                        // keyed by its own module code, so it reads the extra with the same code.
                        intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), VistorsActivity.class);
                        intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), OfficeSupplyActivity.class);
                        intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), ReprotSelectActivity.class);
                        intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                        startActivity(intent);
                        break;
                    case 12://问卷调查
                        //判断问卷的子节点中是否有问卷结果栏目
                        Boolean showWenjuan = false;
                        // Counts visible children of the questionnaire item. Example: children
                        // 00014 (shown) and another (shown) give count 2, so the full
                        // questionnaire screen opens; 00014 alone shown gives count 1.
                        int numberofcolumn = 0;//适应栏目显示和隐藏的效果
                        // A child with code 00014 that is shown sets showWenjuan and adds one; any
                        // other shown child adds one, and hidden children add nothing.
                        for (HomeMenuBean homeMenuBean : beanlist.get(position).getChildMenu()) {
                            //有问卷回访结果栏目
                            if(homeMenuBean.getModuleCode().equals("00014") && homeMenuBean.getShow().equals("true")){
                                showWenjuan=true;
                                numberofcolumn=numberofcolumn+1;
                            }else {
                                if (homeMenuBean.getShow().equals("true")) {
                                    numberofcolumn=numberofcolumn+1;
                                }
                            }
                        }

                        //问卷回访结果细栏目
                        if(showWenjuan&& numberofcolumn==1){
                            // Only the results column is visible, so the list screen opens
                            // directly, with no menu extra.
                            intent = new Intent(getActivity(), QuestionnaireListActivity.class);
                            startActivity(intent);
                        }else{
                            // Covers every other case, including no visible children at all (count
                            // 0) and several visible columns.
                            intent = new Intent(getActivity(), QuestionnaireActivity.class);
                            intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                            startActivity(intent);
                        }
                        break;
                    case 13:
                        intent = new Intent(getActivity(), ComplaintActivity.class);
                        intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds the office grid from menu 003; unlike the other two grids, taps are routed by the
     * module code string as it stands, not parsed.
     */
    private void getOfficeMenu(Map<String, HomeMenuBean> map) {
        HomeMenuBean officeMenu = map.get("003");
        tvOffice.setText(officeMenu.getModuleName());
        if (officeMenu.getShow().equals("true")) {
            llOffice.setVisibility(View.VISIBLE);
        } else {
            llOffice.setVisibility(View.GONE);
        }
        // The list is filtered before the layout manager is set, unlike the service grid, but the
        // result is the same list of shown children.
        List<HomeMenuBean> beanlist = new ArrayList<>();
        for (HomeMenuBean homeMenuBean : officeMenu.getChildMenu()) {
            if (homeMenuBean.getShow().equals("true")) {
                beanlist.add(homeMenuBean);
            }
        }
        officeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        officeRecyclerView.setHasFixedSize(true);
        officeRecyclerView.setNestedScrollingEnabled(false);
        // Bound to its RecyclerView so that backData can fetch the 0007 icon view for its badge.
        homeSmartOfficeAdapter = new HomeSmartOfficeAdapter(beanlist);
        homeSmartOfficeAdapter.bindToRecyclerView(officeRecyclerView);
        officeRecyclerView.setAdapter(homeSmartOfficeAdapter);
        homeSmartOfficeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 排除快速重复点击
                if (Utils.isFastClick()) {
                    return;
                }
                Intent intent;
                // Matching needs the exact four-character code, so "7" would not match "0007".
                switch (beanlist.get(position).getModuleCode()) {
                    case "0005"://通讯录
                        intent = new Intent(getActivity(), AddressBookActivity.class);
                        intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                        startActivity(intent);
                        break;
                    case "0006"://商家中心
                        // Ctype "0" shows a no-permission toast; "1" or "2" requires staff level
                        // 1; any other ctype value does nothing at all.
                        if (Utils.getInstance().getCtype().equals("0")) {
                            MyToast.showToask("没有商家中心权限!");
                        } else if (Utils.getInstance().getCtype().equals("1") || Utils.getInstance().getCtype().equals("2")) {
                            // Staff at any level other than 1 get a not-an-administrator toast
                            // instead of the business center.
                            if (Utils.getInstance().getStaffLevel() == 1) {
                                intent = new Intent(getActivity(), BusinessCenterActivity.class);
                                intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                                startActivity(intent);
                            } else {
                                MyToast.showToask("您还不是管理员!");
                            }
                        }
                        break;
                    case "0007"://审批
                        intent = new Intent(getActivity(), ApprovalActivity.class);
                        intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                        startActivity(intent);
                        break;
                    case "0008"://考勤
                        intent = new Intent(getActivity(), AttendanceActivity.class);
                        intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                        startActivity(intent);
                        break;
                    case "0016"://企业云盘
                        // The cloud-disk screen opens without the menu-item extra that the other
                        // office entries pass.
                        startActivity(new Intent(getActivity(), EnterpriseCloudDiskActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds the space grid from menu 004; codes are parsed to integers as in the service grid, so
     * "0009" matches case 9 and "0017" matches case 17.
     */
    private void getSpaceMenu(Map<String, HomeMenuBean> map) {
        HomeMenuBean spaceMenu = map.get("004");
        tvSpace.setText(spaceMenu.getModuleName());
        if (spaceMenu.getShow().equals("true")) {
            llSpace.setVisibility(View.VISIBLE);
        } else {
            llSpace.setVisibility(View.GONE);
        }
        // Hidden children are left out, so grid positions line up with beanlist indexes in the
        // click handler.
        List<HomeMenuBean> beanlist = new ArrayList<>();
        for (HomeMenuBean homeMenuBean : spaceMenu.getChildMenu()) {
            if (homeMenuBean.getShow().equals("true")) {
                beanlist.add(homeMenuBean);
            }
        }
        // The grid uses the same four-column, fixed-size, no-nested-scroll setup as the other two.
        spaceRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        spaceRecyclerView.setHasFixedSize(true);
        spaceRecyclerView.setNestedScrollingEnabled(false);
        homeSmartSpaceAdapter = new HomeSmartSpaceAdapter(beanlist);
        homeSmartSpaceAdapter.bindToRecyclerView(spaceRecyclerView);
        spaceRecyclerView.setAdapter(homeSmartSpaceAdapter);
        homeSmartSpaceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flagged as a rapid repeat is ignored, as in the other grids.
                if (Utils.isFastClick()) {
                    return;
                }
                Intent intent;
                // Case order in the switch does not matter; codes 9, 17, 10, 11 and 14 each open a
                // different screen, and any other code does nothing.
                switch (Integer.parseInt(beanlist.get(position).getModuleCode())) {
                    case 9:
                        intent = new Intent(getActivity(), MeetingRoomActivity.class);
                        intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                        startActivity(intent);
                        break;
                    // Workstation booking opens with no extras.
                    case 17://工位预定
                        startActivity(new Intent(getActivity(), WorkPositionActivity.class));
                        break;
                    case 10:
                        // The web view gets a token read from SpUtil under "KINGDEEAPPTOKEN" and a
                        // fixed method path instead of the menu item.
                        intent = new Intent(getActivity(), MyCloudWebviewActivity.class);
                        // If nothing is stored under that key, SpUtil's getString decides what
                        // value is passed.
                        intent.putExtra("token", SpUtil.getInstance().getString("KINGDEEAPPTOKEN"));
                        intent.putExtra("method", "/user/bill/0");
                        startActivity(intent);
                        break;
                    case 11:
                        intent = new Intent(getActivity(), ReleaseSelectActivity.class);
                        intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                        startActivity(intent);
                        break;
                    case 14:
                        intent = new Intent(getActivity(), PaymentActivity.class);
                        intent.putExtra(beanlist.get(position).getModuleCode(), (Serializable) beanlist.get(position));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
