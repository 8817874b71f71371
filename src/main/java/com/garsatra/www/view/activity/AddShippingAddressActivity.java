/*
 * Collects a shipping address (city, detail address, name and telephone) from four text fields and
 * returns it to the calling activity as a result. There is no presenter, and server callbacks are
 * ignored. The only flow is the button tap, which puts the trimmed values into the result intent
 * and closes the screen.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.base.SecondBaseActivity;

public class AddShippingAddressActivity extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.city)
    EditText etCity;
    @BindView(R.id.detail_address)
    EditText etDetailAddress;
    @BindView(R.id.name)
    EditText etName;
    @BindView(R.id.telephone)
    EditText etTelephone;
    @BindView(R.id.btn)
    Button btn;
    @Override
    protected BasePresenter initPresent() {
        // Returning null means this screen has no presenter and sends no request.
        return null;
    }

    @Override
    public int getView() {
        return R.layout.activity_add_shipping_address;
    }

    @Override
    public void backData(Object data, String url) {

    }

    @Override
    protected void initdata() {
        // The activity is its own click listener, and onClick switches on the view id.
        btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every field is read and trimmed before the switch, so an empty field is returned as an
        // empty string, not null.
        String city = etCity.getText().toString().trim();
        String detail = etDetailAddress.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String tele = etTelephone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn:
                Intent intent = new Intent();
                // The caller must read the same four keys: city, detailAddress, name and
                // telephone.
                intent.putExtra("city", city);
                intent.putExtra("detailAddress", detail);
                intent.putExtra("name", name);
                intent.putExtra("telephone", tele);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
