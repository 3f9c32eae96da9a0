/*
 * Builds a user profile header. A pull-to-refresh frame wraps a scrollable layout whose view pager
 * holds two lists, the user's publishes and likes. Around them sit the avatar, name, description,
 * care and fans counts and a care button. initComponents creates the child lists and finds the
 * views, and initData then attaches the pager, touch and tab listeners. setUserEntity later
 * supplies the user, pushes its id to both lists and renders the header through showUser. The
 * static accessors share careStatus, userEntity and the views with the listeners built here, and
 * let them replace the user and re-render.
 */
package com.garnonor.ecommerce.community.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.ui.BaseFragment;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.widget.QueenLoaddingHeader;
import com.garbera.framework.widget.scrollablelayout.ScrollableLayout;
import com.garbera.framework.widget.viewPagerIndicator.UnderlinePageIndicator;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.community.view.adapter.MyFragmentPagerAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import unnamed.HomePagePtrHandler;
import unnamed.HomePageCareClickListener;
import unnamed.HeaderBodyRenderer;
import unnamed.FriendsListClickListener;
import unnamed.FansListClickListener;
import unnamed.FinishActivityClickListener;
import unnamed.HeaderPageChangeListener;
import unnamed.HeaderTouchListener;
import unnamed.HeaderTabZeroClickListener;
import unnamed.HeaderTabOneClickListener;

public class HomePageHeader extends BaseFragment {

	// 用户id
	private String userId = "";
	private UserEntity userEntity;
	// 上层传递下来的展示信息
	private SimpleDraweeView avatarView;
	private TextView nameView;
	private ImageView loverBadge;
	private TextView descView;
	private TextView careCountView;
	private TextView fansCountView;

	private PtrClassicFrameLayout refreshLayout;

	private LinearLayout careButtonContainer;
	private TextView careButton;

	private ViewPager viewPager;

	private TextView careTab, fansTab;
	/**
	 * Index 0 is the publishes list and index 1 the likes list, in pager order. The accessors name
	 * careTab as tab zero and fansTab as tab one.
	 */
	private ArrayList<ScrollAbleFragment> pages;
	private MyPublishsFragment publishsFragment;
	private MyLikesFragment likesFragment;
	/**
	 * Takes the displayed user's iscare flag once showUser runs. Before that it is false, and that
	 * is the state initComponents renders.
	 */
	private boolean careStatus = false;

	private ScrollableLayout scrollLayout;
	public static String getUserId(HomePageHeader h) { return h.userId; }
	public static UserEntity getUserEntity(HomePageHeader h) { return h.userEntity; }
	public static void assignUserEntity(HomePageHeader h, UserEntity user) { h.userEntity = user; }
	public static void refreshUserInfo(HomePageHeader h) { h.showUser(); }
	public static boolean isCareStatus(HomePageHeader h) { return h.careStatus; }
	public static void assignCareStatus(HomePageHeader h, boolean care) { h.careStatus = care; }
	public static Context getHeaderContext(HomePageHeader h) { return h.mContext; }
	public static Activity getOwnerActivity(HomePageHeader h) { return h.mActivity; }
	public static Context getFansListContext(HomePageHeader h) { return h.mActivity; }
	public static Context getFriendsListContext(HomePageHeader h) { return h.mActivity; }
	public static TextView getCareButton(HomePageHeader h) { return h.careButton; }
	public static LinearLayout getCareButtonContainer(HomePageHeader h) { return h.careButtonContainer; }
	public static PtrClassicFrameLayout getRefreshLayout(HomePageHeader h) { return h.refreshLayout; }
	public static ScrollableLayout getScrollLayout(HomePageHeader h) { return h.scrollLayout; }
	public static ScrollableLayout getScrollableLayout(HomePageHeader h) { return h.scrollLayout; }
	public static ViewPager getViewPager(HomePageHeader h) { return h.viewPager; }
	public static ArrayList<ScrollAbleFragment> getFragments(HomePageHeader h) { return h.pages; }
	public static TextView getTabZeroView(HomePageHeader h) { return h.careTab; }
	public static TextView getTabOneView(HomePageHeader h) { return h.fansTab; }
	public static MyPublishsFragment getPublishsFragment(HomePageHeader h) { return h.publishsFragment; }
	public static MyLikesFragment getLikesFragment(HomePageHeader h) { return h.likesFragment; }

	@Override
	public int getLayoutId() {
		return R.layout.fragment_home_page;
	}

