package com.garsatra.www.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.presenter.CommunityDetailPresenter;
import com.garsatra.www.presenter.utils.DateTimeUtil;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.CommunityDetailtView;
import com.garsatra.www.view.adapter.CommunityCommentAdapter;
import com.garsatra.www.view.adapter.PictureAdapter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.model.CommunityBean;
import com.garsatra.www.view.model.CommunityCommentReplyBean;
import com.garsatra.www.view.model.CommunityDetailBean;
import com.garsatra.www.view.model.ImageBean;
import com.garsatra.www.view.utils.ScreenUtil;
import com.garsatra.www.view.utils.StringUtil;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.CircleImageView;
import com.garsatra.www.view.view.InputTextMsgDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one community post: header, picture grid, like and comment counts, and the
 * comment list. Any comment can be tapped to reply to it.
 */
public class CommunityDetailActivity extends BaseActivity<CommunityDetailPresenter> implements CommunityDetailtView, View.OnClickListener, InputTextMsgDialog.OnTextSendListener {
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;
    @BindView(R.id.iv_single)
    ImageView iv_single;
    @BindView(R.id.iv_logo)
    CircleImageView iv_logo;

    @BindView(R.id.ryv_pictures)
    RecyclerView ryv_pictures;
    @BindView(R.id.ryv_comment_list)
    RecyclerView ryv_comment_list;// 评论recycleview
    @BindView(R.id.v_temple)
    View v_temple;
    @BindView(R.id.et_input_message)
    EditText et_input_message;
    @BindView(R.id.confrim_btn)
    TextView confrim_btn;

    CommunityDetailBean communityDetailBean;

    CommunityCommentAdapter communityCommentAdapter;
    int screenWidth = 0;//屏幕宽度


    @Override
    public void bindCommunityView(int type, CommunityDetailBean communityDetailBean) {
        this.communityDetailBean = communityDetailBean;
        switch (type) {
            case 1://页面显示
                showFristView();
                break;
            case 2://点赞、取消点赞
                showApprove(communityDetailBean);
                break;
            case 3://回复后刷新评论列表
                showApprove(communityDetailBean);
                showReply(communityDetailBean);
                break;
            default:
                break;
        }
    }


    private void showFristView() {
        tv_title.setText(communityDetailBean.getCompanyname());
        tv_tag.setText("");
        tv_time.setText(DateTimeUtil.getNormalTime(communityDetailBean.getCreatetime()));
        GlideUtil.loadNetImage(this, communityDetailBean.getLogo(), iv_logo, R.drawable.bg_default1_1);
        tv_content.setText(communityDetailBean.getContent());
        tv_content.setVisibility(StringUtil.isEmtpy(communityDetailBean.getContent()) ? View.GONE : View.VISIBLE);
        List<ImageBean> images = communityDetailBean.getImages();
        showApprove(communityDetailBean);
        setImageView(ryv_pictures, v_temple, images);
        showReply(communityDetailBean);
    }

    /**
     * 显示点赞的数据
     *
     * @param communityDetailBean
     */
    private void showApprove(CommunityDetailBean communityDetailBean) {
        tv_like_num.setText("" + communityDetailBean.getLikenum());
        tv_comment_num.setText("" + communityDetailBean.getCommentnum());
        iv_like.setImageResource(communityDetailBean.isAlready() ? R.drawable.icon_like_yes : R.drawable.icon_like_no);
        iv_comment.setImageResource(communityDetailBean.getCommentnum() > 0 ? R.drawable.icon_comment_yes : R.drawable.icon_comment_no);
    }

    PictureAdapter pictureAdapter;

