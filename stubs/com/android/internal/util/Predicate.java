// Stand-in for the hidden framework interface com.android.internal.util.Predicate, which Android 9
// and later (and so Robolectric's android-all for API 35) no longer ship. Fresco 1.3.0's
// ImagePipeline and CountingLruMap use it; without it Fresco.initialize fails with
// NoClassDefFoundError.
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
