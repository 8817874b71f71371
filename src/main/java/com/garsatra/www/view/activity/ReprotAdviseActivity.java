/*
 * Lets the user rate a finished repair. A radio group picks a score from 0 to 4 and a counted text
 * box takes a comment. The submit button checks both, asks for confirmation and sends them through
 * the presenter. The presenter answers through backData, which closes the screen on success, and
 * the repair number is read from the launching intent under "repairNo".
 */
package com.garsatra.www.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.ReportAdavisePresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.FJEditTextCount;
import com.kongzue.dialog.v2.SelectDialog;

import java.util.HashMap;

public class ReprotAdviseActivity extends SecondBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    @BindView(R.id.rgroup)
    RadioGroup mGgroup;
    @BindView(R.id.adavise)
    FJEditTextCount mAdavise;
    String satisfaction;
    ReportAdavisePresenter reportAdavisePresenter;


    @Override
    protected ReportAdavisePresenter initPresent() {
        // Kept in a field because postData sends its request through this same instance.
        reportAdavisePresenter = new ReportAdavisePresenter(this);
        return reportAdavisePresenter;
    }


    @Override
    protected void initdata() {
        // Both listeners are this activity, so onClick and onCheckedChanged below receive the
        // events.
        mSubmitBtn.setOnClickListener(this);
        mGgroup.setOnCheckedChangeListener(this);

    }

    @Override
    public void backData(Object data, final String name) {
        // Only the rating response is handled. A saved rating closes the screen with result
        // 1001, which ReprotHistoryDetilActivity passes on to its own caller.
        if (name.equals("api/maint/appraisal")) {
            ReprotAdviseActivity.this.setResult(1001);
            finish();
        }
    }

    @Override
    public int getView() {

        return R.layout.activity_reprot_adavise;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // satisfaction stays null until a radio button is checked, and TextUtils.isEmpty
                // treats null as empty, so submitting on a fresh screen stops here with a toast
                // asking for a rating.
                if (TextUtils.isEmpty(satisfaction)) {
                    MyToast.showToask("请选择满意度");
                } else if (TextUtils.isEmpty(mAdavise.getText().toString())) {
                    MyToast.showToask("请填写评语");
                } else {
                    // The request is made only from the dialog's confirm callback, not directly
                    // from the button.
                    SelectDialog.show(ReprotAdviseActivity.this, "提示", "确定提交评价?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            postData(getIntent().getStringExtra("repairNo"));
                        }
                    });
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {//0-非常不满意，1 -不满意 2-一般 3-满意 4-非常满意
            // The ids run in reverse: ch5 yields the lowest code "0" and ch1 the highest "4".
            case R.id.ch5:
                satisfaction = "0";
                break;
            case R.id.ch4:
                satisfaction = "1";
                break;
            case R.id.ch3:
                satisfaction = "2";
                break;
            case R.id.ch2:
                satisfaction = "3";
                break;
            case R.id.ch1:
                satisfaction = "4";
                break;
            default:
                break;
        }
    }

    /**
     * The caller passes the intent's repairNo, read at confirm time. The comment is trimmed before
     * sending, and accountid becomes a string by concatenation with the operator value.
     */
    private void postData(String repairNo) {
        HashMap<String, String> param = new HashMap<>();
        param.put("repairNo", repairNo);
        param.put("satisfaction", satisfaction);
        param.put("comment", mAdavise.getText().trim().toString());
        param.put("accountid", "" + Utils.getInstance().getOperator());

        // backData compares its name argument against this same endpoint string.
        reportAdavisePresenter.initData(param, "api/maint/appraisal");
    }

}
