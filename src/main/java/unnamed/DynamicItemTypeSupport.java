/*
 * Maps each feed entry to a layout id and a view type from the type string of its post info, so a
 * list adapter can pick and recycle four kinds of row.
 */
package unnamed;

import com.garbera.framework.adapter.MultiItemTypeSupport;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.model.PostEntity;

public final class DynamicItemTypeSupport implements MultiItemTypeSupport<DTEntity> {

    @Override
    public int getLayoutId(int position, DTEntity entity) {
        return layoutForEntity(position, entity);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value viewTypeForEntity can return, which is 0 to 3.
        return 4;
    }

    @Override
    public int getItemViewType(int position, DTEntity entity) {
        return viewTypeForEntity(position, entity);
    }

    public int layoutForEntity(int position, DTEntity entity) {
        // A null info, or a type other than "1", "2" or "3", falls through to the last id; calling
        // equals on the literal keeps a null type from throwing.
        PostEntity info = entity.getInfo();
        if (info != null) {
            String type = info.getType();
            if ("1".equals(type)) {
                return 2130968836;
            } else if ("2".equals(type)) {
                return 2130968812;
            } else if ("3".equals(type)) {
                return 2130968869;
            }
        }
        return 2130968866;
    }

    public int viewTypeForEntity(int position, DTEntity entity) {
        PostEntity info = entity.getInfo();
        if (info != null) {
            String type = info.getType();
            if ("1".equals(type)) {
                return 0;
            } else if ("2".equals(type)) {
                return 1;
            } else {
                // Any non-null info whose type is neither "1" nor "2" lands here, including "3"
                // and a null type, so all of them share view type 2.
                return 2;
            }
        }
        return 3;
    }
}
