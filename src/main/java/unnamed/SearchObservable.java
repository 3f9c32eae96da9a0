/*
 * Observable flag for whether the search screen is in searching mode. Observers are notified only
 * when the value actually changes, so setting true twice in a row fires once.
 */
package unnamed;

import com.garnonor.ecommerce.common.view.activity.lanuch.BaseSearchActivity;

import java.util.Observable;

public class SearchObservable extends Observable {
    private boolean searching = false;
    final BaseSearchActivity activity;

    public SearchObservable(BaseSearchActivity activity) {
        this.activity = activity;
    }

    public static boolean isSearching(SearchObservable observable) {
        return observable.searching;
    }

    public void setSearching(boolean searching) {
        if (this.searching != searching) {
            this.searching = searching;
            setChanged();
            notifyObservers();
        }
    }
}
