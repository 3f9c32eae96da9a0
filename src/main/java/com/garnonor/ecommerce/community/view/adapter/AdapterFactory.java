/*
 * Builds the list adapters used by the community screens and binds post, video and user data into
 * row views through BaseAdapterHelper. The get*Adapter methods only pair an entity list with a row
 * layout and an adapter class. The render methods fill one row: renderDynamicEntity and
 * renderVideoEntity call renderPic for the picture, renderPostUser for the author block and
 * renderPostCommon for the counters. Picture loading ends in renderLabelPic, which sets a Fresco
 * controller and stores a delayed label handler as a tag on the image layout, so a reused row can
 * cancel it. Every method is static and the class keeps no state of its own.
 */
package com.garnonor.ecommerce.community.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.flowlayout.TagAdapter;
import com.garbera.framework.widget.flowlayout.TagFlowLayout;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.common.utils.NumsUtil;
import com.garnonor.ecommerce.common.utils.QiniuHelper;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.model.LabelEntity;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.home.model.SpecialEntity;
import com.garnonor.ecommerce.home.model.TagEntity;

import java.util.ArrayList;

import unnamed.CommentClickListener;
import unnamed.DynamicAdapter;
import unnamed.DynamicItemTypeSupport;
import unnamed.FlowTagAdapter;
import unnamed.ImageLoadListener;
import unnamed.LabelHandler;
import unnamed.NoOpClickListener;
import unnamed.PostCareClickListener;
import unnamed.PostDetailClickListener2;
import unnamed.PostImageAdapter;
import unnamed.PostItemClickListener;
import unnamed.ReasonPostAdapter;
import unnamed.SpecialAdapter;
import unnamed.TagClickListener2;
import unnamed.TagImageAdapter;
import unnamed.UserAdapter;
import unnamed.UserHomeClickListener;
import unnamed.VideoAdapter;
import unnamed.VideoDetailClickListener;

public class AdapterFactory {

	/**
	 * The activity is passed twice, as the adapter's context and as a separate argument. showUser
	 * and showCareBtn go to the adapter unchanged; renderDynamicEntity takes flags of the same
	 * names.
	 */
	public static MyBaseAdapter getPostAdapter(Activity activity,
			LayoutInflater layoutInflater, ArrayList<DTEntity> entities,
			boolean showUser, boolean showCareBtn) {
		return new DynamicAdapter(activity, entities, new DynamicItemTypeSupport(), activity, layoutInflater, showUser, showCareBtn);
	}

	public static MyBaseAdapter getSpecDetailAdapter(Activity activity,
			ArrayList<DTEntity> entities) {
		return new ReasonPostAdapter(activity, entities, R.layout.reason_pic_item, activity);
	}

	public static MyBaseAdapter getSpecListAdater(Activity activity,
			ArrayList<SpecialEntity> entities) {
		return new SpecialAdapter(activity, entities, R.layout.post_image, activity);
	}

	public static MyBaseAdapter getVideoListAdapter(Activity activity,
			ArrayList<PostEntity> entities) {
		return new VideoAdapter(activity, entities, R.layout.video_list_item, activity);
	}

	public static MyBaseAdapter getUserListAdapter(Activity activity,
			ArrayList<UserEntity> entities, UserCareCallback callback) {
		return new UserAdapter(activity, entities, R.layout.user_item, activity, callback);
	}


	/**
	 * Fills only the avatar, name and family icon of the author block. Tapping the avatar opens
	 * the user's home through UserHomeClickListener. The name gets a NoOpClickListener, which
	 * replaces any listener the reused row had before. The care button is not touched here.
	 */
	public static void renderPostUserWithoutCareBtn(Context activity,BaseAdapterHelper helper,
			PostEntity entity) {
		helper.setImageUrlWithViewSize(
				R.id.ecommerce_post_detail_useritem_useravatar,
				entity.getPhoto(), R.drawable.default_avatar);

		helper.setText(R.id.ecommerce_post_detail_useritem_username,
				entity.getUser());
		if (entity.islover()) {
			helper.setVisible(
					R.id.ecommerce_post_detail_useritem_familyicon, View.VISIBLE);
		}else{
			helper.setVisible(
					R.id.ecommerce_post_detail_useritem_familyicon, View.GONE);
		}
		helper.setOnClickListener(R.id.ecommerce_post_detail_useritem_useravatar, new  UserHomeClickListener(activity, entity));
		helper.setOnClickListener(R.id.ecommerce_post_detail_useritem_username, new  NoOpClickListener());
	}

