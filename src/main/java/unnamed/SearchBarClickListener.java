/*
 * Click handler for the search bar's combined search/cancel button; the mode is read by comparing
 * the button's current label with the search string resource. In search mode it clears input focus
 * and calls the search listener. Otherwise it empties and unfocuses the text, hides the clear
 * button and calls the cancel listener. Each branch does nothing when its listener is unset.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.R;
import com.garbera.framework.widget.SearchBar;

public class SearchBarClickListener implements View.OnClickListener {

    final SearchBar searchBar;

    public SearchBarClickListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        if (SearchBar.getBarContext(searchBar).getString(R.string.text_search).equals(SearchBar.getCancelButton(searchBar).getText().toString())) {
            // 点搜索
            if (SearchBar.getSearchClickListener(searchBar) != null) {
                SearchBar.getSearchText(searchBar).clearFocus();
                SearchBar.getSearchClickListener(searchBar).onClick(v);
            }
        } else {
            // 点取消
            if (SearchBar.getCancelClickListener(searchBar) != null) {
                SearchBar.getSearchText(searchBar).setText("");
                SearchBar.getSearchText(searchBar).clearFocus();
                SearchBar.getClearButton(searchBar).setVisibility(View.GONE);
                // The cancel button stays visible unless auto-hide is on.
                if (SearchBar.isAutoHideCancel(searchBar)) {
                    SearchBar.getCancelButton(searchBar).setVisibility(View.GONE);
                }
                SearchBar.getCancelClickListener(searchBar).onClick(v);
            }
        }
    }
}
