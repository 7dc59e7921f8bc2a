/*
 * Callback with the wheel and its previous and new selected indexes.
 */
package com.talnotra.skyeye.widget.wheelview;

/**
 * 滚轮选中项改变时回调。
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
