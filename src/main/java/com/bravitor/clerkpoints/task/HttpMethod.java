/*
 * Request methods, each paired with the verb string that HttpUtil passes to setRequestMethod.
 */
package com.bravitor.clerkpoints.task;

/**
 * 请求方法
 */
public enum HttpMethod {
    GET("GET"),
    POST("POST");

    private String value;

    private HttpMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
