/*
 * Takes the user parsed from the publish-list reply and pushes it into the header. A non-null user
 * replaces the header's stored user before the header's user info is redrawn, so the redraw shows
 * the new user. A null user is ignored.
 */
package unnamed;

import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;
import com.garnonor.ecommerce.community.view.fragment.MyPublishsFragment.BodyRender;

public class HeaderBodyRenderer implements BodyRender
{

    final HomePageHeader header;

    public HeaderBodyRenderer(HomePageHeader homepageheader)
    {
        super();
        header = homepageheader;
    }

    public void renderBody(UserEntity userentity)
    {
        if(userentity != null)
        {
            HomePageHeader.assignUserEntity(header, userentity);
            HomePageHeader.refreshUserInfo(header);
        }
    }
}
