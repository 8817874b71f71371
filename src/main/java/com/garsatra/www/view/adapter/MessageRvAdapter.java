/*
 * Binds a message to a row with its title, its detail, its time formatted by Utils.getWebChatTime,
 * an icon from a drawable resource and an unread dot.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.view.model.MessageBean;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class MessageRvAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
  public MessageRvAdapter(@Nullable List<MessageBean> data) {
    super(R.layout.message_rv_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MessageBean item) {
    helper.setText(R.id.message_item_title, item.title);
    helper.setText(R.id.message_item_detail, item.detail);
    helper.setText(R.id.message_item_time, Utils.getInstance().getWebChatTime(item.getTime()));
    ImageView iv = helper.getView(R.id.message_item_iv);
    // ResId is a resource id, so setImageResource loads the icon from the app's own resources.
    iv.setImageResource(item.ResId);

    View dot = helper.getView(R.id.dot);
    // Dot type "0" shows the dot and "1" hides it. Any other value, including null, leaves the
    // visibility the recycled view already had.
    if ("0".equals(item.getDotType())) {
      dot.setVisibility(View.VISIBLE);
    } else if ("1".equals(item.getDotType())) {
      dot.setVisibility(View.GONE);
    }
  }
}
