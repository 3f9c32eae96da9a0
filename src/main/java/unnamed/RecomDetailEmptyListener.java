/*
 * Resets the recommendation detail screen's view state whenever its list reports a change in empty
 * data.
 */
package unnamed;

import com.garnonor.ecommerce.common.view.widget.MyListView.OnDataEmptyListener;
import com.garnonor.ecommerce.home.view.activity.RecomDetailActivity;

public class RecomDetailEmptyListener implements OnDataEmptyListener {

	final RecomDetailActivity activity;

	public RecomDetailEmptyListener(final RecomDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDataEmpty(final boolean isEmpty) {
		// The isEmpty flag is ignored: state 0 is set whether the list became empty or not.
		activity.setViewState(0);
	}

}
