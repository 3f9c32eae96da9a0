package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garnonor.framework.widget.TimeDownTextView;

/**
 * Delivers the countdown's delayed ticks on the main thread.
 */
public class TimeDownHandler extends Handler {

    final TimeDownTextView view;

    public TimeDownHandler(TimeDownTextView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        TimeDownTextView.tick(view);
    }
}
