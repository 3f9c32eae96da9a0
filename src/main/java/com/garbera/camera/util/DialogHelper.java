/*
 * Wraps an Activity so alerts, toasts and progress dialogs can be requested from any thread; each
 * request is handed to runOnUiThread as a runnable. The static accessors let those runnables read
 * the activity and store or fetch this helper's current alert dialog and toast. Showing an alert
 * or a progress dialog first hands over a dismissal of the progress dialog, so for calls from one
 * thread the dismissal runs before the new dialog.
 */
package com.garbera.camera.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import unnamed.AlertRunnable;
import unnamed.ToastRunnable;
import unnamed.ProgressDialogRunnable;
import unnamed.DismissProgressRunnable;

public class DialogHelper 
{
	private Activity activity;
	private AlertDialog alertDialog;
	private Toast toast;

	/** Accessors used by the UI-thread runnables */
	public static Activity getActivity(DialogHelper helper)
	{
		return helper.activity;
	}

	/**
	 * The setters return the stored value, so a runnable can assign it and use it in one
	 * expression.
	 */
	public static AlertDialog setAlertDialog(DialogHelper helper, AlertDialog alertDialog)
	{
		helper.alertDialog = alertDialog;
		return alertDialog;
	}

	public static Toast setToast(DialogHelper helper, Toast toast)
	{
		helper.toast = toast;
		return toast;
	}

	public static AlertDialog getAlertDialog(DialogHelper helper)
	{
		return helper.alertDialog;
	}

	public static Toast getToast(DialogHelper helper)
	{
		return helper.toast;
	}

	public DialogHelper(Activity activity)
	{
		this.activity = activity;
	}
	
	public void alert(String title,String message,String positiveBtn,DialogInterface.OnClickListener  positiveListener,
			String negativeBtn,DialogInterface.OnClickListener  negativeListener)
	{
		// This overload makes the alert non-cancelable.
		alert(title, message, positiveBtn, positiveListener, negativeBtn, negativeListener, false);
	}
	
	public void alert(String title,String message,String positiveBtn,DialogInterface.OnClickListener  positiveListener,
			String negativeBtn,DialogInterface.OnClickListener  negativeListener,Boolean cancelable)
	{
		dismissProgressDialog();
		activity.runOnUiThread(new AlertRunnable(this, title,message,positiveBtn,
				positiveListener,negativeBtn, negativeListener,cancelable));
	}
	
	public void toast(String message,int duration)
	{
		activity.runOnUiThread(new ToastRunnable(this,message,duration));
	}
	
	public void showProgressDialog(String message)
	{
		// Defaults: indeterminate, no cancel listener, cancelable.
		showProgressDialog(message, true, null,true);
	}
	
	public void showProgressDialog(boolean cancelable,String message)
	{
		// Same defaults as above, except that the caller chooses whether the dialog is cancelable.
		showProgressDialog(message, true, null,cancelable);
	}
	public void showProgressDialog(String message,boolean indeterminate,DialogInterface.OnCancelListener cancelListener,boolean cancelable)
	{
		dismissProgressDialog();
		
		activity.runOnUiThread(new ProgressDialogRunnable(this, message, cancelable, indeterminate, cancelListener));	
	}
	
	public void dismissProgressDialog()
	{
		// Dismissal goes through runOnUiThread too, so it can be called from a worker thread and
		// keeps its order relative to the show requests.
		activity.runOnUiThread(new DismissProgressRunnable(this));
	}
}
