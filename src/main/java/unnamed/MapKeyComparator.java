/*
 * Orders map entries by their String keys in natural lexicographic order, so "B" sorts before "a"
 * and "a" before "b". The raw compare casts both arguments to Map.Entry, so it may only sort
 * entries.
 */
package unnamed;

import com.garnonor.ecommerce.common.http.MqRequest;

import java.util.Comparator;
import java.util.Map;

public class MapKeyComparator implements Comparator {

    final MqRequest request;

    public MapKeyComparator(MqRequest request) {
        this.request = request;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareKeys((Map.Entry) lhs, (Map.Entry) rhs);
    }

    public int compareKeys(Map.Entry<String, Object> left, Map.Entry<String, Object> right) {
        String leftKey = left.getKey().toString();
        String rightKey = right.getKey();
        return leftKey.compareTo(rightKey);
    }

}
