/*
 * Opens the post detail screen for a post with action 1 and request code 1, raising the post's
 * local read count by one before starting it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

public final class PostDetailClickListener2 implements View.OnClickListener {

     final Activity activity;
     final PostEntity entity;

     public PostDetailClickListener2(Activity activity, PostEntity entity){
        this.activity = activity;
         this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PostDetailActivity.class);
        intent.putExtra("id", entity.getId());
        intent.putExtra("action", 1);
        int read_qty = entity.getRead_qty();
        // Only the in-memory entity is changed here; nothing is sent to the server.
        entity.setRead_qty(read_qty + 1);
        activity.startActivityForResult(intent, 1);
    }
}
