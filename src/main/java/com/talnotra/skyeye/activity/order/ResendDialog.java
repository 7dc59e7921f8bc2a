/*
 * Builds and shows a resend dialog in one of two layouts: a plain one with a text field, or one
 * that adds a list of TargetChoseBean rows the user can toggle. Callers construct it, call
 * createDialog with a type and a ResendCallback, optionally call setListData for the list type,
 * then call show; the fluent methods return this for chaining. Button clicks pass the entered text
 * to the callback and then dismiss the dialog; the list type also passes the selected beans. The
 * selection is tracked in selectedList, which the item click listener updates through selectItem
 * and deselectItem.
 */
package com.talnotra.skyeye.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.TargetChoseBean;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.ContainsEmojiEditText;
import com.talnotra.skyeye.widget.MaxListView;

import java.util.ArrayList;
import java.util.List;

public class ResendDialog {
    /**
     * Layout selectors for createDialog; any value other than TYPE_LIST gets the plain layout.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LIST = 1;

    /**
     * The positive button fires onSend in the plain layout and onSendWithList in the list layout;
     * the negative button fires onCancel in both.
     */
    public interface ResendCallback {
        void onSend(String email);

        void onCancel();

        void onSendWithList(List<TargetChoseBean> selecatedList, String email);
    }

    private Context context;
    private Dialog dialog;
    private Display display;
    private LayoutInflater inflater;
    private TextView titleTv;
    private ContainsEmojiEditText titleEt;
    private Button posBtn;
    private Button negBtn;
    private ImageView delIv;
    private MaxListView djgList;
    private ReSendListAdapter resendAdapter;
    /**
     * Starts null and is created on the first selectItem call. It is separate from the list given
     * to setListData, so it holds only beans toggled on in this dialog.
     */
    private List<TargetChoseBean> selectedList;
    /**
     * Toggles the tapped bean's select flag, mirrors the change in selectedList, then refreshes
     * the adapter so the rows redraw with the new state.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TargetChoseBean bean = (TargetChoseBean) resendAdapter.getItem(position);
            if (bean.isSelect()) {
                bean.setSelect(false);
                deselectItem(bean);
            } else {
                bean.setSelect(true);
                selectItem(bean);
            }
            resendAdapter.notifyDataSetChanged();
        }
    };

    public ResendDialog(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before show, dismiss or setListData, because it creates the Dialog and finds the
     * views they use. Each call replaces the previous dialog and views.
     */
    public ResendDialog createDialog(int type, final ResendCallback callback) {
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Taps outside the window do not close it; the buttons dismiss it after notifying the
        // callback.
        dialog.setCanceledOnTouchOutside(false);
        View view;
        switch (type) {
            case TYPE_LIST:
                view = inflater.inflate(R.layout.dialog_report_resend_djg, null);
                titleTv = (TextView) view.findViewById(R.id.txt_title);
                titleEt = (ContainsEmojiEditText) view.findViewById(R.id.et_attention_add_title);
                posBtn = (Button) view.findViewById(R.id.btn_pos);
                negBtn = (Button) view.findViewById(R.id.btn_neg);
                delIv = (ImageView) view.findViewById(R.id.iv_edit_del);
                djgList = (MaxListView) view.findViewById(R.id.djg_list);
                // Passes the list a height taken from the base180dp dimension resource, converted
                // to pixels.
                djgList.setListViewHeight(UiUtils.getDimensionPixelSize(R.dimen.base180dp));
                posBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectedList is still null here if no row was toggled on, so the
                        // callback can receive null. String concatenation turns the editable text
                        // into a String.
                        callback.onSendWithList(selectedList, "" + titleEt.getText());
                        dialog.dismiss();
                    }
                });
                negBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onCancel();
                        dialog.dismiss();
                    }
                });
                delIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        titleEt.setText("");
                    }
                });
                break;

            // Unknown type values fall through to the plain layout.
            case TYPE_NORMAL:
            default:
                view = inflater.inflate(R.layout.dialog_report_resend, null);
                titleTv = (TextView) view.findViewById(R.id.txt_title);
                titleEt = (ContainsEmojiEditText) view.findViewById(R.id.et_attention_add_title);
                posBtn = (Button) view.findViewById(R.id.btn_pos);
                negBtn = (Button) view.findViewById(R.id.btn_neg);
                delIv = (ImageView) view.findViewById(R.id.iv_edit_del);
                posBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onSend("" + titleEt.getText());
                        titleEt.clearFocus();
                        dialog.dismiss();
                    }
                });
                negBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onCancel();
                        titleEt.clearFocus();
                        dialog.dismiss();
                    }
                });
                delIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        titleEt.setText("");
                    }
                });
                break;
        }

        // The content is set on the window before adjustWidth reads and rewrites the window
        // attributes.
        dialog.getWindow().setContentView(view);
        adjustWidth();
        return this;
    }

    /**
     * Sets the dialog window to 70% of the screen width, truncated to an int; on a 1080-pixel-wide
     * screen lp.width becomes 756.
     */
    private void adjustWidth() {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.70); // 宽度设置为屏幕的0.7
        dialogWindow.setAttributes(lp);
    }

    /**
     * Needs createDialog(TYPE_LIST, ...) first, because djgList is only looked up for that layout.
     * The list given here only feeds the adapter; the selectedList field is not assigned from it.
     */
    public ResendDialog setListData(List<TargetChoseBean> selectedList) {
        resendAdapter = new ReSendListAdapter(context, selectedList);
        djgList.setAdapter(resendAdapter);
        djgList.setOnItemClickListener(itemClickListener);
        return this;
    }

    /**
     * Adds the bean unless an equal one is already present, creating the list on first use, so
     * repeated taps never duplicate an entry.
     */
    public void selectItem(TargetChoseBean bean) {
        if (null != selectedList) {
            if (!selectedList.contains(bean))
                selectedList.add(bean);

        } else {
            selectedList = new ArrayList<>();
            if (!selectedList.contains(bean))
                selectedList.add(bean);

        }
    }

    /**
     * Removes every element equal to the bean. Iterating from the end keeps the remaining indices
     * valid as elements are removed, and the method does nothing while the list is still null.
     */
    public void deselectItem(TargetChoseBean bean) {
        if (null != selectedList) {
            for (int i = selectedList.size() - 1; i >= 0; i--) {
                if (selectedList.get(i).equals(bean)) {
                    selectedList.remove(selectedList.get(i));
                }
            }
        }
    }


    public ResendDialog show() {
        dialog.show();
        return this;
    }

    public ResendDialog dismiss() {
        dialog.dismiss();

        return this;
    }

    /**
     * Skipped when called before createDialog or with a null listener, so attach the listener
     * after createDialog.
     */
    public ResendDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (null != dialog && null != onDismissListener) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return this;
    }


}
