/*
 * Shows a paged community feed loaded through CommunityFragmenterPresenter, which reports back via
 * bindCommunityRecycleView and doApprovalResult. currentPage is shared state: refresh, RxBus event
 * 2001 and result code 1001 reset it to 1, load-more increments it, and each response overwrites
 * it with the page the server reports. A page-1 response replaces communityBeanList and later
 * pages append to it; load-more is switched off once the list reaches the reported total. Adapter
 * callbacks route to the like request, the detail screen, the company page, or a picture preview
 * chosen by SDK level. Home menu "04" decides whether the publish button shows and whether content
 * or the empty state appears first.
 */
package com.garsatra.www.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.CommunityFragmenterPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.CommunityFragmentView;
import com.garsatra.www.view.activity.CommunityDetailActivity;
import com.garsatra.www.view.activity.CommunityPublishActivity;
import com.garsatra.www.view.activity.CompanyInfoActivity;
import com.garsatra.www.view.activity.EnterpriseJoinCommunityActivity;
import com.garsatra.www.view.activity.PictureReviewActivity;
import com.garsatra.www.view.adapter.CommunityAdapter;
import com.garsatra.www.view.listener.CommunityItemClickListener;
import com.garsatra.www.view.model.CommunityBean;
import com.garsatra.www.view.model.CommunityPageBean;
import com.garsatra.www.view.model.ImageBean;
import com.garsatra.www.view.rxbus.RxBus;
import com.garsatra.www.view.rxbus.RxBusEvent;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.DialogHelper;
import com.garsatra.www.view.view.swipetoloadlayout.OnLoadMoreListener;
import com.garsatra.www.view.view.swipetoloadlayout.OnRefreshListener;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;
import com.helin.loadinglayout.LoadingLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment implements CommunityFragmentView, CommunityItemClickListener, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.srrv_community)
    SuperRefreshRecyclerView srrv_community;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.llcontent)
    LinearLayout llcontent;
    @BindView(R.id.tv_issue)
    TextView tv_issue;
    /**
     * Created in initView; setData receives the full accumulated list after every response.
     */
    CommunityAdapter communityAdapter;
    /**
     * Holds the rows of every page loaded so far, and is cleared only when a page-1 response
     * arrives.
     */
    List<CommunityBean> communityBeanList = new ArrayList<>();
    /**
     * One-based page number used by the next request.
     */
    int currentPage = 1;
    /**
     * Page size sent with every request.
     */
    int pageSize = 10;

    @Override
    protected BasePresenter initPresenter() {
        return new CommunityFragmenterPresenter(this);
    }

    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes in onCreate, before any view exists; event id 2001 reloads the feed from page
        // 1.
        RxBus.getInstance().subscribe(this, RxBusEvent.class, new Consumer<RxBusEvent>() {
            @Override
            public void accept(RxBusEvent rxBusEvent) throws Exception {
                if (rxBusEvent.getId() == 2001) {
                    currentPage = 1;
                    loadData();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscription in onCreate, so the bus stops calling this fragment once it
        // is destroyed.
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    protected  View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_community, null);
        ButterKnife.bind(this,view);
        // statusBar has to be bound already, which is why this follows ButterKnife.bind.
        initImmersionBar(statusBar);
        // Checks each child menu of the "04" home menu. "015" with show "true" reveals the publish
        // button; nothing here hides it again. The loading state shows content when any "016"
        // child has show "true", and the empty state otherwise.
        boolean feedShown = false;
        for (HomeMenuBean menu : getListDate().getChildMenu()) {
            if (menu.getModuleCode().equals("015")) {
                if (menu.getShow().equals("true")){
                    tv_issue.setVisibility(View.VISIBLE);
                }
            }
            if (menu.getModuleCode().equals("016") && menu.getShow().equals("true")) {
                feedShown = true;
            }
        }
        if (feedShown) {
            loadingLayout.showContent();
        } else {
            loadingLayout.showEmpty();
        }
        // This fragment serves as both the refresh and the load-more listener, so onRefresh and
        // onLoadMore below are the only paging entry points.
        srrv_community.init(new LinearLayoutManager(getActivity()), this, this);
        srrv_community.setRefreshEnabled(true);
        srrv_community.setLoadingMoreEnable(true);
        tv_issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000. onActivityResult looks only at result code 1001 to reload
                // after a publish.
                startActivityForResult(new Intent(getActivity(), CommunityPublishActivity.class), 1000);
            }
        });
        communityAdapter = new CommunityAdapter(this,getContext(),false);

        srrv_community.setAdapter(communityAdapter);
        srrv_community.setSimpleItemAnimator(false);//刷新时无动画
        initCommunityData();
        return view;
    }



    private void initCommunityData() {
        // Staff level 0 hides the content area and sends no request. Any other level shows the
        // area and fetches currentPage, which is 1 at this point.
        if (Utils.getInstance().getStaffLevel() == 0) {
            llcontent.setVisibility(View.GONE);
        } else {
            llcontent.setVisibility(View.VISIBLE);
            CommunityFragmenterPresenter communityFragmenterPresenter = (CommunityFragmenterPresenter) mBasePresenter;
            communityFragmenterPresenter.getCommunityList(Utils.getInstance().getBuildingCode(), currentPage, pageSize);
        }
    }
    /**
     * Requests whatever currentPage holds, so callers must set it first.
     */
    private void loadData(){
        CommunityFragmenterPresenter communityFragmenterPresenter = (CommunityFragmenterPresenter) mBasePresenter;
        communityFragmenterPresenter.getCommunityList(Utils.getInstance().getBuildingCode(), currentPage, pageSize);
    }

    @Override
    public void bindCommunityRecycleView(CommunityPageBean communityListBean) {
        if (!isAdded()) return;    //Fragment未与Activity建立关联时，不做处理
        // The server's page number replaces the local counter, so the next onLoadMore counts on
        // from the page actually returned.
        currentPage = communityListBean.getCurrntPage();
        if (currentPage == 1) {
            communityBeanList.clear();
            srrv_community.moveToPosition(0);//回到顶部
        }
        communityBeanList.addAll(communityListBean.getContexts());

        // Tests the accumulated list, so an empty later page leaves earlier rows showing.
        if (communityBeanList.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setViewText(R.id.tv_empty, "暂无数据");
        } else {
            loadingLayout.showContent();
        }
        // Stops both spinners, whichever one started the request.
        srrv_community.setRefreshing(false);
        srrv_community.setLoadingMore(false);
        communityAdapter.setData(communityBeanList);
        // Example with totalNumber 25 and pageSize 10: after page 1 the list holds 10 and
        // load-more stays on; after page 2 it holds 20; page 3 brings 25, which reaches the total
        // and disables load-more.
        if (communityBeanList.size() >= communityListBean.getTotalNumber()) {
            srrv_community.setLoadingMoreEnable(false);
        } else {
            srrv_community.setLoadingMoreEnable(true);
        }

    }

    @Override
    public void doApprovalResult(int position, int isAlready) {
        MyToast.showToask(isAlready==1?"点赞成功":"取消点赞");
        // position must still index communityBeanList. isAlready 1 means liked and any other value
        // means not liked.
        communityBeanList.get(position).setAlready(isAlready == 1 ? true : false);
        int likenum = communityBeanList.get(position).getLikenum();
        // The count moves one step with the new state: 5 becomes 6 on a like and 4 on an unlike.
        communityBeanList.get(position).setLikenum(communityBeanList.get(position).isAlready() ? ++likenum : --likenum);
        // Passing the bean as payload rebinds only that row.
        communityAdapter.notifyItemChanged(position, communityBeanList.get(position));
    }

    @Override
    public void backData(Object data, String tag) {

    }

    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    AlertDialog pictureAlertDialog;

    private void transition(View sharedView, ArrayList<String> urls, int position) {
        // Below Lollipop a dialog preview is shown. From Lollipop on, PictureReviewActivity starts
        // with a shared-element transition from the tapped view under the name "test".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            pictureAlertDialog = DialogHelper.pictureReviewDialog(getActivity(), urls, position, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    pictureAlertDialog.dismiss();
                }
            });
            pictureAlertDialog.setCanceledOnTouchOutside(false);
            pictureAlertDialog.show();
        } else {
            Intent intent = new Intent(getActivity(), PictureReviewActivity.class);
            // PictureReviewActivity reads the start index and the URL list from these two extras.
            intent.putExtra("picturePosition", position);
            intent.putStringArrayListExtra("pictureUrls", urls);
            ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), sharedView, "test");
            startActivity(intent, option.toBundle());
        }
    }

    /**
     * 跳转到详情页
     */
    public void showDetail(CommunityBean finalcommunityBean) {
        Intent intent = new Intent(getActivity(), CommunityDetailActivity.class);
        intent.putExtra("communityDetailItem", finalcommunityBean);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1; old rows are dropped only when that response
        // arrives.
        currentPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent, and overwritten by the page number in the
        // response.
        currentPage++;
        loadData();
    }

    @Override
    public void deleteItem(CommunityBean item) {

    }

    @Override
    public void companyLogo(View view, String companyLogo) {
        // A single logo URL, previewed at index 0.
        ArrayList<String> list = new ArrayList<>();
        list.add(companyLogo);
        transition(view, list, 0);
    }

    @Override
    public void companyInfo(String buildingCode) {
        Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
        intent.putExtra("company_info_company_code", buildingCode);
        startActivity(intent);
    }

    @Override
    public void comment(CommunityBean communityBean) {
        showDetail(communityBean);
    }

    @Override
    public void doLike(int position, long id, boolean isAlready) {
        CommunityFragmenterPresenter communityFragmenterPresenter = (CommunityFragmenterPresenter) mBasePresenter;
        // Sends -1 to withdraw a like and 1 to add one; the outcome returns through
        // doApprovalResult with the same position.
        communityFragmenterPresenter.doApproval(position, id, isAlready ? -1 : 1);
    }

    @Override
    public void reViewPicture(List<ImageBean> imagebeans, int location, View view) {
        List<String> imgurls = new ArrayList<>();
        //进行大图预览
        for (ImageBean imgurl : imagebeans) {
            imgurls.add(imgurl.getImageurl());
        }
        // The cast succeeds because imgurls was created as an ArrayList just above.
        transition(view, (ArrayList<String>) imgurls, location);
    }

    @Override
    public void onClick(View v) {
        // Only to_move_into opens a screen; any other id is ignored.
        switch (v.getId()) {
            case R.id.to_move_into://跳转公司入驻页面
                startActivity(new Intent(getActivity(), EnterpriseJoinCommunityActivity.class));
                break;
        }
    }

    private HomeMenuBean getListDate() {
        Utils utils = Utils.getInstance();
        // initView walks the child menus of this "04" entry to set up the publish button and the
        // loading state.
        return utils.getHomeMenu("04");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any activity started for a result that returns 1001
        // reloads page 1.
        if (resultCode == 1001) {
            currentPage = 1;
            loadData();
        }
    }

    @Override
    protected void initData() {

    }
}
