/*
 * Builds a SelectPopWin from the host activity, the activity's empty view and its current page.
 * The activity itself is registered as the sort callback, so it receives the choice made in the
 * pop-up.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.dialog.SelectPopWin;
import com.garnonor.ecommerce.mall.view.activity.CategoryActivity;

public class CategorySortClickListener implements View.OnClickListener {
  public CategorySortClickListener(CategoryActivity activity) {
    this.activity = activity;
  }

  final CategoryActivity activity;

  @Override
public  void onClick (View v) {
      new SelectPopWin(CategoryActivity.getHostActivity(activity),
          CategoryActivity.getEmptyView(activity), CategoryActivity.getPage(activity))
          .setSortCallback(activity);
    }
  }
