/*
 * Single-method callback interface with no arguments and no return value.
 */
package unnamed;

/**
 * 数据发生改变
 */
public interface OnDataChangedListener {
    void onChanged();
}
