/*
 * Shows one company's function-service record and lets the user edit its introduction, with the
 * layout chosen by the account type held in Utils. For type "2" it builds a presenter, shows a
 * progress dialog and requests the record from "api/company/funinfo" using the company code, phone
 * and operator id. backData then fills the two category labels and the editable introduction.
 * Submit sends the same three identity keys plus the record id and the trimmed text to
 * "api/company/funinfoupdate", and that callback closes the screen. Type "1" only swaps which
 * layout is visible and sends no request.
 */
package com.garsatra.www.view.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.FunctionGoodsManageBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.FunctionGoodManagePresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;

import java.util.HashMap;

/**
 * 功能商品管理
 */

public class FunctionGoodsManageActivity<MainPresenter> extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.service_class)
    TextView service_class;
    @BindView(R.id.service_small_class)
    TextView service_small_class;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_b)
    LinearLayout ll_b;
    /**
     * Set only by the funinfo callback and null until it arrives; the submit guard depends on
     * this.
     */
    FunctionGoodsManageBean functionGoodsManageBean;
    /**
     * Created only in the type "2" branch, so for any other type initPresent returns null and
     * submit does nothing.
     */
    FunctionGoodManagePresenter functionGoodManagePresenter;
    @Override
    protected BasePresenter initPresent() {
        if (Utils.getInstance().getCtype().equals("1")){

            ll_content.setVisibility(View.GONE);
            ll_b.setVisibility(View.VISIBLE);

        } else if (Utils.getInstance().getCtype().equals("2")){
            ll_b.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
            functionGoodManagePresenter=new FunctionGoodManagePresenter(this);
            HashMap<String, String> map = new HashMap<>();
            map.put("companycode", Utils.getInstance().getCompanyCode());
            map.put("mobileno", Utils.getInstance().getTelephone());
            // Appending to "" turns the operator value into its string form for the string-only
            // map.
            map.put("accountid", Utils.getInstance().getOperator() + "");
            showProgress(true,"正在加载中....");
            functionGoodManagePresenter.initData(map,"api/company/funinfo");
        } else if (Utils.getInstance().getCtype().equals("0")){

        }


        return functionGoodManagePresenter;
    }

    @Override
    protected void initdata() {
        submit_btn.setOnClickListener(this);
    }

    @Override
    public int getView() {
        return R.layout.activity_goods_manage_;
    }

    @Override
    public void backData(Object result, String name) {
        // Every callback hides the progress dialog first, whichever request it answers.
        hideProgress();
        if ("api/company/funinfo".equals(name)){
            // The cast expects the presenter to deliver a FunctionGoodsManageBean under this
            // request name.
            functionGoodsManageBean = (FunctionGoodsManageBean) result;
            Log.d("davi","success "+functionGoodsManageBean);
            if (functionGoodsManageBean!=null){
                service_class.setText(functionGoodsManageBean.getServcategoryname());
                service_small_class.setText(functionGoodsManageBean.getServcategorydetail());
                et.setText(functionGoodsManageBean.getIntroduction());
            }
        } else if ("api/company/funinfoupdate".equals(name)){ //修改成功
            // A successful update closes the screen without reading the record again.
            finish();
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.submit_btn:
                // Submit is ignored until the record has loaded and a presenter exists, because
                // the update needs the record id.
                if (functionGoodsManageBean == null || functionGoodManagePresenter == null) {
                    break;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("companycode", Utils.getInstance().getCompanyCode());
                map.put("mobileno", Utils.getInstance().getTelephone());
                map.put("accountid", Utils.getInstance().getOperator() + "");
                map.put("id",functionGoodsManageBean.getId());
                // Trimmed so leading and trailing spaces are not saved.
                map.put("introduction",et.getText().toString().trim());
                showProgress(true,"正在修改中....");
                functionGoodManagePresenter.initData(map,"api/company/funinfoupdate");
                break;
        }

    }
}
