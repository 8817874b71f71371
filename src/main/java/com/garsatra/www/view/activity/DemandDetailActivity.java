/*
 * Shows one service demand, fetched by the "id" extra, either to the side that raised it or to the
 * side that supplies it, chosen by the "demand" extra. initPresent sends the detail request;
 * backData fills the fields and calls showRole to show one of three panels: the requester's status
 * panel, the supplier's agree/refuse panel, or the supplier's result panel. When the supplier taps
 * agree or refuse, onClick sends an update carrying the typed opinion, and the update reply
 * switches to the result panel. The id and demand fields link the load to the later update.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.DemandDetailBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.DemandDetailPresenter;
import com.garsatra.www.view.PeopleType;
import com.garsatra.www.view.base.SecondBaseActivity;

import java.util.HashMap;

/**
 * 需求详情
 */
public class DemandDetailActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.need_people)
    RelativeLayout needPeople;
    @BindView(R.id.supply_people_wait_process)
    LinearLayout supplyPeopleWaitProcess;
    @BindView(R.id.supply_people_deal_with)
    RelativeLayout supplyPeopleDealWith;
    @BindView(R.id.enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.enterprise_position)
    TextView tvEnterprisePosition;
    @BindView(R.id.administrator)
    TextView tvAdministrator;
    @BindView(R.id.telephone)
    TextView tvTelephone;
    @BindView(R.id.service_type)
    TextView tvServiceType;
    @BindView(R.id.enterprise_scale)
    TextView tvEnterpriseScale;
    @BindView(R.id.demand_time)
    TextView tvDemandTime;
    @BindView(R.id.service_type1)
    TextView tvServiceType1;
    @BindView(R.id.deal_with_detail)
    EditText etDealWithDetail;
    @BindView(R.id.disagree)
    TextView tvDisagree;
    @BindView(R.id.agree)
    TextView tvAgree;
    @BindView(R.id.img)
    ImageView ivImg;
    @BindView(R.id.deal_with_content)
    TextView tvDealWithContent;
    @BindView(R.id.opinion)
    TextView tvOpinion;
    @BindView(R.id.status)
    TextView tvStatus;

    DemandDetailPresenter demandDetailPresenter;
    /**
     * Record id from the intent; sent with both the detail request and the update request.
     */
    String id;
    /**
     * Equal to "demand" selects the requester's view; any other value, null included, selects the
     * supplier's view.
     */
    String demand;

    /**
     * Reads the intent extras, creates the presenter and sends the detail request with a progress
     * indicator that backData hides. The presenter lives in demandDetailPresenter for later
     * updates; null is what is handed back to the base class.
     */
    @Override
    protected BasePresenter initPresent() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        demand = intent.getStringExtra("demand");
        if ("demand".equals(demand)) {//需求
        }
        demandDetailPresenter = new DemandDetailPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        showProgress(true, "正在加载中....");
        demandDetailPresenter.initData(params, "api/function/detail");

        return null;
    }

    @Override
    protected void initdata() {
        tvDisagree.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
    }

    @Override
    public void backData(Object data, String url) {
        if ("api/function/detail".equals(url)) {
            hideProgress();
            DemandDetailBean demandDetailBean = (DemandDetailBean) data;
            Log.d("devlog", "demandDetailBean " + demandDetailBean);
            tvEnterpriseName.setText(demandDetailBean.getCompanyName());
            tvEnterprisePosition.setText(demandDetailBean.getAaddress());
            tvAdministrator.setText(demandDetailBean.getManagername());
            tvTelephone.setText(demandDetailBean.getMobileno());
            tvServiceType.setText(demandDetailBean.getCategoryname());
            // Appends the headcount unit to the number, so 50 displays as "50人".
            tvEnterpriseScale.setText(demandDetailBean.getPernum() + "人");
            tvDemandTime.setText(demandDetailBean.getDemandtime());
            tvServiceType1.setText(demandDetailBean.getRequirement());
            tvOpinion.setText(demandDetailBean.getOpinion());
            Log.d("devlog", "dateBean.getStatus() " + demandDetailBean.getStatus());
            // Status 0 means not yet handled, 1 accepted and 2 refused; for the requester each
            // sets the status text and its colour, and for the supplier 0 opens the agree/refuse
            // panel while 1 and 2 show the result panel with the matching image and message. Any
            // other status changes no panel.
            switch (demandDetailBean.getStatus()) {
                case 0://未提交 0   待受理
                    if ("demand".equals(demand)) {
                        showRole(PeopleType.NEED_PEOPLE);
                        tvStatus.setText("待受理");
                        tvStatus.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        showRole(PeopleType.SUPPLY_PEOPLE_WAIT_PROCESS);
                    }
                    break;
                case 1://审核通过   1     已受理
                    if ("demand".equals(demand)) {
                        showRole(PeopleType.NEED_PEOPLE);
                        tvStatus.setText("已受理");
                        tvStatus.setTextColor(getResources().getColor(R.color.blue1));
                    } else {
                        showRole(PeopleType.SUPPLY_PEOPLE_DEAL_WITH);
                        ivImg.setImageResource(R.drawable.has_accept);
                        tvDealWithContent.setText("经协商，已了解需求，现受理");
                    }
                    break;
                case 2://审核未通过 2       已拒绝
                    Log.d("devlog", "进来了");
                    if ("demand".equals(demand)) {
                        showRole(PeopleType.NEED_PEOPLE);
                        tvStatus.setText("已拒绝");
                        tvStatus.setTextColor(getResources().getColor(R.color.read));
                    } else {
                        showRole(PeopleType.SUPPLY_PEOPLE_DEAL_WITH);
                        ivImg.setImageResource(R.drawable.has_refuse);
                        tvDealWithContent.setText("对方暂不受理您的需求申请");
                    }
                    break;
            }
        } else if ("api/function/update".equals(url)) {//提交处理结果
            hideProgress();
            //需求提供方处理结果
            showRole(PeopleType.SUPPLY_PEOPLE_DEAL_WITH);
        }
    }

    /**
     * Sets exactly one of the three panels visible and hides the other two, so the screen never
     * shows more than one role at a time.
     */
    private void showRole(PeopleType peopleType) {
        switch (peopleType) {
            case NEED_PEOPLE://需求方
                needPeople.setVisibility(View.VISIBLE);
                supplyPeopleWaitProcess.setVisibility(View.GONE);
                supplyPeopleDealWith.setVisibility(View.GONE);
                break;
            case SUPPLY_PEOPLE_WAIT_PROCESS://待处理
                needPeople.setVisibility(View.GONE);
                supplyPeopleWaitProcess.setVisibility(View.VISIBLE);
                supplyPeopleDealWith.setVisibility(View.GONE);
                break;
            case SUPPLY_PEOPLE_DEAL_WITH://需求处理结果
                needPeople.setVisibility(View.GONE);
                supplyPeopleWaitProcess.setVisibility(View.GONE);
                supplyPeopleDealWith.setVisibility(View.VISIBLE);
                Log.d("devlog", "进来了");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The opinion is read before the switch so both buttons send the same trimmed text, which
        // may be empty.
        String opinion = etDealWithDetail.getText().toString().trim();
        switch (view.getId()) {
            case R.id.disagree://拒绝
                // Refusing updates the result image and text at once, then sends status "2", the
                // same code the detail reply treats as refused.
                ivImg.setImageResource(R.drawable.has_refuse);
                tvDealWithContent.setText("对方暂不受理您的需求申请");
                HashMap<String, String> params = new HashMap<>();
                params.put("id", id);
                params.put("opinion", opinion);
                params.put("status", "2");
                showProgress(true, "正在加载中....");
                demandDetailPresenter.initData(params, "api/function/update");
                break;
            case R.id.agree://同意
                // Accepting sends status "1", matching the accepted case of the detail reply; the
                // progress shown here is hidden by backData when the update returns.
                ivImg.setImageResource(R.drawable.has_accept);
                tvDealWithContent.setText("经协商，已了解需求，现受理");
                HashMap<String, String> params2 = new HashMap<>();
                params2.put("id", id);
                params2.put("opinion", opinion);
                params2.put("status", "1");
                showProgress(true, "正在加载中....");
                demandDetailPresenter.initData(params2, "api/function/update");
                break;
        }

    }

    @Override
    public int getView() {
        return R.layout.activity_demand_detail;
    }
}
