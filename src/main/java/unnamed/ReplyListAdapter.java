/*
 * Binds reply entities into rows for the related goods fragment and attaches click listeners to
 * each row for replying, reporting, opening the author's profile and deleting. The base adapter
 * calls convert for each item. Each listener holds this adapter, to reach the fragment, and the
 * row's entity.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.TimeUitls;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.view.fragment.RelatedGoodsFragment;

import java.util.List;

public class ReplyListAdapter extends MyBaseAdapter {
	final RelatedGoodsFragment fragment;

	public ReplyListAdapter(RelatedGoodsFragment fragment, Context context, List dataList, int itemLayoutId) {
		super(context, dataList, itemLayoutId);
		this.fragment = fragment;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Object object) {
		// Every item in the data list must be a ReplyEntity for this cast to succeed.
		ReplyEntity reply = (ReplyEntity) object;
		fillReplyView(helper, reply);

	}

	protected void fillReplyView(BaseAdapterHelper helper, ReplyEntity entity) {
		helper.setDraweeController(R.id.comment_img, entity.getPhoto());
		helper.setText(R.id.trendname, entity.getR_user());

		if ("1".equals(entity.getIslover())) {
			helper.setVisible(R.id.pro_tip, View.VISIBLE);
		} else {
			helper.setVisible(R.id.pro_tip, View.GONE);
		}
		// The delete button shows only on the current user's own replies. The reply's user id must
		// not be null, since equals is called on it.
		if (entity.getR_userid().equals(UserConfig.getInstance().getUid())) {
			helper.setVisible(R.id.comment_delete, View.VISIBLE);
		} else {
			helper.setVisible(R.id.comment_delete, View.GONE);

		}
		// A new listener on each bind ties the delete button to this row's entity.
		helper.setOnClickListener(R.id.comment_delete, new ReplyDeleteClickListener(this, entity));

		helper.setText(R.id.time, TimeUitls.getDistanceTime(entity.getR_date()));

		// 设置文本
		String r_con = entity.getContent();
		String touser = entity.getR_touser();
		// A reply addressed to another user gets the reply prefix and that user's name, so touser
		// "abc" with content "ok" shows as "回复abc:ok".
		if (touser == null || StringUtils.isEmpty(touser)) {
			helper.setText(R.id.intro, r_con);
		} else {
			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append("回复").append(touser).append(":").append(r_con);
			helper.setText(R.id.intro, strBuilder.toString());
		}

		// 点击评论
		helper.setOnClickListener(R.id.txt_comment, new ReplyClickListener2(this, entity));
		helper.setOnClickListener(R.id.praise_main, new ReplyLikeClickListener(this, entity));
		helper.setOnClickListener(R.id.comment_img, new ReplyAvatarClickListener(this, entity));
	}
}
