/*
 * Opens a post author's home page. On click it copies the author's id, name, photo, care state,
 * lover description and lover flag from the post into a new user entity. The entity is passed
 * under the "user" extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;

public final class UserHomeClickListener
    implements android.view.View.OnClickListener
{
    final Context context;
    final PostEntity entity;

    public void onClick(View view)
    {
        Intent intent = new Intent(context, HomePageActivity.class);
        // The fields are read when the click happens, so they reflect any care change made to the
        // post after the listener was created.
        UserEntity userentity = new UserEntity();
        userentity.setId(entity.getUser_id());
        userentity.setName(entity.getUser());
        userentity.setPic(entity.getPhoto());
        userentity.setIscare(entity.iscare());
        userentity.setDesc(entity.getLover_desc());
        userentity.setIslover(entity.islover());
        intent.putExtra("user", userentity);
        // The context given to the constructor starts the activity.
        context.startActivity(intent);
    }

    public UserHomeClickListener(Context context1, PostEntity postentity)
    {
        context = context1;
        entity = postentity;
    }
}
