/*
 * Opens PostDetailActivity for the post of one feed row when its comment icon is clicked, passing
 * the post's id in the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

/**
 * Comment icon of a feed row: opens the post detail, where the replies are.
 */
public final class CommentClickListener implements View.OnClickListener {

     final PostEntity entity;
     final BaseAdapterHelper helper;

     public CommentClickListener(PostEntity entity, BaseAdapterHelper helper){
        this.entity = entity;
         this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // Uses the clicked view's context, so the listener needs no reference to an activity.
        Intent intent = new Intent(v.getContext(), PostDetailActivity.class);
        // The post's id travels under the extra key "id".
        intent.putExtra("id", entity.getId());
        v.getContext().startActivity(intent);
    }
}
