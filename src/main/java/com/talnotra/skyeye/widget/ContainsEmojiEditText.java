/*
 * An EditText that rolls back any edit that leaves a disallowed character in its text. Before each
 * change a TextWatcher saves the current text. After the change, if containsEmoji finds a
 * disallowed char, it reports through ToastUtils, puts the saved text back and moves the cursor to
 * the end. The restoring flag keeps the restore's own setText from overwriting the saved copy.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.talnotra.skyeye.utils.ToastUtils;

public class ContainsEmojiEditText extends EditText {
    private Context context;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        setupTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupTextWatcher();
    }


    private boolean restoring;
    private int savedSelection;
    private String savedText;

    private void setupTextWatcher() {

        addTextChangedListener(new TextWatcher() {
            // 记录改变之前的状态
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Skipped while restoring, since setText(savedText) fires this watcher again and
                // would otherwise save over the copy being restored.
                if (!restoring) {
                    savedSelection = getSelectionEnd();
                    savedText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the whole text, not only the inserted range, so a disallowed char
                // anywhere rolls the edit back.
                if (containsEmoji(getText().toString())) {
                    restoring  = true;
                    ToastUtils.showExceptionToast("不支持输入Emoji表情符号");
                    setText(savedText);


                    CharSequence text = getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        // The cursor is placed at the end of the restored text, not where it was
                        // before the edit.
                        Selection.setSelection(spanText, text.length());
                    }
                    restoring = false;
                }
            }

        });
    }


    /**
     * Returns true at the first char outside isValidChar's ranges and false for an empty string;
     * source must not be null. For a letter followed by a surrogate pair, the scan stops at the
     * high surrogate.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        boolean isEmoji = false;
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            // A char never exceeds 0xFFFF, so the 0x10000-0x10FFFF range cannot match and
            // surrogate halves 0xD800-0xDFFF are rejected. Any character outside the Basic
            // Multilingual Plane therefore counts, as do control chars other than tab, newline and
            // carriage return.
            if (!isValidChar(codePoint)) {
                isEmoji = true;
                break;
            }
        }
        return isEmoji;
    }

    /**
     * 判断是否是合法字符
     */
    private static boolean isValidChar(char codePoint) {
        // 如果不在除去emoji后留下的字符的范围内则直接返回
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
