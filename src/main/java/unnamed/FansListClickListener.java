/*
 * Opens MyFriendsActivity with type 1 for the user shown in the header, passing that user's id
 * under "id". A click does nothing when the id is null or empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;
import com.garnonor.ecommerce.me.view.activity.MyFriendsActivity;

public class FansListClickListener implements android.view.View.OnClickListener
{

    final HomePageHeader header;

    public FansListClickListener(HomePageHeader homepageheader)
    {
        super();
        header = homepageheader;
    }

    public void onClick(View view)
    {
        if(HomePageHeader.getUserId(header) != null && !StringUtils.isEmpty(HomePageHeader.getUserId(header)))
        {
            Intent intent = new Intent(HomePageHeader.getFansListContext(header), MyFriendsActivity.class);
            // Type 1 and the fans-list context are the only differences from the intent built by
            // the friends-list listener.
            intent.putExtra("type", 1);
            intent.putExtra("id", HomePageHeader.getUserId(header));
            header.startActivity(intent);
        }
    }
}
