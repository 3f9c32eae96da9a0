/*
 * Parcelable creator for PhotoItem. Unparceling goes through PhotoItem's Parcel constructor, which
 * must read fields in the order they were written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garbera.camera.model.PhotoItem;

public final class PhotoItemCreator implements Parcelable.Creator<PhotoItem> {
    @Override
    public PhotoItem createFromParcel(Parcel source) {
        return new PhotoItem(source);
    }

    @Override
    public PhotoItem[] newArray(int size) {
        return new PhotoItem[size];
    }
}
