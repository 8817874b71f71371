/*
 * Shows a four-page introduction in a ViewPager. A row of four dots sits under it, and a separate
 * current dot slides along that row to mark the page. On the last page an image appears; tapping
 * it opens the login screen and finishes this activity. onCreate runs initData, addDots and
 * moveDots in that order, because the dots must exist before moveDots can measure the gap between
 * the first two. That gap is measured once after the first layout and stored in mDistance, and
 * both page-change callbacks multiply it by the page position.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garsatra.www.R;

import java.util.ArrayList;

public class GuidePageActivity extends AppCompatActivity {
    LinearLayout ll;
    ViewPager viewPager;
    ImageView currentDot;
    /**
     * Pixel gap between the left edges of neighbouring dots; it is 0 before the first layout,
     * which keeps the current dot at the left edge.
     */
    int mDistance;
    ImageView img;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
         ll = (LinearLayout) findViewById(R.id.ll);
         viewPager = (ViewPager) findViewById(R.id.view_pager);
         currentDot = (ImageView) findViewById(R.id.current_dot);
         img = (ImageView) findViewById(R.id.img);

        initData();
        addDots();
        moveDots();
    }
    /**
     * Inflates four page layouts and gives each page's iv image its own drawable; adding them in
     * this order makes page index 0 to 3 match dot index 0 to 3.
     */
    private void initData() {
        ArrayList<View> views=new ArrayList<>();
        getLayoutInflater();
        LayoutInflater inflater=LayoutInflater.from(this);

        View view=inflater.inflate(R.layout.guide_page1,null);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.jn_guide_page1);

        View view1=inflater.inflate(R.layout.guide_page2,null);
         iv = (ImageView) view1.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.jn_guide_page2);

        View view2=inflater.inflate(R.layout.guide_page3,null);
        iv = (ImageView) view2.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.jn_guide_page3);

        View view3=inflater.inflate(R.layout.guide_page4,null);
        iv = (ImageView) view3.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.jn_guide_page4);
        views.add(view);
            views.add(view1);
        views.add(view2);
        views.add(view3);
            viewPager.setAdapter(new ViewPagerAdatper(views));

    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    private void addDots() {
        //创建四个点
        ImageView d0=new ImageView(this);
        d0.setImageResource(R.drawable.default_dot);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // All four dots share these params with a 40 px right margin, so mDistance equals one
        // dot's width plus 40.
        layoutParams.setMargins(0,0,40,0);
        ll.addView(d0,layoutParams);

         d0=new ImageView(this);
        d0.setImageResource(R.drawable.default_dot);
        ll.addView(d0,layoutParams);
         d0=new ImageView(this);
        d0.setImageResource(R.drawable.default_dot);
        ll.addView(d0,layoutParams);
        d0=new ImageView(this);
        d0.setImageResource(R.drawable.default_dot);
        ll.addView(d0,layoutParams);
    }

    private void moveDots() {
        // Child positions are only known after layout, so the measurement waits for a global
        // layout pass.
        currentDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: with 20 px dots, child 0 starts at 0 and child 1 at 60, giving
                // mDistance 60.
                mDistance = ll.getChildAt(1).getLeft() - ll.getChildAt(0).getLeft();
                // Removed after the first run so later layouts do not measure again.
                currentDot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Example: mDistance 60, position 1 and offset 0.5 give 90, halfway between dot 1
                // at 60 and dot 2 at 120.
                float offset=mDistance * (position+positionOffset);
                // The cast requires currentDot's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) currentDot.getLayoutParams();
                layoutParams.leftMargin=(int)offset;
                currentDot.setLayoutParams(layoutParams);
                // Position 3 is the fourth and last page, where the entry image is shown.
                if (position == 3) {
                    img.setVisibility(View.VISIBLE);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GuidePageActivity.this, UserLoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
                // Scrolling back from the last page hides the entry image again.
                if (position!=3&&img.getVisibility()==View.VISIBLE){
                    img.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // When a page settles, the dot snaps to that page's exact dot position.
                float offset = mDistance * position;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) currentDot.getLayoutParams();
                layoutParams.leftMargin = (int) offset;
                currentDot.setLayoutParams(layoutParams);
                if (position == 3) {
                    currentDot.setVisibility(View.VISIBLE);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GuidePageActivity.this, UserLoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
                if (position!=3&&img.getVisibility() ==View.VISIBLE) {
                    currentDot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
