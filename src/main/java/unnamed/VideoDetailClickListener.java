/*
 * Opens the video detail screen for a post, passing its id, and raises the post's local read count
 * by one first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

public final class VideoDetailClickListener implements View.OnClickListener {

     final PostEntity entity;
     final Activity activity;

     public VideoDetailClickListener(Activity activity, PostEntity entity){
         this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra("id", entity.getId());
        int read_qty = entity.getRead_qty();
        entity.setRead_qty(read_qty + 1);
        // Started with startActivity, unlike the post detail listeners, so no result comes back.
        activity.startActivity(intent);
    }
}
