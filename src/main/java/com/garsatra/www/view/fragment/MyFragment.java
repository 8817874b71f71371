/*
 * Shows the signed-in user's profile page: name, avatar, company and role, plus a list of function
 * rows built from the menu group "05" held by Utils. Each row opens an activity or the invitation
 * dialog. bundView fills the views and rebuilds the list; it runs from initView right after
 * ButterKnife binds the views, and again on every onStart, so the page shows what Utils holds at
 * that moment. initData asks the presenter for an invitation link, which backData stores for the
 * WeChat and SMS shares. An RxBus subscription made in onCreate updates the avatar and name, and
 * onDestroy drops it.
 */
package com.garsatra.www.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.MainActivity;
import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.EnterpriseEmployeeLoginBean;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.InVateBean;
import com.garsatra.www.model.bean.NormalColumnBean;
import com.garsatra.www.model.config.IntentConfig;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.MyFragmenterPresenter;
import com.garsatra.www.view.activity.PermissionManagerActivity;
import com.garsatra.www.view.activity.ApproveManagerActivity;
import com.garsatra.www.view.activity.BusinessOrderListActivity;
import com.garsatra.www.view.activity.CompanyInfoSelfActivity;
import com.garsatra.www.view.activity.MeetingOrderActivity;
import com.garsatra.www.view.activity.PersionalCenterInfoActivity;
import com.garsatra.www.view.activity.SettingActivity;
import com.garsatra.www.view.activity.UploadFacePhotosActivity;
import com.garsatra.www.view.adapter.PersonFunctionsAdapter;
import com.garsatra.www.view.rxbus.RxBus;
import com.garsatra.www.view.rxbus.RxBusEvent;
import com.garsatra.www.view.utils.Dialog;
import com.garsatra.www.view.utils.Utils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ryv_functions)
    RecyclerView ryv_functions;
    @BindView(R.id.rly_persion)
    RelativeLayout rly_persion;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_user_role)
    TextView tvUserRole;
    @BindView(R.id.iv_header)
    AvatarImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.status_bar)
    View statusBar;

    /**
     * Created in initPresenter and used by initData to request the invitation link.
     */
    MyFragmenterPresenter myFragmenterPresenter;

    /**
     * Read again from Utils on each bundView run; either may be null, and then the matching views
     * keep their previous text.
     */
    EnterpriseEmployeeLoginBean.AccountBean accountBean;
    EnterpriseEmployeeLoginBean.CompanyBean companyBean;
    /**
     * The shown menu entry with module code "006", kept so a click on its row can pass it to
     * CompanyInfoSelfActivity; it stays null if that entry is not shown.
     */
    private HomeMenuBean childBean;
    private HomeMenuBean mettingRoomChildBean;

    @Override
    protected BasePresenter initPresenter() {
        // Kept in a field as well as returned, so initData can call it directly.
        myFragmenterPresenter = new MyFragmenterPresenter(this);
        return myFragmenterPresenter;
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is keyed by this fragment, so the unSubscribe(this) in onDestroy
        // removes it.
        RxBus.getInstance().subscribe(this, RxBusEvent.class, new Consumer<RxBusEvent>() {
            @Override
            public void accept(RxBusEvent rxBusEvent) throws Exception {
                switch (rxBusEvent.getId()) {
                    // head photo changed
                    case 2002:
                        // The event's name field is passed as the image source, with the stored
                        // username passed alongside it.
                        GlideUtil.showHeadImage(getActivity(), rxBusEvent.getName(), Utils.getInstance().getAccountBean().getUsername(), iv_header, R.drawable.bg_default1_1);
                        break;
                    // nick name changed
                    case 2003:
                        // showName is reloaded from the stored account, while the label shows the
                        // name the event carries, so later invitation texts use whatever Utils
                        // holds.
                        showName = Utils.getInstance().getAccountBean().getUsername();
                        tv_name.setText(rxBusEvent.getName());
                        break;
                }
            }
        });
        // The API instance is built once per fragment instance; registerApp binds it to the app id
        // before shareToFriend calls sendReq.
        if (wxApi == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refills the header and rebuilds the list each time the fragment starts, so changes made
        // in the activities it opens show up on return.
        bundView();
    }

    @Override
    protected View initView() {
        View inflate = View.inflate(getActivity(), R.layout.fragment_my, null);
        ButterKnife.bind(this, inflate);
        // Runs here as well as in onStart so the views are filled as soon as they are bound.
        bundView();
        return inflate;
    }

    private void bundView() {
        initImmersionBar(statusBar);
        accountBean = Utils.getInstance().getAccountBean();
        companyBean = Utils.getInstance().getConpanyBean();
        if (accountBean != null) {
            showName = accountBean.getUsername();
            tv_name.setText(showName);

            // Without a stored head image URL, a text avatar is drawn from the username; otherwise
            // the image is loaded from the URL, with bg_default1_1 passed as the default drawable.
            if (TextUtils.isEmpty(accountBean.getHeadimg())) {
                Utils.getInstance().setTextImage(iv_header, accountBean.getUsername(), MyApplication.getAppContext());
            } else {
                GlideUtil.loadNetImage(MyApplication.getAppContext().getApplicationContext(), accountBean.getHeadimg(),
                        iv_header, R.drawable.bg_default1_1);
            }

        }
        if (companyBean != null) {
            companyName = companyBean.getCompanyName();
            tv_company.setText(companyName);
        }

        // A new list and adapter are created on every call, so repeated onStart runs replace the
        // rows rather than add to them.
        ryv_functions.setLayoutManager(new LinearLayoutManager(getContext()));
        final List<NormalColumnBean> funList = new ArrayList<>();


        funList.clear();
        // Only child menus whose getShow() is exactly "true" are acted on, and rows appear in the
        // order the menu group lists them. Codes 013 and 014 add no row: they reveal the settings
        // icon and make the profile header clickable. Any other code is ignored.
        for (HomeMenuBean menuBean : getListDate("05").getChildMenu()) {
            if (menuBean.getModuleCode().equals("006") && menuBean.getShow().equals("true")) {
                funList.add(new NormalColumnBean(R.drawable.icon_company_info, "企业信息", R.drawable.icon_arrows_gray, 1, menuBean.getModuleCode(),menuBean.getModuleName()));
                // Stored for this row's click, which sends it to CompanyInfoSelfActivity as an
                // extra.
                childBean = menuBean;
            } else if (menuBean.getModuleCode().equals("007") && menuBean.getShow().equals("true")) {
                funList.add(new NormalColumnBean(R.drawable.icon_permission_manger_, "门禁权限", R.drawable.icon_arrows_gray, 2, menuBean.getModuleCode(),menuBean.getModuleName()));

            } else if (menuBean.getModuleCode().equals("008") && menuBean.getShow().equals("true")) {
                funList.add(new NormalColumnBean(R.drawable.icon_identification_manger, "认证管理", R.drawable.icon_arrows_gray, 3, menuBean.getModuleCode(),menuBean.getModuleName()));

            } else if (menuBean.getModuleCode().equals("009") && menuBean.getShow().equals("true")) {
                funList.add(new NormalColumnBean(R.drawable.icon_invitation, "邀请", R.drawable.icon_arrows_gray, 4, menuBean.getModuleCode(),menuBean.getModuleName()));

            } else if (menuBean.getModuleCode().equals("010") && menuBean.getShow().equals("true")) {
                funList.add(new NormalColumnBean(R.drawable.icon_personal_order, "个人订单", R.drawable.icon_arrows_gray, 6, menuBean.getModuleCode(),menuBean.getModuleName()));

            } else if (menuBean.getModuleCode().equals("011") && menuBean.getShow().equals("true")) {
                funList.add(new NormalColumnBean(R.drawable.icon_company_order, "企业订单", R.drawable.icon_arrows_gray, 5, menuBean.getModuleCode(),menuBean.getModuleName()));

            } else if (menuBean.getModuleCode().equals("012") && menuBean.getShow().equals("true")) {
                funList.add(new NormalColumnBean(R.drawable.icon_meeting_order, "会议室订单", R.drawable.icon_arrows_gray, 7, menuBean.getModuleCode(),menuBean.getModuleName()));

            } else if (menuBean.getModuleCode().equals("013") && menuBean.getShow().equals("true")) {
                ivSetting.setVisibility(View.VISIBLE);

            } else if (menuBean.getModuleCode().equals("014") && menuBean.getShow().equals("true")) {
                rly_persion.setOnClickListener(this);

            } else if (menuBean.getModuleCode().equals("019") && menuBean.getShow().equals("true")) {
                funList.add(new NormalColumnBean(R.drawable.icon_face_verification, "人脸验证", R.drawable.icon_arrows_gray, 7, menuBean.getModuleCode(),menuBean.getModuleName()));

            }
        }

        tvUserRole.setText(Utils.getInstance().getAccountBean().getRolename());
        PersonFunctionsAdapter adapter = new PersonFunctionsAdapter(funList);
        ryv_functions.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Clicks are dispatched by the row's module code, not by the int given to
        // NormalColumnBean.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click is dropped when Utils.isFastClick reports it came too soon after the
                // previous one.
                if (Utils.isFastClick()) {
                    return;
                }

                NormalColumnBean normalColumnBean = funList.get(position);
                Intent intent = null;
                // The module code is parsed as a decimal number, so leading zeros drop: "007"
                // gives 7, "010" gives 10 and "019" gives 19. A code that is not numeric makes
                // parseInt throw NumberFormatException.
                switch (Integer.parseInt(funList.get(position).getModuleCode())) {
                    case 7:
                        intent = new Intent(((MainActivity) getActivity()), PermissionManagerActivity.class);
                        break;
                    case 8:
                        intent = new Intent(MyFragment.this.getActivity(), ApproveManagerActivity.class);
                        break;

                    case 9:
                        // The dialog is built on the first invitation click and then reused, so it
                        // keeps the companyName it was built with. No intent is set here, so
                        // nothing is started below.
                        if (invitationDialog == null) {
                            invitationDialog = Dialog.getInstance().getInvitationDialog(getContext(), companyName, onClickListener);
                        }
                        invitationDialog.show();
                        break;
                    case 10:
                        // Codes "010" and "011" open the same list activity and differ only in
                        // business_order_type, 2 and 1.
                        intent = new Intent(MyFragment.this.getActivity(), BusinessOrderListActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("business_order_type", 2);
                        intent.putExtras(bundle2);

                        break;
                    case 11:
                        intent = new Intent(MyFragment.this.getActivity(), BusinessOrderListActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("business_order_type", 1);
                        intent.putExtras(bundle1);
                        break;
                    case 12:
                        intent = new Intent(MyFragment.this.getActivity(),MeetingOrderActivity.class);
                        break;
                    // Started through the host activity with CODE_REQUEST_COMPANY_INFO so the result goes to
                    // MainActivity. The return skips the generic startActivity below. The extra
                    // key is the module code, "006".
                    case 6:
                        intent = new Intent(((MainActivity) getActivity()), CompanyInfoSelfActivity.class);
                        intent.putExtra(funList.get(position).getModuleCode(), childBean);
                        ((MainActivity) getActivity()).startActivityForResult(intent, IntentConfig.CODE_REQUEST_COMPANY_INFO);
                        return;

                    case 19:
                        intent = new Intent(MyFragment.this.getActivity(), UploadFacePhotosActivity.class);
                        break;
                }
                // Intent stays null for the invitation case and for codes without a case.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        // Always attached, but the icon is made visible only when module 013 is shown.
        ivSetting.setOnClickListener(this);
    }

    /**
     * A flag of 0 sends to a single chat (WXSceneSession); any other value posts to the timeline.
     * The text joins showName and companyName, the thumbnail is decoded from jnlogo on each call,
     * and the transaction id is the current time in milliseconds.
     */
    private void shareToFriend(String url, int flag) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.description = showName + " 邀请您加入" + companyName;
        msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.jnlogo));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    @Override
    protected void initData() {
        // Sends the account id, phone, company code, user name and company name held by Utils; the
        // presenter's answer comes back through backData.
        Map<String, String> params = new HashMap<>();
        params.put("accountid", Utils.getInstance().getOperator() + "");
        params.put("mobileno", Utils.getInstance().getTelephone());
        params.put("companycode", Utils.getInstance().getCompanyCode());
        params.put("username", Utils.getInstance().getUserName());
        params.put("companyname", Utils.getInstance().getCompanyName());
        myFragmenterPresenter.initData(params, "m.acc.getinvite");
    }

    @Override
    public void onClick(View v) {
        // Both listeners are attached in bundView, rly_persion only when module 014 is shown.
        switch (v.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rly_persion:
                startActivity(new Intent(getActivity(), PersionalCenterInfoActivity.class));
                break;

        }
    }

    /**
     * Empty until backData receives the invitation response, so a share sent before then carries
     * an empty link.
     */
    private String invateUrl = "";
    /**
     * Set by bundView and the nickname event; both fields go into the invitation text.
     */
    String showName = "";
    String companyName = "";


    @Override
    public void backData(Object data, String url) {
        // The url argument is not checked, so any non-null result reaching this method is cast to
        // InVateBean.
        InVateBean InVateBean = (InVateBean) data;
        if (InVateBean != null) {
            invateUrl = InVateBean.getUrl();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
    }

    /**
     * Looks up a menu group by its code in Utils; bundView asks for "05".
     */
    private HomeMenuBean getListDate(String code) {
        return Utils.getInstance().getHomeMenu(code);
    }


    /**
     * Created on the first invitation click and reused afterwards.
     */
    private AlertDialog invitationDialog;
    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // A value of 1 shares the link to a WeChat chat, and 2 opens the SMS composer with the
            // link added straight after the company name. Other values only dismiss the dialog.
            switch (which) {
                case 1:
                    shareToFriend(invateUrl, 0);
                    break;
                case 2:
                    String msg = showName + " 邀请您加入" + companyName + invateUrl;
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                    intent.putExtra("sms_body", msg);
                    startActivity(intent);
                    break;
            }
            // Runs for every button value, including those with no case.
            invitationDialog.dismiss();
        }
    };
    /**
     * Created and registered in onCreate; shareToFriend sends through it.
     */
    private IWXAPI wxApi;
}
