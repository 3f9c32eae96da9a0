/*
 * Customizes the IM kit's chat page so that goods travel through the chat as custom messages. A
 * custom message's body content is parsed as JSON into a Goods. That Goods is drawn as a card with
 * picture, name and price, and tapping it opens the goods detail screen. When a chat opens, a
 * goods message is produced only while the static mGoods is non-null. So mGoods is shared state
 * that callers must set before the chat opens.
 */
package com.garnonor.ecommerce.mall.view.alibc;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.Goods;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

import unnamed.GoodsMessageBody;

/**
 * 聊天页面操作自定义：
 * 商品消息点击后进入商品详情，打开会话时发送商品消息，并自定义商品消息的展示
 */
public class ChattingOperationCustomSample extends IMChattingPageOperateion {
	
	/**
	 * Static, so one value is shared by every instance. Non-null makes
	 * ywMessageToSendWhenOpenChatting build a goods message; null falls back to the kit's default.
	 */
	public static Goods mGoods;
	
	public ChattingOperationCustomSample(Pointcut pointcut) {
		super(pointcut);
	}
	
	@Override
	public boolean onMessageClick(Fragment fragment, YWMessage msg) {
		return super.onMessageClick(fragment, msg);
	}

	@Override
	public void onCustomMessageClick(Fragment fragment, YWMessage msg) {
		// Only the goods id is read from the parsed body.
		Goods goods = JSON.parseObject(msg.getMessageBody().getContent(), Goods.class);
		Intent intent = new Intent(fragment.getActivity(), GoodsDetailActivity.class);
        // "goodsId" is the extra key that CosmeticsActivityFragment's click listener also uses to
        // open the same screen.
        intent.putExtra("goodsId", goods.getGoods_id());
        fragment.startActivity(intent);
	}

	@Override
	public boolean onMessageLongClick(Fragment fragment, YWMessage msg) {
		return super.onMessageLongClick(fragment, msg);
	}
	
	@Override
	public String messageToSendWhenOpenChatting(Fragment fragment,
			YWConversation conversation) {
		// 目前各会话类型都不自动填充文本消息
		if(conversation.getConversationType().getValue()
				== YWConversationType.P2P.getValue()){
		}else if(conversation.getConversationType().getValue()
				== YWConversationType.SHOP.getValue()){
		}
		
		// The value is null whichever conversation type matched, so the type checks above change
		// nothing.
		return null;
	}
	
	@Override
	public YWMessage ywMessageToSendWhenOpenChatting(Fragment fragment,
			YWConversation conversation) {
		if (mGoods != null) {
			// The message body is built from this instance; when mGoods is null, the decision is
			// left to the kit.
			return YWMessageChannel.createCustomMessage(new GoodsMessageBody(this));
		} else {
			return super.ywMessageToSendWhenOpenChatting(fragment, conversation);
		}
	}
	
	@Override
	public View getCustomMessageViewWithoutHead(Fragment fragment,
			YWMessage msg, YWConversation conversation) {
		// Each call inflates a fresh card, using the application context and no parent.
		View view = View.inflate(MyApplication.getContext(), R.layout.view_goods_in_chatting, null);
        SimpleDraweeView goodsImg = (SimpleDraweeView) view.findViewById(R.id.iv_goods_img);
        TextView tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        TextView tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
        // Parses the same JSON as onCustomMessageClick, so the card shows the goods its click
        // opens.
        Goods goods = JSON.parseObject(msg.getMessageBody().getContent(), Goods.class);
        // With an empty picture URL, no image load is started and the view keeps its layout
        // default.
        if(!StringUtils.isEmpty(goods.getList_picture())){
        	BaseAdapterHelper.displayImageUrlViewSize(goodsImg, goods.getList_picture());
        }
        tvGoodsName.setText(goods.getGoods_name());
        tvGoodsName.setText(goods.getGoods_name());
        // The price goes in as the format argument of the global_price string resource.
        tvGoodsPrice.setText(MyApplication.getContext().getString(R.string.global_price, goods.getPrice()));
		return view;
	}
}
