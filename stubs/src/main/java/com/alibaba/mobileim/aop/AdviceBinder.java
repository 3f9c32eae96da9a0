// Stand-in for the Alibaba IM SDK's AdviceBinder: keeps the app's advice classes; the stand-in chat screen builds one of each.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public class AdviceBinder {

    private static final Map<PointCutEnum, Class<?>> advices = new EnumMap<PointCutEnum, Class<?>>(PointCutEnum.class);

    public static synchronized void bindAdvice(PointCutEnum pointCut, Class<?> adviceClass) {
        advices.put(pointCut, adviceClass);
    }

    /** Used by the stand-in chat screen: a new advice bound to the point, or null. */
    public static synchronized Object createAdvice(PointCutEnum pointCut, Pointcut page) {
        Class<?> adviceClass = advices.get(pointCut);
        if (adviceClass == null) {
            return null;
        }
        try {
            return adviceClass.getConstructor(Pointcut.class).newInstance(page);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
