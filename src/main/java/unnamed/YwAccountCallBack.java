/*
 * Fetches IM account credentials for the current user: on success the code_uid and code_password
 * in the d object are saved on the stored user entity and then used to log in through
 * YWLoginService.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.LogUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.service.YWLoginService;

public class YwAccountCallBack extends NetCallBack
{
	final YWLoginService service;
    
	public YwAccountCallBack(final YWLoginService service) {
        this.service = service;
    }
	
	@Override
	public void callBack(Response response) {
        if (response.isSuccess()) {
            final JSONObject jsonObject = response.getJsonResult().getJSONObject("d");
            final String string = jsonObject.getString("code_password");
            final String string2 = jsonObject.getString("code_uid");
            LogUtils.e("\u83b7\u53d6\u5ba2\u670d\u8d26\u53f7  code_uid=" + string2);
            // The credentials are written back through setUserEntity before login starts, so the
            // stored entity holds them even if the login fails.
            final UserEntity userEntity = UserConfig.getInstance().getUserEntity();
            userEntity.setYw_password(string);
            userEntity.setYw_uid(string2);
            UserConfig.getInstance().setUserEntity(userEntity);
            // Arguments go uid first, then password; a failed response does nothing, so no login
            // is attempted.
            YWLoginService.login(service, string2, string);
        }
    }
	
}
