/*
 * Builds a full-width popup from a layout with a report button, a cancel button and a background
 * area. The button's text, icon and clickability come from the entity's report flag when the popup
 * is built. A report click calls the subclass's showReportDialog if a user id is stored, and opens
 * LoginActivity if not. Any other click dismisses the popup. The show listener is told during
 * construction and on each dismiss.
 */
package com.garnonor.ecommerce.common.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.ReportEntity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

import unnamed.ReportCallbackHandler;

public abstract class ReportPopupWindow extends PopupWindow implements View.OnClickListener {

    private TextView reportButton;
    private ReportEntity reportEntity;
    private TextView cancelButton;
    private View backgroundView;
    private Context context;
    private IShowListener showListener;

    /**
     * The same callback instance is passed to every showReportDialog call.
     */
    private ReportCallbackListener reportCallback = new ReportCallbackHandler(this);

    /**
     * Static accessors that let code outside the class reach private fields and the private
     * report-state update.
     */
    public static Context getContext(ReportPopupWindow window) {
        return window.context;
    }

    public static void updateReportState(ReportPopupWindow window, boolean hasReport) {
        window.updateReportState(hasReport);
    }

    public static TextView getReportButton(ReportPopupWindow window) {
        return window.reportButton;
    }

    public static ReportEntity getReportEntity(ReportPopupWindow window) {
        return window.reportEntity;
    }

    public ReportPopupWindow(Context context, IShowListener l, ReportEntity entity) {
        this.context = context;
        this.showListener = l;
        this.reportEntity = entity;

        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.view_pop_report, null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a background to dismiss on outside touches. Focusable lets it take key
        // events such as back.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);

        backgroundView = view.findViewById(R.id.layout_container);
        cancelButton = (TextView) view.findViewById(R.id.tv_pop_noticeOption);
        reportButton = (TextView) view.findViewById(R.id.tv_pop_pass);

        // With no entity, the button keeps its layout text and gets no click listener.
        if (reportEntity != null) {
            boolean isReported = false;
            if (reportEntity.getIsreport() != null) {
                // Only the string "1" marks the entity as already reported. Null or any other
                // value means not reported.
                if ("1".equals(reportEntity.getIsreport())) {
                    isReported = true;
                }
            }

            updateReportState(isReported);

            // An entity that is already reported leaves the button without a listener, so it
            // cannot start a second report.
            if (!isReported) {
                reportButton.setOnClickListener(this);
            }
        }

        backgroundView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Called during construction, before the caller shows the popup.
        if (showListener != null) {
            showListener.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pop_pass:{
                // A stored user id that is not empty counts as logged in.
                if (!StringUtils.isEmpty(UserConfig.getInstance().getUid())) {
                    showReportDialog(reportCallback);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
            break;

            default:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Background and cancel clicks also end up here, so the listener hears about them too.
        if (null != showListener) {
            showListener.dismiss();
        }
    }

    private void updateReportState(boolean hasReport) {
        Drawable icon = null;
        if (hasReport) {
            reportButton.setText("已举报");
            reportButton.setClickable(false);
            icon = context.getResources().getDrawable(R.drawable.brand_time_point);
        } else {
            reportButton.setText("举报");
            reportButton.setClickable(true);
            icon = context.getResources().getDrawable(R.drawable.report_icon);
        }
        // setCompoundDrawables draws nothing without bounds, so they are taken from the drawable's
        // minimum size. The icon sits above the text.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        reportButton.setCompoundDrawables(null, icon, null, null);
    }

    public abstract void showReportDialog(ReportCallbackListener callback);

    public interface IShowListener {

        void show();

        void dismiss();

    }

    public interface ReportCallbackListener {

        void reportCallBack(boolean success);

    }

}
