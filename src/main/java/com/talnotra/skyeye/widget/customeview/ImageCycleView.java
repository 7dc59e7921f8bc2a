package com.talnotra.skyeye.widget.customeview;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotra.skyeye.R;

import java.util.ArrayList;

/**
 * A banner that pairs a CycleViewPager of images with a row of indicator views and a title line,
 * moving to the next page every five seconds while no touch is in progress; callers supply the
 * image addresses, the titles and a callback that loads each image and handles clicks.
 */
public class ImageCycleView extends LinearLayout {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 图片轮播视图
     */
    private CycleViewPager viewPager = null;
    /**
     * 滚动图片视图适配器
     */
    private ImagePagerAdapter adapter;
    /**
     * 图片轮播指示器
     */
    private ImageView pointView = null;
    /**
     * One indicator per image, indexed from 0; it stays null until setData runs, which is why the
     * slide task checks it before advancing.
     */
    private ImageView []pointViews = null;
    /**
     * 滚动图片指示器容器
     */
    private ViewGroup pointContainer;
    /**
     * 图片标题
     */
    private TextView titleView;
    /**
     * 当前轮播页面位置（从1开始）
     */
    private int currentPosition = 1;
    /**
     * 主线程Handler
     */
    private Handler handler = new Handler();
    /**
     * 屏幕密度
     */
    private float density;

    /**
     * 滚动图片标题
     * */
    private ArrayList<String> titles;


    /**
     * 初始化View
     */
    public ImageCycleView(Context context) {
        // Passing null attributes routes both constructors through the same inflation and lookup
        // code.
        this(context, null);
    }

