/*
 * Builds the office supply landing page: a two-image banner that scrolls by itself, four-column
 * grids for common stationery and for office equipment, and two "more" links. initPresent requests
 * "api/business/wjlist" for category "wj". backData takes element 1 of the result as office
 * equipment and element 0 as stationery, fills each grid's row list, and records the first type's
 * category and type codes for each section. onClick passes those codes on to the matching "more"
 * page, and grid taps open OfficeSupplyDetailActivity with the tapped product's code, forwarding
 * the "0003" menu bean each time.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.GoodsInformationBean;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.OfficeSupplyPresenter;
import com.garsatra.www.view.GlideImageLoader;
import com.garsatra.www.view.adapter.OftenStationeryAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.OfficeSupplyBean;
import com.garsatra.www.view.utils.Utils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 办公类别的页面
 */
public class OfficeSupplyActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.office_supply_banner)
    Banner banner;
    /**
     * Rows for the equipment grid, built from productBeanList1 in backData.
     */
    List<OfficeSupplyBean> officeEquipmentData = new ArrayList<>();
    List<OfficeSupplyBean> oftenStationeryData = new ArrayList<>();
    /**
     * Stationery products from element 0 of the response; null until backData runs.
     */
    List<GoodsInformationBean.ProductBean> productBeanList;
    @BindView(R.id.often_stationery_rv)
    RecyclerView oftenStationeryRv;
    /**
     * Both grids use OftenStationeryAdapter; this one shows the office equipment rows.
     */
    OftenStationeryAdapter officeEquipmentAdapter;
    OftenStationeryAdapter oftenStationeryAdapter;
    @BindView(R.id.office_equipment_rv)
    RecyclerView officeEquipmentRv;
    @BindView(R.id.office_equipment_more)
    TextView officeEquipmentMore;
    @BindView(R.id.often_stationery_more)
    TextView oftenStationeryMore;
    /**
     * Codes for the "more" pages: suffix 1 is the stationery section and suffix 2 the equipment
     * section. They stay empty strings until backData fills them, so a "more" tap made before the
     * response sends empty codes.
     */
    String categorycode1 = "";
    String typecode1 = "";
    String categorycode2 = "";
    String typecode2 = "";
    /**
     * Office equipment products from element 1 of the response, indexed by grid position on click.
     */
    List<GoodsInformationBean.ProductBean> productBeanList1;

    OfficeSupplyPresenter officeSupplyPresenter;

    @Override
    protected BasePresenter initPresent() {

        officeSupplyPresenter = new OfficeSupplyPresenter(this);
        HashMap map = new HashMap<String ,Object>();
        map.put("cloudserviceid", "0");
        map.put("cagegorycode", "wj");
        officeSupplyPresenter.initData(map, "api/business/wjlist");

        return null;
    }

    @Override
    protected void initdata() {
        // Both "more" links go to onClick below, which tells them apart by view id.
        officeEquipmentMore.setOnClickListener(this);
        oftenStationeryMore.setOnClickListener(this);
        initBanner();
        initoftenStationeryRv();
        initOfficeEquipment();

    }

    private void initOfficeEquipment() {
        // Four items per row; the adapter starts on the empty officeEquipmentData list and is
        // refreshed by backData.
        officeEquipmentRv.setLayoutManager(new GridLayoutManager(this, 4));
        officeEquipmentAdapter = new OftenStationeryAdapter(officeEquipmentData, this);
        officeEquipmentRv.setAdapter(officeEquipmentAdapter);
        officeEquipmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastClick()) return;

                Intent intent = new Intent(OfficeSupplyActivity.this, OfficeSupplyDetailActivity.class);
                // Maps the tapped position into productBeanList1, which matches
                // officeEquipmentData row by row because backData adds one row per product, in
                // order; the detail page is started for a result with request code 0X3E8.
                intent.putExtra("productcode1", productBeanList1.get(position).getProductcode());
                intent.putExtra("0003", (HomeMenuBean) getIntent().getSerializableExtra("0003"));
                startActivityForResult(intent, 0X3E8);
            }
        });

    }

    private void initBanner() {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        List<Integer> images = new ArrayList<>();
        // The banner images are bundled drawables, not server data; with the 6000 ms delay, each
        // slide stays for six seconds.
        images.add(R.drawable.stationery_banner_01);
        images.add(R.drawable.stationery_banner_02);
        banner.setImages(images);
        //设置轮播时间
        banner.setDelayTime(6000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void initoftenStationeryRv() {

        // Same four-column setup as the equipment grid, backed by oftenStationeryData.
        oftenStationeryRv.setLayoutManager(new GridLayoutManager(this, 4));
        oftenStationeryAdapter = new OftenStationeryAdapter(oftenStationeryData,this);


        oftenStationeryRv.setAdapter(oftenStationeryAdapter);
        oftenStationeryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastClick()) return;

                Intent intent = new Intent(OfficeSupplyActivity.this, OfficeSupplyDetailActivity.class);
                // Uses productBeanList, the stationery products, which match oftenStationeryData
                // row by row.
                intent.putExtra("productcode1", productBeanList.get(position).getProductcode());
                intent.putExtra("0003", (HomeMenuBean) getIntent().getSerializableExtra("0003"));
                startActivityForResult(intent, 0X3E8);
            }
        });
    }

    @Override
    public int getView() {
        return R.layout.activity_office_supply;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The two cases differ only in the target activity and in which code pair and extra names
        // they send; OfficeEquipmentMoreActivity reads "categorycode2" and "typecode2".
        switch (v.getId()) {

            case R.id.often_stationery_more:
                intent = new Intent(OfficeSupplyActivity.this, OftenStationeryMoreActivity.class);
                intent.putExtra("categorycode1", categorycode1);
                intent.putExtra("typecode1", typecode1);
                Log.d("davi", "categorycode1 " + categorycode1);
                Log.d("davi", "typecode1 " + typecode1);
                intent.putExtra("0003", (HomeMenuBean) getIntent().getSerializableExtra("0003"));
                startActivity(intent);
                break;
            case R.id.office_equipment_more:
                intent = new Intent(OfficeSupplyActivity.this, OfficeEquipmentMoreActivity.class);
                intent.putExtra("categorycode2", categorycode2);
                intent.putExtra("typecode2", typecode2);
                Log.d("davi", "categorycode2 " + categorycode2);
                Log.d("davi", "typecode2 " + typecode2);
                intent.putExtra("0003", (HomeMenuBean) getIntent().getSerializableExtra("0003"));
                startActivity(intent);
                break;
            // Clicks on any other view do nothing.
            default:
        }
    }

    @Override
    public void backData(Object data, String urlType) {
        // Only the "wj" list response is handled; a null list leaves both grids empty.
        if ("api/business/wjlist".equals(urlType)) {
            List<GoodsInformationBean> goodsInformationBean = (List<GoodsInformationBean>) data;
            Log.d("davi", "goodsInformationBean " + goodsInformationBean  );
            if (goodsInformationBean != null) {

                // Reads element 1 as office equipment, so the list needs at least two entries or
                // get throws; the first type entry supplies the codes for the equipment "more"
                // page.
                productBeanList1 = goodsInformationBean.get(1).getProduct();   //办公设备
                List<GoodsInformationBean.TypenameBean> typenameBeanList1 = goodsInformationBean.get(1).getTypename();
                Log.d("davi", "typenameBeanList1 " + typenameBeanList1  );
                categorycode2 = typenameBeanList1.get(0).getCategorycode();
                typecode2 = typenameBeanList1.get(0).getTypecode();

                // Each product becomes one grid row holding its image url, its name and its sale
                // price (converted by Double.valueOf); the description is left empty on this page.
                for (int i = 0; i < productBeanList1.size(); i++) {
                    GoodsInformationBean.ProductBean productBean = productBeanList1.get(i);
                    officeEquipmentData.add(new OfficeSupplyBean(productBeanList1.get(i).getUrl(), productBeanList1.get(i).getProductname(), Double.valueOf(productBeanList1.get(i).getSaleprice()), ""));
                }
                officeEquipmentAdapter.notifyDataSetChanged();

                // Element 0 is the common stationery section; it is handled the same way and fills
                // categorycode1 and typecode1.
                productBeanList = goodsInformationBean.get(0).getProduct();   //常用办公用品
                List<GoodsInformationBean.TypenameBean> typenameBeanList = goodsInformationBean.get(0).getTypename();
                Log.d("davi", "typenameBeanList " + typenameBeanList  );
                categorycode1 = typenameBeanList.get(0).getCategorycode();
                typecode1 = typenameBeanList.get(0).getTypecode();
                for (int i = 0; i < productBeanList.size(); i++) {
                    GoodsInformationBean.ProductBean productBean = productBeanList.get(i);
                    oftenStationeryData.add(new OfficeSupplyBean(productBeanList.get(i).getUrl(), productBeanList.get(i).getProductname(), Double.valueOf(productBeanList.get(i).getSaleprice()), ""));
                }
                oftenStationeryAdapter.notifyDataSetChanged();



            }
        }
    }
}
