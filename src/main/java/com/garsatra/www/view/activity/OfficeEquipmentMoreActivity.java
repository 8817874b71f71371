/*
 * Shows the full product list for one office-equipment type as a vertical list, and opens a
 * product's detail page when a row is tapped. initPresent reads the category and type codes sent
 * by the office supply page and asks OftenStationeryMorePresenter for "api/business/typelist". The
 * presenter answers through backData, which turns each returned bean into an OfficeSupplyBean row
 * and refreshes the adapter that initdata set up. The raw bean list and the row list are kept side
 * by side, so a tapped position can be mapped back to its product code.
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
import com.garsatra.www.view.adapter.OfficeEquipmentMoreRvAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.OfficeSupplyBean;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * @Description 办公设备
 *
 */

public class OfficeEquipmentMoreActivity extends SecondBaseActivity {

    /**
     * Rows shown by the adapter; filled only in backData, one per bean and in the same order as
     * dateBeanList.
     */
    List<OfficeSupplyBean> officeEquipmentMoreData = new ArrayList<>();
    /**
     * Server beans behind the rows; replaced by the list received in backData and read on click
     * for the product code.
     */
    List<OftenStationeryMoreBean> dateBeanList = new ArrayList<>();
    @BindView(R.id.office_equipment_more_rv)
    RecyclerView officeEquipmentMoreRv;
    OfficeEquipmentMoreRvAdapter officeEquipmentMoreRvAdapter;
    OftenStationeryMorePresenter oftenStationeryMorePresenter;
    @Override
    protected BasePresenter initPresent() {
        // The two extras come from the office equipment "more" link and become the "cagegorycode"
        // and "typecode" request fields; "cloudserviceid" is always sent as the fixed string "0".
        Intent intent = getIntent();
        String categorycode2 = intent.getStringExtra("categorycode2");
        String typecode2 = intent.getStringExtra("typecode2");
        Log.d("davi", "categorycode2 " + categorycode2);
        Log.d("davi", "typecode2 " + typecode2);
        oftenStationeryMorePresenter = new OftenStationeryMorePresenter(this);
        HashMap map = new HashMap<String ,Object>();
        map.put("cloudserviceid", "0");
        map.put("cagegorycode", categorycode2);
        map.put("typecode", typecode2);
        oftenStationeryMorePresenter.initData(map, "api/business/typelist");

        return null;
    }

    @Override
    protected void initdata() {
        initOfficeEquipmentMoreRv();
    }

    private void initOfficeEquipmentMoreRv() {
        // The adapter starts on the empty row list and shows nothing until backData adds rows and
        // calls notifyDataSetChanged.
        officeEquipmentMoreRv.setLayoutManager(new LinearLayoutManager(this));
        officeEquipmentMoreRvAdapter = new OfficeEquipmentMoreRvAdapter(officeEquipmentMoreData, this);
        officeEquipmentMoreRv.setAdapter(officeEquipmentMoreRvAdapter);
        officeEquipmentMoreRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored whenever Utils.isFastClick() returns true.
                if (Utils.isFastClick()) return;

                Intent intent = new Intent(OfficeEquipmentMoreActivity.this, OfficeSupplyDetailActivity.class);
                // The position indexes dateBeanList, which lines up with the displayed rows
                // because backData builds exactly one row per bean, in order; the "0003" menu bean
                // is forwarded unchanged from this page's own intent.
                intent.putExtra("productcode1", dateBeanList.get(position).getProductcode());
                intent.putExtra("0003", (HomeMenuBean) getIntent().getSerializableExtra("0003"));
                startActivityForResult(intent, 0X3E8);
            }
        });

    }

    @Override
    public void backData(Object data, String urlType) {
        // Only the typelist response is handled, and responses for any other URL are ignored; the
        // progress indicator is hidden before the rows are built.
        if ("api/business/typelist".equals(urlType)) {
            hideProgress();
            dateBeanList = (List<OftenStationeryMoreBean>) data;
            for (int i = 0; i < dateBeanList.size(); i++) {
                OftenStationeryMoreBean oftenStationeryMoreBean = dateBeanList.get(i);
                // Each row carries the bean's image url, name, description and sale price, with
                // the price converted by Double.valueOf.
                officeEquipmentMoreData.add(new OfficeSupplyBean(oftenStationeryMoreBean.getUrl(), oftenStationeryMoreBean.getProductname(), Double.valueOf(oftenStationeryMoreBean.getSaleprice()), oftenStationeryMoreBean.getProductdesc()));

            }

            officeEquipmentMoreRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_office_equipment;
    }
}
