// Stand-in for android-spinnerwheel's AbstractWheelTextAdapter: makes a text view for each item, in the colour and size set.
package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {

    protected final Context context;
    private final DataSetObservable observable = new DataSetObservable();
    private int textColor = 0xFF585858;
    private int textSize = 24;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    protected void notifyDataChangedEvent() {
        observable.notifyChanged();
    }

    /** Used by the wheel. */
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    /** Used by the wheel: the view of the item. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        // There is no range check here: the library adapter gives null for an index outside
        // 0..count-1, while this one passes it on to getItemText.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        text.setText(getItemText(index));
        text.setTextColor(textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        text.setGravity(Gravity.CENTER);
        return text;
    }
}
