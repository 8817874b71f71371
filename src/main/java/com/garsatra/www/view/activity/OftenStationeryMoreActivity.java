/*
 * Lists the stationery products for one category and type, and opens a product's detail screen
 * when a row is tapped. initPresent reads the two codes from the launching intent and asks
 * OftenStationeryMorePresenter for api/business/typelist. The reply arrives in backData, which
 * keeps the raw beans in dateBeanList and turns each one into an OfficeSupplyBean row for the
 * adapter. The click handler maps a row position back to dateBeanList, so both lists must stay in
 * the same order.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.OftenStationeryMoreBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.OftenStationeryMorePresenter;
import com.garsatra.www.view.adapter.OfficeSupplyMoreRvAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.OfficeSupplyBean;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OftenStationeryMoreActivity extends SecondBaseActivity {

    @BindView(R.id.often_stationery_rv)
    RecyclerView oftenStationeryRv;
    /**
     * Rows shown by the adapter; this same list instance is handed to OfficeSupplyMoreRvAdapter,
     * so it is filled in place rather than replaced.
     */
    List<OfficeSupplyBean> officeSupplyData = new ArrayList<>();
    OfficeSupplyMoreRvAdapter officeSupplyMoreRvAdapter;
    OftenStationeryMorePresenter oftenStationeryMorePresenter;

    /**
     * Server beans in row order; a tap sends their product codes to the detail screen.
     */
    List<OftenStationeryMoreBean> dateBeanList = new ArrayList<>();

    @Override
    protected BasePresenter initPresent() {
        Intent intent = getIntent();
        String categorycode1 = intent.getStringExtra("categorycode1");
        String typecode1 = intent.getStringExtra("typecode1");
        Log.d("davi", "categorycode1 " + categorycode1);
        Log.d("davi", "typecode1 " + typecode1);
        oftenStationeryMorePresenter = new OftenStationeryMorePresenter(this);

        // The request carries cloudserviceid fixed at "0" plus the two intent codes; a missing
        // extra leaves a null value in the map.
        HashMap<String, String> map = new HashMap<>();
        map.put("cloudserviceid", "0");
        map.put("cagegorycode", categorycode1);
        map.put("typecode", typecode1);
        oftenStationeryMorePresenter.initData(map, "api/business/typelist");
        return null;
    }

    @Override
    protected void initdata() {
        initOftenStationeryRv();
    }

    private void initOftenStationeryRv() {
        oftenStationeryRv.setLayoutManager(new LinearLayoutManager(this));

        officeSupplyMoreRvAdapter = new OfficeSupplyMoreRvAdapter(officeSupplyData, this);

        oftenStationeryRv.setAdapter(officeSupplyMoreRvAdapter);

        officeSupplyMoreRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that Utils.isFastClick flags is dropped, so a quick repeat does not start
                // a second detail screen.
                if (Utils.isFastClick())
                    return;
                Intent intent = new Intent(OftenStationeryMoreActivity.this, OfficeSupplyDetailActivity.class);
                intent.putExtra("productcode1", dateBeanList.get(position).getProductcode());
                // The HomeMenuBean this screen received under "0003" is passed on unchanged, so
                // the detail screen gets the same menu.
                HomeMenuBean menuBean = (HomeMenuBean) getIntent().getSerializableExtra("0003");
                intent.putExtra("0003", menuBean);
                startActivityForResult(intent, 1000);

            }
        });
    }

    @Override
    public void backData(Object backData, String url) {
        if ("api/business/typelist".equals(url)) {
            hideProgress();
            // Each bean becomes exactly one row, in the same order, which keeps row i pointing at
            // dateBeanList entry i.
            dateBeanList = (List<OftenStationeryMoreBean>) backData;
            for (int i = 0; i < dateBeanList.size(); i++) {
                OftenStationeryMoreBean bean = dateBeanList.get(i);
                officeSupplyData.add(new OfficeSupplyBean(bean.getUrl(), bean.getProductname(), Double.valueOf(bean.getSaleprice()), bean.getProductdesc()));
            }
            // The adapter is refreshed once per reply, after the whole loop has run.
            officeSupplyMoreRvAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getView() {
        return R.layout.activity_often_stationery;
    }
}
