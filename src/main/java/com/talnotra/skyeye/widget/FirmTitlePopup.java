/*
 * Shows a drop-down PopupWindow under a view, with a four-column grid of title names that
 * highlights the currently selected one. One shared instance holds the selected title, the
 * context, the callback and the window across calls. show stores the title and context, prepares
 * the window, fills the grid, then anchors it. A tapped cell closes the window and passes its
 * position and text to the TextCallback, whose onDismissed also fires whenever the window closes.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.adapters.common.RecyclerViewHolder;
import com.talnotra.skyeye.data.FirmTitleNameList;
import com.talnotra.skyeye.callback.TextCallback;
import com.talnotra.skyeye.utils.LogUtils;

import java.util.List;

/*
 * 下拉弹出窗口
 * 显示可选的标题列表
 */
public class FirmTitlePopup implements CommonListAdapter.OnItemClickListener {

    /**
     * Kept between shows. A null title passed to show or setSelectedTitle leaves the previous
     * value in place.
     */
    private String selectedTitle = "基本信息";

    private TextCallback listener;

    private int spanCount = 4;

    private Context context;

    private List<String> titles;

    private PopupWindow popupWindow;

    //单例模式的内部类，
    static class SingletonHolder {
        /**
         * Created when getInstance first touches the holder class; class initialization makes it a
         * single shared instance.
         */
        private static FirmTitlePopup INSTANCE = new FirmTitlePopup();
    }

    private FirmTitlePopup() {
    }

    //获取单例
    public static FirmTitlePopup getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setSelectedTitle(String selectedTitle) {
        if (selectedTitle != null) {
            this.selectedTitle = selectedTitle;
        }
    }

    public void show(View v, Context context, String title) {
        // Must come before setupRecyclerView, because the adapter compares each cell against
        // selectedTitle while binding.
        setSelectedTitle(title);
        this.context = context;
        View contentView = View.inflate(this.context, R.layout.my_popup_window, null);
        setupPopupWindow(contentView);
        setupRecyclerView(contentView);
        popupWindow.showAsDropDown(v);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void setupRecyclerView(View contentView) {
        titles = loadTitles();
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rec_pop);

        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);

        TitleAdapter adapter = new TitleAdapter(context, R.layout.pop_item, titles);
        adapter.setOnItemClickListener(this);

        recyclerView.setAdapter(adapter);
    }

    private List<String> loadTitles() {
        return FirmTitleNameList.getTitleList();
    }

    //设置PopupWindow相应的参数
    private void setupPopupWindow(View contentView) {
        // A new window is only created when none is showing. If one is showing, it is closed and
        // the existing window object stays in the field.
        if (popupWindow != null && popupWindow.isShowing()) {
            LogUtils.d("the popup window is showing");
            dismiss();
        } else {
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // PopupWindow relies on a non-null background drawable for outside touches and the
            // back key to close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //监听popupwinow关闭事件
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                }
            });

            popupWindow.setOutsideTouchable(false);
        }
    }

    public void setListener(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(View view, int position) {
        dismiss();
        if (listener != null) {
            // The text is read from the tapped cell's view rather than from titles, so it matches
            // what was displayed at that position.
            listener.onItemClicked(position, ((TextView) view.findViewById(R.id.tv_item)).getText().toString());
        }
    }

    private class TitleAdapter extends CommonListAdapter<String> {

        public TitleAdapter(Context context, int layoutId, List datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void bindItem(RecyclerViewHolder helper, String item) {
            // Only the matching title gets the pressed background and color. Cells bound with any
            // other title keep the layout's defaults.
            if (selectedTitle.equals(item)) {
                LogUtils.d("*****************select title name :" + item);
                helper.setBackgroundRes(R.id.tv_item, R.drawable.circle_text_view_press);
                helper.setTextColorRes(R.id.tv_item, R.color.A10);
            }
            helper.setText(R.id.tv_item, item);
        }
    }

}
