package com.garbera.framework.network;

/**
 * What a finished request hands to its callback: the server's message and the parsed result.
 */
public class RequestInfo {
    private String msg;
    private Object taskResult;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The result is typed by the caller, e.g. {@code List<GoodsEntity> list = info.getTaskResult()}.
     */
    public <T> T getTaskResult() {
        return (T) taskResult;
    }

    public void setTaskResult(Object taskResult) {
        this.taskResult = taskResult;
    }
}
