/*
 * Keyboard action handler for the search field; the IME search action clears focus and calls the
 * same search-click listener used by the search button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garbera.framework.widget.SearchBar;

public class SearchBarEditorActionListener implements TextView.OnEditorActionListener {

    final SearchBar searchBar;

    public SearchBarEditorActionListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && SearchBar.getSearchClickListener(searchBar) != null) {
            SearchBar.getSearchText(searchBar).clearFocus();
            SearchBar.getSearchClickListener(searchBar).onClick(v);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
