/*
 * Fetches the current user's work-change orders and shows them as a collapsible list with one
 * group per building. initPresent creates the presenter and sends the request with the user's
 * phone number and company code, and the reply arrives in backData. backData turns each returned
 * bean into an ExpandableGroupEntity whose children come from that bean's alist, then sets up the
 * header, child and button click handlers. Those handlers read back into the same response list by
 * group and child position, so the adapter's positions must follow the list's order.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.ExpandableGroupEntity;
import com.garsatra.www.model.bean.ChildEntity;
import com.garsatra.www.model.bean.MobileOfficeRequestBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.MobileOfficeRequestPresenter;
import com.garsatra.www.view.adapter.ExpandableAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MobileOfficeRequestActivity<MainPresenter> extends SecondBaseActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Rebuilt from scratch on each non-null response, with one entry per returned building bean,
     * in the same order as the response list.
     */
    List<ExpandableGroupEntity> groups;
    MobileOfficeRequestPresenter mobileOfficeRequestPresenter;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.content)
    LinearLayout linearLayout;
    @Override
    public int getView() {
        return R.layout.activity_mobile_office_request;
    }

    @Override
    protected void initdata() {

    }

    @Override
    protected BasePresenter initPresent() {
            // The request is sent as soon as the base class asks for a presenter, so loading
            // starts before initdata runs; the progress dialog shown here is closed at the top of
            // backData.
            mobileOfficeRequestPresenter = new MobileOfficeRequestPresenter(this);
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("mobileno", Utils.getInstance().getTelephone());
            hashMap.put("companycode", Utils.getInstance().getCompanyCode());
            showProgress(true, "正在加载......");
            mobileOfficeRequestPresenter.initData(hashMap, "api/company/queryWorkchangeOrder");
        return mobileOfficeRequestPresenter;
    }

    @Override
    public void backData(Object data, String method) {
        // The dialog is hidden before the method name is checked, so any reply closes it,
        // including one this screen does not handle.
        hideProgress();
        if ("api/company/queryWorkchangeOrder".equals(method)) {
            List<MobileOfficeRequestBean> mobileOfficeRequestBean = (List<MobileOfficeRequestBean>) data;
            // A null list hides the content area and shows the ll view instead; a non-null but
            // empty list still builds an adapter with no groups.
            if (mobileOfficeRequestBean != null){
                groups = new ArrayList<>();
                for (int i = 0; i < mobileOfficeRequestBean.size(); i++) {

                    ArrayList<ChildEntity> childEntities = new ArrayList<>();
                    // The loop body is only the single add statement that follows, even though it
                    // has no braces; each child keeps accids, targetstatus and createtime from one
                    // alist entry.
                    for (int j = 0; j < mobileOfficeRequestBean.get(i).getAlist().size(); j++)

                        childEntities.add(new ChildEntity(
                                mobileOfficeRequestBean.get(i).getAlist().get(j).getAccids(),
                                mobileOfficeRequestBean.get(i).getAlist().get(j).getTargetstatus(),
                                mobileOfficeRequestBean.get(i).getAlist().get(j).getCreatetime()));

                    // Every group is created with the same true flag, whatever the response holds.
                    groups.add(new ExpandableGroupEntity(mobileOfficeRequestBean.get(i).getBuildname(), true, childEntities));
                }
                rvList.setLayoutManager(new LinearLayoutManager(this));
                ExpandableAdapter adapter = new ExpandableAdapter(this, groups);
                adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder,
                                              int groupPosition) {
                        // The header acts as a toggle: an expanded group is collapsed, and a
                        // collapsed one is expanded.
                        ExpandableAdapter expandableAdapter = (ExpandableAdapter) adapter;
                        if (expandableAdapter.isExpand(groupPosition)) {
                            expandableAdapter.collapseGroup(groupPosition);
                        } else {
                            expandableAdapter.expandGroup(groupPosition);
                        }
                    }
                });
                adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                    @Override
                    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                        Intent intent=new Intent(MobileOfficeRequestActivity.this,MobileOfficeRequestDetailActivity.class);
                        // The numeric id is turned into a String by concatenation because the
                        // detail screen reads it with getStringExtra; type "015" selects the
                        // queryWorkchangeInfo branch there.
                        intent.putExtra("id",mobileOfficeRequestBean.get(groupPosition).getAlist().get(childPosition).getId()+"");
                        intent.putExtra("type","015");
                        startActivity(intent);
                    }
                });
                adapter.setOnBtnClickListener(new ExpandableAdapter.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                        Intent intent=new Intent(MobileOfficeRequestActivity.this, JoinActivity.class);
                        intent.putExtra("ActivityName","MapTestAcitivity");
                        // Passes the building code of the group whose button was clicked, looked
                        // up by group position in the response list.
                        intent.putExtra("buildcode",mobileOfficeRequestBean.get(groupPosition).getBuildcode());
                        startActivity(intent);
                    }
                });
                rvList.setAdapter(adapter);
            }else {
                linearLayout.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
            }
        } else {
            // For any other method name, the ll view is shown without hiding the content area,
            // unlike the null-data case above.
            ll.setVisibility(View.VISIBLE);
        }
    }


}
