// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), not served by Maven Central.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** Nothing was said: no text was given to the stand-in. */
    public static final int MSP_ERROR_NO_DATA = 10118;
}
