/*
 * Binds order-reminder messages to list rows that switch between a normal view and an edit view
 * with a selection toggle. Users cannot swipe the rows. Instead, the adapter-wide editting flag
 * opens every row from the left edge while editing and closes it otherwise. The host screen
 * changes mode by calling setEditting and then rebinding the list. When the parcel's express
 * number appears in the content text, it is shown in the accent colour.
 */
package com.garnonor.ecommerce.me.view.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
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
import com.garnonor.ecommerce.me.view.activity.OrderNewsActivity;
import com.garnonor.greendao.Message;

import java.util.List;

import unnamed.OrderSelectClickListener;

/**
 * 系统消息订单提醒
 *
 */
public class OrderNewAdapter extends SwipeListGridAdapter<Message> {
    /**
     * Shared by all rows and read on each bind, so a change shows only after the list rebinds.
     */
    private boolean editting = false;
    /**
     * Kept as the concrete activity type so listeners can reach it through getHostActivity; it
     * also supplies the colour for the highlight.
     */
    private OrderNewsActivity activity;
    public OrderNewAdapter(OrderNewsActivity activity, List<Message> data, int layoutRes) {
        super(activity, data, layoutRes);
        this.activity=activity;
    }

    public void setEditting(boolean editting) {
        this.editting = editting;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public void convert(CMListGridViewHolder holder, int position) {

    }

    @Override
    public void fillValues(int position, View convertView) {
        final Message message = mDatas.get(position);
        MessageEntity messageEntity = JSON.parseObject(message.getData(), MessageEntity.class);
        if (messageEntity == null) {
            messageEntity = new MessageEntity();
        }
        SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
        // Manual swiping is turned off so the open state follows only the editting flag.
        swipeLayout.setSwipeEnabled(false);
        if(editting){
            // open and close are called only when the current state differs, avoiding a redundant
            // call on every rebind.
            if(swipeLayout.getOpenStatus()!= SwipeLayout.Status.Open){
                swipeLayout.open(SwipeLayout.DragEdge.Left);
            }
        }else{
            if(swipeLayout.getOpenStatus()!= SwipeLayout.Status.Close){
                swipeLayout.close();
            }
        }
        ImageView imageView       = (ImageView) convertView.findViewById(R.id.iv_select);
        // Selection is stored on the Message, not the view, so it survives row recycling.
        imageView.setSelected(message.isSelect());
        imageView.setOnClickListener(new OrderSelectClickListener(this,message,imageView));
        TextView       tvTitle    = (TextView) convertView.findViewById(R.id.tv_title);
        TextView       tvConent   = (TextView) convertView.findViewById(R.id.tv_content);
        TextView        tvDate    = (TextView) convertView.findViewById(2131559566);
        SimpleDraweeView imageload = (SimpleDraweeView) convertView.findViewById(R.id.iv_goods_imageload);
        if(!StringUtils.isEmpty(message.getPic()))
            {BaseAdapterHelper.displayImageUrlViewSize(imageload,message.getPic());}
        tvTitle.setText(message.getTitle());
        // highlight the express number inside the content
        String express_no = messageEntity.getExpress_no();
        SpannableStringBuilder builder = new SpannableStringBuilder(message.getContent());
        if(!StringUtils.isEmpty(express_no)){
            // Example: content "Parcel SF123 shipped" with express_no "SF123" gives indexofUser 7
            // and endIndex 12, so characters 7 to 11 are coloured.
            int indexofUser= message.getContent().indexOf(express_no);
            int endIndex = indexofUser + express_no.length();
            // endIndex is computed before this check but used only when the number was found; on
            // -1 the content stays uncoloured.
            if(indexofUser>-1){
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_colorAccent));
                // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the span would take its
                // colour; text inserted right before it would not.
                builder.setSpan(foregroundColorSpan, indexofUser, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }}
        tvConent.setText(builder);
        // Unlike the message list, the date is shown as an absolute year-month-day string.
        tvDate.setText(TimeUitls.long2DateString(message.getTime(), "yyyy年MM月dd日"));
    }

    public static OrderNewsActivity getHostActivity(OrderNewAdapter a) { return a.activity; }
}
