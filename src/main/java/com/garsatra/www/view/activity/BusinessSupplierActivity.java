/*
 * Loads one supplier's shop detail for a category and shows its header, star rating, image pager
 * and product list. It keeps a cart summary in sync and, on submit, opens
 * BusinessOrderSubmitActivity with the chosen products. initView sends "api/business/swdetail"
 * through getListDate, and backData fills the shared product list and the header. setShopCarView
 * recomputes line totals and the cart bar, both after loading and whenever the adapter calls its
 * ShopCarListener. The totals it stores in totalPrice and in each line's totalMoney are what
 * onClick passes on.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.BusinessOrderDetailProductEntity;
import com.garsatra.www.model.bean.BusinessShopEntity;
import com.garsatra.www.model.util.CodeToValue;
import com.garsatra.www.presenter.BusinessSupplierPresenter;
import com.garsatra.www.view.adapter.BusinessShopProductAdapter;
import com.garsatra.www.view.adapter.SuppliyerPictureAdapter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.listener.ShopCarListener;
import com.garsatra.www.view.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessSupplierActivity extends BaseActivity<BusinessSupplierPresenter> implements View.OnClickListener {

    /**
     * Holds the same presenter instance that initPresent returns to the base class.
     */
    BusinessSupplierPresenter businessSupplierPresenter;

    private String supplierCode;
    private String cagegoryCode;

    @BindView(R.id.tv_companyShortname)
    TextView tv_companyShortname;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_couponlabelPrompt)
    TextView tv_couponlabelPrompt;
    @BindView(R.id.tv_consumeMode)
    TextView tv_consumeMode;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.lly_level)
    LinearLayout lly_level;
    @BindView(R.id.ryv_products)
    RecyclerView ryv_products;

    /**
     * Service mode from the shop info, shown as text and passed on to the order screen.
     */
    private int servicemode;

    BusinessShopProductAdapter adapter;

    List<BusinessShopEntity.ListBean> businessShopProductEntities = new ArrayList<>();


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_shopping_cart)
    ImageView iv_shopping_cart;
    @BindView(R.id.tv_shop_car)
    TextView tv_shop_car;
    @BindView(R.id.tv_shop_car_num)
    TextView tv_shop_car_num;
    @BindView(R.id.tv_order_submit)
    TextView tv_order_submit;

    /**
     * Recomputed from zero by each setShopCarView call; onClick sends it as the order total.
     */
    double totalPrice = 0;


    @Override
    protected BusinessSupplierPresenter initPresent() {
        businessSupplierPresenter = new BusinessSupplierPresenter(this);
        return businessSupplierPresenter;
    }

    /**
     * Requests the detail for the given category and supplier with cloudserviceid fixed to "0".
     */
    private void getListDate(String cagegoryCode, String supplierCode) {
        Map map = new HashMap();
        map.put("cagegorycode", cagegoryCode);
        map.put("companycode", supplierCode);
        map.put("cloudserviceid", "0");
        businessSupplierPresenter.initData(map, "api/business/swdetail");
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        Bundle bundle = getIntent().getExtras();
        cagegoryCode = bundle.getString("business_cagegory_code");
        supplierCode = bundle.getString("business_supplier_code");
    }

    @Override
    public void initView() {
        super.initView();
        ryv_products.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BusinessShopProductAdapter();
        adapter.setShopCarListener(new ShopCarListener() {
            @Override
            public void updateShopCar() {
                setShopCarView();
            }
        });
        ryv_products.setAdapter(adapter);
        tv_order_submit.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ryv_products.setNestedScrollingEnabled(false);
        // The progress dialog is hidden when backData runs.
        showProgress(true,"正在加载...");
        getListDate(cagegoryCode, supplierCode);
        suppliyerPictureAdapter = new SuppliyerPictureAdapter(this);
    }

    SuppliyerPictureAdapter suppliyerPictureAdapter;
    @BindView(R.id.view_pager_suppiler)
    ViewPager view_pager_suppiler;

    @Override
    public void backData(Object data, String url) {
        hideProgress();
        BusinessShopEntity entity = (BusinessShopEntity) data;
        // Refills the existing list in place, so setShopCarView and onClick read the freshly
        // loaded products.
        businessShopProductEntities.clear();
        businessShopProductEntities.addAll(entity.getList());

        tv_companyShortname.setText(entity.getInfo().getCompanyShortname());
        tv_address.setText(entity.getInfo().getAddress());
        tv_couponlabelPrompt.setText(entity.getInfo().getCouponlabelPrompt());

        servicemode = entity.getInfo().getServicemode();
        tv_consumeMode.setText("消费方式：" + CodeToValue.getServiceMode(servicemode));
        tv_remind.setText("温馨提醒：" + entity.getInfo().getRemind());

        // Adds one star icon per level, so level 3 adds three icons and 0 or less adds none.
        int level = entity.getInfo().getLevel();
        for (int i = 0; i < level; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.icon_start);
            lly_level.addView(imageView);
        }
        if (businessShopProductEntities != null) {
            adapter.setNewData(businessShopProductEntities);
        }
        showImages(entity.getInfo().getImageurls());
        // Runs once after loading so the cart bar matches the quantities that came with the data.
        setShopCarView();

    }

    /**
     * Splits the URLs on a literal "|" (escaped because split takes a regex), so "a|b" gives two
     * pages. When isEmtpy reports the string empty, a single "" entry is added so the pager still
     * has one page.
     */
    private void showImages(String imageurls) {
        ArrayList<String> imageurlList = new ArrayList<>();
        if(!StringUtil.isEmtpy(imageurls)){
            String[] imgs = imageurls.split("\\|");
            if(imgs!=null){
                for(int i=0;i<imgs.length;i++){
                    imageurlList.add(imgs[i]);
                }
            }
        }
        if(imageurlList.size()==0){
            imageurlList.add("");
        }
        suppliyerPictureAdapter.setAdapterData(imageurlList);
        view_pager_suppiler.setAdapter(suppliyerPictureAdapter);
        view_pager_suppiler.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Always starts on the first image.
        view_pager_suppiler.setCurrentItem(0);
    }

    /**
     * Example: lines priced 3.5 with quantity 2 and 2.0 with quantity 1 store 7.0 and 2.0 as line
     * totals, show "共 ¥9.0" and set the badge to 3.
     */
    public void setShopCarView() {
        totalPrice = 0;
        int totalNum = 0;
        for (BusinessShopEntity.ListBean entity : businessShopProductEntities) {
            double itemPrice = entity.getSaleprice() * entity.getNum();
            entity.setTotalMoney(itemPrice);
            Log.i(TAG, "totalPrice:" + totalPrice + "---itemPrice:" + itemPrice);
            totalPrice += itemPrice;
            totalNum += entity.getNum();
        }

        // The double total is cast to float for display.
        tv_shop_car.setText(totalPrice > 0 ? ("共 " + "¥" + (float) totalPrice) : "购物车空空如也~");
        tv_shop_car.setTextColor(getResources().getColor(totalPrice > 0 ? R.color.text_shop_car_on : R.color.text_shop_car_off));
        iv_shopping_cart.setImageResource(totalPrice > 0 ? R.drawable.icon_shopping_cart_on : R.drawable.icon_shopping_cart_off);
        tv_shop_car_num.setVisibility(totalNum > 0 ? View.VISIBLE : View.GONE);
        tv_shop_car_num.setText(totalNum + "");
        tv_order_submit.setText(totalPrice > 0 ? "选好了" : "无订单");
        tv_order_submit.setBackgroundColor(getResources().getColor(totalPrice > 0 ? R.color.bg_shop_car_on : R.color.bg_shop_car_off));
        // Clickability depends on the price total, not the item count, so items whose sale price
        // is 0 leave submit disabled.
        tv_order_submit.setClickable(totalPrice > 0 ? true : false);

    }

    @Override
    public int initContentView() {
        return R.layout.activity_bussiness_shop;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://关闭按钮
                finish();
                break;
            case R.id.tv_order_submit://提交订单按钮
                // Shop name and address are read back from the header text views. The phone number
                // is a fixed string.
                Intent intent = new Intent(BusinessSupplierActivity.this, BusinessOrderSubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("business_shop_name", tv_companyShortname.getText() + "");
                bundle.putInt("business_shop_consume_mode", servicemode);
                bundle.putString("business_shop_address", tv_address.getText() + "");
                bundle.putString("business_shop_phone", "0000-12345678");//联系电话
                bundle.putDouble("business_product_count_money", totalPrice);

                List<BusinessOrderDetailProductEntity> list = new ArrayList<>();
                for (BusinessShopEntity.ListBean entity : businessShopProductEntities) {
                    try {
                        // Only lines with quantity above 0 are passed on. If the id is not a valid
                        // long, the exception is caught and only that line is skipped.
                        if (entity.getNum() > 0) {
                            BusinessOrderDetailProductEntity pro = new BusinessOrderDetailProductEntity();
                            pro.setPid(Long.parseLong(entity.getId()));
                            pro.setName(entity.getProductname());
                            // The sale price is converted to text and parsed back through
                            // StringUtil.getPriceD before it is stored.
                            pro.setMoney(StringUtil.getPriceD(entity.getSaleprice() + ""));
                            pro.setNum(entity.getNum());
                            pro.setTotalMoney(entity.getTotalMoney());
                            list.add(pro);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The cast works because list is an ArrayList, which implements Serializable;
                // BusinessOrderSubmitActivity reads it back under the same key.
                bundle.putSerializable("business_product_list", (Serializable) list);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
