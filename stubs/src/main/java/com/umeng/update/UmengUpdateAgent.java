// Stand-in for the Umeng update SDK's UmengUpdateAgent: the check answers "no update" (UpdateStatus.No) through the listener unless a test sets an update, and "no Wi-Fi" (UpdateStatus.NoneWifi) when only-Wi-Fi is set and the device's active network is not Wi-Fi; the update dialog reports its buttons to the dialog listener.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static UmengUpdateListener updateListener;
    private static UmengDialogButtonListener dialogListener;
    private static boolean autoPopup = true;
    private static boolean onlyWifi;
    private static UpdateResponse update;

    /** For tests only: the update the checks offer (null: none). */
    public static void setUpdateForTest(UpdateResponse response) {
        update = response;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        UmengUpdateAgent.onlyWifi = onlyWifi;
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void update(Context context) {
        check(context);
    }

    public static void forceUpdate(Context context) {
        check(context);
    }

    private static void check(final Context context) {
        // No Umeng server is asked: the only update offered is the one set by setUpdateForTest,
        // and Timeout is never answered.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean noneWifi = onlyWifi && (network == null || network.getType() != ConnectivityManager.TYPE_WIFI);
        final UpdateResponse response = noneWifi ? null : update;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response != null && autoPopup) {
                    showUpdateDialog(context, response);
                }
                if (updateListener != null) {
                    updateListener.onUpdateReturned(noneWifi ? UpdateStatus.NoneWifi : response != null ? UpdateStatus.Yes : UpdateStatus.No, response);
                }
            }
        });
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context).setTitle("发现新版本 " + response.version).setMessage(response.updateLog)
                .setPositiveButton("立即更新", new ButtonListener(UpdateStatus.Update))
                .setNeutralButton("忽略该版", new ButtonListener(UpdateStatus.Ignore))
                .setNegativeButton("以后再说", new ButtonListener(UpdateStatus.NotNow)).show();
    }

    private static final class ButtonListener implements DialogInterface.OnClickListener {
        private final int status;

        ButtonListener(int status) {
            this.status = status;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialogListener != null) {
                dialogListener.onClick(status);
            }
        }
    }
}
