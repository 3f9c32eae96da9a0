/*
 * Forwards each keyword change from the search bar to PickCurrencyActivity.searchStart, so each
 * edit starts a search with the latest text.
 */
package unnamed;

import com.garbera.framework.widget.SearchBar.AfterKeywordChanged;
import com.garnonor.ecommerce.community.view.activity.PickCurrencyActivity;

public class SearchKeywordListener implements AfterKeywordChanged
{
	final PickCurrencyActivity activity;

	public SearchKeywordListener(PickCurrencyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void keywordChanged(String keyword)
	{
		activity.searchStart(keyword);
	}
}
