/*
 * Lets the user pick members from the company address book. In single mode one tapped member is
 * returned at once; in multi mode members are collected until the title's done action returns them
 * all. The mode, the title and a list of account ids to pre-mark arrive as intent extras. backData
 * relabels groups, pre-marks matching members, sets the tap listener and, in multi mode, a
 * select-all action. chooosedList is the shared state: pre-marking, taps and select-all change it,
 * and the done action returns it whole.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.AddressBookBean;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.presenter.AddressBookPresenter;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.AddressBookForChooseAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.garsatra.www.view.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressBookForChooseActivity extends SecondBaseActivity  {
    @BindView(R.id.rv)
    RecyclerView rv;

    AddressBookPresenter addressBookPresenter;

    boolean showEmptySections;//是否显示唯一一级标题
    /**
     * Single pick by default. initdata overwrites it from the choose_address_book extra, falling
     * back to the same default.
     */
    int chooseType=ConstantConfig.TYPE_CHOOSE_ACCOUNT_SINGLE;
    String title = "";
    /**
     * Account ids to pre-mark as chosen. initdata replaces it with the while_list extra, which is
     * null when the caller sent none.
     */
    ArrayList<String> whileList = new ArrayList<>();
    /**
     * Members chosen so far. In multi mode the done action returns exactly this list.
     */
    List<AddressBookBean.AlistBean> chooosedList = new ArrayList<>();


    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondary_message_title;
    private AddressBookForChooseAdapter addressBookForChooseAdapter;

    @Override
    protected BasePresenter initPresent() {
        addressBookPresenter=new AddressBookPresenter(this);
        // The list request goes out as soon as the presenter exists, with the company code and the
        // operator id. The progress dialog stays up until backData hides it.
        Map<String,String> map =new HashMap<>();
        map.put("companyCode", Utils.getInstance().getCompanyCode());
        map.put("accountid", Utils.getInstance().getOperator() + "");
        showProgress(true,"正在加载中....");
        addressBookPresenter.initData(map,"api/account/queryAllByCode");
        return addressBookPresenter;
    }


    @Override
    protected void initdata() {
        Intent intent = getIntent();

        // Compared later only with TYPE_CHOOSE_ACCOUNT_MPUL, so any other value behaves as single
        // pick.
        chooseType = intent.getIntExtra("choose_address_book",ConstantConfig.TYPE_CHOOSE_ACCOUNT_SINGLE);
        title = intent.getStringExtra("choose_address_book_title");
        whileList =  intent.getStringArrayListExtra("while_list");
        initAddressBookRv();

    }
    private void initAddressBookRv() {
        secondary_message_title.setIv1(title);
        // Only multi mode gets the done action. It passes the ArrayList as a Serializable under
        // multData with RESULT_OK and closes the screen.
        if (chooseType == ConstantConfig.TYPE_CHOOSE_ACCOUNT_MPUL){
            secondary_message_title.setTv2("完成",getResources().getColor(R.color.text_black),false,new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("multData",(Serializable)chooosedList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
        addressBookForChooseAdapter = new AddressBookForChooseAdapter();

        // This screen always turns the adapter's arrow flag off.
        addressBookForChooseAdapter.setArror(false);
        // setMulp receives true only in multi mode.
        addressBookForChooseAdapter.setMulp(chooseType == ConstantConfig.TYPE_CHOOSE_ACCOUNT_MPUL);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rv.setLayoutManager(gridLayoutManager);


        addressBookForChooseAdapter.setLayoutManager(gridLayoutManager);
        // showEmptySections is not set anywhere here, so it keeps its default of false.
        addressBookForChooseAdapter.shouldShowHeadersForEmptySections(showEmptySections);
        rv.setAdapter(addressBookForChooseAdapter);


    }

    @Override
    public int getView() {
        return R.layout.activity_address_book_choose;
    }


    @Override
    public void backData(Object data, String url) {
        if ("api/account/queryAllByCode".equals(url)){
            hideProgress();
            List<AddressBookBean> addressBookBeanList = (List<AddressBookBean>) data;

            // For a null list only the progress is hidden, and the adapter stays empty.
            if (addressBookBeanList != null) {
                //这个是替换接口新增字段，有nodepname 字段不再显示部门显示未分组
                for(int i=0;i<addressBookBeanList.size();i++){
                    AddressBookBean addressBookBean=addressBookBeanList.get(i);
                    if("nodepname".equals(addressBookBean.getDname())){
                        addressBookBean.setDname("未分组");
                    }

                }
                for(AddressBookBean addressBookBean:addressBookBeanList){
                    for(AddressBookBean.AlistBean alistBean:addressBookBean.getAlist()){
                        // A member whose accid is in the incoming list starts as chosen and is
                        // added to chooosedList here.
                        if(whileList.contains(alistBean.getAccid())){
                            alistBean.setChoosed(true);
                            chooosedList.add(alistBean);
                        }
                    }
                    if (chooseType == ConstantConfig.TYPE_CHOOSE_ACCOUNT_MPUL) {
                        // In multi mode tv3 selects every member not chosen yet, in every group,
                        // and then refreshes the list.
                        secondary_message_title.tv3.setVisibility(View.VISIBLE);
                        // The listener walks the whole captured list, so one tap covers every
                        // group no matter which pass of the loop set it. Members already chosen
                        // are skipped, so none is added twice.
                        secondary_message_title.tv3.setOnClickListener(new View.OnClickListener(){

                            @Override
                            public void onClick(View view) {
                                for (AddressBookBean group : addressBookBeanList) {
                                    for (AddressBookBean.AlistBean alistBean : group.getAlist()) {
                                        if (!alistBean.isChoosed()) {
                                            alistBean.setChoosed(true);
                                            chooosedList.add(alistBean);
                                        }
                                    }
                                }
                                addressBookForChooseAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }

                addressBookForChooseAdapter.setData1(addressBookBeanList, new AddressBookForChooseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(AddressBookBean.AlistBean data) {

                        // In multi mode a tap flips the member's chosen flag and keeps
                        // chooosedList in step. For example, tapping A twice adds A and then
                        // removes it, leaving the list as it was.
                        if(chooseType==ConstantConfig.TYPE_CHOOSE_ACCOUNT_MPUL) {
                            data.setChoosed(!data.isChoosed());
                            addressBookForChooseAdapter.notifyDataSetChanged();
                            if(data.isChoosed()) {
                                chooosedList.add(data);
                            }else {
                                chooosedList.remove(data);
                            }
                        }else {
                            // In single mode the tapped member is returned under singleData with
                            // RESULT_OK, and the screen closes at once.
                            Intent intent = new Intent();
                            intent.putExtra("singleData", data);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
            Log.d("davi","addressBookBeanList "+addressBookBeanList);

        }
    }
}
