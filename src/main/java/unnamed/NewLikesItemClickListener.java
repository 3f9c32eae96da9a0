/*
 * Turns a tap on a new-likes row into navigation. The tapped message's data is parsed into a
 * MessageEntity. If it holds a post id, PostDetailActivity starts with that id under the extra key
 * "id".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.model.MessageEntity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.me.view.activity.NewLikesActivity;

/**
 * A new-like row: opens the post that was liked.
 */
public class NewLikesItemClickListener implements AdapterView.OnItemClickListener {
    final NewLikesActivity activity;

    public NewLikesItemClickListener(NewLikesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's message list directly, so that list must line up row for
        // row with what the adapter shows.
        MessageEntity entity = JSON.parseObject(NewLikesActivity.getMessages(activity).get(position).getData(), MessageEntity.class);
        // A tap does nothing when parsing yields null or the post id is empty.
        if (entity != null && !StringUtils.isEmpty(entity.getDt_id())) {
            Intent intent = new Intent(activity, PostDetailActivity.class);
            intent.putExtra("id", entity.getDt_id());
            activity.startActivity(intent);
        }
    }
}
