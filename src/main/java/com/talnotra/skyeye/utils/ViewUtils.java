/*
 * Gathers static view helpers: detaching a view, asking ancestors to lay out again, testing
 * whether a touch falls within a view, and a findViewById with a generic result type. Each works
 * only on the objects passed in and keeps no state.
 */
package com.talnotra.skyeye.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {
    public static void removeFromParent(View view) {
        if (view!=null) {
            ViewParent parent = view.getParent();
            // Does nothing when the view is null or its parent is not a ViewGroup.
            if (parent!=null && parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)parent;
                viewGroup.removeView(view);
            }
        }
    }

    /**
     * upward request layout
     * @param view
     * @param upper multiple times if true
     */
    public static void requestLayoutUpward(View view, boolean upper) {
        ViewParent p = view.getParent();
        // Climbs only while the parent is a View, stopping at the first parent that is not.
        while (p!=null && p instanceof View) {
            ViewParent pp = p.getParent();
            // Ancestors already waiting for layout are skipped. For a chain where A is pending and
            // B and C are not, upper false requests B and stops, while upper true requests B and
            // C.
            if (!p.isLayoutRequested()) {
                p.requestLayout();
                if (!upper) {
                    break;
                }
            }
            p = pp;
        }
    }

    public static boolean isTouchInView(MotionEvent event, View view) {
        int location[] = { 0, 0 };
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // Both sides are in screen coordinates and the edges count as inside, so a touch exactly
        // on the right or bottom border returns true.
        if (x < location[0] || x > (location[0] + view.getWidth()) || y
                < location[1] || y > (location[1] + view.getHeight())) {
            return false;
        }
        return true;
    }

    /**避免强转 */
    public static <T extends View> T findView(View root, int id) {
        // The cast is unchecked; a wrong T fails with a ClassCastException where the result is
        // assigned.
        return (T) root.findViewById(id);
    }
}
