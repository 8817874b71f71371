/*
 * Shows a paged list of notification messages, marks a tapped message as read and opens a screen
 * chosen by its message code. onStart calls autoRefresh, and onRefresh then clears both lists and
 * asks the presenter for page 1 on "api/msg/list". onLoadMore requests further pages while the
 * page number stays within totalPage. Responses come back through backData, keyed by API path.
 * List pages append raw beans to dateBeanList and display rows to messageData in the same order,
 * so an adapter position also indexes the raw bean. Code "025" needs a second request, and its
 * follow-up screen opens from backData using the saved ordercd.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.NotificationMessageBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.MessagePresenter;
import com.garsatra.www.view.adapter.MessageRvAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.garsatra.www.view.model.MessageBean;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends SecondBaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    /**
     * Adapter over messageData; it is notified by hand after each change to that list.
     */
    MessageRvAdapter messageRvAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondaryPageTitle;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * One-based page number; onLoadMore increments it before checking it, and onRefresh resets it
     * to 1.
     */
    int currentpage = 1;
    /**
     * Page count from the latest list response; it stays 0 until the first response arrives, so an
     * early load-more finds 2 > 0 and reports no more data.
     */
    int totalPage;
    MessagePresenter messagePresenter;
    /**
     * Rows shown by the adapter, built from dateBeanList in the same order.
     */
    List<MessageBean> messageData = new ArrayList<>();


    /**
     * Raw message beans; clicks read the bean at the adapter position, so this list must stay
     * parallel to messageData.
     */
    List<NotificationMessageBean.ListBean> dateBeanList = new ArrayList<>();
    Map<String, HomeMenuBean> menuBeanMap;
    /**
     * Keeps the questionnaire code from a "025" message between the click and the
     * "api/problems/existquest" response that needs it.
     */
    String ordercd;
    int operator;

    @Override
    protected BasePresenter initPresent() {
        messagePresenter = new MessagePresenter(this);
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible, so returning from a detail screen reloads
        // the list from page 1 through onRefresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initdata() {
        // Builds the adapter before the refresh listener is registered, because onRefresh notifies
        // messageRvAdapter.
        initMessageData();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

    }

    private void initMessageData() {


        messageRv.setLayoutManager(new LinearLayoutManager(this));
        messageRvAdapter = new MessageRvAdapter(messageData);
        messageRv.setAdapter(messageRvAdapter);
        messageRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Drops taps that come too quickly after the previous one.
                if (Utils.isFastClick()) {
                    return;
                }
                // Ignores taps while no raw bean is loaded, because the lookups below index
                // dateBeanList.
                if (dateBeanList.size() < 1) {
                    return;
                }
                // The read request goes out for every tapped message before the code is checked;
                // its "api/msg/read" response is ignored in backData.
                HashMap<String, String> datas = new HashMap<>();
                datas.put("cloudCode", Utils.getInstance().getCloudCode());
                datas.put("companyCode", Utils.getInstance().getCompanyCode());
                datas.put("accountid", Utils.getInstance().getOperator() + "");
                datas.put("mids", dateBeanList.get(position).getId() + "");
                messagePresenter.initData(datas, "api/msg/read");
                // Each code branch returns after starting its screen. Codes "018", "024" and "026"
                // only mark the message as read. Any code without a branch falls through to the
                // generic detail screen at the end.
                String code = dateBeanList.get(position).getMessagecode();
                if ("001".equals(code)) {
                    Intent intent = new Intent(MessageActivity.this, ApproveManagerActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("002".equals(code)) {
                    Intent intent = new Intent(MessageActivity.this, ApproveManagerActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("003".equals(code)) {
                    //打开我的审批
                    String url = dateBeanList.get(position).getJumpparameter();
                    // The id is the text after the last "=": for "page?id=42" it is "42". With no
                    // "=", lastIndexOf gives -1 and the whole string is kept.
                    String approveid = url.substring(url.lastIndexOf("=") + 1);
                    Intent intent = new Intent(MessageActivity.this, ForMyApprovalToAuditActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("id", approveid);
                    intent.putExtra("isshow", 1);
                    startActivity(intent);
                    return;
                }
                if ("004".equals(code)) {
                    String url = dateBeanList.get(position).getJumpparameter();
                    String approveid = url.substring(url.lastIndexOf("=") + 1);
                    Intent intent = new Intent(MessageActivity.this, IStartToAuditActivity.class);
                    intent.putExtra("id", approveid);
                    startActivity(intent);
                    return;
                }
                if ("005".equals(code)) {
                    Intent intent = new Intent(MessageActivity.this, AttendanceDetailsActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("006".equals(code)) {
                    String business_order_id;
                    String url = dateBeanList.get(position).getJumpparameter();
                    // Same extraction as above; codes "006" to "015" all cut at the last "=".
                    business_order_id = url.substring(url.lastIndexOf("=") + 1);
                    Intent intent = new Intent(MessageActivity.this, SupplyOrderDetailActivity.class);
                    intent.putExtra("id", business_order_id);
                    startActivity(intent);
                    return;
                }
                if ("007".equals(code)) {
                    String business_order_id;
                    String url = dateBeanList.get(position).getJumpparameter();
                    Log.d("davi", "jumpparameter " + url);
                    business_order_id = url.substring(url.lastIndexOf("=") + 1);
                    Log.d("davi", "approveid " + business_order_id);
                    Intent intent = new Intent(MessageActivity.this, DemandDetailActivity.class);
                    intent.putExtra("demand", "demand");
                    intent.putExtra("id", business_order_id);
                    startActivity(intent);
                    return;
                }
                if ("008".equals(code)) {
                    String business_order_id;
                    String url = dateBeanList.get(position).getJumpparameter();
                    Log.d("davi", "jumpparameter " + url);
                    business_order_id = url.substring(url.lastIndexOf("=") + 1);
                    Log.d("davi", "approveid " + business_order_id);
                    Intent intent = new Intent(MessageActivity.this, DemandDetailActivity.class);
                    intent.putExtra("id", business_order_id);
                    startActivity(intent);
                    return;
                }
                if ("010".equals(code)) {
                    String url = dateBeanList.get(position).getJumpparameter();
                    String business_order_id = url.substring(url.lastIndexOf("=") + 1);
                    Intent intent = new Intent(MessageActivity.this, BusinessOrderVerificationActivity.class);
                    // This screen gets its id through a Bundle under "business_order_id" rather
                    // than as an "id" extra.
                    Bundle bundle = new Bundle();
                    bundle.putString("business_order_id", business_order_id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                }
                if ("014".equals(code)) {
                    String businessorderId;
                    String url = dateBeanList.get(position).getJumpparameter();
                    businessorderId = url.substring(url.lastIndexOf("=") + 1);
                    Intent intent = new Intent(MessageActivity.this, MobileOfficeRequestDetailActivity.class);
                    intent.putExtra("type", "014");
                    intent.putExtra("id", businessorderId);
                    startActivity(intent);
                    return;
                }
                if ("015".equals(code)) {
                    String businessorderId;
                    String url = dateBeanList.get(position).getJumpparameter();
                    businessorderId = url.substring(url.lastIndexOf("=") + 1);
                    Intent intent = new Intent(MessageActivity.this, MobileOfficeRequestDetailActivity.class);
                    intent.putExtra("type", "015");
                    intent.putExtra("id", businessorderId);
                    startActivity(intent);
                    return;
                }
                if ("016".equals(code)) {
                    String businessorderId;
                    String url = dateBeanList.get(position).getJumpparameter();
                    // Codes "016", "017", "019", "025" and "027" cut at the first "=" instead:
                    // "a=1=2" gives "1=2" here but "2" with lastIndexOf.
                    businessorderId = url.substring(url.indexOf("=") + 1);
                    Intent intent = new Intent(MessageActivity.this, MobileOfficeRequestDetailActivity.class);
                    intent.putExtra("type", "016");
                    intent.putExtra("id", businessorderId);
                    startActivity(intent);
                    return;
                }
                if ("017".equals(code)) {
                    String businessorderId;
                    String url = dateBeanList.get(position).getJumpparameter();
                    businessorderId = url.substring(url.indexOf("=") + 1);
                    Intent intent = new Intent(MessageActivity.this, MobileOfficeRequestDetailActivity.class);
                    intent.putExtra("type", "017");
                    intent.putExtra("id", businessorderId);
                    startActivity(intent);
                    return;
                }
                if ("018".equals(code)) {

                    return;
                }
                if ("019".equals(code)) {

                    String businessorderId;
                    String url = dateBeanList.get(position).getJumpparameter();
                    businessorderId = url.substring(url.indexOf("=") + 1);
                    Intent intent = new Intent(MessageActivity.this, ReprotHistoryDetilActivity.class);

                    intent.putExtra("repairNo", businessorderId);
                    startActivity(intent);
                    return;
                }
                if ("021".equals(code) || "022".equals(code)) {
                    // Codes "021" and "022" open the meeting order list without passing any id.
                    Intent intent = new Intent(MessageActivity.this, MeetingOrderActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("024".equals(code)) {

                    return;
                }
                if ("025".equals(code)) {
                    String url = dateBeanList.get(position).getJumpparameter();
                    // Takes the text after the first "=" and keeps only the part before the first
                    // comma: "code=Q7,3" gives "Q7".
                    ordercd = url.substring(url.indexOf("=") + 1).split("[,]")[0];
                    // The screen for this code opens only when the existence check answers in
                    // backData.
                    checkExistQuest(ordercd);
                    return;
                }
                if ("026".equals(code)) {

                    return;
                }
                if ("027".equals(code)) {

                    String businessorderId;
                    String url = dateBeanList.get(position).getJumpparameter();
                    businessorderId = url.substring(url.indexOf("=") + 1);
                    Intent intent = new Intent(MessageActivity.this, ComplaintHistoryDetilActivity.class);
                    intent.putExtra("complainCode", businessorderId);
                    startActivity(intent);
                    return;

                }

                // Fallback for unlisted codes: content, time and sender travel as extras that
                // MessageDetailActivity reads under the same keys.
                NotificationMessageBean.ListBean bean = dateBeanList.get(position);
                String messagecontent = bean.getMessagecontent();
                String createtime = bean.getCreatetime();
                String sender = bean.getSender();
                Intent intent;
                intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra("messagecontent", messagecontent);
                intent.putExtra("createtime", createtime);
                intent.putExtra("sender", sender);
                startActivity(intent);
            }
        });
    }

    @Override
    public void backData(Object object, String apipath) {
        if ("api/msg/list".equals(apipath)) {
            LogUtils.d(Utils.getInstance().getCurrentTime());
            // The progress indicator is hidden for every list response, including empty ones.
            hideProgress();
            NotificationMessageBean notificationMessageBean = (NotificationMessageBean) object;
            // The empty state shows only when no message is loaded at all.
            if (notificationMessageBean != null && notificationMessageBean.getList().size() > 0) {
                loadingLayout.showContent();

                // Pages are appended, never replaced; onRefresh empties both lists before page 1
                // is requested.
                dateBeanList.addAll(notificationMessageBean.getList());
                // totalPage is refreshed from each page, so a change in the server's page count is
                // picked up on the next load-more.
                totalPage = notificationMessageBean.getPages();
                for (int i = 0; i < notificationMessageBean.getList().size(); i++) {
                    NotificationMessageBean.ListBean listBean = notificationMessageBean.getList().get(i);
                    // Several codes share an icon. Any code not matched here, "009" to "013"
                    // excepted, falls back to the certification icon used for "001" and "002".
                    int icon;
                    String code = listBean.getMessagecode();
                    if ("001".equals(code) || "002".equals(code)) {
                        icon = R.drawable.certification;
                    } else if ("003".equals(code) || "004".equals(code)) {
                        icon = R.drawable.approve_request;
                    } else if ("005".equals(code)) {
                        icon = R.drawable.monty_record;
                    } else if ("006".equals(code)) {
                        icon = R.drawable.office_stationery_need_seller;
                    } else if ("007".equals(code) || "008".equals(code)) {
                        icon = R.drawable.function_service_type;
                    } else if ("009".equals(code)) {
                        icon = R.drawable.commurcial_service_order_buyer;
                    } else if ("010".equals(code)) {
                        icon = R.drawable.commurcial_service_order_buyer;
                    } else if ("011".equals(code) || "012".equals(code) || "013".equals(code)) {
                        icon = R.drawable.preson_icon;
                    } else if ("014".equals(code) || "015".equals(code) || "016".equals(code) || "017".equals(code)) {
                        icon = R.drawable.monty_record;
                    } else if ("018".equals(code) || "019".equals(code)) {
                        icon = R.drawable.message_report;
                    } else if ("020".equals(code)) {
                        icon = R.drawable.message_work_position;
                    } else if ("021".equals(code) || "022".equals(code) || "023".equals(code)) {
                        icon = R.drawable.message_meetingroom;
                    } else if ("024".equals(code)) {
                        icon = R.drawable.message_release_icon;
                    } else if ("025".equals(code)) {
                        icon = R.drawable.message_satisfaction_icon;
                    } else if ("026".equals(code) || "027".equals(code)) {
                        icon = R.drawable.message_reprot_icon;
                    } else {
                        icon = R.drawable.certification;
                    }
                    // One display row is added per bean, in bean order, which keeps messageData
                    // aligned with dateBeanList.
                    messageData.add(new MessageBean(icon, listBean.getMessagename(), listBean.getMessagecontent(),
                            listBean.getCreatetime(), listBean.getIsread()));
                }
                messageRvAdapter.notifyDataSetChanged();

            } else if (dateBeanList.isEmpty()) {
                loadingLayout.showEmpty();
            }

        } else if ("api/msg/read".equals(apipath)) {


        } else if ("api/problems/existquest".equals(apipath)) {
            // Opens the problem screen for any response on this path, with the code saved at click
            // time and "redpoint" set to "0".
            Intent intent = new Intent(this, MakeProblemActivity.class);
            intent.putExtra("requstCode", ordercd);
            intent.putExtra("redpoint", "0");
            startActivity(intent);
        }

    }

    @Override
    public int getView() {
        // Layout id the base class inflates for this screen.
        return R.layout.activity_message;
    }

    /**
     * Requests one page of ten messages for the current account; the parameter shadows the
     * currentpage field.
     */
    private void getNetworkData(int currentpage) {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("cloudCode", Utils.getInstance().getCloudCode());
        datas.put("companyCode", Utils.getInstance().getCompanyCode());
        datas.put("accountid", Utils.getInstance().getOperator() + "");
        datas.put("currentPage", currentpage + "");
        datas.put("pageSize", "10");
        messagePresenter.initData(datas, "api/msg/list");
    }

    /**
     * Asks the server about the questionnaire code; the answer arrives in backData under
     * "api/problems/existquest".
     */
    private void checkExistQuest(String code) {
        HashMap<String, String> datas = new HashMap<>();

        datas.put("questCode", code);
        datas.put("accountid", Utils.getInstance().getOperator() + "");
        datas.put("cloudCode", Utils.getInstance().getCloudCode());
        datas.put("companyCode", Utils.getInstance().getCompanyCode());
        messagePresenter.initData(datas, "api/problems/existquest");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both lists are cleared together so that positions stay aligned, and the adapter is told
        // before the new page arrives.
        dateBeanList.clear();
        messageData.clear();
        messageRvAdapter.notifyDataSetChanged();
        currentpage = 1;
        getNetworkData(currentpage);
        // The refresh animation ends as soon as the request is sent, not when the response
        // arrives.
        refreshLayout.finishRefresh();
        // Re-enables load-more after an earlier call reached the last page.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With totalPage 3 and currentpage 3, this makes 4, which fails the check and marks no
        // more data. Each later attempt increments again until onRefresh resets it to 1.
        currentpage++;
        if (currentpage <= totalPage) {
            getNetworkData(currentpage);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }
}
