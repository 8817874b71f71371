/*
 * Shows a single meeting-room order built entirely from intent extras, with no presenter and no
 * requests. The order code, price, room name, address, times and image are copied into views, and
 * a numeric status code becomes a label. backData and hideProgress have nothing to do.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.base.SecondBaseActivity;

public class MeetingRoomOrderDetilActivity<MainPresenter> extends SecondBaseActivity {
    @BindView(R.id.ordercd)
    TextView ordercd;
    @BindView(R.id.totalprice)
    TextView totalprice;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.statu)
    TextView statu;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.conferencename)
    TextView conferencename;
    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.endtime)
    TextView endtime;

    @Override
    protected BasePresenter initPresent() {
        // No presenter is needed because nothing is requested here.
        return null;
    }

    @Override
    protected void initdata() {
        Intent intent = getIntent();
        ordercd.setText(intent.getStringExtra("ordercd"));
        // A "totalprice" of "120" is shown as "￥ 120元".
        totalprice.setText("￥ " + intent.getStringExtra("totalprice")+"元");
        conferencename.setText(intent.getStringExtra("conferencename"));
        address.setText(intent.getStringExtra("address"));
        starttime.setText(intent.getStringExtra("starttime"));
        endtime.setText(intent.getStringExtra("endtime"));
        // Loads the image from the "imageurl" extra, passing bg_default2_1 as the default
        // drawable.
        GlideUtil.loadNetImage(this, intent.getStringExtra("imageurl"), iv_image, R.drawable.bg_default2_1);
        // The "statu" extra must be a decimal integer string; a missing or non-numeric value makes
        // parseInt throw, and the screen fails to start.
        int i = Integer.parseInt(intent.getStringExtra("statu"));
        // 1 means awaiting payment, 2 paid, 3 cancelled and 5 completed; 4 or any other value
        // leaves the status text from the layout.
        switch (i) {
            case 1:
                statu.setText("待支付");
                break;
            case 2:
                statu.setText("已支付");
                break;
            case 3:
                statu.setText("已取消");
                break;
            case 5:
                statu.setText("已完成");
                break;
        }


    }

    @Override
    public int getView() {
        return R.layout.activity_meeting_room_order_detil;
    }

    @Override
    public void backData(Object date, String url) {

    }



    @Override
    public void hideProgress() {

    }
}
