/*
 * Shows an order confirmation for one office-supply product and then runs it through creation,
 * payment and a payment check. initPresent reads the account data from Utils and the intent extras
 * (type, number, productcode1), sets the delivery, order-type and payment labels from type, and
 * asks for the product detail. backData branches on the request URL and chains the steps. The
 * detail reply fills the views and stores pid and unitPrice. The button posts the order, and the
 * create reply posts payOrder with the new order code. For type 2, the payOrder reply opens a
 * WeChat payment whose result comes back through EventBus; for other types it queries the payment
 * at once. The query reply closes the screen with result 1001.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.CreateOrderBean;
import com.garsatra.www.model.bean.OfficeSupplyDetailBean;
import com.garsatra.www.model.bean.ShoppingCarBean;
import com.garsatra.www.model.bean.WeChatBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.OfficeSupplyConfirmOrderPresenter;
import com.garsatra.www.presenter.OrderPaymentPresenter;
import com.garsatra.www.presenter.PaymentPayPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.PeopleType;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OfficeSupplyConfirmOrderActivity extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.add_shipping_address)
    RelativeLayout addShippingAddress;
    @BindView(R.id.tv_staff_member)
    TextView tvStaffMember;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.detail)
    TextView tvDetail;
    @BindView(R.id.price_number)
    TextView tvPriceNumber;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.distribution_way)
    TextView tvDistributionWay;
    @BindView(R.id.order_type)
    TextView tvOrderType;
    @BindView(R.id.method_payment)
    TextView tvMethodPayment;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.iv)
    ImageView iv;
    PeopleType currentType = PeopleType.TOURIST;
    /**
     * type is 1 or 2 as sent by the caller (0 when the extra is absent) and picks both the labels
     * and the payment branch; number is the quantity.
     */
    int type, number;
    @BindView(R.id.telephone)
    TextView tvTelephone;
    @BindView(R.id.address)
    TextView tvAddress;
    /**
     * operator, companyCode and telephone come from the Utils singleton and are sent with every
     * order and payment request.
     */
    int operator;
    String companyCode;
    String pid,unitPrice;
    String telephone;
    String buildingName;
    /**
     * Stays null until an address is picked, and the order then falls back to buildingName.
     */
    String address;
    String name;
    boolean flag = false;

    @Override
    protected BasePresenter initPresent() {
        // The presenters live in fields, not in the return value, because backData chains requests
        // through them later.
        orderPaymentPresenter = new OrderPaymentPresenter(this);
        paymentPayPresenter = new PaymentPayPresenter(this);
        operator=Utils.getInstance().getOperator();
        companyCode=Utils.getInstance().getCompanyCode();
        telephone = Utils.getInstance().getTelephone();
        buildingName = Utils.getInstance().getBuildingName();

        Intent intent=getIntent();
        type=intent.getIntExtra("type",0);
        switch (type){
            case 1:
                // type 1 labels: instant delivery, enterprise order, enterprise monthly payment;
                // type 2 labels: logistics delivery, personal order, WeChat Pay; any other value
                // leaves the layout's text.
                tvDistributionWay.setText("即时配送");
                tvOrderType.setText("企业订单");
                tvMethodPayment.setText("企业月付");
                break;
            case 2:
                tvDistributionWay.setText("物流配送");
                tvOrderType.setText("个人订单");
                tvMethodPayment.setText("微信支付");
                break;
        }
        number=intent.getIntExtra("number",0);
        String productcode1 = intent.getStringExtra("productcode1");
        officeSupplyConfirmOrderPresenter = new OfficeSupplyConfirmOrderPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("productcode", productcode1);
        // Same detail request as the detail screen; the reply supplies pid and unitPrice, which
        // the order request needs.
        officeSupplyConfirmOrderPresenter.initData(map, "api/business/wjdetail");
        return null;
    }

    @Override
    protected void initdata() {
        // Creates the WeChat API handle; before each payment request the app id returned by the
        // server is registered again.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registration lets wxCallback receive the payment result; onDestroy undoes it.
        EventBus.getDefault().register(this);
        int staffLevel = Utils.getInstance().getStaffLevel();
        // Level 2 hides the address picker and shows the staff label. Level 1 passes WARDEN, which
        // showRole has no case for, so visibility stays as laid out, as it does for every other
        // level.
        if (staffLevel == 1) {
            showRole(PeopleType.WARDEN);
        } else if (staffLevel == 2) {
            showRole(PeopleType.STAFF_MEMBER);
        }
        addShippingAddress.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    /**
     * The parameter shadows the currentType field, which this method leaves unchanged.
     */
    private void showRole(PeopleType currentType) {
        switch (currentType) {
            case STAFF_MEMBER:
                tvStaffMember.setVisibility(View.VISIBLE);
                addShippingAddress.setVisibility(View.GONE);
                break;
            case TOURIST:
                tvStaffMember.setVisibility(View.GONE);
                addShippingAddress.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                if(TextUtils.isEmpty(type+"")){
                    MyToast.showToask("请选择支付方式");
                    return;
                }
                // ordertype repeats type, and address is the picked address, or buildingName when
                // none was picked.
                HashMap<String, String> map=new HashMap<>();
                map.put("accountid",operator+"");
                map.put("mobileno",telephone);
                map.put("companycode",companyCode);
                map.put("selltype","1");
                map.put("ordertype",type+"");
                map.put("producttype","1");
                map.put("address",address == null ? buildingName : address);
                // The cart is a one-element JSON array of (pid, number, unitPrice), with the
                // values stored from the detail reply.
                ShoppingCarBean scb=new ShoppingCarBean(pid,number+"",unitPrice);
                List<ShoppingCarBean> list = new ArrayList<ShoppingCarBean>();
                list.add(scb);
                map.put("parray",new Gson().toJson(list));
                // The progress dialog stays until backData handles the create reply.
                showProgress(true,"正在加载中....");
                orderPaymentPresenter.initData(map,"api/order/create");
                break;
            case R.id.add_shipping_address:
                Intent intent = new Intent(this, AddShippingAddressActivity.class);
                // Request code 0x64 (100) is the one onActivityResult checks for.
                startActivityForResult(intent, 0x64);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (0x64 == requestCode) {
                // Runs only for RESULT_OK on request 0x64. City and detail are joined with no
                // separator, e.g. "CityA" + "Road 5" gives "CityARoad 5".
                String city = data.getStringExtra("city");
                String detailAddress = data.getStringExtra("detailAddress");
                // name and telephone are locals that shadow the fields, so later requests still
                // send the account telephone from Utils.
                String name = data.getStringExtra("name");
                String telephone = data.getStringExtra("telephone");
                address = city + detailAddress;
                tvAddress.setText("配送地址：" + address);
                tvTelephone.setText("电话：" + telephone);
            }
        }
    }

    OfficeSupplyConfirmOrderPresenter officeSupplyConfirmOrderPresenter;
    CreateOrderBean dateBean;
    String ordercd;
    PaymentPayPresenter paymentPayPresenter;
    OrderPaymentPresenter orderPaymentPresenter;

    /**
     * Each reply is routed by the URL it answers. The create and payOrder replies start the next
     * request themselves, so the steps always run in order: detail, create, payOrder, payquery.
     */
    @Override
    public void backData(Object data, String requestUrl) {
        if ("api/business/wjdetail".equals(requestUrl)) {
            hideProgress();
            OfficeSupplyDetailBean officeSupplyDetailBean = (OfficeSupplyDetailBean) data;
            Log.d("davi", "officeSupplyDetailBean " + officeSupplyDetailBean);
            if (officeSupplyDetailBean != null) {
                Glide.with(this).load(officeSupplyDetailBean.getUrl()).into(iv);
                name=officeSupplyDetailBean.getProductname();
                pid=officeSupplyDetailBean.getId()+"";
                unitPrice=officeSupplyDetailBean.getSaleprice()+"";
                tvName.setText(officeSupplyDetailBean.getProductname());
                tvDetail.setText(officeSupplyDetailBean.getProductdesc());
                tvPriceNumber.setText("¥" + officeSupplyDetailBean.getSaleprice()+" × "+number);
                // Total = sale price × number, cast to float for display; e.g. 12.5 × 3 shows
                // "¥37.5".
                tvPrice.setText("¥" + (float)(officeSupplyDetailBean.getSaleprice() *number));
            }
        }else if ("api/order/create".equals(requestUrl)) {
            hideProgress();
            CreateOrderBean generateOrderBean = (CreateOrderBean) data;
            Log.d("davi", "generateOrderBean " + generateOrderBean);
            if (generateOrderBean != null) {
                dateBean=generateOrderBean;
                // The server's order code becomes the key for payOrder, and type is sent again as
                // paymethod.
                ordercd=dateBean.getOrdercd();
                if(2==type){
                    flag = true;
                }
                HashMap<String, String> map=new HashMap<>();
                map.put("accountid",operator+"");
                map.put("mobileno",telephone);
                map.put("companycode",companyCode);
                map.put("paymethod",type+"");
                map.put("ordercd",ordercd);
                showProgress(true,"正在加载中....");
                paymentPayPresenter.initData(map,"m/order/payOrder");
            }
        }else if ("m/order/payOrder".equals(requestUrl)) {
            hideProgress();
            // Kept in a field because toPay reads out_trade_no and appid from it after the WeChat
            // callback.
            weChatBean = (WeChatBean) data;
            // For WeChat, the signed fields from the server are copied into a PayReq and handed to
            // the WeChat app; the outcome arrives in wxCallback. Other types skip straight to the
            // payment query.
            if(type==2) {
                PayReq payReq = new PayReq();
                payReq.appId = weChatBean.getAppid();
                payReq.partnerId = weChatBean.getPartnerid();
                payReq.prepayId = weChatBean.getPrepayid();
                payReq.packageValue = weChatBean.getPackageX();
                payReq.nonceStr = weChatBean.getNoncestr();
                payReq.timeStamp = weChatBean.getTimestamp();
                payReq.sign = weChatBean.getSign();
                api.registerApp(weChatBean.getAppid());
                api.sendReq(payReq);
            }else{
                HashMap<String, String> map=new HashMap<>();
                map.put("out_trade_no",weChatBean.getOut_trade_no()+"");
                map.put("appid",weChatBean.getAppid());
                paymentPayPresenter.initData(map,"m/order/payquery");
            }
        }else if ("m/order/payquery".equals(requestUrl)) {
            ToastUtils.show("支付成功");
            // Result 1001 makes the detail screen that started this one finish as well.
            setResult(1001);
            finish();
            Intent intent=new Intent(this,BusinessOrderDetailActivity.class);
        }
    }



    private IWXAPI api;
    WeChatBean weChatBean;

    /**
     * The tag must match the poster's tag; "OK" starts the payment query and any other code only
     * shows a failure toast.
     */
    @Subscriber(tag = "WXCALLBACK")
    public void wxCallback(String code) {
        if (code.equals("OK")) {
            toPay();
        } else {
            ToastUtils.show("支付失败!");
        }
    }

    /**
     * Sends the same query as the non-WeChat branch of backData, using the stored weChatBean.
     */
    private void toPay() {
        HashMap<String, String> map=new HashMap<>();
        map.put("out_trade_no",weChatBean.getOut_trade_no()+"");
        map.put("appid",weChatBean.getAppid());
        paymentPayPresenter.initData(map,"m/order/payquery");
    }


    @Override
    public void onDestroy() {
        // Unregistering first stops EventBus from calling wxCallback on a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getView() {
        return R.layout.activity_office_supply_confirm_order;
    }
}
