/*
 * Static text helpers used across the app: resource lookups, empty checks with placeholder
 * fallbacks, colored spans, file-size and date formatting, and character-width conversion. The or*
 * and display-text fallbacks all go through isEmptyOrNull, which treats null, blank text, the word
 * "null" and non-breaking-space padding as empty. The span builders return CharSequence or
 * SpannableString values that can go straight into TextView.setText. The date helpers read epoch
 * milliseconds and format them with SimpleDateFormat in the default time zone. The nested
 * ViewRectUtils adds up view offsets to place a child within an ancestor.
 */
package com.talnotra.skyeye.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.TagDataBox;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StringUtils {
	public static final String CHARSET = "utf-8";

	public static String getString(@StringRes int id) {
		return getResString(id);
	}

	public static String getText(@StringRes int id) {
		return getResString(id);
	}

	public static String getResText(@StringRes int id) {
		return getResString(id);
	}

	public static String getResString(@StringRes int id) {
		return App.getInstance().getResources().getString(id);
	}

    public static String encodeUrl(String str) {
        // String.valueOf turns null into the text "null" before encoding. URLEncoder form-encodes
        // a space as '+' and a literal '+' as "%2B", so the replace rewrites only spaces: "a b+c"
        // becomes "a%20b%2Bc".
        String result = URLEncoder.encode(String.valueOf(str));
        result = result.replace("+", "%20");
        return result;
	}

	/**
	 * 判断字符串是否为null或全为空格.
	 *
	 * @param str
	 * @return 是否为null或全为空格
	 */
	public static boolean isEmptyOrNull(String str) {
		// trim() removes only characters up to U+0020, so this catches null, blank text and "null"
		// in any case and with padding, such as " NULL ".
		if (str == null || "".equalsIgnoreCase(str.trim())
				|| "null".equalsIgnoreCase(str.trim())) {
			return true;
		}
		// 添加对 \u00A0的判断
		if ("".equalsIgnoreCase(str.replaceAll("[\\s\\u00A0]+$", "").trim())) {
			return true;
		}
		return false;
	}

	/**
	 * 判空或是数字0
	 *
	 * @param str
	 * @return
	 */
	public static boolean isEmptyOrZero(String str) {
		// Only the exact text "0" counts as zero; " 0" and "00" do not.
		if (str == null || "0".equals(str) || "".equalsIgnoreCase(str.trim())
				|| "null".equalsIgnoreCase(str.trim())) {
			return true;
		}
		// 添加对 \u00A0的判断
		if ("".equalsIgnoreCase(str.replaceAll("[\\s\\u00A0]+$", "").trim())) {
			return true;
		}
		return false;
	}

	/**
	 * 是否全部相同字符串,忽略大小写
	 * @param ss
	 * @return
	 */
	public static boolean allEqualIgnoreCase(String ... ss){
		// With no arguments this returns true; any null or blank element returns false, even when
		// it is the only element.
		String pre=null;
		for (String s : ss) {
			if(isEmptyOrNull(s)){
				return false;
			}
			if(pre!=null){
				if(!s.equalsIgnoreCase(pre)){
					return false;
				}
			}
			pre=s;
		}
		return true;
	}

	/**
	 * 或 "暂无"
	 * @param src null or empty
	 * @return
	 */
	public static String orPlaceholderNoData(String src){
		return isEmptyOrNull(src) ? "暂无" : src;
	}

	/**
	 * 或 "暂无"
	 * @param src null or empty
	 * @return
	 */
	public static String orPlaceholder(String src){
		return isEmptyOrNull(src) ? "暂无" : src;
	}
	/**
	 * 或 "--"
	 * @param src null or empty
	 * @return
	 */
	public static String orDash(String src){
		return isEmptyOrNull(src) ? "--" : src;
	}

	/**
	 * 或 ""
	 * @param src null or empty
	 * @return
	 */
	public static String orEmpty(String src){
		return isEmptyOrNull(src) ? "" : src;
	}

	/**
	 * Only the exact lowercase tag "<br>" is replaced, and empty input gives "".
	 */
	public static String replaceBrWithNewline(String src){
		return isEmptyOrNull(src) ? "" : src.replaceAll("<br>","\n");
	}

	public static String orDefault(String src,String defaultVal){
		return isEmptyOrNull(src) ? defaultVal : src;
	}

	public static String defaultIfEmpty(String src,String defaultVal){
		return orDefault(src, defaultVal);
	}

	/**
	 * 或 "未公开"
	 * @param src null or empty
	 * @return
	 */
	public static String toDisplayText(String src){
		return isEmptyOrNull(src) ? "未公开" : src;
	}

	/**
	 * Unlike the two-argument defaultIfEmpty, this overload falls back to the fixed text of
	 * toDisplayText.
	 */
	public static String defaultIfEmpty(String src){
		return toDisplayText(src);
	}

	public static String displayText(String src){
		return toDisplayText(src);
	}

	public static String displayName(String src){
		return toDisplayText(src);
	}

	public static boolean isEmpty(String str) {
		return isEmptyOrNull(str);
	}

	public static CharSequence highlightSpan(String target, int color,
											 int start, int end) {
		CharSequence ret;
		// An empty or null target returns a plain empty String, not a span.
		if (TextUtils.isEmpty(target)) {
			ret = "";
		} else {
			// Out-of-range bounds are clamped to the text, so start -3 and end 99 on "abc" color
			// all of it; start must still not exceed end or the length, or setSpan throws.
			if (start < 0) {
				start = 0;
			}
			if (end > target.length()) {
				end = target.length();
			}
			ret = new SpannableString(target);
			((SpannableString) ret).setSpan(new ForegroundColorSpan(color),
					start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ret;
	}

	public static CharSequence highlight(String target,int start,int end){
		// The color comes from the R.color.H1 resource.
		return highlightWithResColor(target,start,end, R.color.H1);
	}
	public static CharSequence highlightWithResColor(String target, int start, int end,@ColorRes int colorResId){
		return highlightSpan(target,UiUtils.getColor(colorResId),start,end);
	}

	public static CharSequence highlight(String data, @ColorRes int colorResId){
		// Despite sharing the name, this overload colors the text between <em> tags through
		// emphasizeEm rather than a fixed range.
		return emphasizeEm(data, colorResId);
	}

	public static String getAppString(@StringRes int id){
		return App.getInstance().getString(id);
	}

	/**
	 * 修改内容中<em></em>标签包含的内容颜色
	 * @param data
	 * @param colorSourceId
	 * @return
	 */
	public static CharSequence emphasizeEm(String data, @ColorRes int colorSourceId){
		CharSequence result = null;
		List<TagDataBox> resultOtherList = new ArrayList<>();
		//判断内容是否含有<em>标签
		if (!TextUtils.isEmpty(data) && data.contains("<em>")) {
			// <br> becomes a newline before any tag index is taken, so the offsets match the final
			// text.
			data = data.replaceAll("<br>", "\n");
			int emStart = data.indexOf("<em>");
			// The -4 accounts for the 4-character "<em>" that is removed ahead of the closing tag.
			// For "ab<em>cd</em>e", emStart is 2 and "</em>" sits at 8, so emEnd is 4, and the
			// stripped "abcde" is colored from 2 to 4, which is "cd". Tags are expected in
			// ordered, non-nested pairs.
			int emEnd = data.indexOf("</em>")-4;
			while (emStart != -1) {
				TagDataBox dataBox = new TagDataBox(emStart, emEnd);
				resultOtherList.add(dataBox);
				// Each pass removes only the first pair, so the next indexes come from the already
				// stripped text and the spans recorded earlier stay valid.
				data= data.replaceFirst("<em>","").replaceFirst("</em>","");
				emStart = data.indexOf("<em>");
				emEnd = data.indexOf("</em>")-4;
			}
			//构造设置特殊样式的String 字符串
			SpannableStringBuilder styledText = new SpannableStringBuilder(data);
			//设置样式
			for (int i = 0; i < resultOtherList.size(); i++) {
				// INCLUSIVE_INCLUSIVE lets text inserted later at either edge of a span take its
				// color.
				styledText.setSpan(new ForegroundColorSpan(UiUtils.getColor(colorSourceId)),
						resultOtherList.get(i).mStart, resultOtherList.get(i).mEnd,
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
			result = styledText;
		} else {
			// Without <em>, each <br> is deleted rather than turned into a newline, and empty or
			// null data shows the data_unpublished string.
			result = !TextUtils.isEmpty(data)?data.replaceAll("<br>",""):getResString(R.string.data_unpublished);
		}
		return result;
	}
	/**
	 * 使用指定样式加粗显示的带下划线的链接文本
	 * @param linkTextId
	 * @return
	 */
	public static Spanned buildLinkText(int linkTextId){
		StringBuilder sb = new StringBuilder();
		// The href is empty, and Html.fromHtml turns this markup into bold, underlined link text
		// that ends with a space.
		sb.append("<a href=\"\"><u><b>")
				.append(UiUtils.getStringRes(linkTextId))
				.append(" </b></u></a>");
		return Html.fromHtml(sb.toString());
	}
	/**
	 * 转换文件大小
	 *
	 * @param fileS
	 *            大小(Byte)
	 * @return 转换为(KB或MB)
	 */
	public static String formatFileSize(long fileS) {
		return formatFileSize(fileS, false);
	}

	/**
	 * 转换文件大小
	 *
	 * @param fileS
	 *            大小(Byte)
	 * @return 转换为(KB或MB)
	 */
	public static String formatFileSize(long fileS, boolean useInternationFlow) {
		// Long division truncates each size before the float division adds decimals, so values are
		// cut off, not rounded.
		DecimalFormat df = new DecimalFormat("#.00");
		DecimalFormat df1 = new DecimalFormat("#.0");
		String fileSizeString = "";
		// For example, 5000 B gives 5000*100/1024 = 488, then 4.88, so "4.88KB"; 50000 B gives
		// "48.8KB" and 500000 B gives "488KB".
		if (fileS < 1024) {
			fileSizeString = String.valueOf(fileS + "B");
		} else if (fileS < 10240) { // 10*1024
			fileSizeString = String.valueOf(fileS * 100 / 1024 / 100.0F) + "KB";
		} else if (fileS < 102400) { // 100*1024
			fileSizeString = String.valueOf(fileS * 10 / 1024 / 10.0F) + "KB";
		} else if (fileS < 1048576) { // 1024*1024
			fileSizeString = String.valueOf(fileS / 1024) + "KB";
		} else if (fileS < 10485760) { // 10*1024*1024
			// With the flag, DecimalFormat pads to a fixed number of decimals in the default
			// locale, so 2621440 B prints "2.50MB" instead of "2.5MB".
			if (useInternationFlow) {
				fileSizeString = df.format(fileS * 100 / 1024 / 1024 / 100.0F) + "MB";
			} else {
				fileSizeString = String.valueOf(fileS * 100 / 1024 / 1024 / 100.0F) + "MB";
			}

		} else if (fileS < 104857600) { // 100*1024*1024
			if (useInternationFlow) {
				fileSizeString = df1.format(fileS * 10 / 1024 / 1024 / 10.0F) + "MB";
			} else {
				fileSizeString = String.valueOf(fileS * 10 / 1024 / 1024 / 10.0F) + "MB";
			}

		} else if (fileS < 1073741824) { // 1024*1024*1024
			// Between 100 MB and 1 GB only whole megabytes are kept, so 157286400 B gives "150MB".
			fileSizeString = String.valueOf(fileS / 1024 / 1024) + "MB";
		} else {
			// From 1 GB up, two decimals are kept by the same truncation, so 1610612736 B gives
			// "1.5GB".
			fileSizeString = String.valueOf(fileS * 100 / 1024 / 1024 / 1024 / 100.0F) + "GB";
		}
		return fileSizeString;
	}

	/**
	 * check CharSequence is whether Empty ,You should instead TextUtils
	 * @param str
	 * @return
	 */
	public static boolean isNotEmpty(CharSequence str) {
		// Whitespace counts as content here, unlike in isEmptyOrNull.
		return null != str && str.length() > 0;
	}

	/**
	 * check String is whether Empty ,You should instead TextUtils
	 * @param str
	 * @return
	 */
	public static boolean isStringNotEmpty(String str) {
		return isNotEmpty(str);
	}

	/**
	 * check whether it contains at least one non-whitespace character
	 * @param str
	 * @return
	 */
	public static boolean hasNonWhitespace(CharSequence str) {
		if (isNotEmpty(str)) {
			int len = str.length();
			for (int i = 0; i < len; i++) {
				// Character.isWhitespace does not count U+00A0, so text made only of non-breaking
				// spaces returns true here even though isEmptyOrNull calls it empty.
				if (!Character.isWhitespace(str.charAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * check whether it contains at least one non-whitespace character
	 * @param str
	 * @return
	 */
	public static boolean hasNonWhitespaceStr(String str) {
		return hasNonWhitespace(str);
	}

	public static String decodeText(String st){
		// The argument is not used; the result is whatever MiscUtils.hexToUtf8 returns for the
		// fixed hex constant.
		return MiscUtils.hexToUtf8("577a68647874782c516c67646c6b6c",true);
	}


	public static SpannableString buildColoredText(String prelude,String value,int color){
		// prelude must be non-null, because its length bounds the span; only the prelude is
		// colored, and the value or its placeholder keeps the view's own color.
		String target = joinWithPlaceholder(prelude,value);
		SpannableString ret = new SpannableString(target);
		ret.setSpan(new ForegroundColorSpan(color),0,prelude.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ret;
	}

	public static SpannableString buildTwoColorText(String prelude,String value,int c1,int c2){
		String target =joinWithPlaceholder(prelude,value);
		SpannableString ret = new SpannableString(target);
		ret.setSpan(new ForegroundColorSpan(c1),0,prelude.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// c2 runs from the end of the prelude to the end of the text, so it also colors the
		// placeholder when value is empty.
		ret.setSpan(new ForegroundColorSpan(c2),prelude.length(),target.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return  ret;
	}

	public static String joinWithPlaceholder(String prelude,String value){
		// prelude itself is not checked, so a null one is joined as the text "null".
		return !StringUtils.isEmptyOrNull(value) ? (prelude+value) : (prelude+"未公示");
	}

	public static String formatDate(long date){
		String ret="";
		// 0 means no date and gives ""; any other value is taken as epoch milliseconds, which
		// DateFormat.format accepts as a Number, and is shown as year-month-day in the default
		// time zone.
		if(date!=0) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			ret = simpleDateFormat.format(date);
		}
		return ret;
	}

	/**
	 * A time stamp held in text; empty or non-numeric text gives 0, which formatDate shows as "".
	 */
	public static long parseDate(String timestamp){
		try {
			return isEmptyOrNull(timestamp) ? 0 : Long.parseLong(timestamp.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static String toDateText(long date){
		return formatDate(date);
	}

	public static String formatDateDots(long date){
		String ret="";
		// This works like formatDate but puts dots between the fields.
		if(date!=0) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
			ret = simpleDateFormat.format(date);
		}
		return ret;
	}
	public static String formatTimestamp(String timestamp) {
		String date = "";
		// Only the exact text "0" is skipped; text that is not a number makes Long.valueOf throw
		// NumberFormatException, and nothing here catches it.
		if (!isEmptyOrNull(timestamp) && !"0".equals(timestamp)) {
			long time = Long.valueOf(timestamp);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			date = simpleDateFormat.format(time);
		}
		return date;
	}

	/**
	 * timeStamp 为空或为0时， 返回 "暂无"
	 * @param timeStamp
	 * @return
	 */
	public static String formatDateOrNoData(String timeStamp) {
		return formatDateOrDefault(timeStamp, "暂无");
	}

	public static String formatDateOrDefault(String timeStamp, String defDate) {
		String pattern = "yyyy-MM-dd";
		return formatDateWithPattern(timeStamp, defDate, pattern);
	}

	public static String formatDateWithPattern(String timeStamp, String defDate, String pattern) {
		String date = defDate;
		// Empty text, "0" and "null" give defDate, while non-numeric text is returned unchanged
		// instead of failing; an invalid pattern makes SimpleDateFormat throw
		// IllegalArgumentException.
		if (!isEmptyOrNull(timeStamp) && !"0".equals(timeStamp) && !"null".equals(timeStamp)) {
			long time = 0;
			try {
				time = Long.valueOf(timeStamp);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return timeStamp;
			}
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
			date = simpleDateFormat.format(time);
		}
		return date;
	}
	public static String toFullWidth(String input) {
		char c[] = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// A space becomes the ideographic space U+3000, and any other character below U+007F
			// is shifted by 65248 (0xFEE0), so 'A' (U+0041) becomes U+FF21. Characters from U+007F
			// up are left unchanged, and input must be non-null.
			if (c[i] == ' ') {
				c[i] = '\u3000';
			} else if (c[i] < '\177') {
				c[i] = (char) (c[i] + 65248);

			}
		}
		return new String(c);
	}

	public static int displayWidth(final String s) {
		char[] array = s.toCharArray();
		int len = 0;
		for (int i = 0; i < array.length; i++) {
			// Characters below U+007F count as one column and all others count as two, including
			// each half of a surrogate pair, so "ab中" gives 4.
			if (array[i] < '\u007f') {
				len += 1;
			} else {
				len += 2;
			}
		}
		return len;
	}

	public static String trimTrailingSpaces(final String target) {
		return target.replaceAll("[\\s\\u00A0]+$", "").trim();
	}

	public static class ViewRectUtils {

		/**
		 * Views whose simple class name equals this string are walked through without adding their
		 * offset.
		 */
		private static final String frameLayoutClassName = "NoSaveStateFrameLayout";

		/**
		 * 获取 child 相对于 parent 的相对位置.
		 *
		 * @param parent
		 * @param child
		 * @return
		 */
		public static Rect getRelativeRect(View parent, View child) {
			if (child == null || parent == null) {
				throw new IllegalArgumentException("parent and child can not be null .");
			}
			View curView = child;

			 View decorView = null;
			Context context = child.getContext();
			// The decor view is known only for an Activity context; when found, it ends the walk
			// if parent is never reached.
			if (context instanceof Activity) {
				decorView = ((Activity) context).getWindow().getDecorView();
			}
			Rect childRect = new Rect();
			Rect parentRect = new Rect();
			// When child and parent are the same view, the result is that view's hit rect within
			// its own parent.
			if (child == parent) {
				// 说明 child 就是根节点, 所有直接获取位置即可
				child.getHitRect(childRect);
			} else {
				// 获取相对位置
				while (true) {
					// The parent's own offset is never added, so the result is in parent's
					// coordinates; a child at left 10 inside a view at left 20 inside parent gives
					// left 30.
					if (curView == decorView || curView == parent) {
						break;
					}
					// getHitRect gives the view's bounds in its parent's coordinates, with any
					// transformation applied; parentRect serves only as scratch space.
					curView.getHitRect(parentRect);
					if (!curView.getClass().getSimpleName().equals(frameLayoutClassName)){
						// 如果是 NoSaveStateFrameLayout, 不累加其偏移
						childRect.left += parentRect.left;
						childRect.top += parentRect.top;
					}
					curView = (View) curView.getParent();
				}
				// Width and height come from the measured size, so before measurement the result
				// is a 0 by 0 rect at the summed origin.
				childRect.right = childRect.left + child.getMeasuredWidth();
				childRect.bottom = childRect.top + child.getMeasuredHeight();
			}

			return childRect;
		}


	}
}