	/**
	 * Fills the author block through renderPostUserWithoutCareBtn, then draws the follow button
	 * from entity.iscare(). It also makes that button clickable with a PostCareClickListener bound
	 * to this row's helper. Callers decide afterwards whether the button stays visible.
	 */
	public static void renderPostUser(Activity activity,BaseAdapterHelper helper,
			PostEntity entity) {
		renderPostUserWithoutCareBtn(activity,helper,entity);
		LinearLayout careLayout = helper.getView(R.id.ecommerce_item_user_care);
		TextView careText = helper.getView(R.id.ecommerce_item_post_care_text);
		ViewUtil.renderCareBtnView(activity, careLayout, careText, entity.iscare(), 1);
		helper.setClickAble(R.id.ecommerce_item_user_care, true);
		helper.setOnClickListener(R.id.ecommerce_item_user_care,new PostCareClickListener(entity,activity,helper));
	}

	/**
	 * Each counter goes through NumsUtil.toNum before display, so the read, comment and like
	 * counts share one format.
	 */
	public static void renderPostCommon(BaseAdapterHelper helper, PostEntity entity) {
		helper.setText(R.id.ecommerce_post_item_read_num,
				NumsUtil.toNum(entity.getRead_qty()));
		helper.setText(R.id.ecommerce_post_item_comment_num,
				NumsUtil.toNum(entity.getReply_qty()));
		helper.setText(R.id.ecommerce_post_item_love_num,
				NumsUtil.toNum(entity.getLike_qty()));
	}

	/**
	 * Binds one post row in five steps: picture with label overlay, author block, tag chips,
	 * title, then counters and click listeners. The labels go only to the picture overlay; the tag
	 * chips come from entity.getLabels().
	 */
	public static void renderDynamicEntity(final Activity activity,
			LayoutInflater layoutInflater, BaseAdapterHelper helper, final PostEntity entity, final ArrayList<LabelEntity> labels,
			boolean showUser, final boolean showCareBtn) {
		
		//##############################一.用户信息
		renderPic(activity,helper, entity.getPic(), labels);
		if (showUser) {
			renderPostUser(activity,helper, entity);
			helper.setVisible(R.id.ecommerce_post_user, View.VISIBLE);
			helper.setVisible(R.id.ecommerce_item_user_care, View.VISIBLE);
			// The follow button is hidden on the user's own posts and whenever showCareBtn is
			// false, even though renderPostUser has just made it clickable.
			if (UserConfig.getInstance().getUid().equals(entity.getUser_id())||!showCareBtn) {
				helper.setVisible(R.id.ecommerce_item_user_care, View.GONE);
			}
			
		}else {
			helper.setVisible(R.id.ecommerce_post_user, View.GONE);
			helper.setVisible(R.id.ecommerce_item_user_care, View.GONE);
		}

		//##############################二.标签
		TagFlowLayout tagflayout = (TagFlowLayout)helper.getView(R.id.ecommerce_post_label_flowlayout);
		// The adapter is given this list while it is still empty and is filled below.
		// notifyDataChanged must therefore run after the loop, or the flow layout keeps showing
		// the empty list.
		final ArrayList<String> tagNames = new ArrayList<>();
		TagAdapter<String> tagAdapter = new FlowTagAdapter(tagNames, layoutInflater);
		if (tagflayout != null) {
			tagflayout.setAdapter(tagAdapter);
			tagflayout.setOnTagClickListener(new  TagClickListener2(activity, tagNames));
		}
		
		String labelStr = entity.getLabels();
		// Example: "a,,b" splits into "a", "", "b", and the empty entry is skipped if
		// StringUtils.isEmpty reports it so. Java's split drops trailing empty strings, so "a,b,"
		// gives only "a" and "b". A blank or null label string leaves the list empty, and the tag
		// row is then hidden.
		if (labelStr != null && !"".equals(labelStr.trim())) {
			String[] tags = labelStr.split(",");
			for (int i = 0; i < tags.length; i++) {
				String tag = tags[i];
				if (!StringUtils.isEmpty(tag)) {
					tagNames.add(tag);
				}
			}
			
		} 
		
		if (tagAdapter != null) {
			tagAdapter.notifyDataChanged();
		}

		if (tagNames.isEmpty()) {
			helper.setVisible(R.id.post_tags, View.GONE);
		}else {
			helper.setVisible(R.id.post_tags, View.VISIBLE);
		}
		
		
		//##############################三.标题
		String title = entity.getContent().replaceAll("\\<.*?>|\\n","").toString();
		helper.setText(R.id.ecommerce_item_post_title,  title);
		//##############################四.底部评论相关
		helper.setSelected(R.id.ecommerce_post_item_love_num, entity.islike());
		renderPostCommon(helper, entity);
		//##############################五.监听器
		helper.setOnClickListener(R.id.ecommerce_post_label_image_layout,new PostDetailClickListener2(activity, entity) );
		helper.setOnClickListener(R.id.ecommerce_post_item_container,new PostItemClickListener(activity, entity) );
		helper.setClickAble(R.id.ecommerce_post_item_comment_img, true);
		helper.setOnClickListener(R.id.ecommerce_post_item_comment_img, new CommentClickListener(entity, helper));
	}

