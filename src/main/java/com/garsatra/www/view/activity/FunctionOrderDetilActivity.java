/*
 * Shows one function order, fetched by the id passed in the launching Intent, and lets the user
 * accept or decline it with an opinion. initPresent requests "api/function/detail". backData fills
 * the company, contact, service and requirement fields, maps status 1 and 2 to labels, and uses
 * the Intent's "type" extra to show either the editable opinion box ("1") or the read-only opinion
 * ("2"). Accept or decline sets the status label at once and posts the status, order id and
 * trimmed opinion to "api/function/update". That callback copies the typed opinion into the
 * read-only text and hides the edit area.
 */
package com.garsatra.www.view.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.FunctionOrderDetilBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.FunctionOrderDetilPresenter;
import com.garsatra.www.view.base.SecondBaseActivity;

import java.util.HashMap;

/**
 * 功能订单详情
 */

public class FunctionOrderDetilActivity<MainPresenter> extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.company_position)
    TextView company_position;
    @BindView(R.id.manage)
    TextView manage;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.server_type)
    TextView server_type;
    @BindView(R.id.company_scope)
    TextView company_scope;
    @BindView(R.id.need_time)
    TextView need_time;
    @BindView(R.id.server_information)
    TextView server_information;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.btnno)
    TextView btnno;
    @BindView(R.id.btnyes)
    TextView btnyes;
    @BindView(R.id.operation_state)
    TextView operation_state;
    @BindView(R.id.operation_time)
    TextView operation_time;
    @BindView(R.id.statu_describe)
    TextView statu_describe;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;

    FunctionOrderDetilBean functionOrderDetilBean;
    FunctionOrderDetilPresenter functionOrderDetilPresenter;
    /**
     * Last chosen decision: 1 for accept, 2 for decline, sent as a string.
     */
    int status;
    @Override
    protected BasePresenter initPresent() {
       functionOrderDetilPresenter = new FunctionOrderDetilPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        // The order id comes only from the Intent extra "id".
        map.put("id", getIntent().getStringExtra("id"));
        functionOrderDetilPresenter.initData(map, "api/function/detail");
        return functionOrderDetilPresenter;
    }

    @Override
    protected void initdata() {
          btnno.setOnClickListener(this);
          btnyes.setOnClickListener(this);
    }

    @Override
    public int getView() {
        return R.layout.activity_function_order_detil;
    }

    @Override
    public void backData(Object result, String name) {
       if ("api/function/detail".equals(name)){
           functionOrderDetilBean = (FunctionOrderDetilBean) result;
           if (functionOrderDetilBean!=null){
               company_name.setText(functionOrderDetilBean.getAcompanyName());
               company_position.setText(functionOrderDetilBean.getAddress());
               manage.setText(functionOrderDetilBean.getManagername());
               phone.setText(functionOrderDetilBean.getMobileno());
               server_type.setText(functionOrderDetilBean.getCategoryname());
               need_time.setText(functionOrderDetilBean.getDemandtime());
               server_information.setText(functionOrderDetilBean.getRequirement());
               // The scope field displays the order's pernum value.
               company_scope.setText(functionOrderDetilBean.getPernum());
               statu_describe.setText(functionOrderDetilBean.getOpinion());

               // Status values other than 1 and 2 leave the label as the layout set it.
               if (functionOrderDetilBean.getStatus() ==1){
                   operation_state.setText("已受理");
               } else if (functionOrderDetilBean.getStatus() ==2){
                   operation_state.setText("暂不受理");
               }


               // The "type" extra picks edit or read-only mode; any other value leaves both areas
               // as the layout set them.
               if (getIntent().getStringExtra("type").equals("1")){
                 ll_text.setVisibility(View.GONE);
                 ll_edit.setVisibility(View.VISIBLE);
               } else if (getIntent().getStringExtra("type").equals("2")){
                   ll_text.setVisibility(View.VISIBLE);
                   ll_edit.setVisibility(View.GONE);

               }
           }

       } else if ("api/function/update".equals(name)){
            ll_text.setVisibility(View.VISIBLE);
            // Shows the text as typed and untrimmed, while the request carried the trimmed text.
            statu_describe.setText(et.getText().toString());
           ll_edit.setVisibility(View.GONE);
       }
    }

    @Override
    public void onClick(View view) {
        // Until the detail loads there is no order id to send, so clicks are ignored.
        if (functionOrderDetilBean == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();

        switch (view.getId()){
            case R.id.btnyes://受理
                status=1;
                // The label changes before the server answers, so it shows the choice even if the
                // request fails.
                operation_state.setText("已受理");
                map.put("status",""+status);

                break;
            case R.id.btnno://不受理
                status=2;
                operation_state.setText("暂不受理");
                map.put("status",""+status);
                break;
            default:
                break;
        }

        Log.d("updateDemandsheet","updateDemandsheet1");
        // Prefixing with "" turns the id into a string whatever type getId returns.
        map.put("id","" + functionOrderDetilBean.getId());
        map.put("opinion",et.getText().toString().trim());
        functionOrderDetilPresenter.initData(map,"api/function/update");

    }
}
