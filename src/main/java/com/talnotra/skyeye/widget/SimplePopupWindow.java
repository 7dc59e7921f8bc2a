/*
 * Shows a small PopupWindow below a clicked view with one menu item, labelled with the given title
 * as either a share or a copy entry. One shared instance keeps the window, title and CountCallback
 * between calls. showWithCopyOption inflates the content and sets it up. It then measures the
 * content against the screen to place the arrow icon and shows the window at screen coordinates.
 * Tapping the item reports menu item 0 and closes the window, and every close reports onDismissed.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.callback.CountCallback;
import com.talnotra.skyeye.utils.LogUtils;

public class SimplePopupWindow implements View.OnClickListener {

    private CountCallback listener;
    private String title;
    private PopupWindow popupWindow;

    private View titleIcon;

    //单例模式的内部类，
    static class SingletonHolder {
        /**
         * Built on first access to the holder class, so every getInstance call shares one window
         * and listener.
         */
        private static SimplePopupWindow INSTANCE = new SimplePopupWindow();
    }

    //获取单例
    public static SimplePopupWindow getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The listener gets onMenuItemClicked(0) first. dismiss() then triggers onDismissed through the
     * dismiss listener.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onMenuItemClicked(0);
        }
        dismiss();
    }

    private SimplePopupWindow() {
    }

    public void show(View clickView, Context context, String title) {
        showWithCopyOption(clickView, context, title, false);
    }

    public void showWithCopyOption(View clickView, Context context, String title, boolean needCopyOption) {
        // Stored before setupContent, which writes this title onto both menu items.
        this.title = title;
        if (context != null) {
            View contentView = View.inflate(context, R.layout.simple_popup_dialog, null);
            titleIcon = contentView.findViewById(R.id.iv_popup_title_icon);
            // Only one of the two items is visible. Both use this class as their click listener,
            // so either one reports index 0.
            if (needCopyOption) {
                contentView.findViewById(R.id.tv_menu_item_share).setVisibility(View.GONE);
                contentView.findViewById(R.id.tv_menu_item_copy).setVisibility(View.VISIBLE);
            } else {
                contentView.findViewById(R.id.tv_menu_item_share).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.tv_menu_item_copy).setVisibility(View.GONE);
            }
            setupContent(contentView);
            //获取按钮控件的坐标
            int location[] = new int[2];
            clickView.getLocationOnScreen(location);
            LogUtils.d("MySimplePopupWindow /61：location x = " + location[0] + ";y = " + location[1]);

            //测量弹窗的宽高
            contentView.measure(View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST),
                    View
                            .MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST));
            // The content was measured with AT_MOST and (1 << 30) - 1, the largest size a
            // MeasureSpec can carry, so it reports its natural width before being shown.
            int measureWidth = contentView.getMeasuredWidth();

            LogUtils.d("MySimplePopupWindow /57：measure result " + measureWidth);

            WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
            int windowWidth = wm.getDefaultDisplay().getWidth();
            // When the popup is wider than the room from the view's left edge to the screen's
            // right edge, the arrow icon gets a left margin equal to the width (capped at 1000)
            // minus that room. For example, with a 1080 screen, a view at x 900 and a popup 400
            // wide, the room is 180 and the margin is 400 - 180 = 220.
            if (measureWidth > windowWidth - location[0]) {
                LogUtils.d("MySimplePopupWindow /66：弹窗宽度=" + measureWidth + " > 屏幕宽度-控件左边宽度 = " + (windowWidth - location[0]));
                //修正左边距，简单的方法
                //左边在屏幕能显示的最大长度
                int showMaxMarginLeft = measureWidth > 1000 ? 1000 : measureWidth;
                //要修正的距离 = 弹窗的宽度 - 控件到屏幕右边的长度
                int needCorrectDistence = showMaxMarginLeft - (windowWidth - location[0]);
                //修正左边距，使得箭头在窗口中任然指向控件中间
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleIcon
                        .getLayoutParams();
                layoutParams.setMargins(needCorrectDistence, 0, 0, 0);
                titleIcon.setLayoutParams(layoutParams);
            }

            // When the view has nonzero width and height, the popup's left edge sits at the view's
            // horizontal middle, 10 px below its bottom. Otherwise the popup's left edge lines up
            // with the view's left edge.
            if (clickView.getWidth() != 0 && clickView.getHeight() != 0) {
                //弹窗显示在控件下方10px处，水平位置为控件中点
                popupWindow.showAtLocation(clickView, Gravity.NO_GRAVITY, location[0]
                        + clickView.getWidth() / 2, location[1] + clickView.getHeight() + 10);
            } else {
                popupWindow.showAtLocation(clickView, Gravity.NO_GRAVITY, location[0], location[1]
                        + clickView.getHeight() + 10);
            }
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            // Exceptions from dismiss are printed and not rethrown, so callers need no handling.
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //设置PopupWindow相应的参数
    private void setupContent(View contentView) {
        // A new window is only built when none is showing. If one is showing, it is closed and the
        // field keeps that existing window.
        if (popupWindow != null && popupWindow.isShowing()) {
            LogUtils.d("the popup window is showing");
            try {
                dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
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

            // Outside touches close the window, which also runs the dismiss listener.
            popupWindow.setOutsideTouchable(true);
            TextView title_share = (TextView) contentView.findViewById(R.id.tv_menu_item_share);
            TextView title_copy = (TextView) contentView.findViewById(R.id.tv_menu_item_copy);
            title_share.setText(title + "  ");
            title_copy.setText(title + "  ");
            title_share.setOnClickListener(this);
            title_copy.setOnClickListener(this);
        }
    }

    public void setListener(CountCallback listener) {
        this.listener = listener;
    }

}
