/*
 * Binds threaded comments. Each row shows the author, time, text and avatar, then nests another
 * instance of this same adapter for the comment's reply list. Replies of replies therefore render
 * to whatever depth the data has. Any exception while binding is caught and printed, which leaves
 * that row partly filled.
 */
package com.garsatra.www.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.presenter.utils.DateTimeUtil;
import com.garsatra.www.view.model.CommunityCommentReplyBean;
import com.garsatra.www.view.utils.StringUtil;
import com.garsatra.www.view.utils.Utils;

public class CommunityCommentAdapter extends BaseQuickAdapter<CommunityCommentReplyBean, BaseViewHolder> {
    public CommunityCommentAdapter() {
        super(R.layout.item_community_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityCommentReplyBean item) {
        try {
            // Shows "A回复了B" (A replied to B) only when the author id and the replied-to id differ
            // and a reply name is present. Otherwise it shows just the author's name.
            helper.setText(R.id.tv_name, item.getAccountid() != item.getReplyid() &&
                    !StringUtil.isEmtpy(item.getReplyname()) ?
                    item.getAccountname() + "回复了" + item.getReplyname() : item.getAccountname());
            helper.setText(R.id.tv_time, DateTimeUtil.getNormalTime(item.getCreatetime()));
            helper.setText(R.id.tv_content, item.getContent());
            RecyclerView mRecyclerView = helper.getView(R.id.ryv_reply_list);
            AvatarImageView ivHeader = helper.getView(R.id.iv_header);
            // Without a head image URL, a text avatar is drawn from the account name instead of
            // loading an image from the network.
            if (TextUtils.isEmpty(item.getHeadimg())) {
                Utils.getInstance().setTextImage(ivHeader, item.getAccountname(), MyApplication.getAppContext());
            } else {
                GlideUtil.loadNetImage(MyApplication.getAppContext().getApplicationContext(), item.getHeadimg(), ivHeader, R.drawable.bg_default1_1);
            }
            // A fresh child adapter and layout manager are set on every bind, so a recycled row
            // never shows the previous comment's replies.
            CommunityCommentAdapter adapterReply = new CommunityCommentAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setHasFixedSize(true);
            Log.i(TAG, "commentreplyList:" + item.toString());
            adapterReply.replaceData(item.getComList());
            mRecyclerView.setAdapter(adapterReply);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
