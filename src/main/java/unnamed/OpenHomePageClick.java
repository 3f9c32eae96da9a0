/*
 * Opens HomePageActivity for the user whose avatar was tapped, passing the whole UserEntity under
 * the "user" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;

class OpenHomePageClick implements View.OnClickListener
{
	final AddFriendAdapter adapter;
    final UserEntity entity;
    
	OpenHomePageClick(final AddFriendAdapter self, final UserEntity entity) {
        this.adapter = self;
        this.entity = entity;
    }
    
    @Override
    public void onClick(View v) {
        // The intent is built with the context from getOwnerActivity but started from the
        // adapter's activity field.
        final Intent intent = new Intent(AddFriendActivity.getOwnerActivity(this.adapter.activity), HomePageActivity.class);
        intent.putExtra("user", this.entity);
        this.adapter.activity.startActivity(intent);
    }
    
}
