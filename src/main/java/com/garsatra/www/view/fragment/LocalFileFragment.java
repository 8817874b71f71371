/*
 * Fills a vertical RecyclerView with eleven in-memory LocalFileBean entries and lets the user
 * toggle each entry's checked state by tapping it. The list is built in initView right after
 * ButterKnife binds recyclerView, so the rows exist before the view is returned. Nothing is
 * fetched, and the presenter, data and sliding callbacks do nothing. A tap changes the tapped
 * row's icon directly and never asks the adapter to refresh.
 */
package com.garsatra.www.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.CloudDiskRvAdapter;
import com.garsatra.www.view.adapter.LocalFileRvAdapter;
import com.garsatra.www.view.model.LocalFileBean;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LocalFileFragment extends BaseFragment implements CloudDiskRvAdapter.OnClickSlidingListener {
    /**
     * Filled by ButterKnife.bind in initView and null before that call.
     */
    @BindView(R.id.local_file_rv)
    RecyclerView recyclerView;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_local_file,null);
        // Must come before initCloudDiskData, which dereferences recyclerView.
        ButterKnife.bind(this,view);
        initCloudDiskData();
        return view;
    }

    protected void initCloudDiskData(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Declared final so the click listener can read it. The adapter gets this same list, so a
        // click position is also an index into it.
        final List<LocalFileBean>localFileBeanData=new ArrayList<LocalFileBean>();
        // The first three entries differ from the other eight only in the fifth constructor
        // argument, true instead of false.
        LocalFileBean localFileBean=new LocalFileBean("示例公司产品介绍","张三","2017-10-11-14:23","33M",true,false);
        LocalFileBean localFileBean1=new LocalFileBean("示例公司产品介绍","张三","2017-10-11-14:23","33M",true,false);
        LocalFileBean localFileBean2=new LocalFileBean("示例公司产品介绍","张三","2017-10-11-14:23","33M",true,false);
        LocalFileBean localFileBean3=new LocalFileBean("示例公司产品介绍","张三","2017-10-11-14:23","33M",false,false);
        LocalFileBean localFileBean4=new LocalFileBean("示例公司产品介绍","张三","2017-10-11-14:23","33M",false,false);
        LocalFileBean localFileBean5=new LocalFileBean("示例公司产品介绍","张三","2017-10-11-14:23","33M",false,false);
        LocalFileBean localFileBean6=new LocalFileBean("示例公司产品介绍","张三","2017-10-11-14:23","33M",false,false);
        LocalFileBean localFileBean7=new LocalFileBean("示例公司产品介绍","张三","2017-10-11-14:23","33M",false,false);
        LocalFileBean localFileBean8=new LocalFileBean("示例公司产品介绍","张三","2017-10-11-14:23","33M",false,false);
        LocalFileBean localFileBean10=new LocalFileBean("示例公司产品介绍","张三","2017-10-11-14:23","33M",false,false);
        LocalFileBean localFileBean9=new LocalFileBean("示例公司产品介绍","张三","2017-10-11-14:23","33M",false,false);
        localFileBeanData.add(localFileBean);
        localFileBeanData.add(localFileBean1);
        localFileBeanData.add(localFileBean2);
        localFileBeanData.add(localFileBean3);
        localFileBeanData.add(localFileBean4);
        localFileBeanData.add(localFileBean5);
        localFileBeanData.add(localFileBean6);
        localFileBeanData.add(localFileBean7);
        localFileBeanData.add(localFileBean8);
        // localFileBean9 is added before localFileBean10. The two are identical, so the order has
        // no visible effect.
        localFileBeanData.add(localFileBean9);
        localFileBeanData.add(localFileBean10);
        // Passes this fragment as the OnClickSlidingListener, whose callback here is empty.
        LocalFileRvAdapter cloudDiskRvAdapter = new LocalFileRvAdapter(localFileBeanData,this);
        recyclerView.setAdapter(cloudDiskRvAdapter);
        cloudDiskRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that Utils.isFastClick flags is dropped, so a quick double tap does not
                // toggle the entry twice.
                if(Utils.isFastClick()){
                    return;
                }
                LocalFileBean localFileBean = localFileBeanData.get(position);
                localFileBean.setChecked(!localFileBean.getChecked());
                // This writes back the object that was just changed in place, so the list keeps
                // its size and order. The next statement shows fiel_list_selected when the entry
                // is checked and single_election_normal when it is not, on the tapped row only.
                localFileBeanData.set(position,localFileBean);
                ((ImageView)view.findViewById(R.id.local_file_item_switch)).setImageResource(localFileBean.getChecked()?R.drawable.fiel_list_selected:R.drawable.single_election_normal);
            }
        });
    }
    @Override
    protected void initData() {

    }

    @Override
    public void backData(Object json, String s) {

    }

    /**
     * Required by OnClickSlidingListener; isVisible is ignored.
     */
    @Override
    public void setOnClickSlidingListener(Boolean isVisible) {

    }
}
