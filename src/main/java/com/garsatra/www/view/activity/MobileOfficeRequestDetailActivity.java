/*
 * Shows the details of one request in one of four modes, chosen by the "type" intent extra: "014",
 * "015", "016" or "017". initPresent uses the mode to pick the endpoint and parameters and to set
 * which blocks are visible before any data arrives. backData only handles a reply when both the
 * method name and the mode match. It fills the worker list, dates, remarks and status text. In
 * modes "014" and "016", onClick sends an agree or refuse decision, and the reply to that call
 * closes the screen. The mode, the accumulated worker list and the chosen status are kept in
 * fields shared by all three methods.
 */
package com.garsatra.www.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.CompanyAfdetailBean;
import com.garsatra.www.model.bean.MobileOfficeRequestDetailBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.MobileOfficeRequestDetailPresenter;
import com.garsatra.www.view.adapter.MobileOfficeRequestDetailRVAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MobileOfficeRequestDetailActivity<MainPresenter> extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.officeposition)
    TextView officePosition;
    @BindView(R.id.titlee)
    TextView title;
    @BindView(R.id.office_worker)
    RecyclerView rvOfficeWorker;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.massage)
    TextView massage;
    @BindView(R.id.applicationtime)
    TextView applicationTime;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.agreetime)
    TextView agreeTime;
    @BindView(R.id.Relationship)
    TextView Relationship;
    @BindView(R.id.company_location)
    TextView company_location;
    @BindView(R.id.company_mannger)
    TextView company_mannger;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.company)
    LinearLayout company;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.btnyes)
    TextView btnyes;
    @BindView(R.id.btnno)
    TextView btnno;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    /**
     * Holds the last queryWorkchangeInfo reply; set in modes "014" and "015".
     */
    MobileOfficeRequestDetailBean mobileOfficeRequestDetailBean;
    /**
     * Holds the last afdetail reply; set in modes "016" and "017".
     */
    CompanyAfdetailBean companyAfdetailBean;
    MobileOfficeRequestDetailPresenter MobileOfficeRequestDetailPresenter;
    /**
     * Set by onClick to "2" for refuse or "1" for agree, then sent as the decision value.
     */
    String status;
    /**
     * Collects one "name(mobile)" label per worker and is never cleared, so a second handled reply
     * would add its workers after the first set.
     */
    List<String> dataList = new ArrayList<>();
    String type;

    @Override
    public int getView() {
        return R.layout.activity_mobile_office_request_detail;
    }

    @Override
    protected BasePresenter initPresent() {
        MobileOfficeRequestDetailPresenter = new MobileOfficeRequestDetailPresenter(this);
        // A type extra must always be supplied, because a null type makes equals throw; an unknown
        // value sends no request but still returns the presenter.
        type = getIntent().getStringExtra("type");
        // Mode "015" comes from the list screen and keeps the layout's default visibility.
        if (type.equals("015")) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("id", getIntent().getStringExtra("id"));
            hashMap.put("mobileno",Utils.getInstance().getTelephone());
            showProgress(true, "正在加载....");
            MobileOfficeRequestDetailPresenter.initData(hashMap, "api/company/queryWorkchangeInfo");
        } else if (type.equals("014")) {
            // Mode "014" hides the title, shows the company block and the decision buttons, then
            // loads the same request as "015".
            title.setVisibility(View.GONE);
            company.setVisibility(View.VISIBLE);
            ll_btn.setVisibility(View.VISIBLE);
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("id", getIntent().getStringExtra("id"));
            hashMap.put("mobileno", Utils.getInstance().getTelephone());
            showProgress(true, "正在加载....");
            MobileOfficeRequestDetailPresenter.initData(hashMap, "api/company/queryWorkchangeInfo");
        } else if (type.equals("016")) {
            title.setVisibility(View.GONE);
            company.setVisibility(View.VISIBLE);
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("companycode", Utils.getInstance().getCompanyCode());
            hashMap.put("mobileno", Utils.getInstance().getTelephone());
            hashMap.put("accountid", Utils.getInstance().getOperator()+"");
            hashMap.put("joinid", getIntent().getStringExtra("id"));
            showProgress(true, "正在加载....");
            MobileOfficeRequestDetailPresenter.initData(hashMap, "api/company/afdetail");
        } else if (type.equals("017")) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("companycode", Utils.getInstance().getCompanyCode());
            hashMap.put("mobileno", ""+Utils.getInstance().getTelephone());
            hashMap.put("accountid", ""+Utils.getInstance().getOperator());
            hashMap.put("joinid", getIntent().getStringExtra("id"));
            showProgress(true, "正在加载....");
            MobileOfficeRequestDetailPresenter.initData(hashMap, "api/company/afdetail");
        }
        return MobileOfficeRequestDetailPresenter;
    }

    @Override
    protected void initdata() {
        // Both buttons share the single onClick handler, which tells them apart by view id.
        btnno.setOnClickListener(this);
        btnyes.setOnClickListener(this);
    }

    @Override
    public void backData(Object data, String method) {
        hideProgress();
        // Each branch needs both the endpoint and the mode to match, so a reply for any other pair
        // only hides the progress dialog.
        if ("api/company/queryWorkchangeInfo".equals(method) && type.equals("015")) {
            mobileOfficeRequestDetailBean = (MobileOfficeRequestDetailBean) data;
            if (mobileOfficeRequestDetailBean != null) {
                // Each account becomes a "name(mobile)" line, e.g. uname "A" and umobileno "1"
                // give "A(1)".
                for (int i = 0; i < mobileOfficeRequestDetailBean.getAccounts().size(); i++) {
                    dataList.add(mobileOfficeRequestDetailBean.getAccounts().get(i).getUname() + "(" + mobileOfficeRequestDetailBean.getAccounts().get(i).getUmobileno() + ")");
                }
                rvOfficeWorker.setLayoutManager(new LinearLayoutManager(this));
                MobileOfficeRequestDetailRVAdapter mobileOfficeRequestDetailRVAdapter = new MobileOfficeRequestDetailRVAdapter(dataList);
                rvOfficeWorker.setAdapter(mobileOfficeRequestDetailRVAdapter);
                officePosition.setText("" + mobileOfficeRequestDetailBean.getWorkchangeInfo().getScompanyname());
                // Splitting on a space keeps only the part before the first space: a start of "X
                // 10:00" and an end of "Y 18:00" display as "X 至 Y".
                String[] sks = mobileOfficeRequestDetailBean.getWorkchangeInfo().getStarttime().split(" ");
                String[] sks1 = mobileOfficeRequestDetailBean.getWorkchangeInfo().getEndtime().split(" ");
                time.setText(sks[0] + " 至 " + sks1[0]);
                massage.setText("" + mobileOfficeRequestDetailBean.getWorkchangeInfo().getResidentdemand());
                applicationTime.setText("" + mobileOfficeRequestDetailBean.getWorkchangeInfo().getCreatetime());
                // A targetstatus of "0" hides the decision row and titles the screen as
                // processing, "1" shows agreed, and any other value, null excepted, is shown as
                // refused, with targettime as the decision time.
                if (mobileOfficeRequestDetailBean.getWorkchangeInfo().getTargetstatus().equals("0")) {
                    llAgree.setVisibility(View.GONE);
                    title.setText("正在处理");
                } else {
                    if (mobileOfficeRequestDetailBean.getWorkchangeInfo().getTargetstatus().equals("1")) {
                        agree.setText("已同意 : ");
                        title.setText("已同意 ");
                    } else {
                        agree.setText("已拒绝 : ");
                        title.setText("已拒绝 ");
                    }
                    llAgree.setVisibility(View.VISIBLE);
                    agreeTime.setText("" + mobileOfficeRequestDetailBean.getWorkchangeInfo().getTargettime());
                }
            }
        } else if ("api/company/afdetail".equals(method) && type.equals("016")) {
            companyAfdetailBean = (CompanyAfdetailBean) data;
            if (companyAfdetailBean != null) {
                for (int i = 0; i < companyAfdetailBean.getAcclist().size(); i++) {
                    dataList.add(companyAfdetailBean.getAcclist().get(i).getUname() + "(" + companyAfdetailBean.getAcclist().get(i).getUmobileno() + ")");
                }
                // A status of "1" shows the buttons so the user can decide; any other status hides
                // them and shows the decision row, though the chain further down can hide that row
                // again.
                if (companyAfdetailBean.getStatus().equals("1")) {
                    ll_btn.setVisibility(View.VISIBLE);
                    llAgree.setVisibility(View.GONE);
                } else {
                    ll_btn.setVisibility(View.GONE);
                    llAgree.setVisibility(View.VISIBLE);
                }
                company_name.setText(companyAfdetailBean.getCompanyname());
                company_location.setText(companyAfdetailBean.getAddress());
                Relationship.setText(companyAfdetailBean.getOrganization());
                company_mannger.setText(companyAfdetailBean.getUsername());
                rvOfficeWorker.setLayoutManager(new LinearLayoutManager(this));
                MobileOfficeRequestDetailRVAdapter mobileOfficeRequestDetailRVAdapter = new MobileOfficeRequestDetailRVAdapter(dataList);
                rvOfficeWorker.setAdapter(mobileOfficeRequestDetailRVAdapter);
                officePosition.setText("" + companyAfdetailBean.getCompanyname());
                String[] sks = companyAfdetailBean.getStarttime().split(" ");
                String[] sks1 = companyAfdetailBean.getEndtime().split(" ");
                time.setText(sks[0] + " 至 " + sks1[0]);
                massage.setText("" + companyAfdetailBean.getRemark());
                applicationTime.setText("" + companyAfdetailBean.getCreatetime());
                // This chain runs after the block above: for "0" it hides the row that the else
                // branch had just shown, and for an unlisted value such as "5" the row stays
                // visible and the title is left unchanged.
                if (companyAfdetailBean.getStatus().equals("0")) {
                    llAgree.setVisibility(View.GONE);
                    title.setText("正在处理");
                } else if (companyAfdetailBean.getStatus().equals("3")) {
                    agree.setText("已同意 : ");
                    title.setText("已同意 ");
                    llAgree.setVisibility(View.VISIBLE);
                    agreeTime.setText("" + companyAfdetailBean.getUpdatetime());
                } else if (companyAfdetailBean.getStatus().equals("2")) {
                    agree.setText("已拒绝 : ");
                    title.setText("已拒绝 ");
                    llAgree.setVisibility(View.VISIBLE);
                    agreeTime.setText("" + companyAfdetailBean.getUpdatetime());
                } else if (companyAfdetailBean.getStatus().equals("1")) {
                    llAgree.setVisibility(View.GONE);
                }
            }
        } else if ("api/company/afdetail".equals(method) && type.equals("017")) {
            // Mode "017" renders an afdetail reply like "016" but never touches the buttons or the
            // company fields, and titles status "1" as processing as well.
            companyAfdetailBean = (CompanyAfdetailBean) data;
            if (companyAfdetailBean != null) {
                for (int i = 0; i < companyAfdetailBean.getAcclist().size(); i++) {
                    dataList.add(companyAfdetailBean.getAcclist().get(i).getUname() + "(" + companyAfdetailBean.getAcclist().get(i).getUmobileno() + ")");
                }
                rvOfficeWorker.setLayoutManager(new LinearLayoutManager(this));
                MobileOfficeRequestDetailRVAdapter mobileOfficeRequestDetailRVAdapter = new MobileOfficeRequestDetailRVAdapter(dataList);
                rvOfficeWorker.setAdapter(mobileOfficeRequestDetailRVAdapter);
                officePosition.setText("" + companyAfdetailBean.getCompanyname());
                String[] sks = companyAfdetailBean.getStarttime().split(" ");
                String[] sks1 = companyAfdetailBean.getEndtime().split(" ");
                time.setText(sks[0] + " 至 " + sks1[0]);
                massage.setText("" + companyAfdetailBean.getRemark());
                applicationTime.setText("" + companyAfdetailBean.getCreatetime());
                if (companyAfdetailBean.getStatus().equals("0")) {
                    llAgree.setVisibility(View.GONE);
                    title.setText("正在处理");
                } else if (companyAfdetailBean.getStatus().equals("3")) {
                    agree.setText("已同意 : ");
                    title.setText("已同意 ");
                    llAgree.setVisibility(View.VISIBLE);
                    agreeTime.setText("" + companyAfdetailBean.getUpdatetime());
                } else if (companyAfdetailBean.getStatus().equals("2")) {
                    agree.setText("已拒绝 : ");
                    title.setText("已拒绝 ");
                    llAgree.setVisibility(View.VISIBLE);
                    agreeTime.setText("" + companyAfdetailBean.getUpdatetime());
                } else if (companyAfdetailBean.getStatus().equals("1")) {
                    llAgree.setVisibility(View.GONE);
                    title.setText("正在处理");
                }
            }
        } else if ("api/company/queryWorkchangeInfo".equals(method) && type.equals("014")) {
            mobileOfficeRequestDetailBean = (MobileOfficeRequestDetailBean) data;
            if (mobileOfficeRequestDetailBean != null) {
                // In mode "014" the buttons appear only while targetstatus is "0"; once decided,
                // the decision row is shown instead.
                if (mobileOfficeRequestDetailBean.getWorkchangeInfo().getTargetstatus().equals("0")) {
                    ll_btn.setVisibility(View.VISIBLE);
                    llAgree.setVisibility(View.GONE);
                } else {
                    ll_btn.setVisibility(View.GONE);
                    llAgree.setVisibility(View.VISIBLE);
                }
            }
            if (mobileOfficeRequestDetailBean != null) {
                for (int i = 0; i < mobileOfficeRequestDetailBean.getAccounts().size(); i++) {
                    dataList.add(mobileOfficeRequestDetailBean.getAccounts().get(i).getUname() + "(" + mobileOfficeRequestDetailBean.getAccounts().get(i).getUmobileno() + ")");
                }
                rvOfficeWorker.setLayoutManager(new LinearLayoutManager(this));
                MobileOfficeRequestDetailRVAdapter mobileOfficeRequestDetailRVAdapter = new MobileOfficeRequestDetailRVAdapter(dataList);
                rvOfficeWorker.setAdapter(mobileOfficeRequestDetailRVAdapter);
                // Fills the company block, which initPresent made visible for this mode, from the
                // same workchangeInfo record that the remaining fields use.
                company_name.setText(mobileOfficeRequestDetailBean.getWorkchangeInfo().getScompanyname());
                company_location.setText(mobileOfficeRequestDetailBean.getWorkchangeInfo().getAddress());
                company_mannger.setText(mobileOfficeRequestDetailBean.getWorkchangeInfo().getManagername());
                officePosition.setText("" + mobileOfficeRequestDetailBean.getWorkchangeInfo().getScompanyname());
                String[] sks = mobileOfficeRequestDetailBean.getWorkchangeInfo().getStarttime().split(" ");
                String[] sks1 = mobileOfficeRequestDetailBean.getWorkchangeInfo().getEndtime().split(" ");
                time.setText(sks[0] + " 至 " + sks1[0]);
                massage.setText("" + mobileOfficeRequestDetailBean.getWorkchangeInfo().getResidentdemand());
                applicationTime.setText("" + mobileOfficeRequestDetailBean.getWorkchangeInfo().getCreatetime());
                if (mobileOfficeRequestDetailBean.getWorkchangeInfo().getTargetstatus().equals("0")) {
                    llAgree.setVisibility(View.GONE);
                    title.setText("正在处理");
                } else {
                    if (mobileOfficeRequestDetailBean.getWorkchangeInfo().getTargetstatus().equals("1")) {
                        agree.setText("已同意 : ");
                        title.setText("已同意");
                    } else {
                        agree.setText("已拒绝 : ");
                        title.setText("已拒绝");
                    }
                    llAgree.setVisibility(View.VISIBLE);
                    agreeTime.setText("" + mobileOfficeRequestDetailBean.getWorkchangeInfo().getTargettime());
                }
            }
        } else if ("api/company/updateWorkchange".equals(method) && type.equals("014")) {
            hideProgress();
            finish();
        } else if ("api/company/afagree".equals(method) && type.equals("016")) {
            hideProgress();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The label is updated right away, before the server answers; a click from any other view
        // leaves status at its previous value.
        if (v.getId() == R.id.btnno) {
            status = "2";
            agree.setText("已拒绝 :");
        } else if (v.getId() == R.id.btnyes) {
            status = "1";
            agree.setText("已同意 :");
        }
        // Only modes "014" and "016" send a decision, so in "015" and "017" a click only changes
        // the label.
        if (type.equals("014")) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("id", getIntent().getStringExtra("id"));
            hashMap.put("targetaccid", Utils.getInstance().getOperator()+"");
            hashMap.put("targetstatus", status);
            // The text typed in et is sent as the opinion here and as the refuse reason in mode
            // "016", whichever button was pressed.
            hashMap.put("targetopinion", et.getText().toString());
            hashMap.put("tbuildingcode", Utils.getInstance().getBuildingCode());
            showProgress(true, "正在加载....");
            MobileOfficeRequestDetailPresenter.initData(hashMap, "api/company/updateWorkchange");
        } else if (type.equals("016")) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("companycode", Utils.getInstance().getCompanyCode());
            hashMap.put("mobileno", Utils.getInstance().getTelephone());
            hashMap.put("accountid", Utils.getInstance().getOperator()+"");
            hashMap.put("joinid", getIntent().getStringExtra("id"));
            // Mode "016" sends the decision to afagree together with the same identifying fields
            // used by the afdetail query.
            hashMap.put("status", status);
            hashMap.put("refuse", et.getText().toString());
            showProgress(true, "正在加载....");
            MobileOfficeRequestDetailPresenter.initData(hashMap, "api/company/afagree");
        }

    }
}
