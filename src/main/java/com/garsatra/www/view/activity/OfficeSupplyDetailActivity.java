/*
 * Shows one office-supply product with a quantity stepper and a choice of payment method, then
 * opens the confirm screen. initPresent asks for the product detail, and backData fills the image,
 * text, unit price and delivery label. initdata reads the menu bean from the intent to decide
 * which payment options appear, and when only one is enabled it presets type. The buy buttons pass
 * type, number and productcode1 to OfficeSupplyConfirmOrderActivity. When that screen returns
 * 1001, this one finishes with 1001 as well.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.OfficeSupplyDetailBean;
import com.garsatra.www.model.bean.ShowPayBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.OfficeSupplyDetailPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.PeopleType;
import com.garsatra.www.view.base.SecondBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfficeSupplyDetailActivity extends SecondBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.method_payment)
    RadioGroup methodPayment;
    @BindView(R.id.enterprise_buy)
    TextView enterpriseBuy;
    @BindView(R.id.reduction)
    TextView reduction;
    @BindView(R.id.number)
    TextView tvNumber;
    @BindView(R.id.plus)
    TextView plus;
    @BindView(R.id.enterprise_month)
    LinearLayout enterpriseMonth;
    @BindView(R.id.weChat_pay)
    LinearLayout weChatPay;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.wei_xin_buy)
    TextView weiXinBuy;
    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_two)
    RadioButton rb_two;
    @BindView(R.id.ll_enterprise_month)
    LinearLayout ll_enterprise_month;
    @BindView(R.id.delivery_mode)
    TextView deliveryMore;
    /**
     * Starts at 1 but is replaced in initdata by the number shown in the layout.
     */
    int number = 1;
    /**
     * Stays 0 until the detail reply arrives, so clicks before then show a price of ¥0.0.
     */
    double unitPrice = 0;
    PeopleType currentType = PeopleType.STAFF_MEMBER;
    List<ShowPayBean> listBean = new ArrayList<>();
    private HomeMenuBean menuBean;
    /**
     * 0 means no method chosen yet and blocks both buy buttons; 1 is enterprise monthly payment, 2
     * is WeChat Pay.
     */
    int type;
    String productcode1;

    @Override
    protected BasePresenter initPresent() {
        productcode1 = getIntent().getStringExtra("productcode1");
        Log.d("davi", "productcode1 " + productcode1);
        officeSupplyDetailPresenter = new OfficeSupplyDetailPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("productcode", productcode1);
        officeSupplyDetailPresenter.initData(map, "api/business/wjdetail");
        return null;
    }

    @Override
    protected void initdata() {
        // The menu is read under key "0003". When it is null no option is preset, and type stays 0
        // until a radio button is checked.
        menuBean = (HomeMenuBean) getIntent().getSerializableExtra("0003");
        if (menuBean != null) {
            // Only child menus with code "00001" or "00002" and show equal to "true" are
            // collected; each match adds one entry, so repeats are added again.
            for (HomeMenuBean h : menuBean.getChildMenu()) {
                if (h.getModuleCode().equals("00002") && h.getShow().equals("true")) {
                    ShowPayBean sp = new ShowPayBean();
                    sp.setIsShow(true);
                    sp.setModuleCode(h.getModuleCode());
                    listBean.add(sp);
                } else if (h.getModuleCode().equals("00001") && h.getShow().equals("true")) {
                    ShowPayBean sp = new ShowPayBean();
                    sp.setIsShow(true);
                    sp.setModuleCode(h.getModuleCode());
                    listBean.add(sp);
                }
            }
            // Two entries show both radio buttons. One entry hides the group and presets type:
            // "00001" gives 2 (WeChat), "00002" gives 1 (enterprise). With zero or more than two
            // entries, nothing here changes.
            if (listBean.size() == 2) {
                rb_two.setVisibility(View.VISIBLE);
                rb_one.setVisibility(View.VISIBLE);
            } else if (listBean.size() == 1) {
                methodPayment.setVisibility(View.GONE);
                if (listBean.get(0).getModuleCode().equals("00001")) {
                    type = 2;
                    rb_one.setSelected(true);
                    weChatPay.setVisibility(View.VISIBLE);
                    enterpriseMonth.setVisibility(View.GONE);
                } else if (listBean.get(0).getModuleCode().equals("00002")) {
                    type = 1;
                    enterpriseMonth.setVisibility(View.VISIBLE);
                    weChatPay.setVisibility(View.GONE);
                    ll_enterprise_month.setVisibility(View.VISIBLE);
                }
            }
        }
        methodPayment.setOnCheckedChangeListener(this);
        reduction.setOnClickListener(this);
        plus.setOnClickListener(this);
        weiXinBuy.setOnClickListener(this);
        enterpriseBuy.setOnClickListener(this);
        // Parses the layout's initial count; text that is not an integer throws
        // NumberFormatException.
        number = Integer.parseInt(tvNumber.getText().toString());
    }

    /**
     * Every click ends by redrawing the count and total; e.g. unitPrice 12.5 with plus pressed
     * twice from 1 gives 3 and "¥37.5".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plus:
                number += 1;
                break;
            case R.id.reduction:
                // The count never drops below 1.
                if (number > 1) {
                    number -= 1;
                }
                break;
            case R.id.wei_xin_buy:
                if (number <= 0) {
                    MyToast.showToask("请选择数量");
                    return;
                }
                if(type==0){
                    MyToast.showToask("请选择支付方式");
                    return;
                }
                Intent intent2=new Intent(this, OfficeSupplyConfirmOrderActivity.class);
                intent2.putExtra("type",type);
                intent2.putExtra("number",number);
                intent2.putExtra("productcode1",productcode1);
                // Request codes 1001 and 1000 differ, but onActivityResult checks only the result
                // code.
                startActivityForResult(intent2,1001);
                break;
            case R.id.enterprise_buy:
                if (number <= 0) {
                    MyToast.showToask("请选择数量");
                    return;
                }
                if(type==0){
                    MyToast.showToask("请选择支付方式");
                    return;
                }
                Intent intent=new Intent(this, OfficeSupplyConfirmOrderActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("number",number);
                intent.putExtra("productcode1",productcode1);
                startActivityForResult(intent,1000);
                break;
        }
        Log.d("davi", "unitPrice*number " + unitPrice * number);
        tvPrice.setText("¥" + (float)(unitPrice * number));
        tvNumber.setText(number + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the code the confirm screen sets after a successful payment check, so both
        // screens close.
        if(resultCode==1001){
            setResult(1001);
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_one selects enterprise (1) and shows its extra layout; rb_two selects WeChat (2) and
        // leaves ll_enterprise_month as it was.
        switch (checkedId) {
            case R.id.rb_one:
                type=1;
                ll_enterprise_month.setVisibility(View.VISIBLE);
                enterpriseMonth.setVisibility(View.VISIBLE);
                weChatPay.setVisibility(View.GONE);
                break;
            case R.id.rb_two:
                type=2;
                enterpriseMonth.setVisibility(View.GONE);
                weChatPay.setVisibility(View.VISIBLE);
                break;
        }
    }

    OfficeSupplyDetailPresenter officeSupplyDetailPresenter;

    @Override
    public void backData(Object data, String requestUrl) {
        if ("api/business/wjdetail".equals(requestUrl)) {
            hideProgress();
            OfficeSupplyDetailBean officeSupplyDetailBean = (OfficeSupplyDetailBean) data;
            Log.d("davi", "officeSupplyDetailBean " + officeSupplyDetailBean);
            if (officeSupplyDetailBean != null) {
                Glide.with(this).load(officeSupplyDetailBean.getUrl()).into(img);
                name.setText(officeSupplyDetailBean.getProductname());
                desc.setText(officeSupplyDetailBean.getProductdesc());
                // Saved for the price shown after each later click; the count and total are
                // redrawn here with the current number.
                unitPrice = officeSupplyDetailBean.getSaleprice();
                tvNumber.setText(number + "");
                tvPrice.setText("¥" + (float)(unitPrice * number));
                // Must be an integer string, or parseInt throws. 0 shows instant delivery, 1 shows
                // logistics delivery, and other values leave the label unchanged.
                switch (Integer.parseInt(officeSupplyDetailBean.getDistributiontype())){
                    case 0:
                        deliveryMore.setText("即时配送");
                        break;
                    case 1:
                        deliveryMore.setText("物流配送");
                        break;
                }
            }
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_office_supply_detail;
    }
}
