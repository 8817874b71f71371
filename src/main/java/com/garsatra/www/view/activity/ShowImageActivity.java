/*
 * Shows one full-screen image, loaded with Glide into a single ImageView, whose URL comes from the
 * "photo" or "approvalAttachment" intent extra.
 */
package com.garsatra.www.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garsatra.www.R;

public class ShowImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);

        String photo=getIntent().getStringExtra("photo");
        String approvalAttachment=getIntent().getStringExtra("approvalAttachment");

        ImageView iv=(ImageView) findViewById(R.id.iv);
        if (!TextUtils.isEmpty(photo)){
            Glide.with(this).load(photo).into(iv);
        }

        // When both extras are set, this second load targets the same view and Glide replaces the
        // earlier request, so the attachment is what ends up shown.
        if (!TextUtils.isEmpty(approvalAttachment)){
            Glide.with(this).load(approvalAttachment).into(iv);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }
}
