/*
 * Stand-in for xUtils 2's HttpException (the library is served by no registry here): a failed download,
 * with the HTTP status as its code (0 for an I/O error).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
