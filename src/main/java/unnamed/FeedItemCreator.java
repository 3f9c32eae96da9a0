/*
 * Parcelable.Creator for FeedItem: each parcel becomes a FeedItem through its Parcel constructor,
 * and newArray returns an array of nulls of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garbera.camera.model.FeedItem;

public final class FeedItemCreator implements Parcelable.Creator<FeedItem> {
    @Override
    public FeedItem createFromParcel(Parcel source) {
        return new FeedItem(source);
    }

    @Override
    public FeedItem[] newArray(int size) {
        return new FeedItem[size];
    }
}
