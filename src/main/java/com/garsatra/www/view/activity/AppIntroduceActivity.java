package com.garsatra.www.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.CompanyInfoPresenter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.yancy.gallerypick.utils.AppUtils;

public class AppIntroduceActivity extends BaseActivity<CompanyInfoPresenter> {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_log)
    ImageView iv_log;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.secondary_message_title)
    SecondaryPageTitle secondaryMessageTitle;


    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, so the texts and logo are applied again each time the screen becomes
        // visible. The version name comes from AppUtils with this activity as the context.
        tvVersion.setText("当前版本 "+AppUtils.getVersionName(this));
        iv_log.setImageResource(R.drawable.jnlogo);
        secondaryMessageTitle.tv1.setText("关于示例园区");
       tvCopyright.setText("示例园区版权所有");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_app_introduce1;
    }


    @Override
    protected CompanyInfoPresenter initPresent() {
        // Returning null means this screen has no presenter and sends no request.
        return null;
    }



    @Override
    public void backData(Object data, String url) {

    }

}
