/*
 * Loads the company directory and flattens it into department header rows, each followed by its
 * member rows, which the adapter shows. A tap toggles a member's selection. Members whose id is in
 * the incoming strId extra start selected. 完成 walks the list in order and gathers the selected
 * member ids and their count.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.AddressBookBean;
import com.garsatra.www.presenter.AddressBookPresenter;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.ParticipateInAtendanceAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.ParticipateInAttendanceBean;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the attendance group's people from the company directory, grouped by department. 完成
 * returns result 200 with "number" and "strId" (comma-joined account ids).
 */
public class ParticipateInAttendanceActivity extends SecondBaseActivity {
    private AddressBookPresenter addressBookPresenter;
    /**
     * The adapter shows this list directly, so adapter positions equal indexes here, and the click
     * handler relies on that.
     */
    private final List<ParticipateInAttendanceBean> data = new ArrayList<>();
    private ParticipateInAtendanceAdapter adapter;

    @Override
    public int getView() {
        return R.layout.activity_participate_in_attendance;
    }

    @Override
    protected BasePresenter initPresent() {
        addressBookPresenter = new AddressBookPresenter(this);
        return addressBookPresenter;
    }

    @Override
    protected void initdata() {
        secondaryPageTitle.setIv1("参与考勤人员");
        secondaryPageTitle.setTv2("完成", getResources().getColor(R.color.blue), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder ids = new StringBuilder();
                int number = 0;
                for (ParticipateInAttendanceBean bean : data) {
                    // Header rows are skipped, so only people are counted and joined.
                    if (!bean.isHeader && bean.getSelect()) {
                        // The comma goes before the second and later ids only. For example, ids a
                        // and b give "a,b" with number 2, and no selection gives "" with 0.
                        ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
                        number++;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("number", number);
                intent.putExtra("strId", ids.toString());
                // The code is 200, not RESULT_OK, so the caller must check for 200.
                setResult(200, intent);
                finish();
            }
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParticipateInAtendanceAdapter(R.layout.participate_in_attendance_item,
                R.layout.participate_in_attendance_head, data, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                ParticipateInAttendanceBean bean = data.get(position);
                // Taps on department headers change nothing.
                if (!bean.isHeader) {
                    bean.setSelect(!bean.getSelect());
                    // Redraws only the tapped row.
                    adapter.notifyItemChanged(position);
                }
            }
        });
        rv.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("companyCode", Utils.getInstance().getCompanyCode());
        map.put("accountid", Utils.getInstance().getOperator() + "");
        // Hidden again at the start of backData.
        showProgress(true, "正在加载中....");
        addressBookPresenter.initData(map, "api/account/queryAllByCode");
    }

    @Override
    public void backData(Object object, String method) {
        // Hidden before the null check so that a null reply still clears the spinner.
        hideProgress();
        List<AddressBookBean> groups = (List<AddressBookBean>) object;
        // With a null reply the current list stays as it was.
        if (groups == null) {
            return;
        }
        String strId = getIntent().getStringExtra("strId");
        // A missing or empty extra means nobody is preselected. Ids match as exact strings, so "a,
        // b" with a space would miss b.
        List<String> chosen = TextUtils.isEmpty(strId) ? new ArrayList<String>() : Arrays.asList(strId.split(","));
        // Cleared first so that a repeated reply rebuilds the list instead of appending to it.
        data.clear();
        for (AddressBookBean group : groups) {
            // The group named nodepname is labelled 未分组; other groups show their own name.
            data.add(new ParticipateInAttendanceBean(true, "nodepname".equals(group.getDname()) ? "未分组" : group.getDname()));
            for (AddressBookBean.AlistBean a : group.getAlist()) {
                data.add(new ParticipateInAttendanceBean(a.getAccid(), a.getUsername(), a.getOccupationname(),
                        a.getHeadimg() == null ? "" : a.getHeadimg(), chosen.contains(a.getAccid())));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