    private void setImageView(RecyclerView recyclerView, View v_temple, List<ImageBean> images) {
        if (images != null && images.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            if (screenWidth == 0) {
                WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                screenWidth = dm.widthPixels;
            }
            int spanCount = 3;
            int size = images.size();
            // 1 to 4 images use 2 columns and 5 or more use 3. The v_temple view is shown only for
            // 3 or 4 images.
            if (size < 5 && size > 0) {
                spanCount = 2;
                if (size < 3) {
                    v_temple.setVisibility(View.GONE);
                } else {
                    v_temple.setVisibility(View.VISIBLE);
                }
            } else {
                v_temple.setVisibility(View.GONE);
            }

            recyclerView.setHasFixedSize(true);//确定高度，防止重新布局,因为上下滑动的时候，多个recycleview 在一个scrollview里面，
            // 上下滑动的时候，会自动伸缩，添加这一个属性的话，固定大小，无法改变
            recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false));
            pictureAdapter = new PictureAdapter(null);
            // With 1 or 2 images, the height is half the window width minus 60; a 1080 px wide
            // window gives 480. Other counts pass 0.
            pictureAdapter.setPictureHeigh(size > 0 && size < 3 ? ScreenUtil.getWindowWidth(this) / spanCount - 60 : 0);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Repeated taps in quick succession are dropped so the preview is not opened
                    // twice.
                    if (Utils.isFastClick()) { // 是否快速点击了
                        return;
                    }
                    ArrayList<String> pictureUrls = new ArrayList<>();
                    // URLs are read from the stored bean at click time, not from the list passed
                    // in, so they follow the latest data.
                    for (ImageBean ib : communityDetailBean.getImages()) {
                        pictureUrls.add(ib.getImageurl());
                    }
                    transition(view, pictureUrls, position);
                }
            });
            recyclerView.setAdapter(pictureAdapter);
            pictureAdapter.replaceData(images);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void showReply(CommunityDetailBean communityDetailBean) {
        // The shared list is refilled in place because the reply click listener looks up parentId
        // by position in it. The reply list must not be null, since addAll throws on null.
        communityCommentReplyBeans.clear();
        communityCommentReplyBeans.addAll(communityDetailBean.getCommentreplyList());
        communityCommentAdapter.replaceData(communityCommentReplyBeans);
        ryv_comment_list.setVisibility(communityCommentReplyBeans.size() == 0 ? View.GONE : View.VISIBLE);
    }

    long assmgId;

    @Override
    protected void getBundleData() {
        // The extra must be a CommunityBean. If it is missing, getId throws a
        // NullPointerException; another type throws a ClassCastException.
        assmgId = ((CommunityBean) getIntent().getSerializableExtra("communityDetailItem")).getId();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_community_detail;
    }

    @Override
    public void initView() {
        super.initView();
        rly_title.setOnClickListener(this);
        // Page load uses type 1, so the result comes back through bindCommunityView and draws the
        // full page.
        basepresenter.getCommunityDetail(1, assmgId + "");
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        communityCommentAdapter = new CommunityCommentAdapter();
        ryv_comment_list.setLayoutManager(new LinearLayoutManager(this));
        ryv_comment_list.setHasFixedSize(true);
        ryv_comment_list.setAdapter(communityCommentAdapter);
        communityCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastClick()) { // 是否快速点击了
                    return;
                }
                // This remembers which comment is answered; onTextSend sends it as the parent.
                parentId = communityCommentReplyBeans.get(position).getId();
                showInputMsgDialog();//回复评论
            }
        });
        ryv_comment_list.setNestedScrollingEnabled(false);//禁用嵌套滚动

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        iv_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onItemClick");
                transition(view, (ArrayList) singleImageUrls, 0);
            }
        });

        iv_like.setOnClickListener(this);
        confrim_btn.setOnClickListener(this);
    }

    @Override
    protected CommunityDetailPresenter initPresent() {
        return new CommunityDetailPresenter(this);
    }

    List<String> singleImageUrls = new ArrayList<>();

    /**
     * 跳转到图片预览 界面
     *
     * @param view
     * @param pictureUrls
     * @param position
     */
    private void transition(View view, ArrayList<String> pictureUrls, int position) {
        // The shared-element transition needs API 21. Below that, tapping a picture starts
        // nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            Intent intent = new Intent(this, PictureReviewActivity.class);
            intent.putExtra("picturePosition", position);
            intent.putStringArrayListExtra("pictureUrls", pictureUrls);
            // The preview screen must give its image the same transition name, "test", for the
            // shared-element animation to link the two views.
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "test");
            startActivity(intent, optionsCompat.toBundle());
        }

    }

    @Override
    public void backData(Object o, String taskId) {

    }

    @Override
    public void onClick(View view) {
        if (communityDetailBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rly_title://爆料企业详情
                Intent intent = new Intent(CommunityDetailActivity.this, CompanyInfoActivity.class);
                intent.putExtra("company_info_company_code", communityDetailBean.getCompanycode());
                startActivity(intent);
                break;
            case R.id.iv_like:
                // An already-liked post sends -1 to undo the like, and any other sends 1. The icon
                // changes only when the presenter calls back with type 2.
                basepresenter.doApproval(communityDetailBean.getId(), communityDetailBean.isAlready() ? -1 : 1);
                break;
            case R.id.confrim_btn://快速评论
                // Reset so a quick comment is posted at top level rather than as a reply to the
                // last tapped comment.
                parentId = 0;
                // Whitespace-only input trims to empty and is rejected with a toast.
                String reply = et_input_message.getText().toString().trim() + "";
                if (StringUtil.isEmtpy(reply)) {
                    MyToast.showToask("不能为空");
                    return;
                }
                basepresenter.communityReply(communityDetailBean.getId(), reply, parentId);
                break;
        }
    }

    long parentId = 0;//被回复评论的Id，直接评论时为0
    List<CommunityCommentReplyBean> communityCommentReplyBeans = new ArrayList<>();

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a focused view with a window token exists, because it
        // is dismissed through that token.
        if (imm.isActive() && null != this.getCurrentFocus()) {
            if (null != this.getCurrentFocus()) {
                if (null != this.getCurrentFocus().getWindowToken()) {
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    private InputTextMsgDialog mInputTextMsgDialog;

    private void showInputMsgDialog() {
        Display d = this.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = mInputTextMsgDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The dialog is stretched to the full display width on every show.
        p.width = d.getWidth();
        mInputTextMsgDialog.getWindow().setAttributes(p);
        mInputTextMsgDialog.setCancelable(true);
        // This opens the soft keyboard together with the dialog so the user can type at once.
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    @Override
    public void replySuccess() {
        // Called after either kind of reply. It hides the keyboard and clears the quick-comment
        // box; the reply dialog text is left untouched.
        hideSoftInput();
        et_input_message.setText("");
    }

    @Override
    public void onTextSend(String msg) {
        basepresenter.communityReply(communityDetailBean.getId(), msg, parentId);
    }
}
