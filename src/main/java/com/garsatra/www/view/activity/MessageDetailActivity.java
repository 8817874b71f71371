/*
 * Shows a single message's content, creation time and sender, all taken from intent extras that
 * the message list puts under the keys "messagecontent", "createtime" and "sender". The screen has
 * no presenter and makes no requests, so backData does nothing. The views are bound by the
 * matching view-binding class before initdata reads the extras.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.base.SecondBaseActivity;

public class MessageDetailActivity extends SecondBaseActivity {
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.name)
    TextView tvName;

    @Override
    protected BasePresenter initPresent() {
        // No presenter is needed because all data arrives in the intent.
        return null;
    }

    @Override
    protected void initdata() {

        // The keys must match the extras that MessageActivity puts on its fallback intent.
        Intent intent = getIntent();
        String messagecontent = intent.getStringExtra("messagecontent");
        String createtime = intent.getStringExtra("createtime");
        String sender = intent.getStringExtra("sender");
        tvContent.setText(messagecontent);
        tvTime.setText(createtime);
        tvName.setText(sender);

    }

    @Override
    public void backData(Object object, String apipath) {

    }

    @Override
    public int getView() {
        return R.layout.activity_message_detail;
    }
}
