/*
 * Fills the money-process screen from the server reply. It shows the payment method and, when
 * positive, the refund amount. It then draws a fixed three-step timeline, where each step gets its
 * text, a two-line timestamp and a colour and dot icon chosen by whether its status is "0". A
 * failed reply shows the server message as a toast, and no network shows the no-network view.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.TimeUitls;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.MoneyProcessEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.MoneyProcessActivity;

import java.util.List;

public class MoneyProcessDataCallBack extends NetCallBack {
    final MoneyProcessActivity activity;

    public MoneyProcessDataCallBack(MoneyProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        MoneyProcessActivity.showNoNetworkView(activity);
    }

    @Override
    public void callBack(Response response) {
        // Runs before the success check, so the activity hears about every reply.
        MoneyProcessActivity.onDataResponse(activity);
        if (response.isSuccess()) {
            JSONObject data = response.getJsonObjectD();
            if (!data.isEmpty()) {
                String payName = data.getString("pay_name");
                // A zero or negative amount leaves the amount view as it was rather than showing a
                // zero price.
                float refundAmount = data.getFloatValue("refund_amount");
                TextView mTvRefundMethod = (TextView) activity.findView(R.id.mTvRefundMethod);
                TextView mTvRefundAmount = (TextView) activity.findView(R.id.mTvRefundAmount);
                // The amount is shown through a format string resource that takes it as its
                // argument.
                if (refundAmount > 0)
                    mTvRefundAmount.setText(MoneyProcessActivity.getAmountContext(activity).getString(2131165550, refundAmount));
                mTvRefundMethod.setText(payName);
                // The "listdata" array goes through its JSON text to fastjson, which parses it
                // into MoneyProcessEntity objects.
                List<MoneyProcessEntity> listData = JSON.parseArray(data.getJSONArray("listdata").toString(),
                        MoneyProcessEntity.class);
                // Any count other than three leaves the whole timeline untouched, because each
                // step is bound by its fixed index below.
                if (listData != null && listData.size() == 3) {//数据的长度应该是3，状态为0表示否
                    ImageView mImageView1 = (ImageView) activity.findView(R.id.mIvDotRound1);
                    ImageView mImageView2 = (ImageView) activity.findView(R.id.mIvDotRound2);
                    ImageView mImageView3 = (ImageView) activity.findView(R.id.mIvDotRound3);
                    TextView mTvMoneyProcess1 = (TextView)activity.findView(R.id.mTvMoneyProcess1);
                    TextView mTvMoneyProcess2 = (TextView)activity.findView(R.id.mTvMoneyProcess2);
                    TextView mTvMoneyProcess3 = (TextView)activity.findView(R.id.mTvMoneyProcess3);
                    TextView mTvMoneyDatetime1 = (TextView)activity.findView(R.id.mTvMoneyDatetime1);
                    TextView mTvMoneyDatetime2 = (TextView)activity.findView(R.id.mTvMoneyDatetime2);
                    TextView mTvMoneyDatetime3 = (TextView)activity.findView(R.id.mTvMoneyDatetime3);
                    // Index 0 drives the first row of views, 1 the second and 2 the third. The
                    // three rows are set in the same way but use different dot images.
                    MoneyProcessEntity item1 = listData.get(0), item2 = listData.get(1), item3 = listData.get(2);
                    mTvMoneyProcess1.setText(item1.getContent());
                    // An add_time of 0 leaves the previous timestamp text in place.
                    if (item1.getAdd_time() != 0) {
                        // With the pattern "yyyy-MM-dd HH:mm", the only space falls between date
                        // and time, so replacing it puts the date on one line and the time on the
                        // next.
                        mTvMoneyDatetime1.setText(TimeUitls.long2DateString(item1.getAdd_time(), "yyyy-MM-dd HH:mm")
                                .replace(" ", "\n"));
                    }
                    // A status of "0" takes the first colour and the step's first image. Any other
                    // value, including an empty string, takes the second.
                    if (item1.getStatus().equals("0")) {
                        mTvMoneyDatetime1.setTextColor(ContextCompat.getColor(MoneyProcessActivity.getFirstPendingTimeContext(activity), 2131493014));
                        mTvMoneyProcess1.setTextColor(ContextCompat.getColor(MoneyProcessActivity.getFirstPendingTextContext(activity), 2131493014));
                        mImageView1.setImageResource(2130903220);
                    } else {
                        mTvMoneyDatetime1.setTextColor(ContextCompat.getColor(MoneyProcessActivity.getFirstDoneTimeContext(activity), 2131493012));
                        mTvMoneyProcess1.setTextColor(ContextCompat.getColor(MoneyProcessActivity.getFirstDoneTextContext(activity), 2131493012));
                        mImageView1.setImageResource(2130903221);
                    }
                    // The second step follows the same rules as the first but has its own pair of
                    // dot images.
                    mTvMoneyProcess2.setText(item2.getContent());
                    if (item2.getAdd_time() != 0) {
                        mTvMoneyDatetime2.setText(TimeUitls.long2DateString(item2.getAdd_time(), "yyyy-MM-dd HH:mm")
                                .replace(" ", "\n"));
                    }
                    if (item2.getStatus().equals("0")) {
                        mTvMoneyDatetime2.setTextColor(ContextCompat.getColor(MoneyProcessActivity.getSecondPendingTimeContext(activity), 2131493014));
                        mTvMoneyProcess2.setTextColor(ContextCompat.getColor(MoneyProcessActivity.getSecondPendingTextContext(activity), 2131493014));
                        mImageView2.setImageResource(2130903218);
                    } else {
                        mTvMoneyDatetime2.setTextColor(ContextCompat.getColor(MoneyProcessActivity.getSecondDoneTimeContext(activity), 2131493012));
                        mTvMoneyProcess2.setTextColor(ContextCompat.getColor(MoneyProcessActivity.getSecondDoneTextContext(activity), 2131493012));
                        mImageView2.setImageResource(2130903219);
                    }
                    // The third step follows the same rules and has its own pair of dot images.
                    mTvMoneyProcess3.setText(item3.getContent());
                    if (item3.getAdd_time() != 0) {
                        mTvMoneyDatetime3.setText(TimeUitls.long2DateString(item3.getAdd_time(), "yyyy-MM-dd HH:mm")
                                .replace(" ", "\n"));
                    }
                    if (item3.getStatus().equals("0")) {
                        mTvMoneyDatetime3.setTextColor(ContextCompat.getColor(MoneyProcessActivity.getThirdPendingTimeContext(activity), 2131493014));
                        mTvMoneyProcess3.setTextColor(ContextCompat.getColor(MoneyProcessActivity.getThirdPendingTextContext(activity), 2131493014));
                        mImageView3.setImageResource(2130903222);
                    } else {
                        mTvMoneyDatetime3.setTextColor(ContextCompat.getColor(MoneyProcessActivity.getThirdDoneTimeContext(activity), 2131493012));
                        mTvMoneyProcess3.setTextColor(ContextCompat.getColor(MoneyProcessActivity.getThirdDoneTextContext(activity), 2131493012));
                        mImageView3.setImageResource(2130903223);
                    }
                }
            }
        } else ToastUtils.showToast(MoneyProcessActivity.getToastContext(activity), response.getMessage());
    }
}
