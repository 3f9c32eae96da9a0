// Stand-in for the Umeng update SDK's UmengDialogButtonListener: the button pressed in the update dialog (UpdateStatus 5, 6, 7).
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
