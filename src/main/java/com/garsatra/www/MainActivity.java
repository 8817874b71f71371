package com.garsatra.www;

import android.os.Bundle;

import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.view.fragment.BusinessFragment;
import com.garsatra.www.view.fragment.CommunityFragment;
import com.garsatra.www.view.fragment.FunctionFragment;
import com.garsatra.www.view.fragment.HomeFragment;
import com.garsatra.www.view.fragment.MyFragment;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.BottomBar;
import com.garsatra.www.view.view.BottomBarTab;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Tab shell: one tab per top menu node shown (01 Home, 02 Business, 03 Function, 04 Community, 05 My).
 */
public class MainActivity extends SupportActivity {
    private static final String[] CODES = {"01", "02", "03", "04", "05"};
    private SupportFragment[] mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomBar bottomBar = findViewById(R.id.bottom_bar);
        List<SupportFragment> fragments = new ArrayList<>();
        for (String code : CODES) {
            HomeMenuBean menu = Utils.getInstance().getHomeMenu(code);
            if (menu == null || !"true".equals(menu.getShow())) continue;
            fragments.add(newFragment(code));
            bottomBar.addItem(new BottomBarTab(this, R.drawable.tab_icon, R.drawable.tab_icon_select, menu.getModuleName()));
        }
        mFragments = fragments.toArray(new SupportFragment[0]);
        if (mFragments.length > 0) loadMultipleRootFragment(R.id.fl_container, 0, mFragments);
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    private static SupportFragment newFragment(String code) {
        switch (code) {
            case "01":
                return HomeFragment.newInstance();
            case "02":
                return BusinessFragment.newInstance();
            case "03":
                return FunctionFragment.newInstance();
            case "04":
                return CommunityFragment.newInstance();
            default:
                return MyFragment.newInstance();
        }
    }
}
