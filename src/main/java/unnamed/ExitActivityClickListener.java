/*
 * On click it finishes the activity hosting the given fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.garnonor.ecommerce.mall.view.alibc.ChattingUICustomSample;

public class ExitActivityClickListener implements View.OnClickListener {
        final ChattingUICustomSample sample;
        final Fragment fragment;

        public ExitActivityClickListener(ChattingUICustomSample sample, Fragment fragment) {
            this.sample = sample;
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // The fragment must still be attached, since getActivity returns null once it is
            // detached.
            fragment.getActivity().finish();
        }
    }
