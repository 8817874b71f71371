/*
 * Shows the detail of one approval application whose id arrives as the id intent extra.
 * initPresent sends the detail request right away. backData then fills the attachment grid, the
 * text fields, the state label and its color, the visible buttons and the approval process list.
 * The process list starts with the originator, followed by each approver in response order.
 * Clicking btn sends an update request for the same id; its response sets result 1001 and closes
 * the screen, which makes IStartActivity reload its list.
 */
package com.garsatra.www.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.IStartApprovalDetailBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.ToAuditPresenter;
import com.garsatra.www.view.PeopleType;
import com.garsatra.www.view.adapter.ApprovalProcessAdapter;
import com.garsatra.www.view.adapter.ToAuditAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.ApprovalProcessBean;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IStartToAuditActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.approval_process)
    RecyclerView approvalProcessRv;
    @BindView(R.id.examination_approval_detail)
    RecyclerView recyclerView;
    @BindView(R.id.reject)
    TextView reject;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.ll_for_my_approval)
    LinearLayout llForMyApproval;
    @BindView(R.id.approve_conent)
    TextView approveContent;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.approvestate)
    TextView approveState;
    @BindView(R.id.approvetype)
    TextView approveType;
    @BindView(R.id.time_interval)
    TextView timeInterval;
    @BindView(R.id.attachment)
    TextView tvAttachment;

    ApprovalProcessAdapter approvalProcessAdapter;
    ToAuditAdapter toAuditAdapter;

    String id;
    /**
     * Rows for the process list: the originator first, then the approvers. backData fills it and
     * then hands it to a new adapter.
     */
    List<ApprovalProcessBean> approvalProcessData = new ArrayList<>();

    ToAuditPresenter toAuditPresenter;
    /**
     * Attachment URLs, one for each id in the response, shown in a 5-column grid.
     */
    final List<String> data = new ArrayList<>();


    //根据人的角色显示对应的UI
    private void showRole(PeopleType peopleType) {
        // Only TO_AUDIT shows btn, and every listed role hides llForMyApproval. A role not listed
        // here leaves both views as they were.
        switch (peopleType) {
            case TO_AUDIT:
                btn.setVisibility(View.VISIBLE);
                llForMyApproval.setVisibility(View.GONE);
                break;
            case HAS_REFUSED:
                btn.setVisibility(View.GONE);
                llForMyApproval.setVisibility(View.GONE);
                break;
            case HAS_REVOCATION:
                btn.setVisibility(View.GONE);
                llForMyApproval.setVisibility(View.GONE);
                break;
            case PASSED:
                btn.setVisibility(View.GONE);
                llForMyApproval.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_istart_to_audit;
    }

    /**
     * Reads the id and starts the detail request here, showing a progress dialog that backData
     * hides. It returns null instead of toAuditPresenter, which is still kept for the later update
     * call.
     */
    @Override
    protected BasePresenter initPresent() {
        id = getIntent().getStringExtra("id");
        toAuditPresenter = new ToAuditPresenter(this);
        HashMap map = new HashMap<>();
        map.put("approveid", id);
        showProgress(true, "正在加载中....");
        toAuditPresenter.initData(map, "api/approve/queryApproveapplyInfos");
        return null;
    }

    @Override
    protected void initdata() {
        // Attachments use a 5-column grid with nested scrolling turned off. setHasFixedSize tells
        // RecyclerView that content changes do not change its own size.
        btn.setOnClickListener(this);
        initApprovalProcess();
        reject.setOnClickListener(this);
        agree.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }


    private void initApprovalProcess() {

        approvalProcessRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with the still-empty list and a count of 0. backData later replaces this adapter
        // with one built from the filled list and its size.
        approvalProcessAdapter = new ApprovalProcessAdapter(approvalProcessData, approvalProcessData.size());
        approvalProcessRv.setAdapter(approvalProcessAdapter);
        approvalProcessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tap handling ends after the fast-click guard.
                if (Utils.isFastClick())
                    return;

            }
        });
    }

    /**
     * Handles two responses: the detail, which fills the screen, and the update, which returns to
     * the list. Other model names are ignored.
     */
    @Override
    public void backData(Object object, String modelName) {
        if ("api/approve/queryApproveapplyInfos".equals(modelName)) {
            hideProgress();
            IStartApprovalDetailBean bean = (IStartApprovalDetailBean) object;
            if (bean != null) {
                List<String> approvenclosures = bean.getApprovenclosures();
                String state = "";
                for (int i = 0; i < approvenclosures.size(); i++) {
                    // Each attachment id is appended as a query parameter to a fixed file URL.
                    data.add("https://files.example:8995/router/m/public/UploadFileServlet?id=" + approvenclosures.get(i));
                }
                // Shows 无 when there are no attachments. Otherwise the label is cleared and the
                // grid shows the attachments.
                tvAttachment.setText(data.size() == 0 ? "无" : "");
                toAuditAdapter = new ToAuditAdapter(data, this);
                recyclerView.setAdapter(toAuditAdapter);

                IStartApprovalDetailBean.ApproveapplyInfoEntityBean approveapplyInfoEntity = bean.getApproveapplyInfoEntity();
                approveContent.setText(approveapplyInfoEntity.getApproveconent());
                subject.setText(approveapplyInfoEntity.getSubject());
                // Integer.parseInt throws NumberFormatException for a non-numeric state. Codes 0
                // and 1 show btn, while 2, 3 and 4 hide it. Any other code leaves state empty and
                // does not change the button's visibility.
                switch (Integer.parseInt(approveapplyInfoEntity.getApprovestate())) {
                    case 0:
                        state = "待审批";
                        showRole(PeopleType.TO_AUDIT);
                        approveState.setTextColor(getResources().getColor(R.color.wait_for_approved_color));
                        break;
                    case 1:
                        state = "审批中";
                        showRole(PeopleType.TO_AUDIT);
                        approveState.setTextColor(getResources().getColor(R.color.approveding_color));
                        break;
                    case 2:
                        showRole(PeopleType.PASSED);
                        state = "已通过";
                        approveState.setTextColor(getResources().getColor(R.color.agree_color));
                        break;
                    case 3:
                        showRole(PeopleType.HAS_REFUSED);
                        state = "已拒绝";
                        approveState.setTextColor(getResources().getColor(R.color.refuse_color));
                        break;
                    case 4:
                        showRole(PeopleType.HAS_REFUSED);
                        state = "已撤销";
                        approveState.setTextColor(getResources().getColor(R.color.revoke_color));
                        break;
                }
                approveState.setText(state);
                String typeName = "";
                // Known type codes are 0 to 3 and 9; any other code leaves the label empty.
                int approvetype = Integer.parseInt(approveapplyInfoEntity.getApprovetype());
                switch (approvetype) {
                    case 0:
                        typeName = "请假申请";
                        break;
                    case 1:
                        typeName = "出差申请";
                        break;
                    case 2:
                        typeName = "外出申请";
                        break;
                    case 3:
                        typeName = "补卡申请";
                        break;
                    case 9:
                        typeName = "其它申请";
                        break;
                }
                approveType.setText(typeName);

                //拼接生效期间时间
                timeInterval.setText(approveapplyInfoEntity.getPlanstarttime().toString() + "──" + approveapplyInfoEntity.getPlanendtime().toString());

                List<IStartApprovalDetailBean.ApprovepeopleInfoEntitiesBean> approvepeopleInfoEntities = bean.getApprovepeopleInfoEntities();

                //添加发起人信息
                approvalProcessData.add(new ApprovalProcessBean(approveapplyInfoEntity.getHeadimg() + "", approveapplyInfoEntity.getUsername(), "发起的", approveapplyInfoEntity.getCreatetime().toString(), ""));
                // Approvers follow the originator row in response order. Each row carries the
                // approver's headimg, name, state label, approval date and opinion.
                for (int i = 0; i < approvepeopleInfoEntities.size(); i++) {
                    // Approver codes differ from the application codes: here 1 means passed and 2
                    // means refused. An unmatched code leaves the row's state text empty.
                    int approvestate = Integer.parseInt(approvepeopleInfoEntities.get(i).getApprovestate());
                    state = "";
                    switch (approvestate) {
                        case 0:
                            state = "待审批";
                            break;
                        case 1:
                            state = "已通过";
                            break;
                        case 2:
                            state = "已拒绝";
                            break;
                        case 5:
                            state = "已转发";
                            break;

                    }
                    approvalProcessData.add(new ApprovalProcessBean(approvepeopleInfoEntities.get(i).getHeadimg() + "", approvepeopleInfoEntities.get(i).getUsername(), state, approvepeopleInfoEntities.get(i).getApprovedate(), approvepeopleInfoEntities.get(i).getAproveopinion()));
                }

                List<IStartApprovalDetailBean.CarboncopyInfoEntitiesBean> carboncopyInfoEntities = bean.getCarboncopyInfoEntities();

                if (carboncopyInfoEntities != null && carboncopyInfoEntities != null) {
                    for (int i = 0; i < carboncopyInfoEntities.size(); i++) {
                        carboncopyInfoEntities.get(i).getStatus();
                    }

                }
                // A new adapter is built so that its count argument is the filled list's size
                // rather than the 0 used in initApprovalProcess.
                approvalProcessAdapter = new ApprovalProcessAdapter(approvalProcessData, approvalProcessData.size());
                approvalProcessRv.setAdapter(approvalProcessAdapter);
            }


        } else if ("api/approve/updateApproveapplys".equals(modelName)) {
            // 1001 is the result code that IStartActivity.onActivityResult checks before
            // refreshing.
            setResult(1001);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // The update sends the current operator as accountid, this screen's id, state 2
                // and an empty opinion. Its response reaches backData, which then closes the
                // screen.
                int operator = Utils.getInstance().getOperator();
                HashMap map = new HashMap<>();
                map.put("accountid", operator + "");
                map.put("approveid", id);
                map.put("state", "2");
                map.put("aproveopinion", "");
                showProgress(true, "正在加载中....");
                toAuditPresenter.initData(map, "api/approve/updateApproveapplys");
                break;
            case R.id.agree:
                new HashMap<>();
                break;

        }
    }


}
