/*
 * Process-wide static slot holding one BaseNet. setNet replaces it and returns the same instance,
 * and getNet returns null until setNet is first called.
 */
package unnamed;

import com.garnonor.ecommerce.common.http.BaseNet;

/**
 * 中转站
 */
public class BaseNetHolder {
    private static BaseNet net;

    public static BaseNet getNet() {
        return net;
    }

    public static BaseNet setNet(BaseNet net) {
        BaseNetHolder.net = net;
        return net;
    }
}
