/*
 * Builds one horizontal strip of buttons from a SwipeMenu's items, each a vertical LinearLayout
 * holding an optional icon and title. Each button's view id is its item index, and the shared
 * click handler reports that id together with the row position set by setPosition. Taps count only
 * while the owning SwipeMenuLayout, set through setLayout, is open.
 */
package com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenu;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenuItem;

import java.util.List;

/**
 * 横向排列的菜单按钮，点击时报告按钮序号。
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
    }

    private final SwipeMenu menu;
    /**
     * SwipeMenuLayout's constructor sets this; until then it is null, and every tap is ignored.
     */
    private SwipeMenuLayout layout;
    private OnItemClickListener onItemClickListener;
    private int position;

    public SwipeMenuView(SwipeMenu menu) {
        super(menu.getContext());
        this.menu = menu;
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            addItem(items.get(i), i);
        }
    }

    private void addItem(SwipeMenuItem item, int id) {
        LayoutParams params = new LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout parent = new LinearLayout(getContext());
        // The id is the item's index, counting from 0; onClick reads it back as the index it
        // passes on.
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.VERTICAL);
        // The width comes from the item; the height fills the strip, which the layout measures to
        // the row's height.
        parent.setLayoutParams(params);
        if (item.getBackground() != null) {
            parent.setBackgroundDrawable(item.getBackground());
        }
        parent.setOnClickListener(this);
        addView(parent);
        if (item.getIcon() != null) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            parent.addView(icon);
        }
        // A button with neither icon nor title stays a bare background area that can still be
        // clicked.
        if (!TextUtils.isEmpty(item.getTitle())) {
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(item.getTitleSize());
            title.setTextColor(item.getTitleColor());
            parent.addView(title);
        }
    }

    @Override
    public void onClick(View v) {
        // The isOpen check drops taps on buttons while the row is closed.
        if (onItemClickListener != null && layout != null && layout.isOpen()) {
            onItemClickListener.onItemClick(this, menu, v.getId());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLayout(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
