/*
 * A TextView that shows either placeholder text and color or the name of a bound TextNodeData in
 * the bound color. refreshText chooses between them, and every bind or unbind method calls it
 * after changing state. Data can come from a person action, a firm action or a ready TextNodeData.
 * The view listens for its own clicks and passes the bound flag and the node's name, id and parent
 * id to an OnNodeClickListener.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.TextNodeData;
import com.talnotra.skyeye.event.FirmAddAction;
import com.talnotra.skyeye.event.PersonAddAction;
import com.talnotra.skyeye.utils.UiUtils;

public class MapClearTextView extends TextView implements View.OnClickListener {

    /**
     * Used only as the fallback passed to getColor when a color attribute is present but cannot be
     * resolved. If an attribute is absent, its color field stays 0.
     */
    private static final int DEFAULT_TEXT_COLOR = UiUtils.getColor(R.color.A7);
    private int placeholderColor;
    private String placeholderText;
    private String hint;
    private int boundColor;
    /**
     * Every shown method sets bound and boundData together: binding sets both, and unbind clears
     * both.
     */
    private boolean bound;
    private TextNodeData boundData;
    private OnNodeClickListener listener;

    public MapClearTextView(Context context) {
        this(context, null);
    }

    public MapClearTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapClearTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        parseAttributes(context, attrs);
        setOnClickListener(this);
    }

    private void parseAttributes(Context context, @Nullable AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.MapClearTextView);
        int count = a.getIndexCount();
        int key;
        for (int i = 0; i < count; i++) {
            key = a.getIndex(i);
            switch (key) {
                case R.styleable.MapClearTextView_placeholderColor:
                    placeholderColor = a.getColor(key, DEFAULT_TEXT_COLOR);
                    break;
                case R.styleable.MapClearTextView_placeholderText:
                    placeholderText = a.getString(key);
                    break;
                case R.styleable.MapClearTextView_hint:
                    hint = a.getString(key);
                    break;
                case R.styleable.MapClearTextView_boundColor:
                    boundColor = a.getColor(key, DEFAULT_TEXT_COLOR);
                    break;
                default:
                    break;
            }
        }
        // Called at the end of parsing, so the placeholder text and color are shown right after
        // inflation.
        refreshText();
    }

    public TextNodeData getData() {
        return boundData;
    }

    public void bindSelectEvent(PersonAddAction action) {
        // A null action or a null person leaves the current binding and text unchanged. The same
        // holds for the other bind methods.
        if (action == null || action.getPerson() == null) {
            return;
        }
        bound = true;
        boundData = new TextNodeData(action.getPerson().id, action.getPerson().name, action.getPerson().parentId);
        refreshText();
    }

    public void bindClickEvent(FirmAddAction action) {
        if (action == null || action.getFirm() == null) {
            return;
        }
        bound = true;
        // Firm nodes are stored with an empty parent id.
        boundData = new TextNodeData(action.getFirm().id, action.getFirm().name, "");
        refreshText();
    }

    public void bindData(TextNodeData data) {
        if (data == null) {
            return;
        }
        bound = true;
        // The given object is kept as passed, and its name is what the view shows.
        boundData = data;
        refreshText();
    }

    public void unbind() {
        bound = false;
        boundData = null;
        refreshText();
    }

    private void refreshText() {
        if (boundData == null) {
            setText(placeholderText);
            setTextColor(placeholderColor);
        } else {
            setText(boundData.getName());
            setTextColor(boundColor);
        }
    }

    /**
     * Returns the bound color even while the placeholder is showing.
     */
    public int getShowColor() {
        return boundColor;
    }

    public void setMyOnClickListener(OnNodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until setMyOnClickListener has been given a listener.
        if (listener == null) {
            return;
        }
        // When nothing is bound, boundData is null, so the listener gets an empty name, id 0 and
        // an empty parent id.
        if (bound) {
            listener.onNodeClick(
                    v,
                    bound,
                    boundData == null ? "" : boundData.getName(),
                    boundData == null ? 0L : boundData.getId(),
                    boundData == null ? "" : boundData.getParentId());
        } else {
            listener.onNodeClick(
                    v,
                    bound,
                    boundData == null ? "" : boundData.getName(),
                    boundData == null ? 0L : boundData.getId(),
                    boundData == null ? "" : boundData.getParentId());
        }
    }

    public boolean isBound() {
        return bound;
    }

    public long getBindingId() {
        // 0 stands for no binding here, matching the id passed to click listeners when unbound.
        return boundData == null ? 0L : boundData.getId();
    }

    public interface OnNodeClickListener {
        void onNodeClick(View view, boolean isBound, String name, long id, String pid);
    }

}
