/*
 * Stand-in for xUtils 2's ResponseInfo (the library is served by no registry here): the downloaded result.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
