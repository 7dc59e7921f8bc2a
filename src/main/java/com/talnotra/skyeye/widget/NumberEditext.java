/*
 * Compound view of a text field and a remaining-characters counter that keeps input within a limit
 * and free of emoji. setupInput must be called first: it sets the limit and hint by type, fills in
 * the initial text, shows the soft keyboard after 500 ms and only then registers this view as the
 * field's TextWatcher. Then beforeTextChanged saves the old text, onTextChanged updates the
 * counter and lastText, and afterTextChanged recolours the text, puts the old text back when a
 * disallowed character appears and trims input past the limit. getData returns the trimmed result.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 数字编辑内容（带编辑个数）
 */
public class NumberEditext extends RelativeLayout implements TextWatcher {
	/**
	 * 0 until setupInput; a type other than 1 or 2 leaves it at 0.
	 */
	private int maxLength = 0;

	private RelativeLayout rootLayout;
	private EditText editText;
	private TextView countView;

	private int initialLength;
	private int initialCount;
	private int cursorPos;
	private String lastText;
	private String previousText;
	private boolean suppressChange;

	public NumberEditext(Context context) {
		this(context, null);
	}

	public NumberEditext(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NumberEditext(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * 初始化视图
	 */
	private void initView(Context context) {
		// With attachToRoot true, inflate returns this view, so rootLayout is this widget itself.
		rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_person_detail, this, true);
		editText = (EditText) rootLayout.findViewById(R.id.person_edt);
		countView = (TextView) rootLayout.findViewById(R.id.person_tv);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// 获取监听事件前字符串
		if (!suppressChange) {
			cursorPos = editText.getSelectionEnd();
		}
		previousText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 剩余可输入的字数
		countView.setText(maxLength - s.toString().length() + "");
		lastText = s.toString();
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			// A13 colour for non-empty text, A5 for empty.
			editText.setTextColor(getResources().getColor(R.color.A13));
		} else {
			editText.setTextColor(getResources().getColor(R.color.A5));
		}
		int selectionStart = editText.getSelectionStart();
		int selectionEnd = editText.getSelectionEnd();
		// Restoring previousText with setText runs this watcher's callbacks again; the cursor is
		// then moved to the end of the restored text.
		if (containsEmoji(editText.getText().toString())) {
			suppressChange = true;
			ToastUtils.showExceptionToast("暂不支持输入表情");
			editText.setText(previousText);
			CharSequence text = editText.getText();
			if (text instanceof Spannable) {
				Spannable spanText = (Spannable) text;
				Selection.setSelection(spanText, text.length());
			}
		}
		// 截取长度
		if (lastText.length() > maxLength) {
			// Deletes the character just before the cursor: limit 10, typing an 11th character at
			// the end gives selection 11..11 and delete(10, 11). Editing s here also runs the
			// watcher again.
			s.delete(selectionStart - 1, selectionEnd);
			editText.setText(s);
			editText.setSelection(s.length());
			ToastUtils.showToast("输入已达上限");
		}
	}

	/**
	 * 设置参数
	 */
	public void setupInput(int type, String param) {
		// Type 1 is a nickname with a limit of 10, type 2 a company name with a limit of 30.
		switch (type) {
		case 1:
			editText.setHint("请输入昵称");
			maxLength = 10;
			break;
		case 2:
			editText.setHint("输入公司名称,获取该公司的动态信息");
			maxLength = 30;
			break;
		}
		// param must not be null; the placeholder "未填写" ("not filled in") is treated as empty
		// text.
		if (param.equals("未填写")) {
			editText.setText("");
		} else {
			editText.setText(param);
			editText.setTextColor(getResources().getColor(R.color.A13));
			editText.setSelection(param.length());
			setMText(param);
		}
		editText.requestFocus();
		// The keyboard is shown from a Timer thread 500 ms later, after focus has been requested.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) editText.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(editText, 0);
			}
		}, 500);
		// Registered after the initial text is set, so that text fires no watcher callbacks; its
		// count comes from setMText.
		editText.addTextChangedListener(this);
	}

	/**
	 * 初始设置字数
	 */
	private void setMText(String param) {
		if (!StringUtils.isEmptyOrNull(param) && !param.equals("未填写")) {
			countView.setText(maxLength - param.length() + "");
		}
	}

	/**
	 * 检测是否有emojiCharacter
	 */
	public static boolean containsEmoji(String source) {
		// Checks UTF-16 units one at a time, so each half of a surrogate pair is tested on its
		// own.
		int len = source.length();
		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);
			if (!isAllowedChar(codePoint)) {
				return true;
			}
		}
		return false;
	}

	// 判断是否为允许输入的字符
	private static boolean isAllowedChar(char codePoint) {
		// The surrogate range 0xD800–0xDFFF is outside every accepted range, so any character
		// stored as a surrogate pair (most emoji) is rejected, as are control characters below
		// 0x20 other than 0, tab, LF and CR, and 0xFFFE/0xFFFF.
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
				|| ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
				|| ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}

	public String getData() {
		// Leading and trailing whitespace is dropped from the returned text.
		return editText.getText().toString().trim();
	}
}
