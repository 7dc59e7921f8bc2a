/*
 * Shows a full-width dialog pinned to the bottom of the screen with one button per string in
 * items. The buttons can be tinted from a parallel array of color resource ids. Each button closes
 * the dialog and then reports its zero-based index to the ItemClickListener. The buttons are built
 * in onCreate, so a constructor must set items before the dialog is shown.
 */
package com.talnotra.skyeye.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talnotra.skyeye.R;

/**
 * 按钮列表的dialog
 *         底部显示
 *         点击任一键消失
 */
public class CommonDialog extends Dialog {

    private String[] items;
    /**
     * Color resource ids read at the same index as items. The three-argument constructor leaves
     * this null, so the buttons keep the layout's default text color.
     */
    private int[] colors;
    private LinearLayout itemsLayout;
    private ItemClickListener listener;

    public CommonDialog(Context context, String[] strings, int[] colors, ItemClickListener listener) {
        super(context, R.style.commonDialogStyle);
        this.items = strings;
        this.colors = colors;
        this.listener = listener;
    }

    public CommonDialog(Context context, String[] strings, ItemClickListener listener) {
        super(context, R.style.commonDialogStyle);
        this.items = strings;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_dialog);
        //set the layout of Dialog
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        // Match-parent width with wrap-content height makes the sheet span the screen and grow
        // with the number of buttons.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemsLayout = (LinearLayout) findViewById(R.id.common_dialog_layout);
        for (int i = 0; i < items.length; i++) {
            View view = View.inflate(getContext(), R.layout.include_common_dialog_item, null);

            Button btn = (Button) view.findViewById(R.id.dialog_common_button);
            View v1 = view.findViewById(R.id.view1);
            View v2 = view.findViewById(R.id.view2);
            // Copied into a final local so each click listener reports its own position; for
            // example, the third button reports 2.
            final int index = i;

            btn.setText(items[i]);
            if(colors!=null && colors.length>0)
                btn.setTextColor(ContextCompat.getColor(getContext(),colors[i]));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is asked to close before the listener runs, so the listener
                    // always sees it already dismissing.
                    CommonDialog.this.dismiss();
                    if (listener != null) {
                        listener.onItemSelected(index);
                    }
                }
            });
            // The item at index 2 swaps the first divider view for the second, and the item at
            // index 3 hides both. Other indexes keep the layout's defaults.
            if (i==2){
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
            }if (i==3){
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
            }
            itemsLayout.addView(view);
        }
    }

    public interface ItemClickListener {
        void onItemSelected(int index);
    }
}
