/*
 * Closes any Closeable, logging an IOException instead of throwing it, so a failed close in
 * cleanup code cannot replace the original outcome.
 */
package com.talnotra.skyeye.utils;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {

    /**
     * Closes without throwing; null is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtils.logException(e);
            }
        }
    }
}
