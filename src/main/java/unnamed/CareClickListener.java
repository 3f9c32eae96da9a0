package unnamed;

import android.view.View;

import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.MessageEntity;
import com.garnonor.ecommerce.community.net.UserNet;
import com.garnonor.greendao.Message;

/**
 * Sends a follow or unfollow request for one fan row.
 */
class CareClickListener implements View.OnClickListener {
    final NewFansAdapter adapter;
    final MessageEntity entity;
    final Message message;

    CareClickListener(final NewFansAdapter adapter, final MessageEntity entity, final Message message) {
        this.adapter = adapter;
        this.entity = entity;
        this.message = message;
    }

    @Override
    public void onClick(final View view) {
        // The requested state is the opposite of the current one: isCare 0 sends 1, and any other
        // value sends 0. The button stays disabled until the reply, so a second tap can't resend it.
        view.setClickable(false);
        UserNet.getInstance().care(new CareResultCallBack(this, view), UserConfig.getInstance().getUid(), entity.getBiz_id(), entity.getIsCare() == 0 ? 1 : 0);
    }
}
