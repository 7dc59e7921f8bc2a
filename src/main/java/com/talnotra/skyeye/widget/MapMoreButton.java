/*
 * A floating map control: a round toggle that, when tapped, widens a row of action icons (edit,
 * share, save, scan) from 40dp to 208dp and turns its inner image by -135°, and narrows the row
 * again on the next tap. The constructor inflates the layout once and sends every child click to
 * onClick, which picks the registered listener by view id. setBtnMode moves the widget among
 * hidden, normal, collapsed and expanded states, and the view's selected flag records whether the
 * row is open. animateWidth runs each width change and keeps the toggle disabled while the change
 * runs.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.PingTracker;

/**
 * 地图更多按钮
 */
public class MapMoreButton extends RelativeLayout implements View.OnClickListener {

	/**
	 * Mode values for setBtnMode; any other value reaches the default branch and changes nothing.
	 */
	public static final int DEFAULT_MODE_HIDDEN = 0;

	public static final int MODE_NORMAL = 1;
	public static final int MODE_EXPANDED_SHORT = 2;
	public static final int MODE_EXPANDED = 3;

	/* ----------View型变量---------- */

	private View rootView;

	/**
	 * The row of action icons; animateWidth rewrites its layout width frame by frame, and it is
	 * GONE once a collapse ends.
	 */
	private LinearLayout moreLayout;

	private ImageView editButton;

	private ImageView shareButton;

	private ImageView saveButton;

	private ImageView scanButton;

	private ImageView moreButton;

	/**
	 * Image turned by rotateOpen/rotateClose; these are view animations with fill-after, so the
	 * image stays drawn at its final angle.
	 */
	private ImageView innerImage;

	/**
	 * Clickable container of the toggle; it is disabled for the length of each width animation, so
	 * a tap cannot start a second one midway.
	 */
	private RelativeLayout moreRelativeLayout;

	/* ----------基本型变量---------- */

	private boolean expanded;

	/* ----------自定义型变量---------- */

	private OnClickListener moreBtnListener;

	/**
	 * Action callbacks; any may stay null, in which case its icon only collapses the row and
	 * nothing is tracked.
	 */
	private OnClickListener saveListener;

	private OnClickListener shareListener;

	private OnClickListener scanListener;

	private OnClickListener editListener;

	private OnClickListener clearListener;

	public MapMoreButton(Context context) {
		this(context, null);
	}

