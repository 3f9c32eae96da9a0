// Stand-in for the Alipay SDK's PayTask: every payment answers "cancelled" (resultStatus 6001) unless a test sets the next result.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /**
     * Blocks like the real call (the app runs it on a worker thread) and answers with the
     * Alipay result string.
     */
    public String pay(String orderInfo) {
        synchronized (PayTask.class) {
            String result = nextResult != null ? nextResult : CANCELLED;
            nextResult = null;
            return result;
        }
    }

    /** For tests only: the result string the next pay() answers, e.g. "resultStatus={9000};memo={};result={...}". */
    public static synchronized void setNextResultForTest(String result) {
        nextResult = result;
    }
}
