/*
 * Loads one colleague's profile from api/account/queryUserInfoById and fills the name, post,
 * department, phone, mail and avatar views. initdata sends the id taken from the intent, together
 * with the company code, and shows a cancelable progress dialog. backData hides that dialog and
 * fills the views when the reply for that path arrives.
 */
package com.garsatra.www.view.activity;

import android.text.TextUtils;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.PersonalInformationBean;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.PersonalInformationPresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A colleague's profile, opened from the directory with the extra "accid".
 */
public class PersonalInformationActivity extends SecondBaseActivity {
    PersonalInformationPresenter personalInformationPresenter;

    @Override
    protected BasePresenter initPresent() {
        personalInformationPresenter = new PersonalInformationPresenter(this);
        return personalInformationPresenter;
    }

    @Override
    protected void initdata() {
        HashMap<String, Serializable> map = new HashMap<>();
        // getStringExtra returns null when the extra is absent, so the request then carries a null
        // id.
        map.put("id", getIntent().getStringExtra("accid"));
        map.put("companycode", Utils.getInstance().getCompanyCode());
        // Cancelable, so the user can dismiss the dialog while waiting.
        showProgress(true, "正在加载中....");
        personalInformationPresenter.initData(map, "api/account/queryUserInfoById");
    }

    @Override
    public int getView() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void backData(Object data, String method) {
        // Replies for any other path are ignored.
        if ("api/account/queryUserInfoById".equals(method)) {
            hideProgress();
            PersonalInformationBean bean = (PersonalInformationBean) data;
            // A null bean leaves every view as laid out. The dialog has already been hidden above.
            if (bean == null) {
                return;
            }
            ((TextView) findViewById(R.id.name)).setText(bean.getUsername());
            ((TextView) findViewById(R.id.post_name)).setText(bean.getOccupationname());
            ((TextView) findViewById(R.id.tv_department)).setText(bean.getDepname());
            ((TextView) findViewById(R.id.tv_telephone)).setText(bean.getMobileno());
            ((TextView) findViewById(R.id.tv_mail)).setText(bean.getMail());
            AvatarImageView header = (AvatarImageView) findViewById(R.id.iv_header);
            // Without an image address, setTextImage draws the avatar from the user's name.
            // Otherwise the network image is loaded, with bg_default1_1 passed as the default
            // drawable.
            if (TextUtils.isEmpty(bean.getHeadimg())) {
                Utils.getInstance().setTextImage(header, bean.getUsername(), this);
            } else {
                GlideUtil.loadNetImage(this, bean.getHeadimg(), header, R.drawable.bg_default1_1);
            }
        }
    }
}
