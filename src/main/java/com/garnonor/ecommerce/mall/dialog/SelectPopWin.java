/*
 * A dropdown popup lists five sort options, marks the current one with a visible image, reports
 * the tapped option as a number from 1 to 5 through SortCallback, then dismisses itself. The
 * constructor shows the popup at once, so setSortCallback has to be called on the returned
 * instance before the user taps a row.
 */
package com.garnonor.ecommerce.mall.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garbera.basecode.util.DeviceUtils;
import com.garnonor.ecommerce.R;

public class SelectPopWin extends PopupWindow implements android.view.View.OnClickListener {

    private SortCallback sortCallback;
    public SelectPopWin(Context context, View parent, int sort) {
        super();
        View view = View.inflate(context, R.layout.dialog_selecttopwin, null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable plus focusable and outside-touchable settings let a touch outside
        // the popup or the back key dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // Shown before the click listeners are wired. The x offset is screen width minus a fixed
        // 290 px; y is raised by 6.5 dp converted to pixels.
        showAsDropDown(parent, DeviceUtils.getScreenWidth(context)-290, -DeviceUtils.dip2px(context, 6.5f));
        
        view.findViewById(R.id.ll_composite).setOnClickListener(this);
        view.findViewById(R.id.ll_popularity).setOnClickListener(this);
        view.findViewById(R.id.ll_onprice).setOnClickListener(this);
        view.findViewById(R.id.ll_distinct).setOnClickListener(this);
        view.findViewById(R.id.ll_newest).setOnClickListener(this);
        
        // Values 1 to 5 show img_c, img_p, img_o, img_d or img_n respectively and hide the rest.
        // Any other value leaves the layout's own visibility.
        switch (sort) {
        case 1:
            view.findViewById(R.id.img_c).setVisibility(View.VISIBLE);
            view.findViewById(R.id.img_p).setVisibility(View.GONE);
            view.findViewById(R.id.img_o).setVisibility(View.GONE);
            view.findViewById(R.id.img_d).setVisibility(View.GONE);
            view.findViewById(R.id.img_n).setVisibility(View.GONE);
            break;

        case 2:
            view.findViewById(R.id.img_c).setVisibility(View.GONE);
            view.findViewById(R.id.img_p).setVisibility(View.VISIBLE);
            view.findViewById(R.id.img_o).setVisibility(View.GONE);
            view.findViewById(R.id.img_d).setVisibility(View.GONE);
            view.findViewById(R.id.img_n).setVisibility(View.GONE);
            break;

        case 3:
            view.findViewById(R.id.img_c).setVisibility(View.GONE);
            view.findViewById(R.id.img_p).setVisibility(View.GONE);
            view.findViewById(R.id.img_o).setVisibility(View.VISIBLE);
            view.findViewById(R.id.img_d).setVisibility(View.GONE);
            view.findViewById(R.id.img_n).setVisibility(View.GONE);
            break;

        case 4:
            view.findViewById(R.id.img_c).setVisibility(View.GONE);
            view.findViewById(R.id.img_p).setVisibility(View.GONE);
            view.findViewById(R.id.img_o).setVisibility(View.GONE);
            view.findViewById(R.id.img_d).setVisibility(View.VISIBLE);
            view.findViewById(R.id.img_n).setVisibility(View.GONE);
            break;

        case 5:
            view.findViewById(R.id.img_c).setVisibility(View.GONE);
            view.findViewById(R.id.img_p).setVisibility(View.GONE);
            view.findViewById(R.id.img_o).setVisibility(View.GONE);
            view.findViewById(R.id.img_d).setVisibility(View.GONE);
            view.findViewById(R.id.img_n).setVisibility(View.VISIBLE);
            break;
            
        default:
            break;
        }
    }

    public void setSortCallback(SortCallback sortCallback) {
        this.sortCallback = sortCallback;
    }

    @Override
    public void onClick(View v) {
        // Uses the same 1 to 5 mapping as the constructor, so feeding the result back as sort
        // marks the tapped row. An unknown view id reports 1.
        int sort = 1;
        switch (v.getId()) {
        case R.id.ll_composite:
            sort = 1;
            break;
        case R.id.ll_popularity:
            sort = 2;
            break;
        case R.id.ll_onprice:
            sort = 3;
            break;
        case R.id.ll_distinct:
            sort = 4;
            break;
        case R.id.ll_newest:
            sort = 5;
            break;
        default:
            break;
        }
        // The callback is optional; the popup closes either way.
        if (sortCallback != null) {
            sortCallback.sortCallBack(sort);
        }
        dismiss();
    }

    /**
     * Receives the chosen sort number from 1 to 5.
     */
    public interface SortCallback {
        void sortCallBack(int sort);
    }

}
