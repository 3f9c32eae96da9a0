package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garbera.framework.R;
import com.garbera.framework.widget.SearchBar;

/**
 * Keeps the search key, the clear button and the right-hand button in step with the typed text.
 * With text the button offers to search, unless the bar searches by itself; otherwise it cancels.
 */
public class SearchBarTextWatcher implements TextWatcher {

    final SearchBar searchBar;

    public SearchBarTextWatcher(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        SearchBar.setSearchKeyValue(searchBar, keyword);
        boolean empty = keyword.length() == 0;
        SearchBar.getClearButton(searchBar).setVisibility(empty ? View.GONE : View.VISIBLE);
        SearchBar.getCancelButton(searchBar).setText(!empty && !SearchBar.isAutoSearch(searchBar) ? R.string.text_search : R.string.cancel);
        if (SearchBar.getKeywordChangedListener(searchBar) != null) {
            SearchBar.getKeywordChangedListener(searchBar).keywordChanged(keyword);
        }
    }
}
