/*
 * Builds the bottom-bar tabs from the saved home menu, or first fetches that menu when Utils has
 * none for code 01. onCreate asks MainPresenter for a ticket. backData stores the ticket in SpUtil
 * and Constants.APPTICKEY, then asks UserLoginPresenter for the menu list. The second reply is
 * saved as JSON under homemenu, and only then are the tabs built. initTabs fills mFragments in the
 * same order it adds bar items, and the tab listener relies on that order.
 */
package com.garsatra.www;

import android.os.Bundle;
import android.text.TextUtils;

import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.model.bean.NewTicketBean;
import com.garsatra.www.presenter.MainPresenter;
import com.garsatra.www.presenter.UserLoginPresenter;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.fragment.BusinessFragment;
import com.garsatra.www.view.fragment.CommunityFragment;
import com.garsatra.www.view.fragment.FunctionFragment;
import com.garsatra.www.view.fragment.HomeFragment;
import com.garsatra.www.view.fragment.MyFragment;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.BottomBar;
import com.garsatra.www.view.view.BottomBarTab;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Tab shell: one tab per top menu node shown (01 Home, 02 Business, 03 Function, 04 Community, 05 My).
 * Without a saved menu (a personal login) it fetches the ticket and the menu first.
 */
public class MainActivity extends SupportActivity implements BaseView {
    private static final String[] CODES = {"01", "02", "03", "04", "05"};
    /**
     * Filled by initTabs; index i holds the fragment of bar item i.
     */
    private SupportFragment[] mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only the menu of code 01 is checked. If it exists, the tabs come from the stored menu
        // and no request is sent.
        if (Utils.getInstance().getHomeMenu("01") != null) {
            initTabs();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userCode", Utils.getInstance().getTelephone());
        params.put("cloudCode", Utils.getInstance().getCloudCode());
        params.put("companyCode", Utils.getInstance().getCompanyCode());
        new MainPresenter(this).initData(params, "api/user/getticket");
    }

    @Override
    public void backData(Object data, String method) {
        if ("api/user/getticket".equals(method)) {
            NewTicketBean bean = (NewTicketBean) data;
            // A missing bean or an empty ticket ends the chain here: the menu is not requested and
            // no tabs are built.
            if (bean == null || TextUtils.isEmpty(bean.getTicket())) return;
            SpUtil.getInstance().putString("APPTICKEY", bean.getTicket());
            Constants.APPTICKEY = bean.getTicket();
            HashMap<String, String> params = new HashMap<>();
            params.put("cloudCode", Utils.getInstance().getCloudCode());
            params.put("companyCode", Utils.getInstance().getCompanyCode());
            params.put("accountid", Utils.getInstance().getOperator() + "");
            new UserLoginPresenter(this).initData(params, "api/menu/list");
        } else if ("api/menu/list".equals(method) && data != null) {
            // The reply object is written back as JSON under homemenu before initTabs reads the
            // menu again through Utils.
            SpUtil.getInstance().putString("homemenu", new Gson().toJson(data));
            Utils.getInstance().childMenuBeanMap = null;
            initTabs();
        }
    }

    @Override
    public void hideProgress() {
    }

    private void initTabs() {
        BottomBar bottomBar = findViewById(R.id.bottom_bar);
        List<SupportFragment> fragments = new ArrayList<>();
        for (String code : CODES) {
            HomeMenuBean menu = Utils.getInstance().getHomeMenu(code);
            // A menu counts as shown only when getShow() is exactly the string true. A missing
            // menu or a null show value skips that code, so fewer than five tabs can appear.
            if (menu == null || !"true".equals(menu.getShow())) continue;
            SupportFragment fragment = newFragment(code);
            // A recreated screen has its fragments back from the fragment manager, under the tags that
            // loadMultipleRootFragment gave them.
            SupportFragment restored = (SupportFragment) getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName());
            // newFragment is still called for a restored tab, because its class name is the tag to
            // look up; the new instance is then dropped.
            fragments.add(restored != null ? restored : fragment);
            bottomBar.addItem(new BottomBarTab(this, R.drawable.tab_icon, R.drawable.tab_icon_select, menu.getModuleName()));
        }
        mFragments = fragments.toArray(new SupportFragment[0]);
        // On a first start, fragment 0 is not yet added, so all fragments are loaded with index 0
        // visible. With no shown menus the array is empty and neither branch has any effect.
        if (mFragments.length > 0 && !mFragments[0].isAdded()) loadMultipleRootFragment(R.id.fl_container, 0, mFragments);
        // The bar starts on its first tab again, so the restored fragments follow it.
        else for (SupportFragment f : mFragments) showHideFragment(mFragments[0], f);
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Positions are bar indices, and they equal indices into mFragments because both
                // were filled in the same loop. For example, going from tab 0 to tab 2 shows
                // mFragments[2] and hides mFragments[0].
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

    /**
     * Any code other than 01 to 04 falls to the default; with CODES as given, only 05 does, which
     * yields MyFragment.
     */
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