	public MapMoreButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The shorter constructors chain here, so initViews runs once per instance.
	 */
	public MapMoreButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initViews();
	}

	/**
	 * 初始化相关属性
	 */
	private void initViews() {
		// 获取虚拟渲染View
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.map_more_rl, null);

		// Inflated with a null parent, so the root element's layout_ attributes are not applied;
		// the widget then holds only this inflated tree.
		removeAllViews();
		this.addView(rootView);

		// 绑定ID
		moreLayout = (LinearLayout) rootView.findViewById(R.id.more_ll);
		editButton = (ImageView) rootView.findViewById(R.id.map_more_edit);
		shareButton = (ImageView) rootView.findViewById(R.id.map_more_share);
		saveButton = (ImageView) rootView.findViewById(R.id.map_more_save);
		scanButton = (ImageView) rootView.findViewById(R.id.map_more_scan);
		moreButton = (ImageView) rootView.findViewById(R.id.map_iv_more);
		moreRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.map_iv_more_rl);
		innerImage = (ImageView) rootView.findViewById(R.id.map_iv_more_inner);

		// 绑定事件
		editButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		scanButton.setOnClickListener(this);
		// The toggle listens on its container, not on moreButton, which is why onClick matches
		// map_iv_more_rl.
		moreRelativeLayout.setOnClickListener(this);
	}

	public void setShareOnClickListener(OnClickListener shareListener) {
		this.shareListener = shareListener;
	}

	public void setSaveOnClickListener(OnClickListener saveListener) {
		this.saveListener = saveListener;
	}

	public void setScanOnClickListener(OnClickListener scanListener) {
		this.scanListener = scanListener;
	}

	public void setClearOnClickListener(OnClickListener clearListener) {
		this.clearListener = clearListener;
	}

	public void setEditOnClickListener(OnClickListener editListener) {
		this.editListener = editListener;
	}

	public void setMoreBtnOnClickListener(OnClickListener listener) {
		this.moreBtnListener = listener;
	}

	/**
	 * 展开View的动画 <br>将View绕自身中心点旋转135°
	 * 
	 * @param view
	 *               需要展开的View
	 * @param animTime
	 *               执行动画时间
	 */
	private void rotateOpen(ImageView view, long animTime) {
		// Turns from 0° to -135° (counter-clockwise) about the image's own centre (0.5, 0.5 of its
		// size); fill-after keeps it at -135° when done.
		RotateAnimation rotate = new RotateAnimation(0f, -135f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(animTime);
		rotate.setFillAfter(true);
		view.startAnimation(rotate);
	}

	/**
	 * 关闭View的动画 <br>将View绕自身中心点旋转回初始角度
	 * 
	 * @param view
	 *               需要关闭的View
	 * @param animTime
	 *               执行动画时间
	 */
	private void rotateClose(ImageView view, long animTime) {
		if (view != null) {
			// Always starts from -135°, whatever the current angle; with a duration of 0 the image
			// is drawn straight at 0°.
			RotateAnimation rotate = new RotateAnimation(-135f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotate.setDuration(animTime);
			rotate.setFillAfter(true);
			view.startAnimation(rotate);
		}
	}
	
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
	}
	
	/**
	 * Returns the toggle's image, not the container that receives its clicks.
	 */
	public View getMoreBtn(){
		return moreButton;
	}

	/**
	 * 设置按钮状态模式
	 * 
	 * @param mode
	 *            模式 : 0:浮窗隐藏 1:普通状态 2:收起内容区 3:全部展开
	 */
	public void setBtnMode(int mode) {
		// With a duration of 0, the width jumps straight to 40dp and moreLayout goes GONE when the
		// animation ends.
		boolean isExpand = false;
		long duration = 0;
		switch (mode) {
		// Hidden: GONE and reset to closed, so a later MODE_NORMAL shows the toggle with the row
		// collapsed.
		case DEFAULT_MODE_HIDDEN:
			this.setVisibility(View.GONE);
			this.setSelected(false);
			rotateClose(innerImage, duration);
			animateWidth(isExpand, duration);
			break;

		case MODE_NORMAL:
			this.setVisibility(View.VISIBLE);
			this.setSelected(false);
			rotateClose(innerImage, duration);
			animateWidth(isExpand, duration);
			break;

		// The action icons all come through here: the rotation call still uses duration 0, so the
		// image snaps back at once while the row shrinks over 500 ms.
		case MODE_EXPANDED_SHORT:
			setVisibility(View.VISIBLE);
			rotateClose(innerImage, duration);
			this.setSelected(false);
			isExpand = false;
			duration = 500;
			animateWidth(isExpand, duration);
			break;

		// Image and row both animate over 500 ms, and selected is set so the next toggle tap
		// collapses.
		case MODE_EXPANDED:
			setVisibility(View.VISIBLE);
			rotateOpen(innerImage, 500);
			this.setSelected(true);
			isExpand = true;
			duration = 500;
			animateWidth(isExpand, duration);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the id of the clicked child.
		switch (v.getId()) {
		// Each action button first collapses the panel to MODE_EXPANDED_SHORT. The event is tracked
		// only when a listener is set.
		case R.id.map_more_share:
			setBtnMode(MODE_EXPANDED_SHORT);
			if (shareListener != null) {
				PingTracker.track("home3.share");
				shareListener.onClick(v);
			}
			break;
		case R.id.map_more_save:
			setBtnMode(MODE_EXPANDED_SHORT);
			if (saveListener != null) {
				PingTracker.track("home3.save");
				saveListener.onClick(v);
			}
			break;
		case R.id.map_more_scan:
			setBtnMode(MODE_EXPANDED_SHORT);
			if (scanListener != null) {
				PingTracker.track("home3.scan");
				scanListener.onClick(v);
			}
			break;
		case R.id.map_more_edit:
			setBtnMode(MODE_EXPANDED_SHORT);
			if (editListener != null) {
				PingTracker.track("home3.reduce");
				editListener.onClick(v);
			}
			break;
		// Toggle tap; moreBtnListener is called after the mode switch, whichever way it went.
		case R.id.map_iv_more_rl:
			// 创建 layout_width 属性动画（未启动）
			ObjectAnimator.ofFloat(moreLayout, "layout_width", 1.0f, 5.0f, 1.0f);

			// The selected state flips here: MODE_EXPANDED_SHORT clears it and MODE_EXPANDED sets it.
			if (this.isSelected()) {
				setBtnMode(MODE_EXPANDED_SHORT);
				rotateClose(innerImage, 500);
			} else {
				setBtnMode(MODE_EXPANDED);
				rotateOpen(innerImage, 500);
			}
			if (moreBtnListener != null)
				moreBtnListener.onClick(v);
			break;
		default:
			break;
		}
	}

	/**
	 * 子View宽度动画
	 * 
	 * @param expand
	 *            是否展开，true ： 展开，false : 收缩
	 * @param duration
	 *            动画执行时间
	 */
	private void animateWidth(final boolean expand, long duration) {
		// Dimension resources come back in pixels and are truncated to int; at density 2, 40dp →
		// 80px and 208dp → 416px, so an expand runs 80 → 416 and a collapse runs 416 → 80.
		ValueAnimator anim;
		if (expand)
			anim = ValueAnimator.ofInt(
					new int[] {
							(int) App.getInstance().getResources().getDimension(R.dimen.base40dp),
							(int) App.getInstance().getResources().getDimension(R.dimen.base208dp) });
		else
			anim = ValueAnimator
					.ofInt(new int[] {
							(int) App.getInstance().getResources().getDimension(R.dimen.base208dp),
							(int) App.getInstance().getResources().getDimension(R.dimen.base40dp) });

		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Each frame writes the interpolated width straight into moreLayout's existing
				// layout params and requests a new layout, so moreLayout must already have layout
				// params.
				int animValue = (Integer) animation.getAnimatedValue();
				moreLayout.getLayoutParams().width = animValue;
				moreLayout.requestLayout();
			}
		});
		anim.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animator) {
				moreRelativeLayout.setEnabled(false);
				if (expand)
					moreLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				moreRelativeLayout.setEnabled(true);
				if (!expand)
					moreLayout.setVisibility(View.GONE);
			}
		});
		// A duration of 0 still passes through the start and end callbacks, so the toggle is
		// enabled again and visibility is settled at once.
		anim.setDuration(duration);
		anim.start();
	}
}
