/*
 * Makes the Me screen's red dot visible. It touches a view, so it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.fragment.MeFragment;

public class ShowRedDotRunnable implements Runnable {
    final MeFragment fragment;

    public ShowRedDotRunnable(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MeFragment.getRedDot(fragment).setVisibility(View.VISIBLE);
    }
}
