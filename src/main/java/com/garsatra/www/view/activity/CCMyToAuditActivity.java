/*
 * Shows the detail of an approval request the current account was copied on, and lets that account
 * agree or reject it. initPresent reads the "id" and "isshow" extras, creates the presenter and
 * requests the detail at once. backData receives every response keyed by its request path. For the
 * detail path it fills the header views, builds attachment URLs for the grid, and builds the
 * process list: the applicant first, then each approver. Clicking agree or reject reads the
 * opinion from the process adapter and posts an update. onClick relies on id and toAuditPresenter
 * being set in initPresent.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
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
import com.garsatra.www.model.bean.CCMyApprovalDetailBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.ToAuditPresenter;
import com.garsatra.www.view.adapter.CCMyProcessAdapter;
import com.garsatra.www.view.adapter.ToAuditAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.ApprovalProcessBean;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * CC栏我的审批
 */
public class CCMyToAuditActivity extends SecondBaseActivity implements View.OnClickListener {
  @BindView(R.id.btn) Button btn;
  @BindView(R.id.examination_approval_detail) RecyclerView recyclerView;
  @BindView(R.id.ll_for_my_approval) LinearLayout llForMyApproval;
  @BindView(R.id.reject) TextView reject;
  @BindView(R.id.agree) TextView agree;
  @BindView(R.id.subject) TextView subject;
  @BindView(R.id.approvestate) TextView approveState;
  @BindView(R.id.approvetype) TextView approveType;
  @BindView(R.id.time_interval) TextView timeInterval;
  @BindView(R.id.attachment) TextView tvAttachment;
  @BindView(R.id.approve_conent) TextView approveContent;
  @BindView(R.id.approval_process) RecyclerView approvalProcessRv;

  /**
   * Rows of the process list: backData appends the applicant row, then one row per approver, and
   * then rebuilds the adapter over this list.
   */
  List<ApprovalProcessBean> approvalProcessData = new ArrayList<>();
  ToAuditAdapter toAuditAdapter;
  CCMyProcessAdapter ccMyProcessAdapter;
  ToAuditPresenter toAuditPresenter;
  /**
   * Copied from the process adapter on each click and sent as "aproveopinion" with the agree or
   * reject request.
   */
  String aproveopinion = "";
  /**
   * One attachment URL per enclosure id from the detail response; it backs the five-column
   * attachment grid.
   */
  final List<String> data = new ArrayList<>();

  String id;
  /**
   * Account id read in initdata and sent as "accountid" in both update requests.
   */
  int operator;

  @Override protected BasePresenter initPresent() {
    //Android 在intent的传参和获取
    Intent intent = getIntent();
    id = intent.getStringExtra("id");
    // "isshow" falls back to -1 when the extra is absent, and is sent as its string form, for
    // example "-1".
    int isshow = intent.getIntExtra("isshow", -1);

    toAuditPresenter = new ToAuditPresenter(this);

    // This local holds the account id for the detail request; the field of the same name is
    // assigned separately in initdata.
    int operator = Utils.getInstance().getOperator();

    HashMap<String, String> map = new HashMap<>();
    map.put("approveid", this.id);
    map.put("accountid", operator + "");
    map.put("isshow", isshow + "");

    // The progress shown here is hidden in backData when the detail path answers.
    showProgress(true, "正在加载中....");
    toAuditPresenter.initData(map, "api/approve/queryCarboncopyInfo");
    return toAuditPresenter;
  }

  @Override protected void initdata() {
    operator = Utils.getInstance().getOperator();
    initApprovalProcess();
    reject.setOnClickListener(this);
    agree.setOnClickListener(this);
    // Attachments lay out five per row; nested scrolling is turned off so the grid does not scroll
    // on its own inside the page.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
  }

