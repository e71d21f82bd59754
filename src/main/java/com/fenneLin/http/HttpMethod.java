/*
 * HttpRequest builds an HttpGet or HttpPost from these two constants.
 */
package com.fenneLin.http;

public enum HttpMethod {
    METHOD_GET(0), METHOD_POST(1);
    private final int value;

    HttpMethod(int value) {
        this.value = value;
    }
}
