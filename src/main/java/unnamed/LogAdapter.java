/*
 * Routes the Xiaomi SDK's LoggerInterface output to Android's log at error level under
 * MyApplication.TAG, with or without a throwable. setTag does nothing, so the tag never changes.
 */
package unnamed;

import android.util.Log;

import com.garnonor.ecommerce.MyApplication;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class LogAdapter implements LoggerInterface {
    final MyApplication application;

    public LogAdapter(MyApplication application) {
        this.application = application;
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public void log(String content, Throwable t) {
            Log.e(MyApplication.TAG, content, t);
    }

    @Override
    public void log(String content) {
            Log.e(MyApplication.TAG, content);
    }
}
