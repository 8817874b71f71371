/*
 * Shows one complaint's details, loaded by the code passed in the launching intent, and lets the
 * user withdraw it with the submit button. initdata sets up the image grid, stores "complainCode"
 * and sends the detail query. backData tells replies apart by the same endpoint paths given to
 * initData: the detail reply fills the views and chooses which controls show, and the update reply
 * confirms the withdrawal in a dialog, then closes with result code 1001. The stored complainCode
 * field is shared by the load and by the later withdraw request.
 */
package com.garsatra.www.view.activity;

import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.TimeUtils;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.ComplaintHistoryDetilBean;
import com.garsatra.www.presenter.ComplaintHistoryPresenter;
import com.garsatra.www.view.adapter.CommonPictureDisplayAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.kongzue.dialog.v2.MessageDialog;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 投诉列表详情
 */

public class ComplaintHistoryDetilActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.telephone)
    TextView mTelephone;
    @BindView(R.id.qr_code)
    TextView mCode;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.discript)
    TextView mDiscript;
    @BindView(R.id.image_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.result)
    TextView mResult;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    @BindView(R.id.ll_result)
    LinearLayout llResult;

    /**
     * Created only once a detail reply carries at least one image URL; until then the grid has no
     * adapter.
     */
    CommonPictureDisplayAdapter commonPictureDisplayAdapter;

    /**
     * Read from the intent in initdata and reused by the submit button, so both requests name the
     * same complaint.
     */
    String complainCode;

    ComplaintHistoryPresenter complaintListDetilPresenter;

    /**
     * Keeps the presenter in a field so getNetworkData and submitData can send through it, and
     * also hands it to the base class.
     */
    @Override
    protected ComplaintHistoryPresenter initPresent() {
        complaintListDetilPresenter = new ComplaintHistoryPresenter(this);
        return complaintListDetilPresenter;
    }

    @Override
    protected void initdata() {
        mSubmitBtn.setOnClickListener(this);

        // Five thumbnails per row; nested scrolling is off so the list does not compete with a
        // scrolling parent for touch scrolls.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        complainCode = getIntent().getStringExtra("complainCode");

        getNetworkData(complainCode);
    }

    @Override
    public void backData(Object data, String url) {
        if ("api/complain/querycomplainInfo".equals(url)) {
            ComplaintHistoryDetilBean complaintHistoryDetilBean = (ComplaintHistoryDetilBean) data;

            mName.setText(complaintHistoryDetilBean.getUsername());
            mTelephone.setText(complaintHistoryDetilBean.getMobileno());
            mCode.setText(complaintHistoryDetilBean.getComplainCode());
            // The server time string is parsed to a Date and then reformatted by the shared Utils
            // helper before display.
            mTime.setText(Utils.getInstance().getYMDHM(TimeUtils.string2Date(complaintHistoryDetilBean.getCreatetime())));
            mCompanyName.setText(complaintHistoryDetilBean.getCompanyname());
            mDiscript.setText(complaintHistoryDetilBean.getContent());
            if (complaintHistoryDetilBean.getImgurls() != null && complaintHistoryDetilBean.getImgurls().length() > 0) {
                // The regex character class matches a literal pipe; a bare "|" would split between
                // every character. For example "a.jpg|b.jpg" yields two entries, shown as two
                // cells.
                String[] imgurls = complaintHistoryDetilBean.getImgurls().split("[|]");

                commonPictureDisplayAdapter = new CommonPictureDisplayAdapter(Arrays.asList(imgurls), this);
                mRecyclerView.setAdapter(commonPictureDisplayAdapter);
            }
            // Status "0" shows only the withdraw button, "1" shows only the processing result, and
            // "2" hides both; any other value leaves both at their layout defaults.
            if (complaintHistoryDetilBean.getStatus().equals("0")) {
                mSubmitBtn.setVisibility(View.VISIBLE);
                llResult.setVisibility(View.GONE);
            } else if (complaintHistoryDetilBean.getStatus().equals("1")) {
                llResult.setVisibility(View.VISIBLE);
                mResult.setText(complaintHistoryDetilBean.getProcesscontent());
                mSubmitBtn.setVisibility(View.GONE);
            } else if (complaintHistoryDetilBean.getStatus().equals("2")) {
                mSubmitBtn.setVisibility(View.GONE);
                llResult.setVisibility(View.GONE);
            }
        } else if ("api/complain/updatecomplain".equals(url)) {
            // Result code 1001 lets the opening screen learn that this complaint was withdrawn; it
            // is set only after the user confirms the dialog.
            MessageDialog.show(ComplaintHistoryDetilActivity.this,
                    "消息", "撤销成功！",
                    "确定", new DialogInterface.OnClickListener() {//添加按钮，并添加按钮事件
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(1001);
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                submitData(complainCode);
                break;
        }
    }

    private void getNetworkData(String complainCode) {
        // The query sends the cloud, company and operator account along with the complaint code;
        // the operator value is turned into a string by concatenation.
        HashMap<String, String> params = new HashMap<>();

        params.put("cloudCode", Utils.getInstance().getCloudCode());
        params.put("companyCode", Utils.getInstance().getCompanyCode());
        params.put("accountid", Utils.getInstance().getOperator() + "");
        params.put("complainCode", complainCode);//投诉编号

        complaintListDetilPresenter.initData(params,
                "api/complain/querycomplainInfo");
    }

    private void submitData(String complainCode) {
        // Withdrawing sends only the complaint code, unlike the detail query.
        HashMap<String, String> params = new HashMap<>();

        params.put("complainCode", complainCode);//投诉编号

        complaintListDetilPresenter.initData(params,
                "api/complain/updatecomplain");
    }

    @Override
    public int getView() {
        return R.layout.activity_complaint_history_detil;
    }
}
