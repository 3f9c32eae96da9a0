/*
 * Rebuilds a TagItem through its Parcel constructor, and makes TagItem arrays of the requested
 * size for unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garbera.camera.model.TagItem;

public final class TagItemCreator implements Parcelable.Creator<TagItem> {
    @Override
    public TagItem createFromParcel(Parcel source) {
        return new TagItem(source);
    }

    @Override
    public TagItem[] newArray(int size) {
        return new TagItem[size];
    }
}
