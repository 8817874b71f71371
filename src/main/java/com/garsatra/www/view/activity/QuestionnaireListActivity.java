/*
 * Shows a paged list of questionnaires fetched from "api/quest/queryquestpush" and routes taps
 * according to each item's substatus. Three events clear the list and request page 1 through the
 * presenter: a pull-to-refresh, the activity becoming visible, and a 1001 result from a child
 * screen. Pull-up requests the next page while currentpage stays within totalPage. The presenter
 * answers through backData, which appends the page, records the page count and switches the
 * loading layout between content and empty. questionnaireListBean is shared by the adapter and
 * every handler, while currentpage and totalPage track the paging position.
 */
package com.garsatra.www.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.QuestionnaireListBean;
import com.garsatra.www.presenter.QuestionnaireListPresent;
import com.garsatra.www.view.adapter.QuestionnaireListAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionnaireListActivity extends SecondBaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Rows shown by the adapter; handlers change this list and then notify the adapter so the view
     * follows.
     */
    List<QuestionnaireListBean.ListBean> questionnaireListBean = new ArrayList<>();
    QuestionnaireListAdapter questionnaireListAdapter;
    QuestionnaireListPresent questionnaireListPresent;

     /**
      * Number of the last requested page, starting at 1; onRefresh resets it and onLoadMore
      * advances it before comparing it with totalPage.
      */
     int  currentpage = 1;
    /**
     * Page count from the last non-empty response; it stays 0 until one arrives, so a pull-up
     * before that ends with no more data (currentpage 2 > 0).
     */
    int  totalPage;

    @Override
    protected QuestionnaireListPresent initPresent() {
        questionnaireListPresent = new QuestionnaireListPresent(this);
        return questionnaireListPresent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fires the refresh listener set in initdata, so each return to the foreground reloads
        // page 1 through onRefresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initdata() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        questionnaireListAdapter = new QuestionnaireListAdapter(questionnaireListBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(questionnaireListAdapter);
        questionnaireListAdapter.setOnItemClickListener(this);
    }

    /**
     * 后台返回的数据处理
     *
     * @param o   全局传参
     * @param url 网址 用来标识接口
     */
    @Override
    public void backData(Object o, String url) {
//        我的问卷返回
        QuestionnaireListBean resultBean = (QuestionnaireListBean) o;
        // An empty page switches to the empty view and leaves totalPage and the adapter as they
        // were.
        if (resultBean.getList().size() > 0) {
            questionnaireListBean.addAll(resultBean.getList());
            // Example: getPages() of 3 lets pull-up fetch pages 2 and 3; the third pull-up takes
            // currentpage to 4 and stops.
            totalPage = resultBean.getPages();
            questionnaireListAdapter.notifyDataSetChanged();
            loadingLayout.showContent();
        }else {
            loadingLayout.showEmpty();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is matched against the result code only, not against the request code 1000 used
        // when launching the questionnaire screen.
        if(resultCode==1001){

            questionnaireListBean.clear();
            mRefreshLayout.autoRefresh();


        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
        // Ignores the tap when Utils.isFastClick() reports true.
        if (Utils.isFastClick()) {
            return;
        }
        // An empty substatus opens the questionnaire: its questcode goes as "requstCode" and
        // isread as "redpoint", and the screen is launched for a result with request code 1000.
        if(TextUtils.isEmpty(questionnaireListBean.get(postion).getSubstatus())){
            Intent intent = new Intent(QuestionnaireListActivity.this, MakeProblemActivity.class);
            intent.putExtra("requstCode",questionnaireListBean.get(postion).getQuestcode());
            intent.putExtra("redpoint",questionnaireListBean.get(postion).getIsread());
            startActivityForResult(intent, 1000);
        }else {
            // Substatus "0" reports that the questionnaire has ended, "1" that it is paused and
            // "2" that it is completed; any other value does nothing, and each dialog button only
            // dismisses.
            if(questionnaireListBean.get(postion).getSubstatus().equals("0")){
                MessageDialog.show(this, "提示", "该问卷已结束", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }else if(questionnaireListBean.get(postion).getSubstatus().equals("1")){
                MessageDialog.show(this, "提示", "该问卷暂停填写,请稍后再试", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }else if(questionnaireListBean.get(postion).getSubstatus().equals("2")){
                MessageDialog.show(this, "提示", "该试卷已完成", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        }
    }

    public void initNetWork(int index){
        HashMap<String,String> hashMap = new HashMap<>();
        // Concatenating with "" turns the operator value into a string for the parameter map.
        hashMap.put("accountId", Utils.getInstance().getOperator()+"");
        hashMap.put("companyCode", Utils.getInstance().getCompanyCode());
        hashMap.put("currentPage", index+"");
        // Page size is fixed at 10 rows per request.
        hashMap.put("pageSize", 10+"");
        questionnaireListPresent.initData(hashMap,"api/quest/queryquestpush");
    }

    @Override
    public int getView() {
        return R.layout.activity_questionnaire_list;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Clears and notifies before requesting so old rows vanish at once; page 1 then arrives
        // through backData.
        questionnaireListBean.clear();
        questionnaireListAdapter.notifyDataSetChanged();
        currentpage = 1;
        initNetWork(currentpage);
        // The refresh indicator closes as soon as the request is sent, and backData fills the list
        // later; setNoMoreData(false) re-enables pull-up after an earlier end of data.
        refreshlayout.finishRefresh();
        refreshlayout.setNoMoreData(false);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Increments before the check, so once the end is reached currentpage already points past
        // totalPage.
        currentpage++;
        if(currentpage<=totalPage){
            initNetWork(currentpage);
            refreshlayout.finishLoadMore();
        }else{
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }
}
