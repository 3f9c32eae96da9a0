/*
 * Gallery screen that sends a single picked photo or a camera shot to CropPhotoActivity and passes
 * the crop result back to its own caller. Both paths build a file URI and start the crop screen
 * with request code 6709, so onActivityResult receives the cropped image in one place and then
 * finishes.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garbera.camera.CameraManager;
import com.garbera.camera.view.activity.CropPhotoActivity;
import com.garbera.gallery.view.activity.BaseGalleryActivity;

import java.util.ArrayList;

public class MyGalleryActivity extends BaseGalleryActivity {

    @Override
    public void PhotosSelected(ArrayList<String> photoUrl) {

    }

    @Override
    public void PhotoSelected(String photoUrl) {
        // plain paths are turned into file:// URIs for the crop screen
        Uri imageUri;
        if (photoUrl.startsWith("file:")) {
            imageUri = Uri.parse(photoUrl);
        } else {
            imageUri = Uri.parse("file://" + photoUrl);
        }
        Intent intent = new Intent(mActivity, CropPhotoActivity.class);
        intent.setData(imageUri);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 6709);
    }

    @Override
    public void OpenCamera() {
        CameraManager.getInst().openCamera(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // photo taken with the camera
            case 33: {
                if (resultCode == Activity.RESULT_OK) {
                    // Only the returned URI's path is kept, so the same file: prefix check as in
                    // PhotoSelected runs before cropping.
                    String photoUrl = data.getData().getPath();
                    Uri imageUri;
                    if (photoUrl.startsWith("file:")) {
                        imageUri = Uri.parse(photoUrl);
                    } else {
                        imageUri = Uri.parse("file://" + photoUrl);
                    }
                    Intent intent = new Intent(mActivity, CropPhotoActivity.class);
                    intent.putExtra("type", 1);
                    intent.setData(imageUri);
                    startActivityForResult(intent, 6709);
                }
                break;
            }
            // cropped photo returned
            case 6709: {
                // The screen finishes whether or not the crop succeeded; only on RESULT_OK is the
                // cropped URI set as this screen's result.
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    Intent intent = new Intent();
                    intent.setData(uri);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                break;
            }
        }
    }
}
