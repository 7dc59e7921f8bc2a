/*
 * Caches the five text views of one pay-record row for reuse.
 */
package com.talnotra.skyeye.adapters;

import android.widget.TextView;

class PayRecordViewHolder {
    TextView timesView;
    TextView nameView;
    TextView name1View;
    TextView name2View;
    TextView numView;
}