	/**
	 * Video variant of renderDynamicEntity. It passes null labels to renderPic, so no label
	 * overlay is scheduled. The tag view shows the video type, and an extra view shows the video
	 * length.
	 */
	public static void renderVideoEntity(final Activity activity,BaseAdapterHelper helper,
			final PostEntity entity, boolean showUser, boolean showCareBtn) {
		

		
		//##############################一.用户信息
		AdapterFactory.renderPic(activity,helper, entity.getPic(), null);
		helper.setOnClickListener(R.id.ecommerce_post_image, new VideoDetailClickListener(activity, entity));
		
		

		if (showUser) {
			renderPostUser(activity,helper, entity);
			helper.setVisible(R.id.ecommerce_post_user, View.VISIBLE);
			// Unlike renderDynamicEntity, this sets the care button's visibility in both branches.
			// It is visible only when showCareBtn is true and the post is not the current user's.
			if (showCareBtn&&!UserConfig.getInstance().getUid().equals(entity.getUser_id())) {
				helper.setVisible(R.id.ecommerce_item_user_care, View.VISIBLE);
			}else {
				helper.setVisible(R.id.ecommerce_item_user_care, View.GONE);
			}
			
		}else {
			helper.setVisible(R.id.ecommerce_post_user, View.GONE);
			helper.setVisible(R.id.ecommerce_item_user_care, View.GONE);
		}

		//##############################二.标签
		
		helper.setText(R.id.post_tags, entity.getV_type());

	
		helper.setText(R.id.ecommerce_video_item_time, entity.getV_long());
		
		//##############################三.标题
		String title = entity.getTitle();
		// The title is shown after a " | " prefix. A null title appears as " | null" through
		// string concatenation.
		helper.setText(R.id.ecommerce_item_post_title, " | " + title);
		//##############################四.底部评论相关
		AdapterFactory.renderPostCommon(helper, entity);
	}
	
	
	/**
	 * Wraps the image layout in an ImageLoadListener for the Fresco controller. isFull and the
	 * context are passed through unchanged.
	 */
	public static ControllerListener controllerListener(final RelativeLayout relativeLayout,Context context,boolean isFull){
		 return new ImageLoadListener(context, isFull, relativeLayout);
	}
	
