/*
 * Shows an invitation built from the logged-in host's details and registers the visit with the
 * api/visi/add request. The visitor's name, telephone and time come from VistorsActivity's extras.
 * backData loads the returned QR image path into qrCode with Glide and keeps the returned url. The
 * SMS and WeChat buttons both share that url, which stays empty until the response arrives, so
 * sharing earlier sends an empty link.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.VistorsQrCodeBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.VistorsQrCodePresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//访客二维码
public class VistorsQrCodeActivity extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.sms)
    LinearLayout sms;
    @BindView(R.id.weixin)
    LinearLayout weiXin;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.name)
    TextView name;
    private IWXAPI wxApi;
    VistorsQrCodePresenter vistorsQrCodePresenter;
    String url = "";


    @Override
    protected BasePresenter initPresent() {

        // The host's values come from the Utils singleton, the visitor's from VistorsActivity's form.
        int operator = Utils.getInstance().getOperator();
        String userName = Utils.getInstance().getUserName();
        String telephone = Utils.getInstance().getTelephone();
        String companyCode = Utils.getInstance().getCompanyCode();
        String companyName = Utils.getInstance().getCompanyName();
        String buildingNumber = Utils.getInstance().getBuildingCode();
        String buildingName = Utils.getInstance().getBuildingName();
        String louCeng = Utils.getInstance().getLouCeng();
        String roomNumber= Utils.getInstance().getRoomNumber();

        getIntent();

        //微信sdk
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // This text is also the WeChat share description, with its whitespace removed by
        // replaceBlank.
        message.setText("尊敬的来宾:\n\n       " + userName + "诚邀您到 " + buildingName + louCeng + "楼。届时\n请用下方二维码开门。");
        name.setText(userName);

        vistorsQrCodePresenter = new VistorsQrCodePresenter(this);
        // Keys are the request's field names. accountid is the operator int as a string, so 42
        // becomes "42". A missing extra puts null into the map. Only strTime1, not strTime, is
        // sent as stime.
        HashMap map = new HashMap<>();
        map.put("accountid", operator + "");
        map.put("username", userName);
        map.put("mobileno", telephone);
        map.put("companycode", companyCode);
        map.put("companyname", companyName);
        map.put("buildcode", buildingNumber);
        map.put("buildname", buildingName);
        map.put("invitername", getIntent().getStringExtra("strName"));
        map.put("inviteripone", getIntent().getStringExtra("strTelephone"));
        map.put("stime", getIntent().getStringExtra("strTime1"));
        map.put("louceng", louCeng);
        map.put("roomNumber", roomNumber);
        // The request starts here, before initdata attaches the click listeners; its result comes
        // back through backData under the same method string.
        vistorsQrCodePresenter.initData(map, "api/visi/add");
        return vistorsQrCodePresenter;
    }

    @Override
    protected void initdata() {
        sms.setOnClickListener(this);
        weiXin.setOnClickListener(this);
    }

    @Override
    public int getView() {
        return R.layout.activity_vistors_qr_code;
    }

    @Override
    public void backData(Object obj, String method) {
        // Progress is hidden before the null check, so a null bean leaves qrCode empty and url
        // unchanged.
        if ("api/visi/add".equals(method)) {
            hideProgress();
            VistorsQrCodeBean bean = (VistorsQrCodeBean) obj;
            if (bean != null) {
                String path = bean.getPath();
                url = bean.getUrl();
                Glide.with(this).load(path).into(qrCode);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.sms:
                msgSend();
                break;
            case R.id.weixin:

                // Flag 0 sends to a chat session; any other value would target the timeline.
                shareToFriend(url, 0);
                break;
            default:
                break;

        }
    }

    /**
     * 分享第三方
     */
    private void shareToFriend(String url, int flag) {
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = url;
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);

        wXMediaMessage.description = replaceBlank(message.getText().toString().trim());
        wXMediaMessage.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.jnlogo));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as a string, tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wXMediaMessage;
        //分享到朋友和分享到朋友圈
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * 调起系统发短信功能
     */
    private void msgSend() {
        // An smsto: URI with no number lets the user pick the recipient; the body is the url
        // alone.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", url);
        startActivity(intent);
    }

    /**
     * 去除空白字符
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s already covers tab, CR and LF, so every whitespace character is removed, spaces
            // included: "a b\nc" becomes "abc". Null input returns "".
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }


}
