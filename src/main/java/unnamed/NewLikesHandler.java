package unnamed;

import android.os.Handler;

import com.garnonor.ecommerce.me.view.activity.NewLikesActivity;

/**
 * Runs the new-likes screen's load and read-marking in the order they were posted.
 */
public class NewLikesHandler extends Handler {
    final NewLikesActivity activity;

    public NewLikesHandler(NewLikesActivity activity) {
        this.activity = activity;
    }
}
