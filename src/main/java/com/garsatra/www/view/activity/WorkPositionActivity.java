/*
 * Lets a user pick one or more free workstations in their building and pass them on for booking.
 * The presenter's "m.wp.all" request, with status 0, the building code and the account id, fills a
 * three-column grid through backData. The room picker then narrows the grid using the list stored
 * under the ALL_PLACES_BEAN preference key. Each tap in the adapter comes back through
 * showListDate, which toggles the item in backList. The reserve button sends backList to
 * ReserverActivity, and a result code of 1001 repeats the request and clears the selection. Users
 * whose staff level is 0 get the loading layout's state view with a link to
 * EnterpriseJoinCommunityActivity instead.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.AllWorkPlacesBean;
import com.garsatra.www.presenter.WorkPositionPresent;
import com.garsatra.www.view.adapter.WorkPlacesAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.v2.WaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkPositionActivity<MainPresenter> extends SecondBaseActivity implements View.OnClickListener ,WorkPlacesAdapter.CallBack{
    WorkPositionPresent workPositionPresent;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;        //工位
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.reserver)
    Button reserver;//选好了

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout; //暂无数据

    private OptionsPickerView
            pvOptions;  //选项选择器
    WorkPlacesAdapter workPlacesAdapter;
    /**
     * Items of the room chosen in the picker; refilled on each selection and handed to the
     * adapter.
     */
    List<AllWorkPlacesBean.DataBean> allWorkPlacesListBean = new ArrayList<>();//当前房间的工位

    /**
     * Items the user has ticked, in tap order; cleared whenever the grid's data is reloaded or
     * replaced.
     */
    List<AllWorkPlacesBean.DataBean> backList = new ArrayList<>();      /*选择的工位*/


    //房间位置弹框动态新增
    List<String> roomName = new ArrayList<>();//此项目所有的房间


    @Override
    protected WorkPositionPresent initPresent() {
        workPositionPresent = new WorkPositionPresent(this);
        // A staff level of 0 skips the request entirely and shows the state view with a join
        // button.
        if (Utils.getInstance().getStaffLevel()!=0){
            HashMap hashMap = new HashMap();
            hashMap.put("buildcode", Utils.getInstance().getBuildingCode());     //楼宇码
            hashMap.put("accountid", "" + Utils.getInstance().getOperator()); //登录用户ID
            hashMap.put("status","0");//工位状态 0可用1占用
            workPositionPresent.initData(hashMap, "m.wp.all");
            // The wait dialog stays until hideProgress dismisses it; the user may also cancel it.
            WaitDialog.show(this, "载入中...").setCanCancel(true);
            backList.clear();
        }else {
            loadingLayout.showState();
            loadingLayout.setViewOncClickListener(R.id.to_move_into, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WorkPositionActivity.this,EnterpriseJoinCommunityActivity.class);
                    startActivity(intent);
                }
            });
        }

        return null;
    }

    @Override
    public int getView() {
        return R.layout.activity_work_position;
    }

    @Override
    protected void initdata() {

        //网格布局，每行3个
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(layoutManager);

        tv_search.setOnClickListener(this);
        reserver.setOnClickListener(this);


    }


    @Override
    public void backData(Object model, String url) {
        AllWorkPlacesBean businessModelBean = (AllWorkPlacesBean) model;
        // A null bean, null data or an empty list all end in the empty view.
        if (businessModelBean!=null&&businessModelBean.getData()!=null&&businessModelBean.getData().size()!=0){
            loadingLayout.showContent();
            // Clears each item's isChicked flag so every cell starts unselected in the new
            // adapter.
            for (int i = 0; i < businessModelBean.getData().size(); i++) {
                businessModelBean.getData().get(i).setIsChicked("");
            }
            // A new adapter per response, with this activity as its tap callback.
            workPlacesAdapter=new WorkPlacesAdapter(businessModelBean.getData());
            workPlacesAdapter.setListCallBack(this);
            mRecyclerView.setAdapter(workPlacesAdapter);
            if (businessModelBean.getData().isEmpty()){
                tv_search.setText("");
            }else {
                // The room label takes the first item's room name.
                tv_search.setText(businessModelBean.getData().get(0).getRoomname());
            }

        }else{
            loadingLayout.showEmpty();
        }


    }



    @Override
    public void hideProgress() {
        WaitDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //房间搜索
            case R.id.tv_search:

                // Room names come from the stored ALL_PLACES_BEAN data, not from the adapter's
                // current items.
                AllWorkPlacesBean allWorkPlacesBean = Utils.getInstance().getLoctionDate(this, SpUtil.getInstance().getString("ALL_PLACES_BEAN", ""));
                // roomName is a field, so names persist across clicks; contains skips repeats,
                // e.g. items in rooms A, A, B add only A and B.
                for (int i = 0; i < allWorkPlacesBean.getData().size(); i++) {
                    //新增房间到集合中   主要做了过滤
                    if (!roomName.contains(allWorkPlacesBean.getData().get(i).getRoomname())) {
                        roomName.add(allWorkPlacesBean.getData().get(i).getRoomname());
                    }
                }
                // The picker is rebuilt on each click so it holds the current room list.
                initOptionPicker(roomName);
                pvOptions.show();//房间位置

                break;


                //选好了
                case R.id.reserver:
                // An empty selection only shows a toast; with at least one item the list goes out
                // with request code 1000.
                if (backList.size()!=0){
                    Intent intent=new Intent(this,ReserverActivity.class);
                    // The ArrayList is sent as Serializable; its DataBean items must be
                    // serializable too for the extra to be written.
                    intent.putExtra("ListDate", (Serializable) backList);
                    startActivityForResult(intent,1000);
                }else {
                    ToastUtils.show("最少选择一个工位");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 triggers a reload; the request code is not checked.
        if (resultCode ==1001){
            //预约完，刷新列表
            HashMap hashMap = new HashMap();
            hashMap.put("buildcode", Utils.getInstance().getBuildingCode());     //楼宇码
            hashMap.put("accountid", "" + Utils.getInstance().getOperator()); //登录用户ID
            hashMap.put("status","0");//工位状态 0可用1占用
            // Same request as in initPresent; backData then replaces the adapter.
            workPositionPresent.initData(hashMap, "m.wp.all");
            // Cleared so the selection starts empty with the reloaded grid.
            backList.clear();
        }
    }

    /**
     * 房间选择器
     * @param roomName 数据
     */
    private void initOptionPicker(List<String> roomName) {

        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                allWorkPlacesListBean.clear();
                // Re-reads the stored list and keeps only items whose room name equals the chosen
                // entry; e.g. with roomName [A, B] and options1 = 1, only items in room B stay.
                AllWorkPlacesBean allWorkPlacesBean = Utils.getInstance().getLoctionDate(WorkPositionActivity.this, SpUtil.getInstance().getString("ALL_PLACES_BEAN", ""));

                for (int i = 0; i < allWorkPlacesBean.getData().size(); i++) {
                    if (allWorkPlacesBean.getData().get(i).getRoomname().equals(roomName.get(options1))){
                        allWorkPlacesListBean.add(allWorkPlacesBean.getData().get(i));
                    }
                }

                // Resets the kept items' flags so the refiltered grid shows nothing selected,
                // matching the cleared backList.
                for (int i = 0; i < allWorkPlacesListBean.size(); i++) {
                    allWorkPlacesListBean.get(i).setIsChicked("");
                }
                tv_search.setText(roomName.get(options1));
                // Replaces the data of the adapter created in backData.
                workPlacesAdapter.setNewData(allWorkPlacesListBean);
                backList.clear();
            }
        })
                .setTitleText("房间选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setSelectOptions(0, 1)//默认选中项
                .setTitleColor(getResources().getColor(R.color.blue1))
                .setSubmitColor(getResources().getColor(R.color.blue1))
                .setCancelColor(getResources().getColor(R.color.blue1))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Single-level picker: options1 is an index into roomName.
        pvOptions.setPicker(roomName);//添加数据
    }




    @Override
    public void showListDate(AllWorkPlacesBean.DataBean allWorkPlacesBeans) {
        // contains and remove use DataBean's equals, so a second tap on the same item removes it
        // again; null callbacks are ignored.
        if (allWorkPlacesBeans!=null){
            if (backList.contains(allWorkPlacesBeans)){
                backList.remove(allWorkPlacesBeans);
            }else {
                backList.add(allWorkPlacesBeans);
            }
        }

    }
}
