/*
 * Binds NoticeEntity rows with the item_notice layout: title, relative time and content. A tap on
 * a row's arrow goes to NoticeAdapterCallback, which flips that notice's expand flag and redraws
 * the list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garbera.basecode.util.TimeUitls;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.me.model.NoticeEntity;
import com.garnonor.ecommerce.me.view.activity.NoticeActivity;

import java.util.List;

/**
 * A notice row: title, time and text; text longer than two lines is folded behind an arrow.
 */
public class NoticeAdapter extends MyBaseAdapter<NoticeEntity> {
    final NoticeActivity activity;
    final NoticeAdapterCallback callback;

    public NoticeAdapter(NoticeActivity activity, Context context, List<NoticeEntity> notices, NoticeAdapterCallback callback) {
        super(context, notices, R.layout.item_notice);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final NoticeEntity notice) {
        helper.setText(R.id.tv_message_tv, notice.getMessage().getTitle());
        helper.setText(R.id.tv_date, TimeUitls.time_ditance_now(notice.getMessage().getTime()));
        TextView content = helper.getView(R.id.tv_message);
        content.setText(notice.getMessage().getContent());
        // Folded rows are capped at two lines. Expanded rows get Integer.MAX_VALUE, which in
        // practice means no cap.
        content.setMaxLines(notice.isExpand() ? Integer.MAX_VALUE : 2);
        // The arrow depends on the character count, not on the laid-out line count. 61 characters
        // show the arrow even if they fit on two lines, and 60 hide it. The result is written back
        // to the notice on every bind.
        notice.setShowArrow(content.getText().length() > 60);
        helper.setVisible(R.id.iv_arrow, notice.isShowArrow() ? View.VISIBLE : View.GONE);
        // A new listener is made on each bind and captures this row's notice, which is why the
        // parameter is final. The arrow therefore toggles the notice now bound to the row.
        helper.setOnClickListener(R.id.iv_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onToggle(notice);
            }
        });
    }
}
