/*
 * Shows one release pass, loaded from api/allow/detail by the order number in the repairNo extra,
 * and lets the current handler act on it through api/allow/update. show() fills the text fields,
 * the status label and the image grid. It then uses the numeric status and the operate flag to
 * decide which opinion boxes, step markers and buttons appear. onClick turns the pressed button
 * and the current status into a new status code, and a successful update ends the screen with
 * result 1001.
 */
package com.garsatra.www.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.ApplyReleaseDetilBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.ApplyReleaseDetilPresent;
import com.garsatra.www.view.adapter.ReportHistoryDetilImageAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.hjq.toast.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 放行详情: the pass, its steps 物管 → 安保 → 完成, and for the one whose turn it is, release or
 * refuse with an opinion (the applicant may cancel a pass not yet handled).
 */
public class ReleaseHistoryDetilActivity extends SecondBaseActivity implements View.OnClickListener {
    /**
     * Indexed by the numeric status code, from position 0 for code "0" to position 5 for code "5".
     * The order must stay in step with the codes that onClick sends.
     */
    private static final String[] STATUS = {"已申请", "已驳回", "已审批", "已拒绝", "已放行", "已取消"};
    TextView custom_name, custom_company, code, apply_time, apply_release_time, describe, statu, mWuguan, mAnbao, mFinish;
    EditText approval_opinion, approval_opinion1;
    RecyclerView image_rv;
    Button btn_release, btn_refuse, submit_btn;
    LinearLayout ll_remark, ll_remark1, ll_operation;
    ImageView mReopresstTwo, mReopresstThree;
    ApplyReleaseDetilPresent applyReleaseDetilPresent;
    /**
     * Null until the detail arrives. onClick uses it as a guard and reads its status.
     */
    ApplyReleaseDetilBean bean;
    String ordercd;

    @Override
    protected ApplyReleaseDetilPresent initPresent() {
        applyReleaseDetilPresent = new ApplyReleaseDetilPresent(this);
        return applyReleaseDetilPresent;
    }

    @Override
    protected void initdata() {
        btn_release.setOnClickListener(this);
        btn_refuse.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // Five images per row.
        image_rv.setLayoutManager(new GridLayoutManager(this, 5));
        ordercd = getIntent().getStringExtra("repairNo");
        HashMap<String, String> map = new HashMap<>();
        map.put("ordercd", ordercd);
        map.put("accountid", Utils.getInstance().getOperator() + "");
        // Concatenating with "" turns an absent extra into the text "null" rather than a null
        // value.
        map.put("type", getIntent().getStringExtra("type") + "");
        applyReleaseDetilPresent.initData(map, "api/allow/detail");
    }

    @Override
    public void backData(Object data, String method) {
        NewLzyResponse response = (NewLzyResponse) data;
        // Any failure, including a null reply, stops here with a toast. The message falls back to
        // a fixed text only when there is no reply at all.
        if (response == null || !"0000".equals(response.code)) {
            ToastUtils.show(response == null ? "加载失败" : response.message);
        } else if ("api/allow/detail".equals(method)) {
            show((ApplyReleaseDetilBean) response.data);
        } else {
            ToastUtils.show("操作成功");
            setResult(1001);
            finish();
        }
    }

    private void show(ApplyReleaseDetilBean b) {
        bean = b;
        custom_name.setText(b.getUsername());
        custom_company.setText(b.getCompanyname());
        code.setText(b.getOrdercd());
        apply_time.setText(b.getCreatetime());
        apply_release_time.setText(b.getApplytime());
        describe.setText(b.getGoodsDescr());
        // Status must be a numeric string from 0 to 5. Anything else throws either here or at the
        // STATUS lookup.
        int s = Integer.parseInt(b.getStatus());
        statu.setText(STATUS[s]);
        if (!TextUtils.isEmpty(b.getGoodsImgs())) {
            // "[|]" is a character class that matches a literal pipe. A bare "|" would be an empty
            // alternation and would split between every character.
            image_rv.setAdapter(new ReportHistoryDetilImageAdapter(Arrays.asList(b.getGoodsImgs().split("[|]")), this));
        }
        boolean operate = "1".equals(b.getOperate());
        // Step 1 (物管) acts on "0", step 2 (安保) on "2"; each step's opinion box is editable only on its turn.
        approval_opinion.setText(b.getWuguanopinion());
        approval_opinion.setEnabled(operate && s == 0);
        // The first opinion box is hidden only for a new pass seen by someone who cannot act on
        // it, or for a cancelled pass.
        ll_remark.setVisibility(s == 0 && !operate || s == 5 ? View.GONE : View.VISIBLE);
        approval_opinion1.setText(b.getAnbaoopinion());
        approval_opinion1.setEnabled(operate && s == 2);
        // Worked case: status 2 with operate "1" shows both boxes, the first read-only and the
        // second editable. Status 1 hides the second box.
        ll_remark1.setVisibility(s >= 3 && s != 5 || s == 2 && operate ? View.VISIBLE : View.GONE);
        // Step markers light up in order. Status 1 selects only 物管, status 2 selects 物管 and 安保,
        // status 3 or 4 selects all three, and status 0 or 5 selects none.
        mWuguan.setSelected(s != 0 && s != 5);
        mReopresstTwo.setSelected(s >= 2 && s != 5);
        mAnbao.setSelected(s >= 2 && s != 5);
        mReopresstThree.setSelected(s == 3 || s == 4);
        mFinish.setSelected(s == 3 || s == 4);
        ll_operation.setVisibility(operate ? View.VISIBLE : View.GONE);
        // operate "2" shows only submit_btn, whose click sends status 5.
        submit_btn.setVisibility("2".equals(b.getOperate()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (bean == null) {
            return;
        }
        // Whether this is the first step decides both the new status and which opinion box is
        // read.
        boolean first = "0".equals(bean.getStatus());
        String status;
        switch (v.getId()) {
            case R.id.btn_release:
                status = first ? "2" : "4";
                break;
            case R.id.btn_refuse:
                status = first ? "1" : "3";
                break;
            default:
                // Any other clicked view, that is submit_btn, sends status 5.
                status = "5";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ordercd", ordercd);
        map.put("accountid", Utils.getInstance().getOperator() + "");
        map.put("status", status);
        // Example: status "2" with refuse sends status "3" and the text of approval_opinion1.
        // Status "0" with release sends "2" and the text of approval_opinion.
        map.put("opinion", (first ? approval_opinion : approval_opinion1).getText().toString().trim());
        applyReleaseDetilPresent.initData(map, "api/allow/update");
    }

    @Override
    public int getView() {
        return R.layout.activity_release_history_detil;
    }
}
