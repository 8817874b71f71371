/*
 * Shows one approval request, identified by the intent extra "approve_approve_id", and lets the
 * user allow or deny it. getBundleData stores the id, and initView, which needs that id already
 * set, asks the presenter for the request. The presenter answers through bindingInfo, which fills
 * the views and caches the values the status update sends. A tap on allow or deny then calls
 * updateApproveApplyStatus. The outcome arrives either as approveSuccess, which broadcasts an
 * RxBus event and closes the screen, or as approveFail, which shows the message as a toast.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.response.EmployeApplyEntity;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.presenter.ApproveManagerApprovePresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.ApproveManageApproveView;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.rxbus.RxBus;
import com.garsatra.www.view.rxbus.RxBusEvent;
import com.garsatra.www.view.view.CircleImageView;

public class ApproveManagerApproveActivity extends BaseActivity<ApproveManagerApprovePresenter> implements ApproveManageApproveView,View.OnClickListener{
    private String id;
    @BindView(R.id.tv_allow) TextView tv_allow;
    @BindView(R.id.tv_deny) TextView tv_deny;
    @BindView(R.id.tv_beinvite_name) TextView tv_beinvite_name;
    @BindView(R.id.tv_beinvite_name2) TextView tv_beinvite_name2;
    @BindView(R.id.tv_beinvite_moblie) TextView tv_beinvite_moblie;
    @BindView(R.id.tv_comment) TextView tv_comment;
    @BindView(R.id.iv_header) CircleImageView iv_header;
    private String comment , beinvitename ,beinvitememobileno , companyCode;
    /**
     * Guards the four cached strings above, which stay null until bindingInfo runs and sets this
     * flag.
     */
    private boolean infoLoaded;

    @Override
    protected void getBundleData() {
        super.getBundleData();
        Intent intent = getIntent();
        // A missing or non-numeric id makes Long.valueOf throw NumberFormatException later, in
        // initView and onClick.
        id = intent.getExtras().getString("approve_approve_id");
    }

    @Override
    protected ApproveManagerApprovePresenter initPresent() {
        return new ApproveManagerApprovePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        //进入页面后，发送请求加载数据
        basepresenter.queryApproveApplyInfo(Long.valueOf(id));

        //设置点击事件监听器
        tv_allow.setOnClickListener(this);
        tv_deny.setOnClickListener(this);
    }

    @Override
    public void backData(Object data, String actionName) {

    }

    @Override
    public void onClick(View view) {
        if (!infoLoaded) {
            return;
        }
        switch (view.getId()){
            //允许操作
            case R.id.tv_allow:{
                // Status 1 allows and 2 denies. companyCode, mobile number and name are filled by
                // bindingInfo; taps before the query has answered are ignored.
                basepresenter.updateApproveApplyStatus(Long.valueOf(id),companyCode,beinvitememobileno , beinvitename , 1L);
                break;
            }
            //拒绝操作
            case R.id.tv_deny:{
                basepresenter.updateApproveApplyStatus(Long.valueOf(id),companyCode,beinvitememobileno , beinvitename , 2L);
                break;
            }
        }
    }

    @Override
    public void bindingInfo(EmployeApplyEntity employeApplyEntity) {
        comment = employeApplyEntity.getComment();
        beinvitename = employeApplyEntity.getBeinvitename();
        beinvitememobileno = employeApplyEntity.getBeinvitememobileno();
        companyCode = employeApplyEntity.getCompanyCode();
        // From here on onClick forwards taps, sending the four values cached just above.
        infoLoaded = true;

        tv_comment.setText(comment);
        tv_beinvite_name.setText(beinvitename);
        tv_beinvite_name2.setText(beinvitename);
        tv_beinvite_moblie.setText(beinvitememobileno);

        // The head image address, the invitee's name and a default drawable are handed to
        // GlideUtil together with the target circle view.
        GlideUtil.showHeadImage(
                this, employeApplyEntity.getHeadimg(), beinvitename, iv_header,
                R.drawable.bg_default1_1);
    }

    @Override
    public void approveSuccess() {
        // The event, with code 2000 and its text, goes out before finish so that listeners
        // elsewhere can react to the completed approval.
        RxBus.getInstance().send(new RxBusEvent(2000, "认证完成"));
        finish();
    }

    @Override
    public void approveFail(String msg) {
        MyToast.showToask(msg);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_approve_manager_approve;
    }


}
