package unnamed;

import android.view.View;

import com.garbera.framework.widget.SearchBar;

/**
 * Empties the field; the text watcher then hides the clear button.
 */
public class SearchBarClearClickListener implements View.OnClickListener {

    final SearchBar searchBar;

    public SearchBarClearClickListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        SearchBar.getSearchText(searchBar).setText("");
    }
}
