/*
 * List adapter for user search results. Each row shows the user's name with the first occurrence
 * of the activity's current keyword drawn in a highlight color.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.me.view.activity.SearchUserActivity;

import java.util.List;

public class SearchUserAdapter extends MyBaseAdapter {

  final SearchUserActivity activity;

  public SearchUserAdapter(SearchUserActivity activity, Context context, List list, int layoutId) {
    super(context, list, layoutId);
    this.activity = activity;
  }

  @Override protected void convert(BaseAdapterHelper helper, Object item) {
    setHighlightedName(helper, (UserEntity) item);
  }

  /**
   * The keyword is read from the activity at bind time, so rows bound after a new search use the
   * new keyword.
   */
  protected void setHighlightedName(BaseAdapterHelper helper, UserEntity user) {
    SpannableStringBuilder style = new SpannableStringBuilder(user.getName());

    // For example, name "annabel" with keyword "nab" gives start 2 and end 5, coloring "nab". A
    // name without the keyword gives -1 and stays plain.
    int start = user.getName().indexOf(activity.keyword);
    int end = start + activity.keyword.length();
    if (start > -1) {
      style.setSpan(
          new ForegroundColorSpan(ContextCompat.getColor(activity, 2131493054)),
          start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    helper.setText(R.id.tv_name, style);
  }
}
