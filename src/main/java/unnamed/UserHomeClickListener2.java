/*
 * Opens the user home page for a reply's author when the avatar is tapped. It builds a UserEntity
 * from the reply's user id, name, photo and lover flag, and passes it as the "user" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;

class UserHomeClickListener2 implements View.OnClickListener
{
    final ReplyAdapter adapter;
    final ReplyEntity entity;
    
    UserHomeClickListener2(ReplyAdapter adapter,
            ReplyEntity entity)
    {
        this.adapter = adapter;
        this.entity = entity;
    }
    
    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(
                ReplysFragment.getAttachedActivity(this.adapter.fragment), HomePageActivity.class);
        UserEntity user = new UserEntity();
        user.setId(this.entity.getR_userid());
        user.setName(this.entity.getR_user());
        user.setPic(this.entity.getPhoto());
        // Only the string "1" counts as true; null or any other value gives false.
        user.setIslover("1".equals(this.entity.getIslover()));
        intent.putExtra("user", user);
        ReplysFragment.getLiveActivity(this.adapter.fragment).startActivity(intent);
    }
}
