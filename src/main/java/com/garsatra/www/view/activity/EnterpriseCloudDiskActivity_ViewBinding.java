/*
 * Links EnterpriseCloudDiskActivity's four @BindView fields to its layout, calling the base
 * binding first, and clears them in unbind. The title-bar icon addFolder is not handled here; the
 * activity looks it up itself.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class EnterpriseCloudDiskActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
    private EnterpriseCloudDiskActivity target;
    @UiThread
    public EnterpriseCloudDiskActivity_ViewBinding(EnterpriseCloudDiskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseCloudDiskActivity_ViewBinding(EnterpriseCloudDiskActivity target, View source) {
        super(target, source);
        this.target = target;
       target.cloudDisk = Utils.findRequiredViewAsType(source, R.id.cloud_disk, "field 'cloudDisk'", LinearLayout.class);
        target.localFile = Utils.findRequiredViewAsType(source, R.id.local_file, "field 'localFile'", LinearLayout.class);
        // view1 and view2 are bound as plain View, so no type check is made for them.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    }

    @Override
    public void unbind() {
        EnterpriseCloudDiskActivity target = this.target;
        // A second unbind throws here, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cloudDisk = null;
        target.localFile = null;
        target.view1 = null;
        target.view2 = null;
        super.unbind();
    }
}
