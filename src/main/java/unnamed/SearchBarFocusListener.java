package unnamed;

import android.view.View;

import com.garbera.framework.widget.SearchBar;

/**
 * Shows the right-hand button while the field has focus, then passes the change on to the bar's
 * own focus listener.
 */
public class SearchBarFocusListener implements View.OnFocusChangeListener {

    final SearchBar searchBar;

    public SearchBarFocusListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            SearchBar.getCancelButton(searchBar).setVisibility(View.VISIBLE);
        }
        if (SearchBar.getFocusChangeListener(searchBar) != null) {
            SearchBar.getFocusChangeListener(searchBar).onFocusChange(v, hasFocus);
        }
    }
}
