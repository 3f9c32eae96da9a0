/*
 * Follows or unfollows, in one request, every listed user whose care flag is false when the
 * follow-all control is clicked. The click writes a comma-joined id string into the activity's
 * page token and collects the matching users. It then hands both to CareCallBack3, which updates
 * those users once the server replies.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.net.UserNet;
import com.garnonor.ecommerce.home.view.activity.RecmdUsersActivity;

import java.util.ArrayList;

public class CareAllClickListener implements View.OnClickListener{
	final RecmdUsersActivity activity;
	
	public CareAllClickListener(RecmdUsersActivity  recmdUsersActivity) {
		this.activity=recmdUsersActivity;
	}

	@Override
	public void onClick(View v) {
		// The page token is reused as the id buffer, so it is cleared first; otherwise ids from an
		// earlier click would be sent again.
		RecmdUsersActivity.setPageToken(activity,"");
		ArrayList<UserEntity> entities = new ArrayList<UserEntity>();
		for(UserEntity entity:RecmdUsersActivity.getUsers(activity)){
			if(entity!=null){
				if(!StringUtils.isEmpty(entity.getId())){
					if(!entity.iscare()){//取反
						RecmdUsersActivity.setPageToken(activity,RecmdUsersActivity.getPageToken(activity)+entity.getId()+",");
						entities.add(entity);
					}
				}
			}
		}
		// Drops the trailing comma, so ids a and b turn "a,b," into "a,b".
		int index = RecmdUsersActivity.getPageToken(activity).lastIndexOf(",");
		if(index > -1 && index== RecmdUsersActivity.getPageToken(activity).length()-1){
			RecmdUsersActivity.setPageToken(activity,RecmdUsersActivity.getPageToken(activity).substring(0, index));
		}
		
		// If no user qualified, the token is empty and no request goes out. The last argument is 0
		// when the activity already marks all users as cared, and 1 otherwise.
		if(!StringUtils.isEmpty(RecmdUsersActivity.getPageToken(activity))){
			UserNet.getInstance().care(new CareCallBack3(this,RecmdUsersActivity.getHostActivity(activity),entities), UserConfig.getInstance().getUid(),RecmdUsersActivity.getPageToken(activity),RecmdUsersActivity.isAllCared(activity)?0:1);	
		}
	}
}
