package unnamed;

import android.app.Activity;
import android.view.View;

import com.garbera.basecode.ui.TitleBar;

/**
 * The title bar's back button: closes the screen it belongs to.
 */
public class BackClickListener implements View.OnClickListener {
    final Activity activity;

    public BackClickListener(TitleBar titleBar) {
        this.activity = TitleBar.getActivity(titleBar);
    }

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
