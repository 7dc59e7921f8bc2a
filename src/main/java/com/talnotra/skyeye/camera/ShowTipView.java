/*
 * Draws image-analysis results over a photo: each recognised item with a location gets an animated
 * marker at its ripple point and, when it also has a toast box and text content, a draggable info
 * card at that box. showTips rebuilds the overlay from scratch, and addPointView and addToastView
 * add each item's views and record them in pointViewMap and toastViewMap under the item's wordsId,
 * while toastViews keeps the cards for selection changes. Tapping a marker or ending a card drag
 * reports the item through OnTargetClickListener, and a drag also brings the card to the front and
 * marks it selected. A card's close button opens a dialog whose two choices both remove that
 * item's marker and card by wordsId, and the second first sends a report with the result id and
 * wordId. Listeners must be set before showTips for its refresh and first-item callbacks to fire.
 */
package com.talnotra.skyeye.camera;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ImageAnalysisBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.CustomDialog;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.DragLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片分析结果叠加layout。
 */

public class ShowTipView extends RelativeLayout {
    /**
     * The constructor's context; it inflates the cards, creates the markers and hosts the close
     * dialog, and showTips skips items if it is null.
     */
    private Context context;

    /**
     * Marker view per wordsId, looked up by the close dialog to remove an item's marker; a later
     * item with the same wordsId replaces the earlier entry.
     */
    private Map<String, View> pointViewMap = new HashMap<>();
    /**
     * Card view per wordsId, used the same way as pointViewMap for removal.
     */
    private Map<String, View> toastViewMap = new HashMap<>();
    /**
     * Cards created by the latest showTips call, in creation order, so their selected state can be
     * cleared before another is selected.
     */
    private List<View> toastViews;
    private OnTargetClickListener targetClickListener;
    private RefreshListener refreshListener;

    public ShowTipView(Context context) {
        super(context);
        this.context = context;
    }


