// Stand-in for Alibaba's JAQ security SDK (com.alibaba.wireless.security.jaq), not served by
// Maven Central: the error SecurityCipher throws, with its error code.
package com.alibaba.wireless.security.jaq;

public class JAQException extends Exception {
    private final int errorCode;

    public JAQException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
