/*
 * Opens the goods screen for a discover tag when its grid item is clicked, passing the tag name as
 * the "label" extra. Tags with an empty name are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.community.view.fragment.DiscoverFragment;
import com.garnonor.ecommerce.home.view.activity.TagGoodsActivity;

public class TagItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final DiscoverFragment fragment;

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The click position indexes the fragment's tag list directly, so positions must line up
        // with that list.
        if(!StringUtils.isEmpty(DiscoverFragment.getTagList(fragment).get(i).getName()))
        {
            Intent intent = new Intent(fragment.getActivity(), TagGoodsActivity.class);
            intent.putExtra("label", DiscoverFragment.getTagList(fragment).get(i).getName());
            fragment.startActivity(intent);
        }
    }

    public TagItemClickListener(DiscoverFragment discoverfragment)
    {
        fragment = discoverfragment;
    }
}
