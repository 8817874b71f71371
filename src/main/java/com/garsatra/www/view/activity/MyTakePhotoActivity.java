/*
 * Opens the TakePhoto library flow chosen by the `message` extra and then returns the selected or
 * captured images to the caller. "album" allows up to 9 gallery picks and "takePhoto" captures to
 * a new file on external storage. Any other value starts no flow. Compression is configured before
 * the pick starts. Success sets `RESULT_OK` with the images under `imageDatas`, while failure or
 * cancel only finishes.
 */
package com.garsatra.www.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.garsatra.www.MyApplication;
import com.garsatra.www.view.utils.DpPxConversion;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class MyTakePhotoActivity extends TakePhotoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = getIntent().getStringExtra("message");
        // Compression targets 100 * 1024 = 102400, and `enableReserveRaw(true)` tells the library
        // to keep the uncompressed original.
        CompressConfig config=new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .enableReserveRaw(true)
                .create();
        getTakePhoto().onEnableCompress(config,true);
        if ("album".equals(message)) {
            getTakePhoto().onPickMultiple(9);
        }
        else if ("takePhoto".equals(message)) {
                // Using the current millisecond time as the file name gives each capture its own
                // file under `/temp`.
                File file=new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis() + ".jpg");
                // The camera writes to this path, so the parent folder is created first if absent.
                if (!file.getParentFile().exists()){file.getParentFile().mkdirs();}
                Uri imageUri = Uri.fromFile(file);
                getTakePhoto().onPickFromCapture(imageUri);
            }
        }
        /**
         * Both sides use the same 800 dp value, so the crop aspect ratio is 1:1 whatever the
         * screen density, and the library's own crop screen is turned off.
         */
        private CropOptions getCropOptions() {
            int height = DpPxConversion.getInstance().dp2px(MyApplication.getAppContext(), 800.0F);
            int width = DpPxConversion.getInstance().dp2px(MyApplication.getAppContext(), 800.0F);
            CropOptions.Builder builder = new CropOptions.Builder();
            builder.setAspectX(width).setAspectY(height);
            builder.setWithOwnCrop(false);
            return builder.create();
        }
        @Override
        public void takeSuccess(TResult result) {
            super.takeSuccess(result);
            Intent intent = new Intent();
            ArrayList<TImage> images = result.getImages();
            // The caller reads this list from the result intent in its `onActivityResult`.
            intent.putExtra("imageDatas", result.getImages());
            for (int i = 0; i <images.size() ; i++) { }
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void takeFail(TResult result, String msg) {
            super.takeFail(result, msg);
            // Finishing without `setResult` leaves the caller with the default `RESULT_CANCELED`.
            finish();
        }

        @Override
        public void takeCancel() {
            super.takeCancel();
            finish();
        }
}
