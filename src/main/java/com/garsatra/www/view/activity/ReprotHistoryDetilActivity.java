/*
 * Shows one repair request in full. initdata loads it by the repair number from the intent.
 * backData then fills the header fields, the fault and feedback image grids and the process list,
 * and uses the status code to choose which feedback, rating and submit sections show. The submit
 * button opens ReprotAdviseActivity, and a result of 1001 from it is passed on to this screen's
 * caller before this screen closes.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.ReportHistoryDetilBean;
import com.garsatra.www.presenter.ReportHistoryDetilPresenter;
import com.garsatra.www.view.adapter.ReportHistoryDetilImageAdapter;
import com.garsatra.www.view.adapter.ReportProcessAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 报修详情
 */

public class ReprotHistoryDetilActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.report_username)
    TextView mReportUsername;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.code)
    TextView mCode;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.position)
    TextView mPosition;
    @BindView(R.id.discript)
    TextView mDiscript;
    @BindView(R.id.image_rv)
    RecyclerView mImage_rv;
    @BindView(R.id.approve_rv)
    RecyclerView mApproveRv;
    @BindView(R.id.satisfied)
    TextView mSatisfied;
    @BindView(R.id.remark)
    TextView mRemark;
    @BindView(R.id.ll_remark)
    LinearLayout mllRemark;


    @BindView(R.id.ll_end_description)
    LinearLayout llEndDescription;
    @BindView(R.id.feedback_image_rv)
    RecyclerView mFeedbackImageRv;
    @BindView(R.id.end_description)
    TextView endDescription;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;

    /**
     * Read once in initdata and reused by onClick, so the rating screen gets the same number.
     */
    private String repairNo;//报修单号
    ReportHistoryDetilPresenter reportHistoryDetilPresenter;
    ReportProcessAdapter reportProcessAdapter;

    @Override
    protected ReportHistoryDetilPresenter initPresent() {
        reportHistoryDetilPresenter = new ReportHistoryDetilPresenter(this);
        return reportHistoryDetilPresenter;
    }


    @Override
    protected void initdata() {
        repairNo = getIntent().getStringExtra("repairNo");

        HashMap<String, String> param = new HashMap<>();
        param.put("cloudCode", Utils.getInstance().getCloudCode());
        param.put("companyCode", Utils.getInstance().getCompanyCode());
        param.put("accountid", "" + Utils.getInstance().getOperator());
        param.put("repairNo", repairNo);
        // The progress indicator stays up until backData calls hideProgress, which it does for
        // every response name.
        showProgress(true, "正在加载中....");
        mSubmitBtn.setOnClickListener(this);
        reportHistoryDetilPresenter.initData(param, "api/maint/detail");
        // Both image grids show five thumbnails per row; seven images, for example, take two rows
        // of five and two.
        mImage_rv.setLayoutManager(new GridLayoutManager(ReprotHistoryDetilActivity.this, 5));
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, and nested
        // scrolling is switched off for each grid.
        mImage_rv.setHasFixedSize(true);
        mImage_rv.setNestedScrollingEnabled(false);

        mFeedbackImageRv.setLayoutManager(new GridLayoutManager(ReprotHistoryDetilActivity.this, 5));
        mFeedbackImageRv.setHasFixedSize(true);
        mFeedbackImageRv.setNestedScrollingEnabled(false);
    }

    /**
     * 报修流程 recyclerview数据填充
     */
    private void initProcessAdapter(List<ReportHistoryDetilBean.MenulistBean> mDatas) {
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(this);
        scrollLinearLayoutManager.setScrollEnabled(false);
        mApproveRv.setLayoutManager(scrollLinearLayoutManager);
        // mDatas must not be null, since its size is read here; the adapter receives both the list
        // and its count, and a new adapter replaces the old one on each load.
        reportProcessAdapter = new ReportProcessAdapter(mDatas, mDatas.size());
        mApproveRv.setAdapter(reportProcessAdapter);

    }

    /**
     * Holds whichever image adapter backData built last; the fault grid and the feedback grid each
     * get their own new instance.
     */
    ReportHistoryDetilImageAdapter reportHistoryDetilImageAdapter;
    List<String> data = new ArrayList<>();

    @Override
    public void backData(Object data, String name) {
        // The progress indicator is hidden for every response, before the name is checked.
        hideProgress();
        if (name.equals("api/maint/detail")) {
            // The cast expects a ReportHistoryDetilBean for this name; a null bean leaves the
            // screen as it is.
            ReportHistoryDetilBean reportHistoryDetilBean = (ReportHistoryDetilBean) data;
            if (reportHistoryDetilBean != null) {
                mReportUsername.setText(reportHistoryDetilBean.getContacts());
                mPhone.setText(reportHistoryDetilBean.getMobileno());
                mCompanyName.setText(reportHistoryDetilBean.getCompanyName());
                mCode.setText(reportHistoryDetilBean.getRepairNo());
                mTime.setText(reportHistoryDetilBean.getCreatetime());
                mPosition.setText(reportHistoryDetilBean.getFaultaddr());
                mDiscript.setText(reportHistoryDetilBean.getFaultdesc());
                // Fault type codes 0, 1 and 2 map to fixed labels; any other code leaves mType
                // with the layout's text.
                if (reportHistoryDetilBean.getFaulttype().equals("0")) {
                    mType.setText("漏水");
                } else if (reportHistoryDetilBean.getFaulttype().equals("1")) {
                    mType.setText("门关不上");
                } else if (reportHistoryDetilBean.getFaulttype().equals("2")) {
                    mType.setText("灯不亮");
                }

                // Images arrive as one string joined by "|", and the character class is needed
                // because a bare | in a regex means alternation. For "a.jpg|b.jpg" the split
                // yields two paths. Trailing empties are dropped, so "a.jpg|" yields one. A null
                // or empty string leaves the grid without an adapter.
                if (reportHistoryDetilBean.getFaultImgs() != null && reportHistoryDetilBean.getFaultImgs().length() > 0) {
                    String[] split = reportHistoryDetilBean.getFaultImgs().split("[|]");
                    reportHistoryDetilImageAdapter = new ReportHistoryDetilImageAdapter(Arrays.asList(split), ReprotHistoryDetilActivity.this);
                    mImage_rv.setAdapter(reportHistoryDetilImageAdapter);
                }


                // The process list is filled for every loaded detail, whatever its status.
                initProcessAdapter(reportHistoryDetilBean.getMenulist());

                // Visibility follows status. Code 0 hides the feedback images, rating, completion
                // text and button. Code 2 shows the completion part and the button but not the
                // rating. Code 4 shows everything except the button. Any other code leaves the
                // sections as the layout set them.
                if (reportHistoryDetilBean.getStatus().equals("0")) {//未受理
                    mFeedbackImageRv.setVisibility(View.GONE);
                    mllRemark.setVisibility(View.GONE);

                    llEndDescription.setVisibility(View.GONE);
                    mSubmitBtn.setVisibility(View.GONE);
                } else if (reportHistoryDetilBean.getStatus().equals("2")) {//已完修
                    mllRemark.setVisibility(View.GONE);
                    mFeedbackImageRv.setVisibility(View.VISIBLE);
                    llEndDescription.setVisibility(View.VISIBLE);
                    mSubmitBtn.setVisibility(View.VISIBLE);

                } else if (reportHistoryDetilBean.getStatus().equals("4")) {//已评价
                    mllRemark.setVisibility(View.VISIBLE);
                    mFeedbackImageRv.setVisibility(View.VISIBLE);
                    llEndDescription.setVisibility(View.VISIBLE);
                    mSubmitBtn.setVisibility(View.GONE);
                }

                // A second pass over the same status fills the sections made visible above.
                if (reportHistoryDetilBean.getStatus().equals("2")) {//已完修
                    endDescription.setText(reportHistoryDetilBean.getFinishcomment());
                    if (reportHistoryDetilBean.getFinishpicture() != null && reportHistoryDetilBean.getFinishpicture().length() > 0) {
                        String[] split = reportHistoryDetilBean.getFinishpicture().split("[|]");
                        reportHistoryDetilImageAdapter = new ReportHistoryDetilImageAdapter(Arrays.asList(split), ReprotHistoryDetilActivity.this);
                        mFeedbackImageRv.setAdapter(reportHistoryDetilImageAdapter);
                    }
                } else if (reportHistoryDetilBean.getStatus().equals("4")) {//已评价
                    endDescription.setText(reportHistoryDetilBean.getFinishcomment());

                    // Uses the same 0 to 4 scale that ReprotAdviseActivity sends, from very
                    // dissatisfied to very satisfied; an unknown code leaves mSatisfied unchanged.
                    if (reportHistoryDetilBean.getSatisfaction().equals("0")) {
                        mSatisfied.setText("非常不满意");
                    } else if (reportHistoryDetilBean.getSatisfaction().equals("1")) {
                        mSatisfied.setText("不满意");
                    } else if (reportHistoryDetilBean.getSatisfaction().equals("2")) {
                        mSatisfied.setText("一般");
                    } else if (reportHistoryDetilBean.getSatisfaction().equals("3")) {
                        mSatisfied.setText("满意");
                    } else if (reportHistoryDetilBean.getSatisfaction().equals("4")) {
                        mSatisfied.setText("非常满意");
                    }
                    if (!TextUtils.isEmpty(reportHistoryDetilBean.getComment())) {
                        mRemark.setText(reportHistoryDetilBean.getComment());
                    } else {
                        mRemark.setText("暂无评价");
                        mRemark.setGravity(Gravity.CENTER);
                        mRemark.setTextColor(ContextCompat.getColor(ReprotHistoryDetilActivity.this, R.color.bluecolor_1c9));
                    }
                    // Same image parsing as the status 2 branch, so a rated repair also shows its
                    // completion photos.
                    if (reportHistoryDetilBean.getFinishpicture() != null && reportHistoryDetilBean.getFinishpicture().length() > 0) {
                        String[] split = reportHistoryDetilBean.getFinishpicture().split("[|]");
                        reportHistoryDetilImageAdapter = new ReportHistoryDetilImageAdapter(Arrays.asList(split), ReprotHistoryDetilActivity.this);
                        mFeedbackImageRv.setAdapter(reportHistoryDetilImageAdapter);
                    }
                }
            }
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code 1000, so any child activity
        // closing with 1001 ends this screen too. Passing 1001 on means this screen's caller also
        // receives it.
        if (resultCode == 1001) {
            setResult(1001);
            finish();
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_report_history_detil;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // Opens the rating screen for this repair with request code 1000; its reply
                // arrives in onActivityResult.
                Intent intent = new Intent(ReprotHistoryDetilActivity.this, ReprotAdviseActivity.class);
                intent.putExtra("repairNo", repairNo);
                startActivityForResult(intent, 1000);
                break;
            default:
                break;
        }

    }
}
