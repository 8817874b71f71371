/*
 * When opened, this screen posts the "id" extra and the stored phone number to api/company/afagree
 * with a progress shown, unless the "type" extra is "017". initdata and backData do nothing, so
 * the response does not change the screen, which only shows its layout.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.CloudApprovalPresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;

import java.util.HashMap;

/**
 * 打开时请求接口api/company/afagree（type为017时不请求）
 */
public class CloudApprovalActivity<MainPresenter> extends SecondBaseActivity {
  CloudApprovalPresenter cloudApprovalPresenter;

  @Override protected BasePresenter initPresent() {
    cloudApprovalPresenter = new CloudApprovalPresenter(this);
    //Android 在intent的传参和获取
    Intent intent = getIntent();
    String type = intent.getStringExtra("type");
    // The caller must pass a "type" extra, because equals is called on it directly.
    if (!type.equals("017")) {
      HashMap<String, String> postparam = new HashMap<>();
      String s = getIntent().getStringExtra("id");
      postparam.put("id", s);
      postparam.put("mobileno", Utils.getInstance().getTelephone());
      showProgress(true, "正在加载....");
      cloudApprovalPresenter.initData(postparam, "api/company/afagree");
    }
    return cloudApprovalPresenter;
  }

  @Override protected void initdata() {
  }

  @Override public void backData(Object o, String path) {
  }

  @Override public int getView() {
    return R.layout.activity_company_afagree;
  }
}
