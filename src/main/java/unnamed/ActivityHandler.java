/*
 * Declares a final Handler subclass with an empty body, so it behaves exactly like
 * android.os.Handler.
 */
package unnamed;

import android.os.Handler;

public final class ActivityHandler extends Handler {}
