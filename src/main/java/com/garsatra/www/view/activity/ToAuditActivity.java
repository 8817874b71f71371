/*
 * Shows one approval request. It reads an id and a sequence from the intent and, when sequence is
 * 1, switches widgets to the to-audit layout. It then asks the presenter for
 * m.public.queryApproveapplyInfos with that id. initdata wires the reject and agree buttons and
 * fills a five-column grid with four fixed items. backData only hides the progress dialog for its
 * two tags. Tapping agree sends an empty map to m.public.updateApproveapplys.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.ToAuditPresenter;
import com.garsatra.www.view.PeopleType;
import com.garsatra.www.view.adapter.ToAuditAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToAuditActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.btn)
    Button btn;

    ToAuditPresenter toAuditPresenter;

    @BindView(R.id.examination_approval_detail)
    RecyclerView recyclerView;

    //    审批人条件信息控件
//    整体布局
    @BindView(R.id.ll_for_my_approval)
    LinearLayout llForMyApproval;
    //审批不通过输入栏
    @BindView(R.id.et_for_my_approval)
    EditText etForMyApproval;
    //    申请状态显示栏
    @BindView(R.id.tv_passed)
    TextView tvPassed;
    //    审批不通过
    @BindView(R.id.reject)
    TextView reject;
    //    审批通过
    @BindView(R.id.agree)
    TextView agree;

    @Override
    protected BasePresenter initPresent() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // Defaults to -1 when the extra is absent; only the value 1 changes the widget layout.
        int sequence = intent.getIntExtra("sequence", -1);
        if (sequence == 1) {
            showRole1(PeopleType.TO_AUDIT);
        }
        Log.d("davi", "id " + id);

        toAuditPresenter = new ToAuditPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        showProgress(true, "正在加载中....");
        // The reply arrives in backData tagged with this endpoint string.
        toAuditPresenter.initData(map, "m.public.queryApproveapplyInfos");
        return null;
    }

    @Override
    protected void initdata() {
        reject.setOnClickListener(this);
        agree.setOnClickListener(this);

        // Five spans per row. Nested scrolling is off, so the list scrolls with its parent instead
        // of on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter receives four fixed strings, "0" to "3", not data from the response.
        List<String> times = new ArrayList<>();
        times.add("0");
        times.add("1");
        times.add("2");
        times.add("3");
        ToAuditAdapter adapterToAudit = new ToAuditAdapter(times, this);
        recyclerView.setAdapter(adapterToAudit);
    }

    /**
     * 按审批状态切换控件显示
     */
    private void showRole1(PeopleType type) {
        // TO_AUDIT shows btn and hides the rest. The other three states behave alike: they hide
        // btn and show tvPassed. INVISIBLE keeps the view's space, while GONE removes it from the
        // layout.
        switch (type) {
            case TO_AUDIT:
                btn.setVisibility(View.VISIBLE);
                llForMyApproval.setVisibility(View.INVISIBLE);
                etForMyApproval.setVisibility(View.GONE);
                tvPassed.setVisibility(View.INVISIBLE);
                break;

            case PASSED:
                btn.setVisibility(View.GONE);
                llForMyApproval.setVisibility(View.INVISIBLE);
                etForMyApproval.setVisibility(View.GONE);
                tvPassed.setVisibility(View.VISIBLE);
                break;

            case HAS_REFUSED:
                btn.setVisibility(View.GONE);
                llForMyApproval.setVisibility(View.INVISIBLE);
                etForMyApproval.setVisibility(View.GONE);
                tvPassed.setVisibility(View.VISIBLE);
                break;

            case HAS_REVOCATION:
                btn.setVisibility(View.GONE);
                llForMyApproval.setVisibility(View.INVISIBLE);
                etForMyApproval.setVisibility(View.GONE);
                tvPassed.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void backData(Object o, String url) {
        // Both tags only dismiss the progress dialog; the response object is not read.
        if ("m.public.queryApproveapplyInfos".equals(url)) {
            hideProgress();
        } else if ("m.public.updateApproveapply".equals(url)) {
            hideProgress();
        }

    }

    @Override
    public void onClick(View v) {
        // Only agree has a case, so a click on reject, though registered, does nothing.
        switch (v.getId()) {
            case R.id.agree:
                HashMap<String, String> map2 = new HashMap<>();
                showProgress(true, "正在加载中....");
                // The update request is sent with an empty map.
                toAuditPresenter.initData(map2, "m.public.updateApproveapplys");
                break;
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_to_audit;
    }

}
