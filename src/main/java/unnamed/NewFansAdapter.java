/*
 * List adapter for the new-fans screen. Each row is a stored message whose data field is JSON,
 * parsed on every bind into an entity. The entity fills the avatar, name, description, lover flag,
 * relative time and follow button. Every bind also attaches new listeners that hold that row's
 * entity and message, so a follow tap changes the same objects the row was drawn from.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.TimeUitls;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.model.MessageEntity;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.me.view.activity.NewFansActivity;
import com.garnonor.greendao.Message;

import java.util.List;

public class NewFansAdapter extends MyBaseAdapter {
    final NewFansActivity activity;

    public NewFansAdapter(final NewFansActivity activity, final Context context, final List adapterItems, final int viewId) {
        super(context, adapterItems, viewId);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, final Object obj) {
        // Every item must be a Message; any other type fails this cast.
        renderMessage(helper, (Message) obj);
    }

    protected void renderMessage(final BaseAdapterHelper helper, final Message message) {
        final MessageEntity entity = JSON.parseObject(message.getData(), MessageEntity.class);

        helper.setImageUrlWithViewSize(R.id.user_pic, entity.getPic(), R.drawable.no_avatar_male_position);
        helper.setText(R.id.user_name, entity.getUser_name());

        helper.setText(R.id.user_desc, entity.getLover_desc());

        // An empty description hides the line with GONE, so it takes no space in the row.
        if (StringUtils.isEmpty(entity.getLover_desc())) {
            helper.setVisible(R.id.user_desc, View.GONE);
        } else {
            helper.setVisible(R.id.user_desc, View.VISIBLE);
        }

        // Only islover equal to 1 shows the flag; 0 or any other value hides it.
        helper.setVisible(R.id.lover_flag, entity.getIslover() == 1 ? View.VISIBLE : View.GONE);

        helper.setText(R.id.message_time_info, TimeUitls.time_ditance_now(message.getTime()));

        final LinearLayout caseRound = (LinearLayout) helper.getView(R.id.care_case_round);
        final TextView dispt = (TextView) helper.getView(R.id.caring);

        // The button is drawn as followed only when isCare is exactly 1.
        ViewUtil.renderCareBtnView(NewFansActivity.fetchActivity(activity), caseRound, dispt, entity.getIsCare() == 1, 2);

        helper.setOnClickListener(R.id.care_case_round, new CareClickListener(this, entity, message));

        helper.setOnClickListener(R.id.user_name, new UserNameClickListener(this, entity));

        helper.setOnClickListener(R.id.user_pic, new UserAvatarClickListener(this, entity));
    }
}
