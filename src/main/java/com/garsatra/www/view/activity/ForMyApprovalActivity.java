/*
 * Shows a two-tab approval screen that swaps a pending-approval fragment and a processed fragment
 * inside one container. initdata reuses any fragment the fragment manager already holds under its
 * tag. It adds the pending fragment only when that fragment was not found. onClick then builds one
 * transaction for each tap. That transaction adds, shows or hides the fragments and makes only the
 * chosen tab's marker view, view1 or view2, visible.
 */
package com.garsatra.www.view.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.fragment.BeenProcessFragment;
import com.garsatra.www.view.fragment.PendingApprovalFragment;

public class ForMyApprovalActivity extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.pending_approval)
    LinearLayout pendingApproval;
    @BindView(R.id.been_process)
    LinearLayout beenProcess;
    @BindView(R.id.for_my_approval_content)
    FrameLayout frameLayoutContnet;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    private PendingApprovalFragment pendingApprovalFragment;
    private BeenProcessFragment beenProcessFragment;

    private FragmentManager fragmentManager;

    int operator;
    @Override
    public int getView() {
        return R.layout.activity_for_my_approval;
    }

    @Override
    protected BasePresenter initPresent() {
        // Returns no presenter, because all of this screen's work is switching fragments.
        return null;
    }

    @Override
    protected void initdata() {
        pendingApproval.setOnClickListener(this);
        beenProcess.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        // Looking fragments up by tag first picks up the ones the fragment manager restored after
        // the activity was recreated. The tags here must match the ones passed to add, or
        // duplicates get stacked in the container.
        pendingApprovalFragment = (PendingApprovalFragment) fragmentManager.findFragmentByTag("pendingApprovalFragment");
        beenProcessFragment = (BeenProcessFragment) fragmentManager.findFragmentByTag("beenProcessFragment");
        // The processed fragment is only created here, not added; onClick adds it on the first tap
        // of its tab.
        if (beenProcessFragment == null) {
            beenProcessFragment = new BeenProcessFragment();
        }
        if (pendingApprovalFragment == null) {
            pendingApprovalFragment = new PendingApprovalFragment();
            // Only the pending fragment is added at start, so it is the tab shown first.
            fragmentManager.beginTransaction().add(R.id.for_my_approval_content,pendingApprovalFragment,"pendingApprovalFragment").commit();
        }
    }

    @Override
    public void backData(Object reusultBean, String tag) {

    }

    @Override
    public void onClick(View v) {
        // One transaction is built for each tap and committed at the end, whichever tab was hit.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (v.getId())
        {
            case R.id.pending_approval:
                // The first tap on a tab adds its fragment. Later taps show it and hide the other
                // one.
                if(!pendingApprovalFragment.isAdded())
                {
                    fragmentTransaction.add(R.id.for_my_approval_content,pendingApprovalFragment,"pendingApprovalFragment");
                }
                else
                {
                    fragmentTransaction.show(pendingApprovalFragment);
                    fragmentTransaction.hide(beenProcessFragment);
                }
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                break;
            case R.id.been_process:
                if(!beenProcessFragment.isAdded())
                {
                    fragmentTransaction.add(R.id.for_my_approval_content,beenProcessFragment,"beenProcessFragment");
                    // Hides the pending fragment in the same transaction, so the newly added
                    // fragment is not drawn over it.
                    fragmentTransaction.hide(pendingApprovalFragment);
                }
                else
                {
                    fragmentTransaction.show(beenProcessFragment);
                    fragmentTransaction.hide(pendingApprovalFragment);
                }
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                break;

        }
        fragmentTransaction.commit();
    }
}
