/*
 * Binds stored messages to swipeable list rows: tapping the row surface goes to a read handler, a
 * delete area inside the swipe layout goes to a delete handler, and the portrait goes to a user
 * handler. Extra per-row details come from the message's JSON data string, parsed into a
 * MessageEntity that falls back to an empty instance so rows without data still render. The static
 * accessors at the end let the separately defined listener classes, each given this adapter, reach
 * its context and backing list.
 */
package com.garnonor.ecommerce.me.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.TimeUitls;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.CMListGridViewHolder;
import com.garbera.framework.adapter.SwipeListGridAdapter;
import com.garbera.framework.widget.swipe.SwipeLayout;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.model.MessageEntity;
import com.garnonor.greendao.Message;

import java.util.List;

import unnamed.MessageDeleteClickListener;
import unnamed.MessageReadClickListener;
import unnamed.MessageUserClickListener;

public class MessageAdapter extends SwipeListGridAdapter<Message> {
    private Context    context;
    public MessageAdapter(Context context, List<Message> data, int layoutRes) {
        super(context, data, layoutRes);
        this.context = context;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe container id, so the swipe layout is found the same way
        // whatever the position.
        return R.id.swipe;
    }

    @Override
    public void convert(CMListGridViewHolder holder, int position) {

    }

    @Override
    public void fillValues(final int position, View convertView) {
        final Message message =  mDatas.get(position);
        final SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
        // Listeners are created anew on each bind because row views are recycled, and a kept
        // listener would act on the message that used the view before.
        swipeLayout.getSurfaceView().setOnClickListener(new MessageReadClickListener(this,message,convertView));
        // The delete listener gets the position as it was at bind time, together with the swipe
        // layout and the message.
        convertView.findViewById(R.id.ll_delete).setOnClickListener(new MessageDeleteClickListener(this,swipeLayout,position,message));
        SimpleDraweeView clickPortrait = (SimpleDraweeView) convertView.findViewById(R.id.iv_portrait_click);
        SimpleDraweeView messagePic = (SimpleDraweeView) convertView.findViewById(R.id.iv_message_pic);
        TextView       messageTitle = (TextView) convertView.findViewById(R.id.tv_message_tv);
        TextView        tvContent = (TextView) convertView.findViewById(R.id.tv_message);
        TextView tvDate = (TextView) convertView.findViewById(R.id.tv_date);
        // fastjson returns null for null or empty text, which the fallback below covers.
        MessageEntity messageEntity = JSON.parseObject(message.getData(), MessageEntity.class);
        if (messageEntity == null) {
            messageEntity = new MessageEntity();
        }
        // Images are requested only when a non-empty URL is present.
        if(!StringUtils.isEmpty(message.getPic())){
            BaseAdapterHelper.displayImageUrlViewSize(clickPortrait,message.getPic());
        }
        if(!StringUtils.isEmpty(messageEntity.getPic())){
            BaseAdapterHelper.displayImageUrlViewSize(messagePic, messageEntity.getPic());
        }
        // Both branches set visibility explicitly, since a recycled row may still show the badge
        // state of another message.
        if(message.getIsRead()){
            convertView.findViewById(R.id.iv_message_new).setVisibility(View.GONE);
        }else{
            convertView.findViewById(R.id.iv_message_new).setVisibility(View.VISIBLE);
        }
        // The certification badge shows only when the parsed islover flag equals 1.
        convertView.findViewById(R.id.iv_certification).setVisibility(messageEntity.getIslover() == 1 ? View.VISIBLE : View.GONE);
        messageTitle.setText(message.getTitle());
        tvContent.setText(message.getContent());
        tvDate.setText(TimeUitls.time_ditance_now(message.getTime()));
        clickPortrait.setOnClickListener(new MessageUserClickListener(this,messageEntity));
    }

    /**
     * Static accessors expose private state to listener classes outside this adapter.
     */
    public static Context getAdapterContext(MessageAdapter a) { return a.context; }
    public static List<Message> getMessageList(MessageAdapter a) { return a.mDatas; }
}
