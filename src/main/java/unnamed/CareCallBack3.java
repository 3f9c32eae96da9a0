/*
 * Applies the server's reply to a follow-all request started by CareAllClickListener. It sets the
 * activity's all-cared flag and copies that flag onto each user sent in the request. It then
 * refreshes the list and title-bar text, and posts a CareEvent carrying those users on the default
 * EventBus.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.common.eventbus.CareEvent;
import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.home.view.activity.RecmdUsersActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class CareCallBack3 extends CallBack{
	final CareAllClickListener clickListener;
	final ArrayList entities;

	CareCallBack3(CareAllClickListener clickListener, Context context, ArrayList entities) {
		super(context);
		this.clickListener=clickListener;
		this.entities=entities;
	}

	@Override
	public void parseOK(JSONObject result) {
		int state=0;
		// When the reply holds a "d" object, its iscare value decides the flag; without one, the
		// current flag is simply toggled.
		if(result.containsKey("d")){
			JSONObject d = result.getJSONObject("d");
			RecmdUsersActivity.setAllCared(clickListener.activity,d.getBoolean("iscare"));
		}else{
			RecmdUsersActivity.setAllCared(clickListener.activity,!RecmdUsersActivity.isAllCared(clickListener.activity));
		}

		// Only users collected at click time change; other rows keep their own flag.
		for(UserEntity entity: (ArrayList<UserEntity>)entities){
			entity.setIscare(RecmdUsersActivity.isAllCared(clickListener.activity));
		}
		RecmdUsersActivity.getUserAdapter(clickListener.activity).notifyDataSetChanged();
		if(RecmdUsersActivity.isAllCared(clickListener.activity)){
			RecmdUsersActivity.getTitleBar(clickListener.activity).setRightText("全部取消");
		}else{
			RecmdUsersActivity.getRightTitleBar(clickListener.activity).setRightText("全部关注");
		}
		// state is 1 when all users are now cared, and 0 otherwise.
		state= ! RecmdUsersActivity.isAllCared(clickListener.activity)?0:1;

		CareEvent event =  new CareEvent(state);
		event.setUserEntities(entities);
		EventBus.getDefault().post(event);
	}
}
