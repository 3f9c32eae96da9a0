/*
 * Opens HomePageActivity for the user tapped in the fragment's user list, passing the entity as
 * the user extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.home.view.fragment.FocusFragment;

public class FocusUserItemClickListener implements AdapterView.OnItemClickListener {
    
    final FocusFragment fragment;
    
    public FocusUserItemClickListener(FocusFragment focusFragment) {
        this.fragment = focusFragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        FocusFragment focusFragment = this.fragment;
        // Positions at or past the end of the user list are ignored, so a tap on a row with no
        // backing user does nothing.
        if (i < FocusFragment.getUsers(focusFragment).size()) {
            UserEntity userEntity = FocusFragment.getUsers(focusFragment).get(i);
            // Null list entries are skipped as well.
            if (userEntity != null) {
                Intent intent = new Intent(focusFragment.getActivity(), HomePageActivity.class);
                intent.putExtra("user", userEntity);
                focusFragment.startActivity(intent);
            }
        }
    }
}
