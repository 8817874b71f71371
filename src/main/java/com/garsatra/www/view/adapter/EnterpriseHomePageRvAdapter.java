/*
 * Lists enterprises with their name, building and organizational relationship, one row per item.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.EnterpriseHomePageBean;

import java.util.List;

public class EnterpriseHomePageRvAdapter extends BaseQuickAdapter<EnterpriseHomePageBean.DateBean,BaseViewHolder> {


    public EnterpriseHomePageRvAdapter(@Nullable List<EnterpriseHomePageBean.DateBean> data) {
        super(R.layout.enterprise_home_page_rv_item,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseHomePageBean.DateBean item) {

        // Each field is prefixed with its Chinese label, for example 企业名 for the company name.
        helper.setText(R.id.enterprise_name,"企业名："+item.getCompanyName());
        helper.setText(R.id.enterprise_position,"企业位置："+item.getBuildingName());
        // A parent id of "0" is labeled headquarters (总部); any other value is labeled superior
        // company (上级公司).
        if (item.getParentid().equals("0"))
        {
            helper.setText(R.id.enterprise_relationship,"组织关系: "+"总部");
        }
        else
        {
            helper.setText(R.id.enterprise_relationship,"组织关系: "+"上级公司");
        }

    }
}
