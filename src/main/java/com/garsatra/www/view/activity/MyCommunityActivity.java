/*
 * Shows the signed-in user's own community posts in a pull-to-refresh, load-more list and routes
 * row actions to other screens or to the presenter. `loadData` asks `MyCommunityPresenter` for the
 * page in `currentPage`, and the presenter answers through `bindCommunityRecycleView` and
 * `doApprovalResult`. `currentPage` is shared state: refresh and the RxBus event reset it to 1,
 * load-more increments it, and each response overwrites it with the page the server reports.
 * `communityBeanList` is the single list behind the adapter, so position arguments from the
 * adapter index straight into it.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.MyCommunityPresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.MyCommunityView;
import com.garsatra.www.view.adapter.CommunityAdapter;
import com.garsatra.www.view.base.BaseActivity;
import com.garsatra.www.view.listener.CommunityItemClickListener;
import com.garsatra.www.view.model.CommunityBean;
import com.garsatra.www.view.model.CommunityPageBean;
import com.garsatra.www.view.model.ImageBean;
import com.garsatra.www.view.rxbus.RxBus;
import com.garsatra.www.view.rxbus.RxBusEvent;
import com.garsatra.www.view.view.swipetoloadlayout.OnLoadMoreListener;
import com.garsatra.www.view.view.swipetoloadlayout.OnRefreshListener;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


public class MyCommunityActivity extends BaseActivity<MyCommunityPresenter> implements MyCommunityView, CommunityItemClickListener, OnRefreshListener, OnLoadMoreListener{

    CommunityAdapter communityAdapter;

    /**
     * Accumulates every page received since the last first-page load; the adapter is always handed
     * this same list.
     */
    List<CommunityBean> communityBeanList = new ArrayList<>();

    @BindView(R.id.srrv_community)
    SuperRefreshRecyclerView srrv_community;

    @BindView(R.id.tv_issue)
    TextView tv_issue;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Page number sent with the next request; starting at 1 means the first `loadData` fetches the
     * first page.
     */
    int currentPage = 1;
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is keyed on this activity, so `onDestroy` can remove it with
        // `unSubscribe(this)`.
        RxBus.getInstance().subscribe(this, RxBusEvent.class, new Consumer<RxBusEvent>() {
            @Override
            public void accept(RxBusEvent rxBusEvent) throws Exception {
                // event 2001: the community list changed, reload from the first page
                if (rxBusEvent.getId() == 2001) {
                    currentPage = 1;
                    loadData();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the RxBus subscription so events no longer reach a destroyed activity.
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The activity is passed twice because it implements both `OnRefreshListener` and
        // `OnLoadMoreListener`.
        srrv_community.init(new LinearLayoutManager(this), this, this);
        srrv_community.setRefreshEnabled(true);
        srrv_community.setLoadingMoreEnable(true);

        tv_issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyCommunityActivity.this, CommunityPublishActivity.class));
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        communityAdapter = new CommunityAdapter(this,this,true);
        srrv_community.setAdapter(communityAdapter);
        srrv_community.setSimpleItemAnimator(false);

        // Initial fetch with `currentPage` still at 1.
        loadData();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_my_community;
    }

    @Override
    protected MyCommunityPresenter initPresent() {
        return new MyCommunityPresenter(this);
    }

    @Override
    public void bindCommunityRecycleView(CommunityPageBean communityPageBean) {
        // Adopting the server's page number keeps later load-more increments aligned with what was
        // actually delivered.
        currentPage = communityPageBean.getCurrntPage();
        if (currentPage == 1) {
            // A first-page response replaces the list rather than appending, and the view scrolls
            // back to the top.
            communityBeanList.clear();
            srrv_community.moveToPosition(0);
        }
        communityBeanList.addAll((Collection) communityPageBean.getContexts());
        // Both spinners are stopped whichever gesture started the request.
        srrv_community.setRefreshing(false);
        srrv_community.setLoadingMore(false);
        communityAdapter.setData(communityBeanList);
        // Load-more stays on until the list holds the reported total; for example, with a total of
        // 23 and a page size of 10, pages 1 and 2 give 20 items (still enabled) and page 3 gives
        // 23 (disabled).
        if (communityBeanList.size() >= communityPageBean.getTotalNumber()) {
            srrv_community.setLoadingMoreEnable(false);
        } else {
            srrv_community.setLoadingMoreEnable(true);
        }
    }

    @Override
    public void doApprovalResult(int position,int attitude) {
        MyToast.showToask(attitude == 1 ? "\u70b9\u8d5e\u6210\u529f" : "\u53d6\u6d88\u70b9\u8d5e");
        // An `attitude` of 1 marks the post as liked; any other value unmarks it.
        communityBeanList.get(position).setAlready(attitude == 1);
        int likenum = communityBeanList.get(position).getLikenum();
        // The count moves one step in the new direction; for example, 5 likes with attitude 1
        // becomes 6, and with attitude -1 becomes 4.
        int newLikeNum = communityBeanList.get(position).isAlready() ? likenum + 1 : likenum - 1;
        communityBeanList.get(position).setLikenum(newLikeNum);
        // The changed bean is passed as payload so only that row rebinds.
        communityAdapter.notifyItemChanged(position, communityBeanList.get(position));
    }

    @Override
    public void deleteCommunity(boolean successs) {

    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Optimistic increment; `bindCommunityRecycleView` later replaces it with the server's
        // page number.
        currentPage += 1;
        loadData();
    }

    @Override
    public void backData(Object Object,String type) {

    }

    private void loadData() {
        basepresenter.getCommunityMyList(currentPage, pageSize);
    }

    @Override
    public void companyLogo(View logoImageView, String companyLogoUrl) {
        // A single logo is wrapped in a one-item list so it can reuse the picture viewer path at
        // index 0.
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(companyLogoUrl);
        transition(logoImageView, pictures, 0);
    }
    private void transition(View imageView, ArrayList<String> pictures, int picturePosition) {
        // The viewer is launched only on API 21 and later, where shared-element scene transitions
        // exist; the tapped view is used as the shared element.
        if (Build.VERSION.SDK_INT >= 21) {
            Intent intent = new Intent(this, PictureReviewActivity.class);
            intent.putExtra("picturePosition", picturePosition);
            intent.putStringArrayListExtra("pictureUrls", pictures);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, "test");
            startActivity(intent, options.toBundle());
        }
    }
    @Override
    public void companyInfo(String companyId) {
        Intent intent = new Intent(this, CompanyInfoActivity.class);
        intent.putExtra("company_info_company_code",companyId);
        startActivity(intent);
    }
    @Override
    public void comment(CommunityBean communityBean ) {
        showDetail(communityBean);
    }
    public void showDetail(CommunityBean communityBean) {
        Intent intent = new Intent(this, CommunityDetailActivity.class);
        intent.putExtra("communityDetailItem", communityBean);
        startActivity(intent);
    }

    @Override
    public void doLike(int position, long communityId, boolean isApproval) {
        // A post already liked sends -1 (unlike), otherwise 1 (like), matching how
        // `doApprovalResult` reads `attitude`.
        basepresenter.doApproval(position,communityId, isApproval ? -1: 1 );
    }
    @Override
    public void reViewPicture(List<ImageBean> communityImageUrls, int currentItem, View imageView) {
        ArrayList<String> networdResoureces = new ArrayList<>();
        // Only the URL of each image is handed to the viewer, in the adapter's order, so
        // `currentItem` still points at the tapped image.
        for (ImageBean networdResourece : communityImageUrls) {
            networdResoureces.add(networdResourece.getImageurl());
        }
        transition(imageView, networdResoureces, currentItem);
    }

    @Override
    public void deleteItem(CommunityBean communityItem) {
        basepresenter.delete(communityItem);
    }
}
