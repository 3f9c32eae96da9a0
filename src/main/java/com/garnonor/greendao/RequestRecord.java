/*
 * Pairs a URL string with a data string; DaoSession registers it with RequestRecordDao. Either
 * field may be null, and the one-argument constructor leaves data null.
 */
package com.garnonor.greendao;

public class RequestRecord {

    private String url;
    private String data;

    public RequestRecord() {
    }

    public RequestRecord(String url) {
        this.url = url;
    }

    public RequestRecord(String url, String data) {
        this.url = url;
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
