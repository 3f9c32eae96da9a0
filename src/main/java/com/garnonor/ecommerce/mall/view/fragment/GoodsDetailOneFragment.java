/*
 * Fills the first page of a goods detail screen from a GoodsDetailEntity: name, prices, counts, up
 * to two promotions, a style prompt, a banner of product pictures and a comment list.
 * initComponents looks up the views and subscribes the fragment to the default EventBus.
 * setGoodsDetailEntity stores the entity and, only while the fragment is added, binds each section
 * and posts a scroll runnable. A later GoodsEvent of type 3 replaces the style text, and the
 * subscription ends in onDestroy. A VerticalViewPager can be attached before or after the views
 * exist, because initComponents and setViewPager each register the scroll view when the other side
 * is already present.
 */
package com.garnonor.ecommerce.mall.view.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.widget.VerticalViewPager;
import com.garbera.framework.widget.nestableview.InnerScrollView;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.eventbus.GoodsEvent;
import com.garnonor.ecommerce.common.model.BannerEntity;
import com.garnonor.ecommerce.common.utils.NumsUtil;
import com.garnonor.ecommerce.common.view.fragment.BannerFragment;
import com.garnonor.ecommerce.mall.model.AllCommentEntity;
import com.garnonor.ecommerce.mall.model.CommentEntity;
import com.garnonor.ecommerce.mall.model.Goods;
import com.garnonor.ecommerce.mall.model.GoodsDetailEntity;
import com.garnonor.ecommerce.mall.model.PromoteEntity;
import com.garnonor.ecommerce.mall.model.StyleEntity;
import com.garnonor.ecommerce.mall.view.activity.AllCommentActivity;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.GoodsCommentAdapter;
import unnamed.GoodsCommentClickListener;
import unnamed.GoodsDetailBannerClickListener;
import unnamed.GoodsDetailPageChangeListener2;
import unnamed.GoodsDetailScrollRunnable;

public class GoodsDetailOneFragment extends BaseGoodsFragment implements View.OnClickListener {

    private TextView goodsName, price, showPrice, buyCount, collectCount, stockCount, commentsTitle,styleText;

    private TextView viewAllButton,noCommentsText;
    private ArrayList<CommentEntity> comments = new ArrayList<>();

    private GoodsDetailEntity goodsDetail;

    private TextView pageIndicator;

    private InnerScrollView scrollView;


    private boolean loggedIn = false;
    private ListView commentList;

    /**
     * Read from the app_in_source argument and passed on unchanged to AllCommentActivity when all
     * comments are opened.
     */
    private String source;

