/*
 * Builds a message dialog with up to two buttons through chained calls: create it with a Context,
 * call build() to inflate the layout and create the Dialog, then set the message and buttons, then
 * call show(). The setters only fill in text and record which parts were set. show() turns those
 * records into visibility, so any part whose setter did not run stays hidden. The dialog body is
 * sized to 75% of the display width in portrait and 75% of the display height in landscape.
 */
package com.talnotra.skyeye.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotra.skyeye.R;

public class CustomDialog {
    /**
     * These three flags are read only by updateButtonVisibility, when show() runs.
     */
    private boolean showMsg = false;    
    private boolean showPosBtn = false;    
    private boolean showNegBtn = false;    
  
  
    /**
     * Taken from the window manager in the constructor and used only by build() to size the
     * layout.
     */
    private Display display;    
    
  
    /**
     * 构造一个dialog
     */
    public CustomDialog(Context context, @android.support.annotation.StyleRes int themeResId) {   
        this.context = context;    
        WindowManager windowManager = (WindowManager) context    
                .getSystemService(Context.WINDOW_SERVICE);    
        display = windowManager.getDefaultDisplay();    
    }    
  
    public CustomDialog(Context context) {   
        this.context = context;    
        WindowManager windowManager = (WindowManager) context    
                .getSystemService(Context.WINDOW_SERVICE);    
        display = windowManager.getDefaultDisplay();    
    }    
  
    /**
     * Must run before any setter or show(), since those use views created here and would throw
     * NullPointerException on null fields. Calling it again inflates a new view and replaces the
     * stored Dialog.
     */
    public CustomDialog build() {   
        //初始化View
        View view = LayoutInflater.from(context).inflate(    
                R.layout.sky_dialog, null);    
        layout = (LinearLayout) view.findViewById(R.id.sky_ll);    
      
        //内容
        messageView = (TextView) view.findViewById(R.id.txt_msg);    
        // Hidden at first; updateButtonVisibility shows it only if setMessage or setMessageGravity
        // ran.
        messageView.setVisibility(View.GONE);    
      
        //底部按钮
        negativeButton = (Button) view.findViewById(R.id.btn_neg);    
        negativeButton.setVisibility(View.GONE);    
        positiveButton = (Button) view.findViewById(R.id.btn_pos);    
        positiveButton.setVisibility(View.GONE);    
      
        //定义Dialog布局和参数
        dialog=new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);    

        //设置Dialog尺寸
        orientation = UiUtils.getAppResources().getConfiguration().orientation;
        //判断是水平手机还是垂直。
        if( orientation == Configuration.ORIENTATION_LANDSCAPE){
            // For example, a display height of 1080 gives (int)(1080 * 0.75) = 810 px of width.
            // For any orientation other than landscape or portrait, the layout keeps its inflated
            // parameters.
            layout.setLayoutParams(new FrameLayout.LayoutParams(    
                    (int) (display.getHeight() * 0.75),    
                    FrameLayout.LayoutParams.WRAP_CONTENT));

        }
        else if(orientation == Configuration.ORIENTATION_PORTRAIT){
            layout.setLayoutParams(new FrameLayout.LayoutParams(    
                    (int) (display.getWidth() * 0.75),    
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }

      
        return this;    
    }    
  
    public CustomDialog setMessage(String msg) {   
        showMsg = true;    
        // An empty string is replaced by a placeholder text, so the message area is never shown
        // blank for "".
        if ("".equals(msg)) {   
            messageView.setText("内容");    
        } else {    
            messageView.setText(msg);    
        }    
        return this;    
    }    
  
    /**
     * Does the same as setMessage, then also applies the gravity.
     */
    public CustomDialog setMessageGravity(String msg,int gravity) {
        showMsg = true;
        if ("".equals(msg)) {
            messageView.setText("内容");
        } else {
            messageView.setText(msg);
        }
        // gravity is a Gravity constant applied to the message text.
        messageView.setGravity(gravity);
        return this;
    }

    public CustomDialog dismiss(boolean flag){
        // Needs build() to have run first; the flag argument has no effect on what happens.
        dialog.dismiss();    
        return this;
    }

    public CustomDialog setPositiveButton(String text,    
                                          final View.OnClickListener listener) {   
        showPosBtn = true;    
        if ("".equals(text)) {   
            positiveButton.setText("确定");    
        } else {    
            positiveButton.setText(text);    
        }    
        // Runs the caller's listener first and then dismisses the dialog, so a null listener
        // throws on click, before the dismiss.
        positiveButton.setOnClickListener(new View.OnClickListener() {   
              
            @Override  
            public void onClick(View v) {   
                listener.onClick(v);    
                dialog.dismiss();
            }    

        });    
        return this;    
    }    
    public CustomDialog setNegativeTextColor(int color){

        negativeButton.setTextColor(color);

        return this;
    }
    public CustomDialog setPositiveTextColor(int color){

        positiveButton.setTextColor(color);

        return this;
    }
    public CustomDialog setPositiveBold(boolean isBold){

        positiveButton.getPaint().setFakeBoldText(isBold);

        return this;
    }
    /**
     * Has the same effect as setPositiveBold.
     */
    public CustomDialog setPositiveBoldText(boolean isBold){

        positiveButton.getPaint().setFakeBoldText(isBold);

        return this;
    }
    public CustomDialog setNegativeButton(String text,    
                                          final View.OnClickListener listener) {   
        showNegBtn = true;    
        if ("".equals(text)) {   
            negativeButton.setText("取消");    
        } else {    
            negativeButton.setText(text);    

        }    
        // As with the positive button, the caller's listener runs before the dialog is dismissed.
        negativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
    /**
     * Shows the message if it was set. When both buttons were set, both become visible with the
     * shared background. When only the positive one was set, it becomes visible and the negative
     * one stays gone.
     */
    private void updateButtonVisibility() {
        if (showMsg){
            messageView.setVisibility(View.VISIBLE);
        }
        if(showPosBtn && showNegBtn){
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.sky_bt_bg);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.sky_bt_bg);
        }
        if(showPosBtn && !showNegBtn){
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.sky_bt_bg);
            negativeButton.setVisibility(View.GONE);
        }
    }


    public CustomDialog setOnDismissListener(
            DialogInterface.OnDismissListener onDismissListener) {
        // Does nothing if called before build() or with a null listener; the method still returns
        // this for chaining.
        if (dialog != null) {
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
        }
        return this;
    }



    public CustomDialog show() {

        // Visibility is applied here rather than in the setters, so setters can be called in any
        // order before show().
        updateButtonVisibility();
        dialog.show();
        return this;
    }

    /**
     * Fields are declared at the end of the class; the constructor sets context, and build() sets
     * the rest.
     */
    private Context context;
    private Dialog dialog;
    private LinearLayout layout;
    private TextView messageView;
    private Button negativeButton, positiveButton;
    /**
     * Recorded by build() from the app resources' configuration and used only to choose the sizing
     * rule.
     */
    private int orientation;

}
