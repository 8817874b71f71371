/*
 * A lazily created singleton that fetches a ticket string and keeps it in Constants.APPTICKEY,
 * using its own ticketmap and putTicketCommonParams rather than the shared request map.
 */
package com.garsatra.www.presenter;

import android.text.TextUtils;

import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class GetTicketPresenter extends BasePresenter {
    static GetTicketPresenter instance;
    String tokenResponse = "";

    public static synchronized GetTicketPresenter getInstance() {
        if (instance == null) {
            instance = new GetTicketPresenter();
        }
        return instance;
    }

    // Requests the ticket synchronously only while none is stored in Constants.APPTICKEY
    public String getTicket(Object o, final String method) throws Exception {
        // Locks the instance, so concurrent callers run one at a time and a later caller sees the
        // ticket stored by the earlier one.
        synchronized (GetTicketPresenter.this) {
            if (TextUtils.isEmpty(Constants.APPTICKEY)) {
                HashMap hashmap = (HashMap) o;
                ticketmap.putAll(hashmap);
                putTicketCommonParams(method);
                PostRequest postRequest = OkGo.post("https://backend.example:8995/openapi/router/rest?");
                // adapt().execute() blocks this thread until the response arrives, and the raw
                // body string is kept unparsed as the ticket. If it throws, the exception leaves
                // before ticketmap is cleared and APPTICKEY is unchanged.
                tokenResponse = (String) postRequest.params(Utils.getInstance().getNewMd5Parameters(ticketmap), true)
                        .converter(new StringConvert()).adapt().execute().body();
                Constants.APPTICKEY = tokenResponse;
                ticketmap.clear();
            } else {
                Constants.APPTICKEY = tokenResponse;
            }
            return tokenResponse;
        }
    }
}
