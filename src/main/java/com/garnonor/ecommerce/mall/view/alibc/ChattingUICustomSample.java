/*
 * Sets the look of the IM chat page. It picks bubble drawables for outgoing (right) and incoming
 * (left) messages and a default avatar. It also replaces the title bar with a custom layout. The
 * title bar's two buttons get listener objects that hold this instance and the fragment, and the
 * clear listener also holds the conversation. The selectDialog field and its static accessors let
 * such objects keep a bottom dialog on this instance.
 */
package com.garnonor.ecommerce.mall.view.alibc;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.R;

import unnamed.ClearChatClickListener;
import unnamed.ExitActivityClickListener;

/**
 * 聊天页面UI自定义：消息气泡、默认头像和标题栏
 */
public class ChattingUICustomSample extends IMChattingPageUI {
	
	public ChattingUICustomSample(Pointcut pointcut) {
		super(pointcut);
	}	
	
	/**
	 * 使用自定义消息背景示例，更换自定义消息的背景气泡
	 */
	@Override
	public int getRightCustomMsgBackgroundResId(YWConversation conversation) {
		// Outgoing custom messages, such as goods cards, use the same chatto_bg bubble as outgoing
		// text and images, so every sent message looks alike.
		return R.drawable.chatto_bg;
	}
	
	@Override
	public int getRightTextMsgBackgroundResId() {
		return R.drawable.chatto_bg;
	}
	
	@Override
	public int getLeftTextMsgBackgroundResId() {
		// Incoming text and image messages share chatfrom_bg.
		return R.drawable.chatfrom_bg;
	}
	
	@Override
	public int getLeftImageMsgBackgroundResId() {
		return R.drawable.chatfrom_bg;
	}
	
	@Override
	public int getRightImageMsgBackgroundResId() {
		return R.drawable.chatto_bg;
	}
	
	@Override
	public int getDefaultHeadImageResId() {
		return R.mipmap.aliwx_tribe_icon_head_default;
	}
	
	@Override
	public View getCustomTitleView(final Fragment fragment, Context context, final LayoutInflater inflater, final YWConversation conversation) {
		// A throwaway RelativeLayout is passed with attachToRoot false so the root's XML layout
		// params are resolved without attaching the view anywhere.
		View contentView = inflater.inflate(R.layout.view_chatting_custom_navigator, new RelativeLayout(context), false);
		contentView.findViewById(R.id.btn_yw_chat_ui_sample_more).setOnClickListener(new ExitActivityClickListener(this,fragment));
		// Only the clear listener receives the conversation.
		contentView.findViewById(R.id.btn_yw_chat_ui_sample_clear).setOnClickListener(new ClearChatClickListener(this,fragment, conversation));
        TextView tvService = (TextView)contentView.findViewById(R.id.tv_yw_chat_ui_sample_service);
        TextView tvClear = (TextView)contentView.findViewById(R.id.tv_yw_chat_ui_sample_clear);
        // Labels set in code replace whatever text the layout defines.
        tvService.setText("联系客服");
        tvClear.setText("清空消息");
		
		return contentView;
	}

	/**
	 * Kept per instance; the static getter and setter below are the only shown way to read or
	 * replace it.
	 */
	private BottomSelectDialog selectDialog;

	public static BottomSelectDialog getSelectDialog(ChattingUICustomSample sample) {
		return sample.selectDialog;
	}

	public static void setSelectDialog(ChattingUICustomSample sample, BottomSelectDialog selectDialog) {
		sample.selectDialog = selectDialog;
	}


}