	/**
	 * Looks up the image view and its layout in the recycled row and hands them to renderLabelPic.
	 */
	public static void renderPic(Context context,BaseAdapterHelper helper,String pic,
			ArrayList<LabelEntity> labels) { 
		
		SimpleDraweeView imageView = helper.getView(R.id.ecommerce_post_image);
		RelativeLayout relativeLayout = helper.getView(R.id.ecommerce_post_image_layout);
		renderLabelPic(context,relativeLayout,imageView,pic,labels);
		
	}
	
	
	/**
	 * Inflates a standalone post_image view with no parent, so it can be added anywhere. It then
	 * binds the picture and labels the same way a list row does.
	 */
	public static View getDTLabelPic(Context context,
			LayoutInflater layoutInflater, String url, ArrayList<LabelEntity> labels) {
		View view = layoutInflater.inflate(R.layout.post_image, null, false);
		SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.ecommerce_post_image);
		RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.ecommerce_post_image_layout);
		
		renderLabelPic(context,relativeLayout,imageView,url,labels);
		return view;
	}


	/**
	 * If the layout, the image view or the URL is null, the method returns before anything is
	 * loaded or cleared. The URL is rewritten through QiniuHelper.getScreenWidthuUrl before
	 * parsing. The request enables progressive rendering, so JPEGs that support it can show
	 * partial scans while downloading.
	 */
	public static void renderLabelPic(Context context, RelativeLayout label_layout,SimpleDraweeView imageView, 
			String url, ArrayList<LabelEntity> labels) {
		if (label_layout == null || imageView == null || url == null) {
			return;
		}
		
		Uri uri = Uri.parse(QiniuHelper.getScreenWidthuUrl(url,0));

		ImageRequest request = ImageRequestBuilder
				.newBuilderWithSource(uri)
				.setProgressiveRenderingEnabled(true)
				.build();

		       
		PipelineDraweeControllerBuilder  builder = Fresco.newDraweeControllerBuilder();
		DraweeController draweeController = 
				builder.setImageRequest(request)
				.setControllerListener(controllerListener(label_layout,context,true))
				.build();
		imageView.setController(draweeController);
		

		
		// drop any label message still pending from an earlier bind of this layout
		Object pending = label_layout.getTag(R.id.ecommerce_post_image_layout);
		if (pending instanceof LabelHandler) {
			((LabelHandler) pending).removeCallbacksAndMessages(null);
		}
		// Clearing the tag leaves no stale handler on a row that has no labels in this bind.
		label_layout.setTag(R.id.ecommerce_post_image_layout, null);

		// keep only the image itself, label views are added again below
		if (label_layout.getChildCount() > 1) {
			// Child 0 is taken to be the image. Every later child is dropped, so labels from a
			// previous bind of a recycled row do not pile up.
			label_layout.removeViews(1, label_layout.getChildCount() - 1);
		}
		
		if (labels != null && !labels.isEmpty()) {
			LabelHandler handler =new LabelHandler(labels, url,context, label_layout);
			label_layout.setTag(R.id.ecommerce_post_image_layout, handler);
			// Label views are added through the handler 200 ms after the bind, not at once. The
			// handler is stored in the tag first, so the next bind of this layout can cancel it.
			handler.sendEmptyMessageDelayed(0, 200);
		}
	}
	
	
	public static MyBaseAdapter getTagGridAdapter(Context context,
			ArrayList<TagEntity> tagEntities) {
		return new TagImageAdapter(context, tagEntities, R.layout.tag_grid_item);
	}

	public static MyBaseAdapter getTagDetailAdapter(Activity activity,
			ArrayList<PostEntity> posts) {
		return new PostImageAdapter(activity, posts, R.layout.true_post_grid_item, activity);
	}

	/**
	 * UserAdapter receives this callback through getUserListAdapter. It is called with a
	 * UserEntity.
	 */
	public interface  UserCareCallback{
		public void callback(UserEntity user);
	}
	
}
