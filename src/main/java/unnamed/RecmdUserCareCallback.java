/*
 * Syncs one user's follow state from an adapter row back into the activity's user list, then has
 * the activity recompute its all-cared state.
 */
package unnamed;

import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.home.view.activity.RecmdUsersActivity;

public class RecmdUserCareCallback implements AdapterFactory.UserCareCallback{
	final RecmdUsersActivity activity;

	public RecmdUserCareCallback(RecmdUsersActivity recmdUsersActivity) {
		this.activity=recmdUsersActivity;
	}

	@Override
	public  void callback(UserEntity userEntity) {
		// A null user or id still triggers the recompute but changes no entry.
		if(userEntity==null||userEntity.getId()==null){
			RecmdUsersActivity.refreshAllCareState(activity);
			return;

		}

		for(UserEntity entity:RecmdUsersActivity.getUsers(activity)){
			// Matches by id and stops at the first match, so a duplicate id later in the list is
			// not updated.
			if(entity!=null&&userEntity.getId().equals(entity.getId())){
				entity.setIscare(userEntity.iscare());
				break;
			}
		}
		RecmdUsersActivity.refreshAllCareState(activity);

	}
}
