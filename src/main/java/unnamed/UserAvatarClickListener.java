/*
 * Opens the home page of the user behind a new-fan message. A click copies the message's user id,
 * name and picture into a fresh UserEntity and passes it as the "user" extra to HomePageActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.common.model.MessageEntity;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.me.view.activity.NewFansActivity;

/**
 * A new fan's avatar: opens that user's home page.
 */
class UserAvatarClickListener implements View.OnClickListener {
    final NewFansAdapter adapter;
    final MessageEntity entity;

    UserAvatarClickListener(NewFansAdapter adapter, MessageEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        UserEntity user = new UserEntity();
        user.setId(entity.getUser_id());
        user.setName(entity.getUser_name());
        user.setPic(entity.getPic());
        // The intent's context comes from NewFansActivity's static accessor, while startActivity
        // is called on the adapter's activity field.
        Intent intent = new Intent(NewFansActivity.fetchActivity(adapter.activity), HomePageActivity.class);
        intent.putExtra("user", user);
        adapter.activity.startActivity(intent);
    }
}
