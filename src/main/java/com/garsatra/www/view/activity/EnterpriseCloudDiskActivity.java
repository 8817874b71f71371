/*
 * Hosts two tabs, cloud disk and local files, as fragments in one container and swaps between them
 * with show and hide, while view1 and view2 mark the active tab. initdata sets the title-bar
 * add-folder icon's visibility from the staff level, then finds or creates both fragments and adds
 * only the cloud-disk one at start. onClick opens one transaction per click, adds a tab's fragment
 * the first time that tab is chosen, and commits at the end. The add-folder icon opens
 * NewFolderActivity.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.PeopleType;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.fragment.CloudDiskFragment;
import com.garsatra.www.view.fragment.LocalFileFragment;
import com.garsatra.www.view.utils.Utils;

public class EnterpriseCloudDiskActivity extends SecondBaseActivity implements View.OnClickListener {
    PeopleType currentType = PeopleType.STAFF_MEMBER;//登录者的角色
    @BindView(R.id.cloud_disk)
    LinearLayout cloudDisk;
    @BindView(R.id.local_file)
    LinearLayout localFile;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    /**
     * Taken from the shared title bar rather than bound, so initdata must assign it before
     * showRole uses it.
     */
    ImageView addFolder;
    private FragmentManager fragmentManager;
    private CloudDiskFragment cloudDiskFragment;
    private LocalFileFragment localFileFragment;

    @Override
    protected void initdata() {
        cloudDisk.setOnClickListener(this);
        localFile.setOnClickListener(this);
        addFolder = (ImageView) secondaryPageTitle.findViewById(R.id.iv2_second);
        int myRole = Utils.getInstance().getStaffLevel();
        // Staff level 1 shows the icon and level 2 hides it; any other level leaves the icon as
        // the layout has it.
        if (myRole == 1) {
            showRole(PeopleType.WARDEN);
        } else if (myRole == 2) {
            showRole(PeopleType.STAFF_MEMBER);
        }
        addFolder.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        // Looking up by tag reuses fragments the manager already holds, for example after the
        // activity is recreated, so the cloud-disk fragment is not added twice.
        cloudDiskFragment = (CloudDiskFragment) fragmentManager.findFragmentByTag("cloudDiskFragment");
        localFileFragment = (LocalFileFragment) fragmentManager.findFragmentByTag("localFileFragment");
        // Only created here; it is added to the container on the first tap of its tab.
        if (localFileFragment == null) {
            localFileFragment = new LocalFileFragment();
        }
        if (cloudDiskFragment == null) {
            cloudDiskFragment = new CloudDiskFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.enterprise_cloud_disk_content, cloudDiskFragment, "cloudDiskFragment").commit();
        }
    }

    private void showRole(PeopleType peopleType) {
        switch (peopleType) {
            case STAFF_MEMBER:
                addFolder.setVisibility(View.GONE);
                break;
            case WARDEN:
                addFolder.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_enterprise_cloud_disk;
    }


    @Override
    public void onClick(View v) {
        // Opened on every click, even on the add-folder icon, and committed at the end of the
        // method.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            case R.id.cloud_disk:
                // When already added, the cloud-disk fragment is shown and the local-file one
                // hidden; on a first add nothing is hidden.
                if (!cloudDiskFragment.isAdded()) {
                    fragmentTransaction.add(R.id.enterprise_cloud_disk_content, cloudDiskFragment, "cloudDiskFragment");
                } else {
                    fragmentTransaction.show(cloudDiskFragment);
                    fragmentTransaction.hide(localFileFragment);
                }
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                break;
            case R.id.local_file:
                if (!localFileFragment.isAdded()) {
                    fragmentTransaction.add(R.id.enterprise_cloud_disk_content, localFileFragment, "localFileFragment");
                } else {
                    fragmentTransaction.show(localFileFragment);
                }
                // Hidden in both cases, so the local files take the container's place.
                fragmentTransaction.hide(cloudDiskFragment);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv2_second:
                startActivity(new Intent(this, NewFolderActivity.class));
                break;
        }
        fragmentTransaction.commit();
    }

    @Override
    protected BasePresenter initPresent() {
        // No presenter; this screen sends no requests, and backData does nothing.
        return null;
    }

    @Override
    public void backData(Object o, String method) {
    }
}
