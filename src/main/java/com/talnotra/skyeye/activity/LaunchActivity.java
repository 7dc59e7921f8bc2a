/*
 * Shows four full-screen guide images in a swipeable pager and reveals a start button only on the
 * last one. Tapping it stores that first start is done, opens MainActivity and closes this screen.
 * The ImageViews are built once into pageViews, and the adapter adds and removes those same
 * objects as pages scroll. Every start and finish of this screen plays with no transition
 * animation.
 */
package com.talnotra.skyeye.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends Activity {
    @Bind(R.id.launch_vp)
    ViewPager launchVp;
    @Bind(R.id.launch_btn)
    Button launchBtn;
    private int[] launchImageIds;// 引导页图片资源
    /**
     * One ImageView per entry in launchImageIds, in the same order. Filled by createPageViews and
     * read by the adapter.
     */
    private List<ImageView> pageViews = new ArrayList<>();// 滑动页卡
    private int pageIndex = 0;
    private int currentIndex;
    private Context context = this;
    private static final String TAG = LaunchActivity.class.getSimpleName();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Launch");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Launch");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the superclass onCreate throws, the app's launch intent is started again with
        // CLEAR_TOP and this instance is finished. Control still reaches the code after the catch
        // block.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mStartActivity);
            LogUtils.log("重启");
            finish();
        }
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        // Reports the app start to the Umeng push SDK.
        PushAgent.getInstance(App.getInstance()).onAppStart();
        // Four images, so the last page index is 3. The button check in onPageScrolled uses that
        // number, so both must change together.
        launchImageIds = new int[]{R.drawable.launch1, R.drawable.launch2, R.drawable.launch3, R.drawable.launch4};
        initViews();
        // 初始化页面布局
        createPageViews();
        // 初始化适配器
        LaunchPagerAdapter pagerAdapter = new LaunchPagerAdapter();
        launchVp.setAdapter(pagerAdapter);
        launchVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.log(TAG + ":" + "i--" + position + "\n" + ":v--" + positionOffset + "\n" + ":i1--" + positionOffsetPixels);
                // Position is the page at the left edge of the view. It stays 3 only while the
                // last page is settled or being dragged further right, so the button hides as soon
                // as a swipe back toward page 2 begins.
                if (position == 3) {
                    launchBtn.setVisibility(View.VISIBLE);
                } else {
                    launchBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }


        });
    }

    private void initViews() {

    }

    /**
     * 初始化介绍页卡
     */
    private void createPageViews() {
        for (int i = 0; i < launchImageIds.length; i++) {
            ImageView imageView = new ImageView(this);
            // The image is set as the background, so it stretches to fill the view.
            imageView.setBackgroundResource(launchImageIds[i]);
            pageViews.add(imageView);
        }
    }

    /**
     * 引导页适配器
     */
    public class LaunchPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the ImageView itself, so identity is enough to match them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the stored view itself as the page key, so isViewFromObject can compare it
            // directly.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Must remove the view from the pager, because the same ImageView is added again if
            // the page comes back.
            container.removeView(pageViews.get(position));
        }
    }


    @OnClick(R.id.launch_btn)
    public void onViewClicked() {
        // Stores that the guide has been seen, then moves to the main screen.
        AppPreferences.getInstance().setFirstStart(false);
        startActivity(new Intent(LaunchActivity.this, MainActivity.class));
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void finish() {
        // Finishing this screen also plays no animation, as do both startActivity overrides below.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(0, 0);
    }
}
