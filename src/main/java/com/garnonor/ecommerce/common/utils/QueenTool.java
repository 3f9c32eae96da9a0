/*
 * Puts plain text on the system clipboard, replacing whatever it held before.
 */
package com.garnonor.ecommerce.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class QueenTool {

    /**
     * 复制文本到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null, so the clip carries no description.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
