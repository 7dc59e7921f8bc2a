// Stand-in for the OpenInstall SDK (com.fm.openinstall), not served by Maven Central: why an
// install or wake-up query gave no data.
package com.fm.openinstall.model;

public class Error {
    public static final int INVALID_DATA = -2;

    private final int errorCode;
    private final String errorMsg;

    public Error(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "Error{errorCode=" + errorCode + ", errorMsg='" + errorMsg + "'}";
    }
}
