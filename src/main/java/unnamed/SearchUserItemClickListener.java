/*
 * Opens the home page of the tapped search result, passing that user as the Parcelable extra
 * "user".
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.me.view.activity.SearchUserActivity;

public class SearchUserItemClickListener implements AdapterView.OnItemClickListener {

  final SearchUserActivity activity;

  public SearchUserItemClickListener(SearchUserActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(activity, HomePageActivity.class);
    // The cast requires each userList entry to be Parcelable. The position indexes userList, so
    // that list must stay in step with the adapter's rows.
    intent.putExtra("user", (Parcelable) activity.userList.get(position));
    activity.startActivity(intent);
  }
}
