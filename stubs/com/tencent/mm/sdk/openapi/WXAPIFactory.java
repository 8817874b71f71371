// Stand-in for the old WeChat SDK (com.tencent.mm.sdk): records every request; a payment comes back unpaid to the app's WXPayEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    /** Every request sent, in order (shares and payments). */
    public static final List<BaseReq> SENT = new ArrayList<>();
    /** For test code only: when true a payment answers paid (errCode 0). Main code never sets it. */
    public static boolean payAnswersPaid;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                // Always true and registers nothing with WeChat, unlike the SDK.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Nothing reaches WeChat: a share is only recorded, and a payment answers at once
                // through WXPayEntryActivity.
                SENT.add(req);
                if (req instanceof PayReq) {
                    PayResp resp = new PayResp();
                    resp.errCode = payAnswersPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                    resp.prepayId = ((PayReq) req).prepayId;
                    resp.extData = ((PayReq) req).extData;
                    Bundle extras = new Bundle();
                    resp.toBundle(extras);
                    Intent intent = new Intent().setClassName(context.getPackageName(), "com.garsatra.www.wxapi.WXPayEntryActivity").putExtras(extras);
                    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                // Only payment answers reach the handler; the SDK also passes other responses and
                // requests.
                if (extras == null || extras.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
                handler.onResp(new PayResp(extras));
                return true;
            }
        };
    }
}
