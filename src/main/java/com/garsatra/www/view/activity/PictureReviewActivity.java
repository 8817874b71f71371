/*
 * Full-screen viewer that pages through the picture URLs passed in the intent. It starts at a
 * given position and shows "current/total" as the title. Tapping a picture or pressing back ends
 * with ActivityCompat.finishAfterTransition.
 */
package com.garsatra.www.view.activity;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.adapter.PictureReviewAdapter;
import com.garsatra.www.view.base.BaseActivity2;

import java.util.ArrayList;

/**
 * 图片大图展示 ViewPager
 */
public class PictureReviewActivity extends BaseActivity2 {
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public int initContentView() {
        return R.layout.activity_picture_review;
    }

    @Override
    protected BasePresenter initPresent() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The pictureUrls extra must be present, because its size is used in the title.
        // picturePosition defaults to 0.
        final ArrayList<String> pictureUrls = getIntent().getStringArrayListExtra("pictureUrls");
        int picturePosition = getIntent().getIntExtra("picturePosition", 0);

        // The listener passed to the adapter closes the viewer when a picture is clicked.
        PictureReviewAdapter pictureReviewAdapter = new PictureReviewAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.finishAfterTransition(PictureReviewActivity.this);
            }
        });
        pictureReviewAdapter.setAdapterData(pictureUrls);
        viewPager.setAdapter(pictureReviewAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based and the title is 1-based, so page 0 of five shows 1/5.
                setTitle((position + 1) + "/" + pictureUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(picturePosition);
        // Sets the title for the starting page directly; for example, picturePosition 2 with five
        // URLs shows 3/5.
        setTitle((picturePosition + 1) + "/" + pictureUrls.size());
    }

    @Override
    public void onBackPressedSupport() {
        // Runs the base back handling, then finishes through finishAfterTransition, the same path
        // as tapping a picture.
        super.onBackPressedSupport();
        ActivityCompat.finishAfterTransition(this);
    }
}
