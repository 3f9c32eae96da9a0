/*
 * Lets the user pick an image, or take one with the camera, and returns its Uri to the caller as
 * an OK result before finishing. A single pick is returned at once unless CameraManager says it
 * needs cropping. Results with request codes 33 and 6709 return the Uri they carry in the same
 * way.
 */
package com.garnonor.ecommerce.community.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garbera.camera.CameraManager;
import com.garbera.camera.model.PhotoItem;
import com.garbera.gallery.view.activity.BaseGalleryActivity;

import java.util.ArrayList;

public class PostGalleryActivity extends BaseGalleryActivity {

    @Override
    public void OpenCamera() {
        CameraManager.getInst().openCamera(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled codes copy the returned Uri into a new intent and finish. Other codes, or
        // results that are not OK, leave the activity open.
        switch (requestCode) {
            case 33:
                if(resultCode== Activity.RESULT_OK){
                    Uri uri = data.getData();
                    Intent resultIntent = new Intent();
                    resultIntent.setData(uri);
                    setResult(Activity.RESULT_OK,resultIntent);
                    finish();
                }
                break;
            case 6709:
                if(resultCode== Activity.RESULT_OK){
                    Uri uri = data.getData();
                    Intent resultIntent = new Intent();
                    resultIntent.setData(uri);
                    setResult(Activity.RESULT_OK,resultIntent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void PhotoSelected(String s) {
        Uri uri = Uri.parse(s);
        PhotoItem item =new PhotoItem(uri.toString(),System.currentTimeMillis());
        // When cropping is needed, nothing is returned here and the activity stays open.
        boolean needCrop = CameraManager.getInst().IsNeedCrop(this,item);
        if(!needCrop){
            Intent resultIntent = new Intent();
            resultIntent.setData(uri);
            setResult(Activity.RESULT_OK,resultIntent);
            finish();
        }
    }

    @Override
    public void PhotosSelected(ArrayList<String> arrayList) {

    }
}
