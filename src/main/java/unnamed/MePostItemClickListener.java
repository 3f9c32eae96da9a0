/*
 * Opens the post detail screen for the tapped post and passes the post's id under the "id" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.me.view.fragment.MeFragment;

public class MePostItemClickListener implements AdapterView.OnItemClickListener {
    final MeFragment fragment;

    public MePostItemClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null list is ignored, and so is any position at or beyond the list size, such as
        // position 5 when there are 5 posts, so the list is never indexed out of range.
        if (MeFragment.getDtList(fragment) == null || position >= MeFragment.getDtList(fragment).size()) {
            return;
        }

        Intent i = new Intent(MeFragment.getContext(fragment), PostDetailActivity.class);
        i.putExtra("id", MeFragment.getDtList(fragment).get(position).getInfo().getId());
        fragment.startActivity(i);
    }
}
