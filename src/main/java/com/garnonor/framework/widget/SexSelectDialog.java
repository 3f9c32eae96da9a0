/*
 * Full-width dialog pinned to the bottom of the screen, with a wheel for picking one of three sex
 * options and cancel and confirm buttons. The listeners and the wheel adapter are separate
 * classes, so the static getters hand them the callback, the wheel and the item list. The caller
 * supplies the callback through setCallBack.
 */
package com.garnonor.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import com.garbera.basecode.util.DeviceUtils;
import com.garnonor.ecommerce.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SexSelectCancelListener;
import unnamed.SexSelectConfirmListener;
import unnamed.SexWheelTextAdapter;

public class SexSelectDialog extends Dialog {

    private Context context;
    private WheelSelectCallBack callBack;
    private AbstractWheel wheelView;
    /**
     * Wheel indices 0, 1 and 2 map to the unknown, female and male entries, in the order initViews
     * adds them.
     */
    private List<String> items = new ArrayList<>();
    private AbstractWheelTextAdapter wheelAdapter;

    // 供监听器和适配器访问私有字段
    public static WheelSelectCallBack getCallBack(SexSelectDialog dialog) {
        return dialog.callBack;
    }

    public static AbstractWheel getWheelView(SexSelectDialog dialog) {
        return dialog.wheelView;
    }

    public static List getItems(SexSelectDialog dialog) {
        return dialog.items;
    }

    public void setCallBack(WheelSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public SexSelectDialog(Context context) {
        super(context, R.style.my_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_sex_select);
        initViews();
        // Runs in onCreate, so the size applies once the dialog is created; the attributes object
        // is changed here and then written back with setAttributes.
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = DeviceUtils.getScreenWidth(context); // 宽度设置为屏幕宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应内容

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(p); // 设置生效
    }

    private void initViews() {
        // Filled in onCreate, so the static getItems returns an empty list before the dialog is
        // created.
        items.add("神秘  UNKONW");
        items.add("女性  FEMALE");
        items.add("男性  MALE");

        findViewById(R.id.dialog_sex_select_cancel).setOnClickListener(new SexSelectCancelListener(this));

        findViewById(R.id.dialog_sex_select_confirm).setOnClickListener(new SexSelectConfirmListener(this));
        wheelView = (AbstractWheel) findViewById(R.id.dialog_sex_select_content);
        wheelAdapter = new SexWheelTextAdapter(this, context);
        wheelAdapter.setTextColor(ContextCompat.getColor(context, R.color.black));
        wheelAdapter.setTextSize(16);
        wheelView.setViewAdapter(wheelAdapter);
    }
}
