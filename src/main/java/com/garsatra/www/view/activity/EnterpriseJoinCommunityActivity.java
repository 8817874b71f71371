/*
 * Hosts a not-joined fragment in the content container and switches to it when the not-joined
 * layout is tapped. At start, initdata either reuses a fragment the manager already holds under
 * the tag "notJoinFragment" or adds a new one. The click handler then works on that same instance
 * and on a joined fragment created at start, showing one and hiding the other. There is no
 * presenter and results passed back are ignored.
 */
package com.garsatra.www.view.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.fragment.JoinFragment;
import com.garsatra.www.view.fragment.NotJoinFragment;

/**
 * 企业入驻社群
 */

public class EnterpriseJoinCommunityActivity extends SecondBaseActivity implements View.OnClickListener {
    @BindView(R.id.not_join)
    LinearLayout notJion;
    @BindView(R.id.view1)
    View view1;
    private NotJoinFragment notJoinFragment;
    private JoinFragment joinFragment;
    private FragmentManager fragmentManager;

    @Override
    public int getView() {
        return R.layout.activity_enterprise_join_community;
    }

    @Override
    protected BasePresenter initPresent() {
        // No presenter backs this screen.
        return null;
    }

    @Override

    protected void initdata() {

        notJion.setOnClickListener(this);
        // A new joined fragment instance is created on every call, unlike the not-joined one,
        // which may be reused.
        joinFragment = new JoinFragment();
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the manager may already hold the fragment under this
        // tag, so reusing it avoids stacking a second copy in the container.
        notJoinFragment = (NotJoinFragment) fragmentManager.findFragmentByTag("notJoinFragment");
        if (notJoinFragment == null) {
            notJoinFragment = new NotJoinFragment();
            // The tag given here must match the lookup tag above for the reuse to work.
            fragmentManager.beginTransaction().add(R.id.enterprise_join_community_content,notJoinFragment,"notJoinFragment").commit();
        }
    }

    @Override
    public void backData(Object data, String tag) {

    }

    @Override
    public void onClick(View v) {
        // The transaction is begun before the id is checked and committed after it, so a click
        // from any other view commits an empty transaction.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (v.getId()){
            case R.id.not_join:
                // If the fragment is not yet attached it is added. Otherwise it is shown and the
                // joined fragment is hidden.
                if(!notJoinFragment.isAdded()){
                    fragmentTransaction.add(R.id.enterprise_join_community_content,notJoinFragment,"notJoinFragment");
                }else{
                    fragmentTransaction.show(notJoinFragment);
                    fragmentTransaction.hide(joinFragment);
                }
                // The view is made visible on every not-joined click, whichever branch ran.
                view1.setVisibility(View.VISIBLE);
                break;
        }
        fragmentTransaction.commit();
    }
}