  private void initApprovalProcess() {
    approvalProcessRv.setLayoutManager(new LinearLayoutManager(this));
    // The adapter starts over the still-empty list with a size of 0; backData replaces it once the
    // detail arrives.
    ccMyProcessAdapter = new CCMyProcessAdapter(approvalProcessData, approvalProcessData.size());
    approvalProcessRv.setAdapter(ccMyProcessAdapter);

    ccMyProcessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    /*
     * 为了防止重复点击，设置如果Utils.isFastClick()返回true的话，
     * return：停止执行OnClick的事件
     */
        if (Utils.isFastClick()) {
          return;
        }
      }
    });
  }

  @Override public void backData(Object o, String path) {
    if ("api/approve/queryCarboncopyInfo".equals(path)) {//查询详情
      hideProgress();
      CCMyApprovalDetailBean approvalDetailBean = (CCMyApprovalDetailBean) o;
      String state = "";
      String type = "";
      // A null result stops here after the progress is hidden, so the views keep their layout
      // defaults.
      if (approvalDetailBean == null) return;
      CCMyApprovalDetailBean.ApproveapplyInfoEntityBean applyInfoEntityBean =
          approvalDetailBean.getApproveapplyInfoEntity();
      approveContent.setText(applyInfoEntityBean.getApproveconent());
      List<String> approvenclosures = approvalDetailBean.getApprovenclosures();
      // Each enclosure id becomes the "id" query parameter of the file servlet address.
      for (int i = 0; i < approvenclosures.size(); i++) {
        data.add("https://files.example:8995/router/m/public/UploadFileServlet?id=" + approvenclosures.get(i));
      }
      // Shows "无" only when there are no attachments; otherwise the label is cleared and the grid
      // shows them.
      tvAttachment.setText(data.size() == 0 ? "无" : "");
      toAuditAdapter = new ToAuditAdapter(data, this);
      recyclerView.setAdapter(toAuditAdapter);
      subject.setText(applyInfoEntityBean.getSubject());
      //审批状态 0待审批  1审批中 2已通过 3已拒绝
      switch (Integer.parseInt(applyInfoEntityBean.getApprovestate())) {
        case 0:
          state = "待审批";
          approveState.setTextColor(getResources().getColor(R.color.wait_for_approved_color));
          break;
        case 1:
          state = "审批中";
          approveState.setTextColor(getResources().getColor(R.color.approveding_color));
          break;
        case 2:
          state = "已通过";
          approveState.setTextColor(getResources().getColor(R.color.agree_color));
          break;
        case 3:
          state = "已拒绝";
          approveState.setTextColor(getResources().getColor(R.color.refuse_color));
          break;
      }
      approveState.setText(state);
      // Codes 4 to 8 and any other value not listed show an empty type.
      switch (Integer.parseInt(applyInfoEntityBean.getApprovetype())) {
        case 0:
          type = "请假申请";
          break;
        case 1:
          type = "出差申请";
          break;
        case 2:
          type = "外出申请";
          break;
        case 3:
          type = "补卡申请";
          break;
        case 9:
          type = "其它申请";
          break;
        default:
          break;
      }
      approveType.setText(type);
      // The range reads as start, then "──", then end, each taken from toString.
      timeInterval.setText(
          applyInfoEntityBean.getPlanstarttime().toString() + "──" + applyInfoEntityBean.getPlanendtime().toString());
      List<CCMyApprovalDetailBean.ApprovepeopleInfoEntitiesBean> approvepeopleInfoEntities =
          approvalDetailBean.getApprovepeopleInfoEntities();
      // The applicant row always comes first, with "发起的" in place of a status, the creation time
      // and an empty opinion. The head image is turned into a string by appending "".
      approvalProcessData.add(
          new ApprovalProcessBean(applyInfoEntityBean.getHeadimg() + "", applyInfoEntityBean.getUsername(), "发起的",
              applyInfoEntityBean.getCreatetime().toString(), ""));
      // Approver codes differ from the request codes above. Here 1 means passed and 2 means
      // rejected, whereas for the whole request 1 means in progress. Codes not listed, such as 3
      // or 4, show an empty status.
      for (int i = 0; i < approvepeopleInfoEntities.size(); i++) {
    /*
     * 审批步骤：0待审批  1已通过 2已拒绝 5已转发
     */
        int approvalStatus = Integer.parseInt(approvepeopleInfoEntities.get(i).getApprovestate());
        // The reset is needed because state still holds the request status text, or the previous
        // approver's text.
        state = "";
        switch (approvalStatus) {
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
        approvalProcessData.add(
            new ApprovalProcessBean(approvepeopleInfoEntities.get(i).getHeadimg() + "",
                approvepeopleInfoEntities.get(i).getUsername(),
                state,
                approvepeopleInfoEntities.get(i).getApprovedate(),
                approvepeopleInfoEntities.get(i).getAproveopinion()
            ));
      }

      //渲染抄送
      List<CCMyApprovalDetailBean.CarboncopyInfoEntitiesBean> carboncopyInfoEntities =
          approvalDetailBean.getCarboncopyInfoEntities();
      if (null != carboncopyInfoEntities) {
        for (int i = 0; i < carboncopyInfoEntities.size(); i++) {
          carboncopyInfoEntities.get(i).getStatus();
        }
      }
      // The adapter is rebuilt with the final row count; for example, the applicant plus two
      // approvers gives 3.
      ccMyProcessAdapter = new CCMyProcessAdapter(approvalProcessData, approvalProcessData.size());
      approvalProcessRv.setAdapter(ccMyProcessAdapter);
    } else if ("api/approve/updateApproveapplys".equals(path)) {
      // The update response only hides the progress; the detail and process list are not reloaded.
      hideProgress();
    }
  }

  @Override public void onClick(View view) {
    // The opinion is read before the switch, so either button sends the text as it stands at the
    // moment of the click.
    aproveopinion = ccMyProcessAdapter.getOpinion();
    switch (view.getId()) {
      case R.id.agree://同意
        HashMap<String, String> postgress = new HashMap<>();
        postgress.put("accountid", operator + "");
        postgress.put("approveid", this.id);
        // Agree sends state "0" and reject sends state "1". These differ from the display codes
        // used in backData.
        postgress.put("state", "0");
        postgress.put("aproveopinion", aproveopinion);
        showProgress(true, "正在加载中....");
        toAuditPresenter.initData(postgress, "api/approve/updateApproveapplys");
        showProgress(true, "正在加载中....");
        break;
      case R.id.reject://拒绝
        HashMap<String, String> postrevoke = new HashMap<>();
        postrevoke.put("accountid", operator + "");
        postrevoke.put("approveid", this.id);
        postrevoke.put("state", "1");
        postrevoke.put("aproveopinion", aproveopinion);
        showProgress(true, "正在加载中....");
        toAuditPresenter.initData(postrevoke, "api/approve/updateApproveapplys");
        break;
      default:
        break;
    }
  }

  @Override public int getView() {
    // Layout whose ids the view binding looks up.
    return R.layout.activity_istart_to_audit;
  }
}
