/*
 * Loading dialog built with the custom_Dialog style and the loading_dialog layout. show(text)
 * stores the message and shows the dialog; the first show triggers onCreate, which applies the
 * stored message once the TextView exists. Null or empty text is replaced by a fixed default
 * message.
 */
package com.garbera.basecode.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.garbera.basecode.R;

/**
 * 自定义加载提示框
 */
public class LoadingDialog extends Dialog
	{
	    /**加载信息*/
		private TextView messageText;
	    /**信息提示*/
		private String message;
	
	    /**
	     * 初始化
	     *
	     * @param context
	     */
	    public LoadingDialog(final Context context){
	        super(context, R.style.custom_Dialog);
	    }
	
	    @Override
	    protected void onCreate(final Bundle savedInstanceState)
	    {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.loading_dialog);
	        // messageText is null until this runs, so show(text) keeps the message in a field for
	        // this step.
	        messageText = (TextView) findViewById(R.id.loading_text);
	        if (null != messageText)
	        {
	            messageText.setText(message);
	        }
	    }
	
	    /**
	     * 显示加载框
	     *
	     * @param text
	     */
	    public void show(final String text){
	        message = text;
	        // Null or empty text falls back to the fixed default message.
	        if(text == null || TextUtils.isEmpty(text)) {
	            message = "正在加载中,请稍候...";
	        }
	        if (null != messageText){
	            messageText.setText(message);
	        }
	        show();
	    }
	
	    /**
	     * Focus changes are deliberately ignored.
	     */
	    @Override
	    public void onWindowFocusChanged(final boolean hasFocus)
	    {
	        // Do nothing.
	    }
	
	    @Override
	    public void dismiss()
	    {
	    	super.dismiss();
	    }
	
	    @Override
	    public void hide(){
	        // Keeps the dialog for reuse, unlike dismiss.
	        message = "";
	        super.hide();
	    }
}
