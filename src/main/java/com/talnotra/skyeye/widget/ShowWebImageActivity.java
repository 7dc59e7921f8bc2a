/*
 * Builds a full-screen image pager from a comma-separated URL extra. onCreate parses and cleans
 * the list once, and after that the inner adapter and the page counter both read that same urls
 * list. Each page is a Drawee view loaded from one URL. A page-change listener keeps the
 * "current/total" label in step with the pager.
 */
package com.talnotra.skyeye.widget;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页图片查看：image_urls 为一个地址或逗号分隔的多个地址，从第 position 张开始左右翻看，点图片关闭。
 */
public class ShowWebImageActivity extends BaseActivity {
    /**
     * Filled only in onCreate and never changed afterwards, so the adapter's count and the
     * counter's total always agree.
     */
    private final List<String> urls = new ArrayList<>();
    private TextView indexView;

    @Override
    protected boolean isImmersiveMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_image);
        String imageUrls = getIntent().getStringExtra("image_urls");
        if (!StringUtils.isEmptyOrNull(imageUrls)) {
            // Splitting "a, ,b" gives "a", " ", "b". Trimming and skipping blanks leaves [a, b],
            // so stray commas and spaces never produce empty pages.
            for (String url : imageUrls.split(",")) {
                if (!StringUtils.isEmptyOrNull(url.trim())) {
                    urls.add(url.trim());
                }
            }
        }
        // With nothing to show, the activity closes at once. The return keeps the view lookups and
        // pager setup below from running.
        if (urls.isEmpty()) {
            finish();
            return;
        }
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range start index, such as 5 for three URLs, falls back to the first page,
        // which keeps the counter within 1..size.
        if (position < 0 || position >= urls.size()) {
            position = 0;
        }
        // Looked up before the listener is attached and before showIndex runs, because both write
        // to it.
        indexView = (TextView) findViewById(R.id.show_image_index_tv);
        ViewPager pager = (ViewPager) findViewById(R.id.show_image_vp);
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        pager.setCurrentItem(position);
        // Called directly because the pager fires no page-selected event when the start page is
        // already its current page, as with position 0.
        showIndex(position);
    }

    private void showIndex(int position) {
        // The counter is one-based: index 2 of 5 URLs reads "3/5".
        indexView.setText((position + 1) + "/" + urls.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so plain identity matches a page to
            // its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            imageView.setImageURI(urls.get(position));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