    public ShowTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ShowTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        View view = new View(context);
    }

    /**
     * Replaces all current overlay views with the given results, unless a tablet result without a
     * company sends the host back to refresh. Id is the analysis result id, captured by each card
     * for the misidentification report.
     */
    public void showTips(Context context, String type, List<ImageAnalysisBean.DataBean.ResultBean.WordsResultBean> wordsResult, String id) {
        // Views from an earlier call are dropped before the new ones are added, and toastViews is
        // reset so selection changes only touch current cards.
        this.removeAllViews();
        this.toastViews = new ArrayList();
        // A "tablet" result whose first item is null or has no company draws nothing and only asks
        // the host to refresh, but only while a refresh listener is set; without one the items are
        // drawn as usual.
        if (("tablet".equalsIgnoreCase(type) && (wordsResult.get(0) == null || wordsResult.get(0).getCompany() == null)) && this.refreshListener != null) {
            this.refreshListener.onRefresh();
        } else {
            // Counts only items that get views, so index 0 goes to the first item with a location,
            // whose card starts selected.
            int i = 0;
            for (ImageAnalysisBean.DataBean.ResultBean.WordsResultBean wordBean : wordsResult) {
                if (this.context != null && wordBean.getLocation() != null) {
                    addPointView(wordBean);
                    addToastView(context, wordBean, i, id);
                    i++;
                }
            }
            // The overlay may have been hidden by its host; drawing results always shows it again.
            this.setVisibility(VISIBLE);
            if (this.targetClickListener != null) {
                // The first item is reported even when it had no location and so got no views.
                this.targetClickListener.onTargetSelected(wordsResult.get(0));

            }
        }
    }

    /**
     * Builds one item's card from its content text and warning list, places it at the item's toast
     * box and wires drag and close handling. Items without a toast box or with empty content get
     * no card, though their marker is still added.
     */
    private void addToastView(final Context context, final ImageAnalysisBean.DataBean.ResultBean.WordsResultBean wordBean, int index, final String id) {
        if (wordBean.getToast() != null && !StringUtils.isEmptyOrNull(wordBean.getContent())) {
            // Content holds up to three display lines joined by the literal separator "^_^", e.g.
            // "A^_^B^_^C" splits into three lines.
            String[] contents = wordBean.getContent().split("\\^_\\^");
            if (contents != null && contents.length != 0) {
                View toastView = null;
                TextView close;
                String text;
                TextView tvLine1;
                TextView tvLine2;
                TextView tvLine3;
                TextView riskType1;
                TextView riskType2;
                TextView riskNum1;
                TextView riskNum2;
                LinearLayout riskLLType2;
                LinearLayout riskLL;
                // Type 2 items use the two-line person layout; if content has one part, the second
                // line is hidden, and parts beyond the second are not shown.
                if (wordBean.getType() == 2) {
                    toastView = LayoutInflater.from(this.context).inflate(R.layout.camera_toast_per_layout, null);
                    toastView.setBackground(UiUtils.getDrawable(R.drawable.camera_result_person_selector));
                    tvLine1 = (TextView) toastView.findViewById(R.id.tv_line1);
                    tvLine2 = (TextView) toastView.findViewById(R.id.tv_line2);
                    close = (TextView) toastView.findViewById(R.id.tv_close);
                    if (contents.length > 1) {
                        text = contents[0];
                        tvLine1.setText(text);
                        text = contents[1];
                        tvLine2.setText(text);
                    } else {
                        tvLine1.setText(contents[0]);
                        tvLine2.setVisibility(View.GONE);
                    }
                } else {
                    // Other types use the company layout, styled by color: "safe" and "warn" fill
                    // the texts, and any other color keeps the inflated layout's own background
                    // and texts.
                    toastView = LayoutInflater.from(this.context).inflate(R.layout.camera_toast_com_layout, null);
                    close = (TextView) toastView.findViewById(R.id.tv_close);
                    if ("safe".equals(wordBean.getColor())) {
                        toastView.setBackground(UiUtils.getDrawable(R.drawable.camera_result_safe_selector));
                        tvLine1 = (TextView) toastView.findViewById(R.id.tv_line1);
                        tvLine2 = (TextView) toastView.findViewById(R.id.tv_line2);
                        tvLine3 = (TextView) toastView.findViewById(R.id.tv_line3);
                        riskLL = (LinearLayout) toastView.findViewById(R.id.risk_ll);
                        if (wordBean.getWarnInfoList() != null && wordBean.getWarnInfoList().size() > 0) {
                            if (contents.length > 1) {
                                text = contents[0];
                                tvLine1.setText(text);
                                text = contents[1];
                                tvLine2.setText(text);
                            } else if (contents.length == 1) {
                                tvLine1.setText(contents[0]);
                                tvLine2.setVisibility(View.GONE);
                            }
                            riskType1 = (TextView) toastView.findViewById(R.id.risk_com_type1);
                            riskType2 = (TextView) toastView.findViewById(R.id.risk_com_type2);
                            riskNum1 = (TextView) toastView.findViewById(R.id.risk_com_num1);
                            riskNum2 = (TextView) toastView.findViewById(R.id.risk_com_num2);
                            riskLLType2 = (LinearLayout) toastView.findViewById(R.id.risk_ll_type2);

                            riskLL.setVisibility(View.VISIBLE);
                            tvLine3.setVisibility(View.GONE);
                            List warnList = wordBean.getWarnInfoList();
                            // Only the first two warnings are shown; each count of 1000 or more is
                            // capped as text, e.g. 1500 shows "999+" and 999 shows "999".
                            if (warnList.size() > 1) {
                                riskType1.setText(((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(0)).getRiskType() + "");
                                riskType2.setText(((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(1)).getRiskType() + "");
                                text = ((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(0)).getRiskNum() + "";
                                String num2 = ((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(1)).getRiskNum() + "";
                                if (((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(0)).getRiskNum() >= 1000) {
                                    text = "999+";
                                }
                                if (((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(1)).getRiskNum() >= 1000) {
                                    num2 = "999+";
                                }
                                riskNum1.setText(text + "");
                                riskNum2.setText(num2 + "");
                            } else if (warnList.size() == 1) {
                                riskType1.setText(((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(0)).getRiskType() + "");
                                text = ((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(0)).getRiskNum() + "";
                                if (((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(0)).getRiskNum() >= 1000) {
                                    text = "999+";
                                }
                                riskNum1.setText(text + "");
                                riskLLType2.setVisibility(View.GONE);
                            }
                        } else {
                            // Without warnings the risk row is hidden and up to three content
                            // parts fill the three lines, hiding any line left without text.
                            riskLL.setVisibility(View.GONE);
                            tvLine3.setVisibility(View.VISIBLE);
                            if (contents.length > 2) {
                                tvLine1.setText(contents[0]);
                                tvLine2.setText(contents[1]);
                                tvLine3.setText(contents[2]);
                            } else if (contents.length > 1) {
                                tvLine1.setText(contents[0]);
                                tvLine2.setText(contents[1]);
                                tvLine3.setVisibility(View.GONE);
                            } else {
                                tvLine1.setText(contents[0]);
                                tvLine2.setVisibility(View.GONE);
                                tvLine3.setVisibility(View.GONE);
                            }
                        }
                    } else if ("warn".equals(wordBean.getColor())) {
                        // Mirrors the "safe" branch step for step; only the background drawable
                        // differs.
                        toastView.setBackground(UiUtils.getDrawable(R.drawable.camera_result_danger_selector));
                        tvLine1 = (TextView) toastView.findViewById(R.id.tv_line1);
                        tvLine2 = (TextView) toastView.findViewById(R.id.tv_line2);
                        tvLine3 = (TextView) toastView.findViewById(R.id.tv_line3);
                        riskLL = (LinearLayout) toastView.findViewById(R.id.risk_ll);

                        if (wordBean.getWarnInfoList() != null && wordBean.getWarnInfoList().size() > 0) {
                            if (contents.length > 1) {
                                text = contents[0];
                                tvLine1.setText(text);
                                text = contents[1];
                                tvLine2.setText(text);

                            } else if (contents.length == 1) {
                                tvLine1.setText(contents[0]);
                                tvLine2.setVisibility(View.GONE);

                            }
                            riskType1 = (TextView) toastView.findViewById(R.id.risk_com_type1);
                            riskType2 = (TextView) toastView.findViewById(R.id.risk_com_type2);
                            riskNum1 = (TextView) toastView.findViewById(R.id.risk_com_num1);
                            riskNum2 = (TextView) toastView.findViewById(R.id.risk_com_num2);
                            riskLLType2 = (LinearLayout) toastView.findViewById(R.id.risk_ll_type2);

                            riskLL.setVisibility(View.VISIBLE);
                            tvLine3.setVisibility(View.GONE);
                            List warnList = wordBean.getWarnInfoList();
                            if (warnList.size() > 1) {
                                riskType1.setText(((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(0)).getRiskType() + "");
                                riskType2.setText(((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(1)).getRiskType() + "");
                                text = ((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(0)).getRiskNum() + "";
                                String num2 = ((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(1)).getRiskNum() + "";
                                if (((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(0)).getRiskNum() >= 1000) {
                                    text = "999+";
                                }
                                if (((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(1)).getRiskNum() >= 1000) {
                                    num2 = "999+";
                                }
                                riskNum1.setText(text + "");
                                riskNum2.setText(num2 + "");
                            } else if (warnList.size() == 1) {
                                riskType1.setText(((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(0)).getRiskType() + "");
                                text = ((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(0)).getRiskNum() + "";

                                if (((ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean) warnList.get(0)).getRiskNum() >= 1000) {
                                    text = "999+";
                                }
                                riskNum1.setText(text + "");
                                riskLLType2.setVisibility(View.GONE);
                            }
                        } else {
                            riskLL.setVisibility(View.GONE);
                            tvLine3.setVisibility(View.VISIBLE);
                            if (contents.length > 2) {
                                tvLine1.setText(contents[0]);
                                tvLine2.setText(contents[1]);
                                tvLine3.setText(contents[2]);
                            } else if (contents.length > 1) {
                                tvLine1.setText(contents[0]);
                                tvLine2.setText(contents[1]);
                                tvLine3.setVisibility(View.GONE);
                            } else {
                                tvLine1.setText(contents[0]);
                                tvLine2.setVisibility(View.GONE);
                                tvLine3.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // The card is added before its layout params are read, because a view inflated
                // with a null root has none until addView gives it the RelativeLayout default.
                this.addView(toastView);
                this.toastViews.add(toastView);
                // Registering the card under the wordsId lets the close dialog find it later.
                if (this.toastViewMap != null) {
                    this.toastViewMap.put(wordBean.getWordsId(), toastView);
                }
                // The card's position is taken from the toast box as margins, and its width is the
                // toast width plus 130 pixels; e.g. a box with width 300 gives a card 430 wide.
                LayoutParams layoutParams = (LayoutParams) toastView.getLayoutParams();
                layoutParams.leftMargin = wordBean.getToast().getLeft();
                layoutParams.topMargin = wordBean.getToast().getTop();
                layoutParams.height = wordBean.getToast().getHeight();
                layoutParams.width = wordBean.getToast().getWidth() + 130;
                toastView.setLayoutParams(layoutParams);
                ((DragLinearLayout) toastView).setOnDragEndListener(new DragLinearLayout.OnDragEndListener() {
                    @Override
                    public void onDragEnd(View selectedView, int left, int top, int right, int bottom) {
                        // Without a target listener a finished drag changes nothing here: no
                        // selection change, no move to the front, no new position.
                        if (ShowTipView.this.targetClickListener != null) {
                            ShowTipView.this.targetClickListener.onTargetSelected(wordBean);

                            try {
                                // Only the dragged card ends up selected.
                                for (View view : ShowTipView.this.toastViews) {
                                    view.setSelected(false);
                                }
                                // Re-add the dragged view so it is drawn on top of the others
                                ShowTipView.this.removeView(selectedView);
                                ShowTipView.this.addView(selectedView);
                                // Margins are set to the drop position so the card stays where it
                                // was dragged after the remove and re-add, keeping its current
                                // size.
                                LayoutParams layoutParams = (LayoutParams) selectedView.getLayoutParams();
                                layoutParams.leftMargin = left;
                                layoutParams.topMargin = top;
                                layoutParams.height = selectedView.getHeight();
                                layoutParams.width = selectedView.getWidth();
                                selectedView.setLayoutParams(layoutParams);
                                selectedView.setSelected(true);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
                if (close != null) {
                    final View finalToastView = toastView;
                    // Stops the draggable card and its parents from intercepting the close
                    // button's touches, so a press on it is not taken as a drag; returning false
                    // lets the click still reach the button.
                    close.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            ((DragLinearLayout) finalToastView).requestDisallowInterceptTouchEvent(true);
                            return false;
                        }
                    });
                    close.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both dialog choices remove this item's marker and card; the second
                            // also reports the item as misidentified.
                            new CustomDialog(ShowTipView.this.context).build().setMessage("选择理由，识别更加精准").setNegativeButton("不感兴趣", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Looks the views up by wordsId, so it removes whichever views
                                    // are registered under that id now; a removed card stays in
                                    // toastViews.
                                    if (ShowTipView.this.pointViewMap != null && ShowTipView.this.toastViewMap != null) {
                                        View pointView = ShowTipView.this.pointViewMap.get(wordBean.getWordsId());
                                        ShowTipView.this.removeView(pointView);
                                        View toast = ShowTipView.this.toastViewMap.get(wordBean.getWordsId());
                                        ShowTipView.this.removeView(toast);
                                        // Lets the scanning screen drop its details for the
                                        // removed target when this view lives in that activity.
                                        if (context != null && (context instanceof ScanImageActivity)) {
                                            ((ScanImageActivity) context).clearTargetInfo();
                                        }
                                    }
                                }
                            }).setPositiveButton("识别错误", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The report carries the result id from showTips and this
                                    // item's wordsId; "+ \"\"" turns a null into the text "null".
                                    Map<String, String> params = new HashMap();
                                    params.put("id", id + "");

                                    params.put("wordId", wordBean.getWordsId() + "");
                                    // Fires the report and ignores both outcomes, so the item is
                                    // removed from the overlay whether or not the request
                                    // succeeds.
                                    RequestManager.getRequest(getUrl(), params, RBResponse.class, 9100, new RequestManager.RequestCallback() {
                                        @Override
                                        public void onSuccess(int requestCode, RBResponse response) {
                                        }

                                        @Override
                                        public void onError(int requestCode, VolleyError error) {
                                        }
                                    }).setTag("showtip");
                                    if (ShowTipView.this.pointViewMap != null && ShowTipView.this.toastViewMap != null) {
                                        View pointView = ShowTipView.this.pointViewMap.get(wordBean.getWordsId());
                                        ShowTipView.this.removeView(pointView);
                                        View toast = ShowTipView.this.toastViewMap.get(wordBean.getWordsId());
                                        ShowTipView.this.removeView(toast);
                                        if (context != null && (context instanceof ScanImageActivity)) {
                                            ((ScanImageActivity) context).clearTargetInfo();
                                        }
                                    }
                                }
                            }).show();
                        }
                    });
                }
                // Selects only the card of the first located item; if that item had no card, no
                // card starts selected.
                if (index == 0) {
                    toastView.setSelected(true);
                }
            }
        }
    }

    /**
     * Adds an animated marker centred on the item's ripple point and reports the item to the
     * target listener when tapped.
     */
    private void addPointView(final ImageAnalysisBean.DataBean.ResultBean.WordsResultBean wordBean) {
        View pointView = new View(this.context);
        // Type 2 items get the person animation, all others the company one.
        if (wordBean == null || wordBean.getType() != 2) {
            pointView.setBackgroundResource(R.drawable.camera_point_comanim);
        } else {
            pointView.setBackgroundResource(R.drawable.camera_point_anim);
        }
        ((AnimationDrawable) pointView.getBackground()).start();
        // As with cards, the marker is added before its params are read so that it has
        // RelativeLayout params to cast.
        this.addView(pointView);
        if (this.pointViewMap != null) {
            this.pointViewMap.put(wordBean.getWordsId(), pointView);
        }
        LayoutParams layoutParams = (LayoutParams) pointView.getLayoutParams();
        // Subtracting 16dp from the ripple point and sizing the marker 32dp centres it on that
        // point, e.g. at 3x density a ripple left of 200 px gives leftMargin 152 and width 96,
        // centre 200.
        layoutParams.leftMargin = wordBean.getRipple().getLeft() - UiUtils.getDimensionPixelSize(R.dimen.base16dp);
        layoutParams.topMargin = wordBean.getRipple().getTop() - UiUtils.getDimensionPixelSize(R.dimen.base16dp);
        layoutParams.height = UiUtils.getDimensionPixelSize(R.dimen.base32dp);
        layoutParams.width = UiUtils.getDimensionPixelSize(R.dimen.base32dp);
        pointView.setLayoutParams(layoutParams);
        pointView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShowTipView.this.targetClickListener != null) {
                    ShowTipView.this.targetClickListener.onTargetSelected(wordBean);
                }
            }
        });
    }

    /**
     * Deselects every card from the latest showTips call; does nothing before the first call.
     */
    public void clearSelection() {
        if (this.toastViews != null && this.toastViews.size() > 0) {
            for (View view : this.toastViews) {
                view.setSelected(false);
            }
        }
    }

    /**
     * Must be set before showTips to receive its first-item callback.
     */
    public void setOnTargetViewClickListener(OnTargetClickListener listener) {
        this.targetClickListener = listener;
    }

    /**
     * 识别目标被选中时回调：showTips 显示结果后以第一项调用一次，点击标记点或提示框时以该项调用。
     */
    public interface OnTargetClickListener {
        void onTargetSelected(ImageAnalysisBean.DataBean.ResultBean.WordsResultBean data);
    }

    /**
     * Only consulted by showTips; while unset, tablet results without a company are drawn instead
     * of triggering a refresh.
     */
    public void setRefreshViewListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * showTips 收到“tablet”结果而第一项为空或没有公司时调用（此时不画提示），由宿主重新识别。
     */
    public interface RefreshListener {
        void onRefresh();
    }


    /**
     * Endpoint for the misidentification report sent by the second close-dialog choice.
     */
    private String getUrl() {
        return "https://api.company.example/services/v3/bizcard/mars/checkInfo";
    }


}
