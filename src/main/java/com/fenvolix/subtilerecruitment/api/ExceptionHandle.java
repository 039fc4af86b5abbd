/*
 * Maps any Throwable from a request into a ResponeThrowable that carries one of the codes below
 * and a short message for display.
 */
package com.fenvolix.subtilerecruitment.api;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1004;

    /**
     * Checks run in order and the first match wins: already-mapped errors pass through unchanged,
     * then non-2xx HttpException, Gson parse failures, socket timeouts, and refused connections or
     * unresolved hosts; anything else becomes UNKNOWN with the original message, which may be
     * null.
     */
    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        if (e instanceof HttpException) {
            return new ResponeThrowable(e, HTTP_ERROR, "网络错误");
        }
        if (e instanceof JsonParseException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "连接失败");
        }
        return new ResponeThrowable(e, UNKNOWN, e.getMessage());
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        /**
         * Repeats the message passed to super so callers can read it as a field; BaseObserver
         * shows it as a toast.
         */
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }
    }
}
