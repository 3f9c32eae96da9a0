/*
 * Binds one Message per row on the new-likes screen. The sender's avatar and name come from the
 * message's data field, parsed as JSON into a MessageEntity. The text, the relative time and the
 * optional picture come from the Message itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.TimeUitls;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.model.MessageEntity;
import com.garnonor.ecommerce.me.view.activity.NewLikesActivity;
import com.garnonor.greendao.Message;

import java.util.List;

/**
 * A new-like row: who liked, when, what they liked and its picture.
 */
public class NewLikesAdapter extends MyBaseAdapter<Message> {
    final NewLikesActivity activity;

    public NewLikesAdapter(NewLikesActivity activity, Context context, List<Message> messages, int layoutId) {
        super(context, messages, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Message message) {
        // The data is parsed again on every bind. When parsing yields null, the row falls back to
        // the male placeholder avatar and an empty name.
        MessageEntity entity = JSON.parseObject(message.getData(), MessageEntity.class);
        helper.setImageUrlWithViewSize(R.id.user_pic, entity == null ? null : entity.getPic(), R.drawable.no_avatar_male_position);
        helper.setText(R.id.user_name, entity == null ? "" : entity.getUser_name());
        helper.setText(R.id.tv_message, message.getContent());
        helper.setText(R.id.message_time_info, TimeUitls.time_ditance_now(message.getTime()));
        // Visibility is set on every bind, in both directions. An empty picture URL hides the
        // view, and only a non-empty URL is loaded, with loading_default as its placeholder.
        helper.setVisible(R.id.iv_message_pic, StringUtils.isEmpty(message.getPic()) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(message.getPic())) {
            helper.setImageUrlWithViewSize(R.id.iv_message_pic, message.getPic(), R.drawable.loading_default);
        }
    }
}
