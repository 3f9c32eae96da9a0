/*
 * Starts a tag search whenever the search bar's keyword changes to a non-empty value; an empty
 * keyword starts nothing and leaves the current results as they are.
 */
package unnamed;

import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.widget.SearchBar;
import com.garnonor.ecommerce.community.view.activity.TagSearchActivity;

public class TagSearchKeywordListener implements SearchBar.AfterKeywordChanged {

    final TagSearchActivity activity;

    public TagSearchKeywordListener(TagSearchActivity activity){
        this.activity = activity;
    };

    @Override
    public void keywordChanged(String keyword) {
        if(!StringUtils.isEmpty(keyword)) {
            activity.searchStart(keyword);
        }
    }
}
