/*
 * Shows a full-width popup of report reasons, turns the tapped reason into an integer code and
 * hands it to the subclass through report. The constructor inflates the layout and routes every
 * tappable view to onClick. An optional IShowListener is told show() during construction and
 * dismiss() whenever the window is dismissed. While the device is offline a click only shows a
 * network-error toast; otherwise the code is reported and the window closes.
 */
package com.garnonor.ecommerce.common.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;

public abstract class ReportsPopupWindow extends PopupWindow implements View.OnClickListener{

    private Context mContext;
    private View container;
    private TextView cancelText;
    private TextView tv_reason_1;
    private TextView tv_reason_2;
    private TextView tv_reason_3;
    private TextView tv_reason_4;
    private TextView tv_reason_5;

    private IShowListener mShowListener;

    public ReportsPopupWindow(Context mContext, IShowListener showListener) {
        this.mContext = mContext;
        this.mShowListener = showListener;
        init();
    }

    private void init() {
        View contentView = View.inflate(mContext, R.layout.popup_report_reasons, null);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with setOutsideTouchable, is what lets PopupWindow react
        // to outside touches and the back key on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(contentView);

        container = contentView.findViewById(R.id.container);
        cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_reason_1 = (TextView) contentView.findViewById(R.id.tv_reason_1);
        tv_reason_2 = (TextView) contentView.findViewById(R.id.tv_reason_2);
        tv_reason_3 = (TextView) contentView.findViewById(R.id.tv_reason_3);
        tv_reason_4 = (TextView) contentView.findViewById(R.id.tv_reason_4);
        tv_reason_5 = (TextView) contentView.findViewById(R.id.tv_reason_5);


        container.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        tv_reason_1.setOnClickListener(this);
        tv_reason_2.setOnClickListener(this);
        tv_reason_3.setOnClickListener(this);
        tv_reason_4.setOnClickListener(this);
        tv_reason_5.setOnClickListener(this);

        // The show callback fires here during construction, before any showAsDropDown or
        // showAtLocation call, so the listener hears about the window before it appears.
        if (null != mShowListener) {
            mShowListener.show();
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first and the listener is notified afterwards; the close that follows
        // a report also comes through here.
        super.dismiss();
        if (null != mShowListener) {
            mShowListener.dismiss();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.network_error));
        }else {
            // -1 stays as the code for any view not matched below, and that is still the value
            // report receives. The fifth reason maps to 0, not 5, so the codes run 1 to 4 and then
            // 0.
            int reason = -1;

            switch (id) {
                case R.id.tv_reason_1:
                    reason = 1;
                    break;
                case R.id.tv_reason_2:
                    reason = 2;
                    break;
                case R.id.tv_reason_3:
                    reason = 3;
                    break;
                case R.id.tv_reason_4:
                    reason = 4;
                    break;
                case R.id.tv_reason_5:
                    reason = 0;
                    break;
            }
            report(reason);

            dismiss();
        }

    }

    /**
     * Subclasses carry out the report; reason is 1 to 4 or 0 for the five reason views, or -1 when
     * the click came from another view.
     */
    public abstract void report(int reason);

    public interface IShowListener {
        void show();

        void dismiss();
    }
}
