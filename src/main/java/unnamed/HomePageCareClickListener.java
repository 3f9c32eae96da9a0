/*
 * Sends a care request for the user shown in a home page header when clicked. It passes the
 * signed-in user's id, the shown user's id, and 1 when that user is not yet cared for or 0 when
 * already cared for.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.community.net.UserNet;
import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;

public class HomePageCareClickListener
    implements android.view.View.OnClickListener
{
    final HomePageHeader header;

    public void onClick(View view)
    {
        UserNet.getInstance().care(new CareCallBack2(this), UserConfig.getInstance().getUid(), HomePageHeader.getUserId(header), HomePageHeader.isCareStatus(header) ? 0 : 1);
    }

    public HomePageCareClickListener(HomePageHeader homepageheader)
    {
        header = homepageheader;
    }
}
