/*
 * Shows the details of one approval request to the person asked to approve it and sends their
 * decision. initPresent reads the request id and the isshow flag from the intent and asks
 * ToAuditPresenter to load the request. The reply arrives in backData, which fills in the subject,
 * state, type, time span, attachments and approval-process list, and shows the action bar only for
 * pending or in-progress states. Reject and agree read the opinion from the process adapter and
 * post it. Transfer first picks a person through AddressBookActivity and posts from
 * onActivityResult.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.AddressBookBean;
import com.garsatra.www.model.bean.CCMyApprovalDetailBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.ToAuditPresenter;
import com.garsatra.www.view.PeopleType;
import com.garsatra.www.view.adapter.ForMyApprovalProcessAdapter;
import com.garsatra.www.view.adapter.ToAuditAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.ApprovalProcessBean;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForMyApprovalToAuditActivity extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.examination_approval_detail)
    RecyclerView recyclerView;
    @BindView(R.id.ll_for_my_approval)
    LinearLayout llForMyApproval;
    /**
     * 拒绝
     */
    @BindView(R.id.reject)
    TextView reject;
    /**
     * 同意
     */
    @BindView(R.id.agree)
    TextView agree;
    /**
     * 转发
     */
    @BindView(R.id.transfer)
    TextView transfer;

    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.approvestate)
    TextView approveState;
    @BindView(R.id.approvetype)
    TextView approveType;
    @BindView(R.id.time_interval)
    TextView timeInterval;
    @BindView(R.id.approve_conent)
    TextView approveContent;
    @BindView(R.id.approval_process)
    RecyclerView approvalProcessRv;
    ToAuditPresenter toAuditPresenter;

    @BindView(R.id.attachment)
    TextView tvAttachment;
    ToAuditAdapter toAuditAdapter;

    /**
     * Set in initdata; initPresent uses a local variable of the same name instead of this field.
     */
    int operator;
    String id;

    ForMyApprovalProcessAdapter forMyApprovalProcessAdapter;
    List<ApprovalProcessBean> approvalProcessData = new ArrayList<>();
    /**
     * Approval state code copied from the loaded request (0 to 4) and passed to the process
     * adapter; it is 0 when the first, empty adapter is built.
     */
    int flag = 0;
    /**
     * Opinion text sent with reject, agree and transfer. It is read back from the process adapter
     * before each send, and the adapter's listener also writes it.
     */
    String aproveopinion = "";


    @Override
    public int getView() {
        return R.layout.activity_for_my_approval_to_audit;
    }

    @Override
    protected BasePresenter initPresent() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Falls back to -1 when the caller passes no isshow extra; either way the value is sent as
        // a string.
        int isshow = intent.getIntExtra("isshow", -1);
        toAuditPresenter = new ToAuditPresenter(this);
        Map<String, String> map = new HashMap<>();
        // Reads the account id straight from Utils, because this local variable is used here
        // rather than the operator field.
        int operator = Utils.getInstance().getOperator();
        map.put("approveid", id);
        map.put("accountid", operator + "");
        map.put("isshow", isshow + "");
        // The progress dialog is hidden in backData when the reply for this tag comes back.
        showProgress(true, "正在加载中....");
        // The same string is matched in backData to route the reply.
        toAuditPresenter.initData(map, "api/approve/queryApprovepeopleInfo");
        // Returns null; the presenter is kept in toAuditPresenter instead.
        return null;
    }

    @Override
    protected void initdata() {
        initApprovalProcess();
        operator = Utils.getInstance().getOperator();
        reject.setOnClickListener(this);
        agree.setOnClickListener(this);
        transfer.setOnClickListener(this);
        // Attachments are laid out five to a row, and nested scrolling is turned off on this list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initApprovalProcess() {
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(this);
        scrollLinearLayoutManager.setScrollEnabled(false);
        approvalProcessRv.setLayoutManager(scrollLinearLayoutManager);
        // Starts with an empty list and no listener; backData builds a new adapter once the data
        // arrives.
        forMyApprovalProcessAdapter = new ForMyApprovalProcessAdapter(approvalProcessData, approvalProcessData.size(), null, flag);
        approvalProcessRv.setAdapter(forMyApprovalProcessAdapter);
        forMyApprovalProcessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item click only swallows fast repeat taps and takes no other action.
                if (Utils.isFastClick()) { // 重复点击
                    return;
                }
            }
        });
    }

    @Override
    public void backData(Object reusultBean, String tag) {
        if ("api/approve/queryApprovepeopleInfo".equals(tag)) {
            hideProgress();
            // Expects a CCMyApprovalDetailBean for this tag. A null bean skips all the filling,
            // but the progress dialog is still hidden above.
            CCMyApprovalDetailBean ccMyApprovalDetailBean = ( CCMyApprovalDetailBean ) reusultBean;
            Log.d("ToAudit", "ccMyApprovalDetailBean " + ccMyApprovalDetailBean);
            if (ccMyApprovalDetailBean != null) {
                CCMyApprovalDetailBean.ApproveapplyInfoEntityBean approveapplyInfoEntity = ccMyApprovalDetailBean.getApproveapplyInfoEntity();
                String approvestate = "";
                String approveconent = "";
                approveContent.setText(approveapplyInfoEntity.getApproveconent());
                // 附件
                List<String> approvenclosures = ccMyApprovalDetailBean.getApprovenclosures();
                // Each attachment id becomes one address in data, the list behind the attachment
                // grid; when data is empty, the label shows the no-attachment text instead.
                for (int i = 0; i < approvenclosures.size(); i++) {
                    data.add("https://files.example:8995/router/m/public/UploadFileServlet?id=" + approvenclosures.get(i));
                }
                if (data.size() == 0) {
                    tvAttachment.setText("无附件");
                } else {
                    tvAttachment.setText("");
                }
                toAuditAdapter = new ToAuditAdapter(data, this);
                recyclerView.setAdapter(toAuditAdapter);
                // 标题
                subject.setText(approveapplyInfoEntity.getSubject());
                // 审批状态
                switch (Integer.parseInt(approveapplyInfoEntity.getApprovestate())) {
                    case 0:
                        flag = 0;
                        approvestate = "待审批";
                        showRole(PeopleType.TO_AUDIT);
                        approveState.setTextColor(getResources().getColor(R.color.wait_for_approved_color));
                        break;
                    case 1:
                        flag = 1;
                        approvestate = "审批中";
                        showRole(PeopleType.TO_AUDITING);
                        approveState.setTextColor(getResources().getColor(R.color.approveding_color));
                        break;
                    case 2:
                        approvestate = "已通过";
                        showRole(PeopleType.PASSED);
                        flag = 2;
                        approveState.setTextColor(getResources().getColor(R.color.agree_color));
                        break;
                    case 3:
                        flag = 3;
                        approvestate = "已拒绝";
                        showRole(PeopleType.HAS_REFUSED);
                        approveState.setTextColor(getResources().getColor(R.color.refuse_color));
                        break;
                    case 4:
                        flag = 4;
                        approvestate = "已撤销";
                        showRole(PeopleType.HAS_REVOCATION);
                        approveState.setTextColor(getResources().getColor(R.color.revoke_color));
                        break;
                }
                approveState.setText(approvestate);
                // 审批类型
                switch (Integer.parseInt(approveapplyInfoEntity.getApprovetype())) {
                    case 0:
                        approveconent = "请假申请";
                        break;
                    case 1:
                        approveconent = "出差申请";
                        break;
                    case 2:
                        approveconent = "外出申请";
                        break;
                    case 3:
                        approveconent = "补卡申请";
                        break;
                    case 9:
                        approveconent = "其它申请";
                        break;
                }
                approveType.setText(approveconent);
                timeInterval.setText(approveapplyInfoEntity.getPlanstarttime().toString() + "──" + approveapplyInfoEntity.getPlanendtime().toString());
                // 审批流程
                List<CCMyApprovalDetailBean.ApprovepeopleInfoEntitiesBean> approvepeopleInfoEntities = ccMyApprovalDetailBean.getApprovepeopleInfoEntities();
                // The first process row is the applicant, with the creation time and an empty
                // opinion; the approvers follow in list order.
                ApprovalProcessBean approvalProcessBean = new ApprovalProcessBean(approveapplyInfoEntity.getHeadimg() + "", approveapplyInfoEntity.getUsername(), "发起的", approveapplyInfoEntity.getCreatetime().toString(), "");
                approvalProcessData.add(approvalProcessBean);
                for (int i = 0; i < approvepeopleInfoEntities.size(); i++) {
                    // Approver codes differ from the request codes above: 1 means passed, 2
                    // refused and 5 forwarded, and an unknown code gives an empty label.
                    int statee = Integer.parseInt(approvepeopleInfoEntities.get(i).getApprovestate());
                    approvestate = "";
                    switch (statee) {
                        case 0:
                            approvestate = "待审批";
                            break;
                        case 1:
                            approvestate = "已通过";
                            break;
                        case 2:
                            approvestate = "已拒绝";
                            break;
                        case 5:
                            approvestate = "已转发";
                            break;
                    }
                    approvalProcessBean = new ApprovalProcessBean(approvepeopleInfoEntities.get(i).getHeadimg() + "", approvepeopleInfoEntities.get(i).getUsername(), approvestate, approvepeopleInfoEntities.get(i).getApprovedate(), approvepeopleInfoEntities.get(i).getAproveopinion());
                    approvalProcessData.add(approvalProcessBean);
                }
                List<CCMyApprovalDetailBean.CarboncopyInfoEntitiesBean> carboncopyInfoEntities = ccMyApprovalDetailBean.getCarboncopyInfoEntities();
                if (carboncopyInfoEntities != null) {
                    for (int i = 0; i < carboncopyInfoEntities.size(); i++) {
                        carboncopyInfoEntities.get(i).getStatus();
                    }
                }
                // Rebuilds the adapter with the filled list, its size and the final flag. Its
                // listener stores in aproveopinion any opinion string the adapter passes back.
                forMyApprovalProcessAdapter = new ForMyApprovalProcessAdapter(approvalProcessData, approvalProcessData.size(), new BackDataListener() {
                    @Override
                    public void backData(String opinion) {
                        aproveopinion = opinion;
                    }
                }, flag);
                approvalProcessRv.setAdapter(forMyApprovalProcessAdapter);
            }
        } else if ("api/approve/updateApproveapplys".equals(tag)) {
            hideProgress();
            // Update replies and transfer replies both return result code 1001 and close the
            // screen.
            setResult(1001);
            finish();
        } else if ("api/approve/transferApprove".equals(tag)) {
            hideProgress();
            setResult(1001);
            finish();
        }
    }

    /**
     * 显示角色
     */
    private void showRole(PeopleType approveState) {
        // Only the pending and in-progress states show the reject, agree and transfer bar; the
        // three final states hide it.
        switch (approveState) {
            case TO_AUDIT:// 待审批
                llForMyApproval.setVisibility(View.VISIBLE);
                break;
            case TO_AUDITING:// 审批中
                llForMyApproval.setVisibility(View.VISIBLE);
                break;
            case PASSED: // 已通过
                llForMyApproval.setVisibility(View.GONE);
                break;
            case HAS_REFUSED: // 已拒绝
                llForMyApproval.setVisibility(View.GONE);
                break;
            case HAS_REVOCATION: // 已撤销
                llForMyApproval.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Map<String, String> map;
        switch (v.getId()) {
            case R.id.reject:
                // Takes the current opinion from the process adapter just before sending.
                aproveopinion = forMyApprovalProcessAdapter.getOpinion();
                map = new HashMap<>();
                map.put("accountid", operator + "");
                map.put("approveid", id);
                // In this request, state "1" is sent for a rejection and "0" for an approval.
                map.put("state", "1");
                map.put("aproveopinion", aproveopinion);
                showProgress(true, "正在加载中....");
                toAuditPresenter.initData(map, "api/approve/updateApproveapplys");
                break;
            case R.id.agree:
                aproveopinion = forMyApprovalProcessAdapter.getOpinion();
                map = new HashMap<>();
                map.put("accountid", operator + "");
                map.put("approveid", id);
                map.put("state", "0");
                map.put("aproveopinion", aproveopinion);
                showProgress(true, "正在加载中....");
                toAuditPresenter.initData(map, "api/approve/updateApproveapplys");
                break;
            case R.id.transfer:
                aproveopinion = forMyApprovalProcessAdapter.getOpinion();
                // The opinion is saved now because the transfer is only sent later, in
                // onActivityResult, after a person is picked.
                Intent intent = new Intent(this, AddressBookActivity.class);
                intent.putExtra("comeFrom", "NewApprovalActivity");
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Attachment addresses shown by ToAuditAdapter; backData fills this list.
     */
    final List<String> data = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Any result other than RESULT_OK, such as backing out of the picker, sends
                // nothing.
                if (resultCode == RESULT_OK) {
                    AddressBookBean.AlistBean backPeopleData = ( AddressBookBean.AlistBean ) data.getSerializableExtra("backPeopleData");
                    Map<String, String> map = new HashMap<>();
                    // Here createid is the current user and accountid is the picked person's
                    // account, unlike the update request, where accountid is the current user.
                    map.put("createid", operator + "");
                    // 申请id
                    map.put("approveid", id);
                    // 审批意见
                    map.put("aproveopinion", aproveopinion);
                    // 转发人员的A帐号
                    map.put("accountid", backPeopleData.getAccid());
                    showProgress(true, "正在加载中....");
                    toAuditPresenter.initData(map, "api/approve/transferApprove");
                }
                break;
        }
    }

    /**
     * Callback through which the process adapter hands an opinion string back to this screen.
     */
    public interface BackDataListener {
        public void backData(String intent);
    }
}
