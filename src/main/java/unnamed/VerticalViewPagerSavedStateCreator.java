/*
 * Parcel creator callbacks for the vertical pager's saved state. createFromParcel rebuilds a
 * SavedState from the parcel with the given class loader, and newArray allocates a null-filled
 * array of the requested size. Both delegate to the public helper methods below them.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import com.garbera.framework.widget.VerticalViewPager;

public final class VerticalViewPagerSavedStateCreator implements
        ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState> {

    @Override
    public VerticalViewPager.SavedState createFromParcel(Parcel in,
                                                         ClassLoader loader) {
        return newSavedState(in, loader);
    }

    @Override
    public VerticalViewPager.SavedState[] newArray(int size) {
        return newSavedStateArray(size);
    }

    public VerticalViewPager.SavedState newSavedState(Parcel in, ClassLoader loader) {
        return new VerticalViewPager.SavedState(in, loader);
    }

    public VerticalViewPager.SavedState[] newSavedStateArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }
}