	@Override
	public void initComponents(View view) {
		refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.store_house_ptr_frame);
		viewPager = (ViewPager) view.findViewById(R.id.home_page_view_pager);
		scrollLayout = (ScrollableLayout) view.findViewById(R.id.scrollable_layout);
		careTab = (TextView) view.findViewById(R.id.home_page_care_tab);
		fansTab = (TextView) view.findViewById(R.id.home_page_fans_tab);
		// The same loading header is set as the drawn refresh header and also added as a UI
		// handler, so it receives the pull progress events.
		QueenLoaddingHeader header = new QueenLoaddingHeader(mActivity);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);

		refreshLayout.setPtrHandler(new HomePagePtrHandler(this));	

		// Each list gets its own divider view as a header, because an Android view can have only
		// one parent.
		View publishsHeaderView = createDividerView();
		publishsFragment = new MyPublishsFragment();
		publishsFragment.addHeadView(publishsHeaderView);

		// Only the publishes list gets a body renderer, built around this header.
		publishsFragment.setBodyRender(new HeaderBodyRenderer(this));
		View likesHeaderView = createDividerView();
		likesFragment = new MyLikesFragment();
		likesFragment.addHeadView(likesHeaderView);
		pages = new ArrayList<ScrollAbleFragment>();
		pages.add(publishsFragment);
		pages.add(likesFragment);

		viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), pages));

		// The scrollable layout starts out tracking the publishes list, which matches the pager's
		// initial page 0.
		scrollLayout.getHelper().setCurrentScrollableContainer(pages.get(0));

		UnderlinePageIndicator mIndicator = (UnderlinePageIndicator) findView(R.id.apply_account_indicator);
		mIndicator.setViewPager(viewPager);
		mIndicator.setFades(false);
		avatarView = (SimpleDraweeView) findView(R.id.user_pic_iv);
		nameView = (TextView) findView(R.id.user_name_tv);
		loverBadge = (ImageView) findView(R.id.author_favourite_iv);
		descView = (TextView) findView(R.id.describe_text_view);
		careCountView = (TextView) findView(R.id.user_care_count_tv);
		fansCountView = (TextView) findView(R.id.user_fans_count_tv);

		careButton = (TextView) findView(R.id.user_tv_follow);
		careButtonContainer = (LinearLayout) findView(R.id.user_care_ll_container);

		// 粉丝和关注
		findView(R.id.user_care_ll).setOnClickListener(new FriendsListClickListener(this));
		findView(R.id.user_fans_ll).setOnClickListener(new FansListClickListener(this));
		// 关闭
		findView(R.id.home_page_header_close).setOnClickListener(new FinishActivityClickListener(this));
		// Draws the care button with the default false status before any user is known. The
		// trailing 3 is passed through unchanged.
		ViewUtil.renderCareBtnView(mActivity, careButtonContainer, careButton, careStatus, 3);
	}

	/**
	 * 创建分隔线
	 */
	private View createDividerView() {
		View view = new View(mActivity);
		view.setBackgroundResource(R.color.key_bg_page);
		// A full-width strip 10dp tall, converted to pixels for the device density.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dip2px(mContext, 10f)));
		return view;
	}

	@Override
	public void initData() {

		// Runs after initComponents, so the pager, both tabs and the care container are already
		// non-null here.
		viewPager.addOnPageChangeListener(new HeaderPageChangeListener(this));

		viewPager.setOnTouchListener(new HeaderTouchListener(this));

		careTab.setOnClickListener(new HeaderTabZeroClickListener(this));

		fansTab.setOnClickListener(new HeaderTabOneClickListener(this));
		// 关注按钮
		careButtonContainer.setOnClickListener(new HomePageCareClickListener(this));
	}

	/**
	 * A null user keeps the previous userId and leaves the header as it was, but that id is still
	 * pushed to both lists. For the signed-in user's own id, both the care button and its
	 * container are hidden. For any other id both are shown.
	 */
	public void setUserEntity(UserEntity userEntity) {
		this.userEntity = userEntity;

		if (this.userEntity != null) {

			this.userId = userEntity.getId();

			if (userId.equals(UserConfig.getInstance().getUid())) {
				careButton.setVisibility(View.GONE);
				careButtonContainer.setVisibility(View.GONE);
			} else {
				careButton.setVisibility(View.VISIBLE);
				careButtonContainer.setVisibility(View.VISIBLE);
			}

		}
		// The lists' setUserId ignores an empty or unchanged id, so calling this again with the
		// same user leaves them as they are.
		showUser();
		if (publishsFragment != null)
			publishsFragment.setUserId(userId);
		if (likesFragment != null)
			likesFragment.setUserId(userId);

	}

	/**
	 * Does nothing without a user. Otherwise it fills every view and hides the lover badge or the
	 * description when they don't apply. It then re-derives careStatus from the entity before
	 * redrawing the care button.
	 */
	private void showUser() {
		if (userEntity != null) {
			BaseAdapterHelper.displayImageUrlViewSize(avatarView, userEntity.getPic());
			nameView.setText(userEntity.getName());
			if (userEntity.getIslover())
				loverBadge.setVisibility(View.VISIBLE);
			else
				loverBadge.setVisibility(View.GONE);

			if (!StringUtils.isEmpty(userEntity.getDesc())) {
				descView.setVisibility(View.VISIBLE);
				descView.setText(userEntity.getDesc());
			} else {
				descView.setVisibility(View.GONE);
			}

			// Counts are turned into plain text by string concatenation.
			careCountView.setText(userEntity.getCare_qty() + "");
			fansCountView.setText(userEntity.getFans_qty() + "");

			this.careStatus = userEntity.iscare();
			// This toggles only the button itself, not its container.
			if (userEntity.getId().equals(UserConfig.getInstance().getUid())) {
				careButton.setVisibility(View.GONE);
			} else
				careButton.setVisibility(View.VISIBLE);

			ViewUtil.renderCareBtnView(mActivity, careButtonContainer, careButton, careStatus, 3);

		}

	}

}
