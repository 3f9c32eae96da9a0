package unnamed;

import com.garnonor.ecommerce.common.model.MessageEntity;

/**
 * A new fan's name: opens that user's home page, as the avatar does.
 */
class UserNameClickListener extends UserAvatarClickListener {
    UserNameClickListener(NewFansAdapter adapter, MessageEntity entity) {
        super(adapter, entity);
    }
}
