/*
 * Opens the home page of a message's sender. The message's user fields are copied into a new
 * UserEntity, which is passed as the "user" extra. A message without a user id does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.model.MessageEntity;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.me.view.adapter.MessageAdapter;

public class MessageUserClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final MessageEntity entity;

    public MessageUserClickListener(MessageAdapter adapter, MessageEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        String userId = entity.getUser_id();
        if (!StringUtils.isEmpty(userId)) {
            Intent i = new Intent(MessageAdapter.getAdapterContext(adapter), HomePageActivity.class);
            UserEntity u = new UserEntity();
            u.setId(userId);
            u.setName(entity.getUser_name());
            u.setPic(entity.getPic());
            // Integer flags become true only when exactly 1, so 0 and 2 both map to false; the
            // same applies to the lover flag below.
            u.setIscare(entity.getIsCare() == 1);
            u.setDesc(entity.getLover_desc());
            u.setIslover(entity.getIslover() == 1);
            // Only the fields set above reach the next screen.
            i.putExtra("user", u);
            MessageAdapter.getAdapterContext(adapter).startActivity(i);
        }
    }
}
