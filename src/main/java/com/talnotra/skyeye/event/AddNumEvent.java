/*
 * Carries a count and writes it into a TextView as decimal text; for example, 7 shows as "7".
 */
package com.talnotra.skyeye.event;

import android.widget.TextView;

public class AddNumEvent {

    public int num;

    public AddNumEvent(int num) {
        this.num = num;
    }

    public void applyTo(TextView textView) {
        textView.setText(String.valueOf(num));
    }
}
