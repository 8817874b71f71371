/*
 * Renders a feed of community posts. Each row shows the company logo and name, the digest, the
 * time, the like and comment counts, and an optional grid of pictures. onBindViewHolder fills a
 * row and routes every tap to the CommunityItemClickListener given at construction, checking it
 * for null on each tap. setImageView builds a fresh picture grid for each row. A partial bind with
 * a payload updates only the like icon and count, so a like can change without rebinding the whole
 * row. setData swaps in the list and redraws every row.
 */
package com.garsatra.www.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.presenter.utils.DateTimeUtil;
import com.garsatra.www.view.listener.CommunityItemClickListener;
import com.garsatra.www.view.model.CommunityBean;
import com.garsatra.www.view.model.ImageBean;
import com.garsatra.www.view.utils.ScreenUtil;
import com.garsatra.www.view.utils.StringUtil;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Context mContext;
    /**
     * When false, the delete button on each row is hidden.
     */
    boolean deleteAble;
    int screenWidth = 0;

    CommunityItemClickListener mCommunityItemClickListener;

    List<CommunityBean> data = new ArrayList<>();

    public CommunityAdapter(CommunityItemClickListener communityItemClickListener, Context context, boolean deleteAble) {
        this.mContext = context;
        this.deleteAble = deleteAble;
        this.mCommunityItemClickListener = communityItemClickListener;
    }

    /**
     * Lays out a post's pictures in a nested grid. With a null or empty list the grid is hidden
     * and nothing else changes, including the v_temple view.
     */
    private void setImageView(RecyclerView recyclerView, View v_temple, List<ImageBean> imgeBeans) {
        if (imgeBeans == null || imgeBeans.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            screenWidth = outMetrics.widthPixels;
        }

        final int count = imgeBeans.size();
        // Choice by picture count: 1 or 2 pictures give two columns with v_temple hidden. 3 or 4
        // give two columns with v_temple shown. 5 or more give three columns with v_temple hidden.
        int columnCount = 3;
        if (count < 5 && count > 0) {
            columnCount = 2;
            if (count < 3) {
                v_temple.setVisibility(View.GONE);
            } else {
                v_temple.setVisibility(View.VISIBLE);
            }
        } else {
            v_temple.setVisibility(View.GONE);
        }
        // A new picture adapter is made on every bind, so no picture state carries over when a row
        // view is recycled.
        PictureAdapter mPictureAdapter = new PictureAdapter(null);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mPictureAdapter);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(new GridLayoutManager(
                mContext, columnCount, GridLayoutManager.VERTICAL, false));
        // Only one or two pictures get a fixed height: half the window width less 60. For example,
        // a 1080-pixel-wide window gives 1080 / 2 - 60 = 480. In every other case 0 is passed.
        mPictureAdapter.setPictureHeigh(count > 0 && count < 3 ? ScreenUtil.getWindowWidth(mContext) / columnCount - 60 : 0);
        mPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped before they reach the listener.
                if (Utils.isFastClick()) {
                    return;
                }
                if (mCommunityItemClickListener != null) {
                    // The listener gets the whole picture list and the tapped index, not just the
                    // one image.
                    mCommunityItemClickListener.reViewPicture(imgeBeans, position, view);
                }
            }
        });
        mPictureAdapter.replaceData(imgeBeans);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_community, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        CommunityBean bean = data.get(position);
        holder.setText(R.id.tv_time, DateTimeUtil.getNormalTime(bean.getCreatetime()));
        holder.setText(R.id.tv_like_num, bean.getLikenum() + "");
        holder.setText(R.id.tv_comment_num, bean.getCommentnum() + "");
        final TextView tvTitle = holder.getView(R.id.tv_title);
        final TextView tvContent = holder.getView(R.id.tv_content);
        LinearLayout llyComment = holder.getView(R.id.lly_comment);
        LinearLayout llyLike = holder.getView(R.id.lly_like);
        final TextView tvDel = holder.getView(R.id.tv_delete);
        tvDel.setVisibility(deleteAble ? View.VISIBLE : View.GONE);
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommunityItemClickListener != null) {
                    mCommunityItemClickListener.deleteItem(bean);
                }
            }
        });
        final View vTemple = holder.getView(R.id.v_temple);
        tvContent.setText(bean.getDigest());
        // Tapping the digest and tapping the comment area both call comment with the same bean.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommunityItemClickListener != null) {
                    mCommunityItemClickListener.comment(bean);
                }
            }
        });
        // An empty digest hides the content view entirely.
        tvContent.setVisibility(StringUtil.isEmtpy(bean.getDigest()) ? View.GONE : View.VISIBLE);
        tvTitle.setText("" + bean.getCompanyname());
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommunityItemClickListener != null) {
                    mCommunityItemClickListener.companyInfo(bean.getCompanycode());
                }
            }
        });
        ImageView ivLike = holder.getView(R.id.iv_like);
        ImageView ivComment = holder.getView(R.id.iv_comment);
        // The like icon follows the bean's already flag. The comment icon switches to its active
        // form once there is at least one comment.
        ivLike.setImageResource(bean.isAlready() ? R.drawable.icon_like_yes : R.drawable.icon_like_no);
        ivComment.setImageResource(bean.getCommentnum() > 0 ? R.drawable.icon_comment_yes : R.drawable.icon_comment_no);
        llyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommunityItemClickListener != null) {
                    mCommunityItemClickListener.comment(bean);
                }
            }
        });
        llyLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommunityItemClickListener != null) {
                    // The position captured at bind time is passed along with the post id and the
                    // like state as bound.
                    mCommunityItemClickListener.doLike(position,bean.getId(), bean.isAlready());
                }
            }
        });
        CircleImageView iv_logo = holder.getView(R.id.iv_logo);
        GlideUtil.loadNetImage(mContext, bean.getLogo(), iv_logo, R.drawable.bg_default1_1);
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCommunityItemClickListener != null) {
                    mCommunityItemClickListener.companyLogo(view,bean.getLogo());
                }
            }
        });
        setImageView((RecyclerView) holder.getView(R.id.ryv_pictures), vTemple, bean.getImages());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        // With no payloads the row is fully rebound. Otherwise the first payload must be a
        // CommunityBean, and only its like state and like count are applied.
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, position);
        } else {
            ImageView ivLike = holder.getView(R.id.iv_like);
            CommunityBean bean = (CommunityBean) payloads.get(0);
            ivLike.setImageResource(bean.isAlready() ? R.drawable.icon_like_yes : R.drawable.icon_like_no);
            holder.setText(R.id.tv_like_num, bean.getLikenum() + "");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<CommunityBean> data) {
        // Keeps the given list itself rather than a copy, then rebinds all rows.
        this.data = data;
        notifyDataSetChanged();
    }


}
