/*
 * Click handler that starts the post detail activity for the given post, passing its id and action
 * 1, and waits for a result under request code 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

public final class PostItemClickListener implements View.OnClickListener {

     final Activity activity ;
     final PostEntity entity ;

     public PostItemClickListener(Activity activity, PostEntity entity){
        this.activity = activity;
         this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PostDetailActivity.class);
        intent.putExtra("id", entity.getId());
        intent.putExtra("action", 1);
        int read_qty = entity.getRead_qty();
        // The read count is raised locally before the detail screen opens, without waiting for any
        // server reply.
        entity.setRead_qty(read_qty + 1);
        activity.startActivityForResult(intent, 1);
    }
}