    /**
     * 初始化View
     */
    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The density is used below to turn dp sizes into pixels, rounding with +0.5f, so density
        // 2.0 gives 40 by 10 pixels.
        density = context.getResources().getDisplayMetrics().density;
        LayoutInflater.from(context).inflate(R.layout.view_banner_content, this);
        viewPager = (CycleViewPager) findViewById(R.id.pager_banner); // 实例化图片轮播视图
        // Page changes keep currentPosition, the highlighted indicator and the title in step with
        // whatever page the pager settles on.
        viewPager.setOnPageChangeListener(new PageChangeListener()); // 设置图片页面改变监听器
        // Any touch action other than lifting the finger cancels the pending slide, so auto-play
        // never moves the page under the user's finger; ACTION_UP restarts the five-second
        // countdown.
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        startPlay(); // 开始图片轮播
                        break;
                    default:
                        stopPlay(); // 停止图片轮播
                        break;
                }
                // Returning false leaves the event unconsumed, so the pager still performs the
                // swipe itself.
                return false;
            }
        });
        pointContainer = (ViewGroup) findViewById(R.id.viewGroup); // 指示容器
        titleView = (TextView) findViewById(R.id.tvinfostitle);
    }

    /**
     * 设置数据，显示图片轮播
     *
     * @param imageCycleCallback 图片滚动回调
     */
    public void setData(ArrayList<String> imagesUrls, ArrayList<String> titles,
                        ImageCycleCallback imageCycleCallback) {
        // Clearing the container first lets setData be called again without old indicators piling
        // up.
        pointContainer.removeAllViews();
        this.titles = titles;
        int size = imagesUrls.size();
        pointViews = new ImageView[size];
        for (int i = 0; i < size; i++) {
            pointView = new ImageView(context);
            int width = (int) (20 * density + 0.5f);
            int height = (int) (5 * density + 0.5f);
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels and are not scaled by density.
            params.setMargins(8, 0, 8, 0);
            pointView.setLayoutParams(params);
            pointViews[i] = pointView;
            // Only the first indicator starts highlighted; the others start with the grey
            // drawable.
            if (i == 0) {
                pointViews[i].setBackgroundResource(R.drawable.icon_point_pre);
            } else {
                pointViews[i].setBackgroundResource(R.drawable.graypoint);
            }
            pointContainer.addView(pointViews[i]);
        }
        // A new adapter is built on every call, so views cached by the previous adapter are
        // dropped with it.
        adapter = new ImagePagerAdapter(context, imagesUrls, imageCycleCallback);
        viewPager.setAdapter(adapter);
        // This only schedules the first slide; the page does not move until the delay has passed.
        startPlay(); // 开始图片轮播
    }

    /**
     * 开始轮播
     */
    public void start() {
        startPlay();
    }

    /**
     * 停止轮播
     */
    public void stop() {
        stopPlay();
    }

    /**
     * 开始图片轮播
     */
    private void startPlay() {
        // Removing any pending run first keeps at most one slide queued, however often start,
        // touch-up and idle events call this.
        stopPlay();
        handler.postDelayed(slideRunnable, 5000); // 5秒后开始图片轮播
    }

    /**
     * 停止图片轮播
     */
    private void stopPlay() {
        handler.removeCallbacks(slideRunnable);
    }

    /**
     * 图片滚动任务
     */
    private Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            if (pointViews != null) {
                // With three images, currentPosition goes 1, 2, 3, then reaches 4, which equals
                // length plus one and wraps back to 1.
                currentPosition++;
                if (currentPosition == pointViews.length + 1) { // 当指示到达了资源数目时，从头开始
                    currentPosition = 1;
                }
                // No new slide is posted here; the next one is queued when the scroll settles and
                // onPageScrollStateChanged calls startPlay, so the loop keeps running while pages
                // settle.
                viewPager.setCurrentItem(currentPosition); // 滚动到下一页
            }
        }
    };

    /**
     * 图片滚动视图页面改变监听器
     */
    private final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // Each settled scroll, whether automatic or by hand, restarts the countdown.
                case ViewPager.SCROLL_STATE_IDLE:
                    startPlay(); // 开始图片轮播
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only positions 1 to length map to indicators, so on 0 or length plus one the
            // indicators, title and currentPosition keep their previous values.
            if (position == 0 || position == pointViews.length + 1) { // 如果当前位置等于0或者等于资源数目加一
                return;
            }
            // Storing a page the user picked makes automatic sliding continue from there.
            currentPosition = position;
            // 页面位置从1开始，指示器下标从0开始
            int pointIndex = position - 1;
            pointViews[pointIndex].setBackgroundResource(R.drawable.icon_point_pre);
            // All other indicators switch to icon_point, and the selected index also sets the
            // title, so titles needs an entry at every selected index.
            for (int i = 0; i < pointViews.length; i++) {
                if (pointIndex != i) {
                    pointViews[i].setBackgroundResource(R.drawable.icon_point);
                }else{
                    titleView.setText(titles.get(pointIndex));
                }
            }
        }
    }

    /**
     * 图片页面适配器，图片的显示交给回调完成
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private ArrayList<String> items = new ArrayList<String>();
        private ImageCycleCallback listener;
        private Context context;
        // 图片视图缓存列表
        private ArrayList<ImageView> recycledViews;

        public ImagePagerAdapter(Context context, ArrayList<String> itemList,
                                 ImageCycleCallback listener) {
            this.context = context;
            this.items = itemList;
            this.listener = listener;
            this.recycledViews = new ArrayList<ImageView>();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the ImageView itself, so an identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Blank entries and positions beyond the list leave url empty; for any other entry,
            // the untrimmed text is used.
            String url = "";
            if (items != null && items.size() > position) {
                if (!TextUtils.isEmpty(items.get(position).trim())) {
                    url = items.get(position);
                }
            }
            ImageView imageView = null;
            // A view released by destroyItem is reused when one is cached; otherwise a new one is
            // made with FIT_XY so the image stretches to the view.
            if (recycledViews.isEmpty()) {
                imageView = new ImageView(context);
                imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageView = recycledViews.remove(0);
            }
            // The listener is set again each time because a reused view still holds the click
            // handler from its previous position; the click reads the raw list entry, not the
            // checked url.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(items.get(position), position, v);
                }
            });
            imageView.setTag(url);
            container.addView(imageView);
            // Loading is left entirely to the callback; the adapter never fetches images itself.
            listener.displayImage(url, imageView); // 显示图片
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView imageView = (ImageView) object;
            container.removeView(imageView);
            // Removed views go into the cache, ready for the next instantiateItem.
            recycledViews.add(imageView);
        }

    }


    /**
     * 轮播控件的监听事件
     */
    public static interface ImageCycleCallback {
        /**
         * 加载图片资源
         */
        public void displayImage(String imageURL, ImageView imageView);

        /**
         * 单击图片事件
         */
        public void onItemClick(String imageURL, int position, View imageView);

    }
}
