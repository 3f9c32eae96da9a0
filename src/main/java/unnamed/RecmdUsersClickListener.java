/*
 * Click handler in the focus fragment that opens RecmdUsersActivity with a plain intent carrying
 * no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.home.view.activity.RecmdUsersActivity;
import com.garnonor.ecommerce.home.view.fragment.FocusFragment;

public class RecmdUsersClickListener implements View.OnClickListener {
    
    final FocusFragment fragment;
    
    public RecmdUsersClickListener(FocusFragment focusFragment) {
        this.fragment = focusFragment;
    }
    
    @Override
    public void onClick(View view) {
        FocusFragment focusFragment = this.fragment;
        // The fragment's activity is the intent's context, so the fragment must be attached when
        // the click arrives.
        Intent intent = new Intent(focusFragment.getActivity(), RecmdUsersActivity.class);
        focusFragment.startActivity(intent);
    }
}