    private VerticalViewPager viewPager;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_one;
    }

    @Override
    public void initComponents(View view) {
        // Unlike the second page, this assumes an arguments bundle is present; without one the
        // call throws before any view is looked up.
        source = getArguments().getString("app_in_source");
        scrollView = (InnerScrollView) findView(R.id.scrollView);

        goodsName = (TextView) findView(R.id.tvGoodsName);
        price = (TextView) findView(R.id.tvGoodsPrice);
        showPrice = (TextView) findView(R.id.tvMarketPrice);
        buyCount = (TextView) findView(R.id.tvGoodsBuyCount);
        collectCount = (TextView) findView(R.id.tvCollectCount);
        stockCount = (TextView) findView(R.id.tvGoodsStock);
        commentsTitle = (TextView) findView(R.id.tvCommentNum);
        pageIndicator = (TextView) findView(R.id.tvBannerPageIndicator);
        styleText = (TextView) findView(R.id.tvGoodsAttr);
        commentList = (ListView) findView(R.id.lvGoodsAppraise);
        // OR-ing the flag keeps whatever paint flags are already set and adds a strike-through, so
        // the market price appears crossed out next to the selling price.
        showPrice.getPaint().setFlags(showPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        findView(R.id.btnBuy).setOnClickListener(this);
        viewAllButton = (TextView) findView(R.id.tvShowAllComments);
        noCommentsText = (TextView) findView(R.id.noCommentsText);
        viewAllButton.setOnClickListener(this);
        registerEventBus();
        loggedIn = !StringUtils.isEmpty(UserConfig.getInstance().getToken());

        // If setViewPager has not run yet, this is skipped and setViewPager registers the scroll
        // view itself once it is called.
        if (viewPager != null) {
            viewPager.addGetPotionLisenter(scrollView);
        }
    }

    /**
     * The field is assigned before any binding because bindGoods calls bindPromotes and bindStyles
     * also runs, and both read goodsDetail rather than a parameter. When the fragment is not
     * added, the entity is still kept, so the all-comments button can open it, but no view is
     * filled.
     */
    public void setGoodsDetailEntity(GoodsDetailEntity goodsDetail) {
        this.goodsDetail = goodsDetail;
        Goods goods = this.goodsDetail.getGoods();
        if (isAdded()) {
            bindGoods(goods);
            bindComments(goodsDetail.getComments());
            bindBanners(goods);
            bindStyles();
            initExtras();

            // Posting queues the runnable on the scroll view's message queue, so it runs after
            // this binding pass has returned rather than in the middle of it.
            scrollView.post(new GoodsDetailScrollRunnable(this));
        }
    }

    private void bindComments(AllCommentEntity comments) {
        GoodsCommentAdapter adapter = new GoodsCommentAdapter(this, mActivity, comments.getListdata(),
                R.layout.item_goods_appraise, comments);
        commentList.setAdapter(adapter);
        commentList.setOnItemClickListener(new GoodsCommentClickListener(this));

        commentsTitle.setText(getString(R.string.goods_comments_num, comments.getTotal()));

        // Three outcomes from the total: 0 hides the button and shows the no-comments text, 1 or 2
        // only hides the button, and 3 or more keeps it visible with its label set. For example, a
        // total of 5 shows the button.
        if(comments.getTotal() == 0){
            viewAllButton.setVisibility(View.GONE);
            noCommentsText.setVisibility(View.VISIBLE);
        }else{
            if(comments.getTotal() < 3){
                viewAllButton.setVisibility(View.GONE);
            }else{
                viewAllButton.setText("查看全部评价");
            }
        }
    }

    private void initExtras() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("extra_ui", "");
        extras.put("", "");
        extras.put("", "");
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void bindGoods(Goods goods) {
        goodsName.setText(goods.getGoods_name());
        price.setText(mContext.getString(R.string.price, goods.getPrice()));

        // A show price of exactly 0 is treated as absent, and the struck-through market price is
        // hidden instead of showing a zero amount.
        if (goods.getShow_price() != 0) {
            showPrice.setText(mContext.getString(R.string.price, goods.getShow_price()));
        } else {
            showPrice.setVisibility(View.GONE);
        }

        // Each count is formatted by NumsUtil and then given its own unit suffix before display.
        buyCount.setText(NumsUtil.toNum(goods.getBuy_count()) + "人购买");
        collectCount.setText(NumsUtil.toNum(goods.getCollect_count()) + "人收藏");
        stockCount.setText(NumsUtil.toNum(goods.getStore()) + "件库存");

        bindPromotes();
    }

    /**
     * Chooses the badge background from the promotion type string. Types "2" and "5" share the
     * same badge, "3" and "4" get their own, and any other value falls back to the default badge.
     * A null type throws at the first equals call.
     */
    private void bindPromote(TextView badge, TextView desc, PromoteEntity promote) {

        String type = promote.getType();
        if (type.equals("2")) {
            badge.setBackgroundResource(R.drawable.promote_frozen_badge);
        } else if (type.equals("3")) {
            badge.setBackgroundResource(R.drawable.promote_jacket_badge);
        } else if (type.equals("4")) {
            badge.setBackgroundResource(R.drawable.promote_gift_badge);
        } else if (type.equals("5")) {
            badge.setBackgroundResource(R.drawable.promote_frozen_badge);
        } else {
            badge.setBackgroundResource(R.drawable.promote_badge);
        }

        badge.setText(promote.getTitle());
        desc.setText(promote.getExt_content());
    }

    private void bindPromotes() {
        // A null or empty list hides the whole promotion area. Exactly one entry fills the first
        // slot and hides the second row. Two or more fill both slots from the first two entries,
        // and the rest are not shown.
        if (goodsDetail.getPromotes() != null && goodsDetail.getPromotes().size() > 0) {
            if (goodsDetail.getPromotes().size() == 1) {
                PromoteEntity promote = goodsDetail.getPromotes().get(0);
                TextView promoBadge = (TextView) findView(R.id.tvPromoBadge1);
                TextView promoDesc = (TextView) findView(R.id.tvPromoDesc1);
                bindPromote(promoBadge, promoDesc, promote);
                findView(R.id.promo_second_layout).setVisibility(View.GONE);
            } else {
                // 多个活动只选择两个显示
                PromoteEntity promote1 = goodsDetail.getPromotes().get(0);
                PromoteEntity promote2 = goodsDetail.getPromotes().get(1);

                TextView promoBadge1 = (TextView) findView(R.id.tvPromoBadge1);
                TextView promoDesc1 = (TextView) findView(R.id.tvPromoDesc1);
                TextView promoBadge2 = (TextView) findView(R.id.tvPromoBadge2);
                TextView promoDesc2 = (TextView) findView(R.id.tvPromoDesc2);

                bindPromote(promoBadge1, promoDesc1, promote1);
                bindPromote(promoBadge2, promoDesc2, promote2);
            }
        } else {
            findView(R.id.promote_layout).setVisibility(View.GONE);
        }
    }

    private void bindStyles(){


        // Starts from a fixed prompt and appends each style title followed by a space. For styles
        // "A" and "B" the result is the prompt plus "A B ", including the trailing space.
        // getStyle() must not be null, or the loop throws.
        StringBuffer sb = new StringBuffer("请选择");

        for(StyleEntity se : goodsDetail.getStyle()){
            sb.append(se.getTitle() + " ");
        }

        styleText.setText(sb.toString());

    }

    private void bindBanners(Goods goods) {
        ArrayList<BannerEntity> banners = new ArrayList<>();
        // Wraps each outside picture in a BannerEntity that carries only the picture.
        // getOutside_picture() must not be null for this loop.
        for (String img : goods.getOutside_picture()) {
            BannerEntity banner = new BannerEntity();
            banner.setPic(img);
            banners.add(banner);
        }


        int size = banners.size();

        BannerFragment bannerFragment = (BannerFragment) getChildFragmentManager().findFragmentById(R.id.bannerFragment);
        // When the child banner fragment is not found, no banner or indicator is set up at all.
        if (bannerFragment != null) {
            // With no pictures the indicator is hidden, though its text is still set to "1/0".
            // With 4 pictures it starts as "1/4", and the page-change listener is given that same
            // size.
            pageIndicator.setVisibility(banners.size() > 0 ? View.VISIBLE : View.GONE);
            pageIndicator.setText("1/" + size);
            bannerFragment.setBanners(banners, new GoodsDetailBannerClickListener(this), R.drawable.loading_default_goods_detail_img);
            bannerFragment.showIndicator(View.GONE);
            bannerFragment.addOnPageChangeListener(new GoodsDetailPageChangeListener2(this,size));
            bannerFragment.setIndicatorVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Assumes the host activity is a GoodsDetailActivity; any other host makes this cast
            // throw.
            case R.id.btnBuy:
                ((GoodsDetailActivity)getActivity()).showSelectDialog(0);
                break;
            case R.id.tvShowAllComments:
                // Before setGoodsDetailEntity has run there is nothing to pass, so the click is
                // ignored.
                if (goodsDetail != null) {
                    Intent intent = new Intent(mActivity, AllCommentActivity.class);
                    intent.putExtra("app_in_source", source);
                    intent.putExtra("goodsDetail", goodsDetail);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * Because the parameter type is Object, every event posted on the default bus reaches this
     * method. Only GoodsEvent type 3 is handled; all other events and types are ignored.
     */
    @Subscribe
    public void onEventMainThread(Object event) {

        if (event instanceof GoodsEvent) {
            GoodsEvent goodsEvent = (GoodsEvent) event;
            switch (goodsEvent.getType()){
                case 3:
                    styleText.setText(goodsEvent.getStyle());
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initComponents, so the bus stops delivering events to
        // this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The pager passed in must be non-null. When the views are not built yet, initComponents
     * registers the scroll view later.
     */
    public void setViewPager(VerticalViewPager viewPager) {
        this.viewPager = viewPager;
        if (scrollView != null) {
            this.viewPager.addGetPotionLisenter(scrollView);
        }
    }

    /**
     * Static read accessors over private fields. They return the live references held by the
     * fragment, so changes made through them affect this fragment.
     */
    public static GoodsDetailEntity getGoodsDetailEntity(GoodsDetailOneFragment f) { return f.goodsDetail; }
    public static TextView getPageIndicator(GoodsDetailOneFragment f) { return f.pageIndicator; }
    public static InnerScrollView getScrollView(GoodsDetailOneFragment f) { return f.scrollView; }
    public static String getSource(GoodsDetailOneFragment f) { return f.source; }
}
