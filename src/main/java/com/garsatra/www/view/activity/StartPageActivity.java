/*
 * Decides where the app goes at launch and, when saved credentials exist, logs in again in the
 * background before opening the main screen. initView either starts the login request or routes
 * straight to the login or guide screen. Every server reply comes back through backData, which
 * picks a branch by request path and fires the next request: login, then the app ticket, then the
 * menu and the Kingdee ticket side by side, with the Kingdee ticket leading to an access token.
 * Only the menu reply opens MainActivity.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.garsatra.www.MainActivity;
import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.EnterpriseEmployeeLoginBean;
import com.garsatra.www.model.bean.KingDeeAccessTokenBean;
import com.garsatra.www.model.bean.KingdeeTicketBean;
import com.garsatra.www.model.bean.NewTicketBean;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.UserLoginPresenter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class StartPageActivity extends BaseActivity {
    @BindView(R.id.iv_flash)
    ImageView ivFlash;
    /**
     * Read from the "first_guide_page" preference in initView. It is false by default, which sends
     * a fresh install to the guide page.
     */
    Boolean flag;
    private UserLoginPresenter userLoginPresenter;


    @Override
    public int initContentView() {
        return R.layout.activity_start_page;
    }


    @Override
    protected BasePresenter initPresent() {
        userLoginPresenter=new UserLoginPresenter(this);
        // The presenter lives only in userLoginPresenter, and every request below goes through it;
        // the base class gets null here.
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        ivFlash.setImageResource(R.drawable.jn_start_page);
        //控制第一次进入时候引导页页面
        flag = SharedPreferenceUtil.getInstance().getBoolean("first_guide_page", false);

        //判断是否第一次登录
        String company_code = SharedPreferenceUtil.getInstance().getString("company_code", "");
        String acount = SharedPreferenceUtil.getInstance().getString("acount", "");
        String password=SharedPreferenceUtil.getInstance().getString("PASSWORD","");

        // Auto-login needs all three saved values, and if any is empty the screen routes by flag
        // without contacting the server.
        if (!TextUtils.isEmpty(company_code) && !TextUtils.isEmpty(acount) && !TextUtils.isEmpty(password)) {

            HashMap<String, String> params = new HashMap<>();
            params.put("companycode", "" + company_code);
            params.put("mobileno", "" + acount);
            params.put("password", "" + password);

            userLoginPresenter.initData(params, "api/acc/vipLogin");


        } else {

            if (flag) {
                startActivity(new Intent(this, UserLoginActivity.class));
                finish();
            } else {
                //跳转到导航页面
                startActivity(new Intent(this, GuidePageActivity.class));
                finish();
            }

        }

    }

    @Override
    public void backData(Object backData, String url) {
        // Each request's path is passed back as url, so this chain of checks is what sequences the
        // login steps.
        if ("api/acc/vipLogin".equals(url)){
            hideProgress();
            NewLzyResponse bean= (NewLzyResponse) backData;
            if (bean!=null){
                // Only "0000" counts as success, and any other code starts nothing, so the start
                // page stays on screen. A null reply goes to the login screen instead.
                if (bean.code.equals("0000")){

                    EnterpriseEmployeeLoginBean loginBean = (EnterpriseEmployeeLoginBean) bean.data;
                    //保存登录信息，在application里面统一管理
                    MyApplication.getApp().setLoginData(loginBean);

                    // Copies the account id, mobile number and company code into static fields, in
                    // addition to the application object and the stored JSON.
                    ConstantConfig.ACCOUNT_ID = loginBean.getAccount().getId();
                    ConstantConfig.MOBILE_NO = loginBean.getAccount().getMobileno();
                    ConstantConfig.COMPANY_CODE = loginBean.getCompany().getCompanyCode();

                    SharedPreferenceUtil.getInstance().putString("user_login_date_bean", new Gson().toJson(loginBean));

                    getNewTicket();


                }
            }else {
                startActivity(new Intent(this, UserLoginActivity.class));
                finish();
            }
        }else if ("api/user/getticket".equals(url)){
            NewTicketBean bean= (NewTicketBean) backData;
            // A missing or empty ticket sends the user to the login screen, like a null login
            // reply.
            if (bean!=null&&!TextUtils.isEmpty(bean.getTicket())){
                //获取ticket
                SpUtil.getInstance().putString("APPTICKEY",bean.getTicket());
                Constants.APPTICKEY=bean.getTicket();
                // Both requests are sent without waiting for each other, and their replies arrive
                // separately through backData.
                getMenu();
                getKingdeeTicket();
            }else {
                startActivity(new Intent(this, UserLoginActivity.class));
                finish();
            }
        }else if ("api/kingdee/ticket".equals(url)){
            KingdeeTicketBean bean= (KingdeeTicketBean) backData;
            // With no Kingdee ticket the token step is skipped and nothing else changes, because
            // navigation depends on the menu reply alone.
            if (bean!=null&&!TextUtils.isEmpty(bean.getTicket())){
                //拿到金蝶的ticket去请求token
                getAccessToken(bean.getTicket());
            }
        }else if ("api/kingdee/accesstoken".equals(url)){
            KingDeeAccessTokenBean bean=(KingDeeAccessTokenBean) backData;
            if (bean!=null){


                SpUtil.getInstance().putString("KINGDEEAPPTOKEN",bean.getAccess_token());
                Constants.KINGDEEAPPTOKEN=bean.getAccess_token();

            }
        }else if ("api/menu/list".equals(url)){

            List menuMobileListBeans = (List) backData;
            if (menuMobileListBeans!=null){
                //获取回来主页的menu用于遍历处理
                Utils.getInstance().childMenuBeanMap=null;
                Utils.getInstance().dateBean=null;

                //存入本地
                SpUtil.getInstance().putString("homemenu",new Gson().toJson(menuMobileListBeans));
                // Opens the main screen as soon as the menu arrives, whether or not the Kingdee
                // token request has finished.
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    //拿金蝶的kticket
    public void getKingdeeTicket(){
        HashMap<String, String> params_kingdee = new HashMap<>();
        params_kingdee.put("cloudCode",Utils.getInstance().getCloudCode());
        params_kingdee.put("appType", Constants.APPTPYE);
        // Its reply feeds getAccessToken through the "api/kingdee/ticket" branch of backData.
        userLoginPresenter.initData(params_kingdee,"api/kingdee/ticket");
    }
    //获取金蝶的accesstoken
    public void getAccessToken(String KingdeeTicket){
        HashMap<String, String> params_kingdee = new HashMap<>();
        params_kingdee.put("cloudCode",Utils.getInstance().getCloudCode());
        params_kingdee.put("kticket",KingdeeTicket);
        params_kingdee.put("appType", Constants.APPTPYE);
        params_kingdee.put("username",Utils.getInstance().getTelephone());
        params_kingdee.put("type", Constants.TYPE);
        // Sends the ticket with the cloud code, telephone and fixed type values, and the reply's
        // token is stored under "KINGDEEAPPTOKEN".
        userLoginPresenter.initData(params_kingdee,"api/kingdee/accesstoken");
    }

    //获取新的轮子加强版的ticket
    public void getNewTicket(){
        HashMap<String, String> params = new HashMap<>();
        params.put("userCode", Utils.getInstance().getTelephone());
        params.put("cloudCode", Utils.getInstance().getCloudCode());
        params.put("companyCode", Utils.getInstance().getCompanyCode());

        // Called only after a successful login reply, and a non-empty ticket in the answer starts
        // the menu and Kingdee requests.
        userLoginPresenter.initData(params,"api/user/getticket");
    }

    //初始化获取到menu
    public void getMenu() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cloudCode", Utils.getInstance().getCloudCode());
        params.put("companyCode", Utils.getInstance().getCompanyCode());
        params.put("accountid", Utils.getInstance().getOperator()+"");
        // The operator id is sent as text, and the reply is the list that ends the chain by
        // opening MainActivity.
        userLoginPresenter.initData(params, "api/menu/list");
    }
}
