/*
 * Binds one ShippintItem into each row of the shipping track list and draws the rows as a vertical
 * timeline. The first row gets a distinct dot and text colour, and the last row ends the
 * connecting line.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.ShippintItem;
import com.garnonor.ecommerce.mall.view.activity.LogisticsActivity;

import java.util.List;

public class ShippingTrackAdapter extends MyBaseAdapter {
    final LogisticsActivity activity;

    public ShippingTrackAdapter(LogisticsActivity activity, Context context, List data, int resLayout) {
        super(context, data, resLayout);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindTrackItem(helper, (ShippintItem) item);
    }

    protected void bindTrackItem(BaseAdapterHelper helper, ShippintItem item) {
        int position = helper.getPosition();
        // Every branch sets all three line visibilities, so a reused row view does not keep lines
        // that were hidden for an earlier position.
        if (position == 0) {//执行到哪一步
            helper.setVisible(R.id.mTopLine, View.INVISIBLE);
            helper.setVisible(R.id.mBottomLine, View.VISIBLE);
            helper.setVisible(R.id.mRightBottom, View.VISIBLE);
            helper.setBackgroundRes(R.id.mDotRound, 2130838058);
            helper.setTextColorRes(R.id.mProcessDescrip, 2131493082);
        } else {
            helper.setVisible(R.id.mTopLine, View.VISIBLE);
            helper.setVisible(R.id.mBottomLine, View.VISIBLE);
            helper.setVisible(R.id.mRightBottom, View.VISIBLE);
            // The last row is found from the size of the activity's track list, which
            // LogisticsDataCallBack appends to. For example, with four entries, position 3 hides
            // its bottom line and right-bottom view. A one-entry list takes the position 0 branch
            // instead and keeps them visible.
            if (position == LogisticsActivity.getTrackList(activity).size() - 1) {
                helper.setVisible(R.id.mBottomLine, View.INVISIBLE);
                helper.setVisible(R.id.mRightBottom, View.INVISIBLE);
            }
            helper.setBackgroundRes(R.id.mDotRound, 2130838057);
            helper.setTextColorRes(R.id.mProcessDescrip, 2131493014);
        }
        // The description comes from the item's getContext value and the datetime from its getTime
        // value.
        helper.setText(R.id.mProcessDescrip, item.getContext());
        helper.setText(R.id.mProcessDatetime, item.getTime());
    }
}
