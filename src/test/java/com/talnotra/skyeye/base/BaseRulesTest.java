package com.talnotra.skyeye.base;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.SearchHotWordsBean;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.ui.XCFlowLayout;
import com.talnotra.skyeye.widget.GuideBuilder;
import com.talnotra.skyeye.widget.GuideViewPager;
import com.talnotra.skyeye.widget.tipview.HighlightTipView;
import com.talnotra.skyeye.widget.tipview.MaxScrollView;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.listener.PullRefreshListener;
import com.talnotra.skyeye.widget.wheelview.OnWheelChangedListener;
import com.talnotra.skyeye.widget.wheelview.WheelView;
import com.talnotra.skyeye.widget.wheelview.adapters.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of the network helper and widgets the list screens rest on: RequestManager's routing of answers to the
 * callback and its in-flight codes, the pull-to-refresh swipe-menu list's refresh and load-more, the wheel's selection.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @Test
    public void answersGoToTheirCallbackOnceAndAnInFlightCodeIsNotSentTwice() {
        List<String> calls = new ArrayList<>();
        String ok = "https://api2.search-service.example/services/v3/hotnews/hotWord?tab=0";
        Request sent = RequestManager.getRequest(ok, null, SearchHotWordsBean.class, 990201, record(calls), false);
        // The same code while the first is in flight gives back the first request and sends nothing.
        assertSame(sent, RequestManager.getRequest(ok, null, SearchHotWordsBean.class, 990201, record(calls), false));
        awaitCalls(calls, 1);
        assertEquals(Arrays.asList("onSuccess 990201 SearchHotWordsBean"), calls);

        // Once answered the code is free again; a path the server lacks (404) ends in onError.
        calls.clear();
        Request again = RequestManager.getRequest("https://api2.search-service.example/services/v3/no/such/path", null,
                SearchHotWordsBean.class, 990201, record(calls), false);
        assertNotSame(sent, again);
        awaitCalls(calls, 1);
        assertEquals(Arrays.asList("onError 990201 ClientError"), calls);
        assertNotSame(again, RequestManager.getRequest(ok, null, SearchHotWordsBean.class, 990201, record(calls), false));
        awaitCalls(calls, 2);
    }

    @Test
    public void pullDownRefreshesAndTheFooterLoadsMoreOneAtATime() {
        final List<String> calls = new ArrayList<>();
        PullToRefreshSwipeMenuListView list = new PullToRefreshSwipeMenuListView(attach());
        ((LinearLayout) attached.getWindow().getDecorView().findViewById(1234)).addView(list,
                new LinearLayout.LayoutParams(-1, 800));
        list.setAdapter(new ArrayAdapter<>(attached, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}));
        list.setPullLoadEnable(true);
        list.setPullRefreshEnable(true);
        list.setXListViewListener(new PullRefreshListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("loadMore");
            }
        });
        idle();
        View footer = list.getChildAt(list.getChildCount() - 1);

        drag(list, 20, 320);
        // No load-more while the refresh is running; the refresh's answer (stopRefresh) frees it.
        footer.performClick();
        assertEquals(Arrays.asList("refresh"), calls);
        assertTrue(list.isRefreshing());
        list.stopRefresh();
        idle();
        footer.performClick();
        footer.performClick();
        assertEquals(Arrays.asList("refresh", "loadMore"), calls);
        list.stopLoadMore();
        footer.performClick();
        assertEquals(Arrays.asList("refresh", "loadMore", "loadMore"), calls);

        // A list with loading switched off (MyGroupActivity) never asks for more.
        list.stopLoadMore();
        list.setPullLoadEnable(false);
        footer.performClick();
        assertEquals(3, calls.size());
    }

    @Test
    public void theWheelReportsEachSelectionAndStopsAtItsEnds() {
        final List<String> changes = new ArrayList<>();
        WheelView wheel = new WheelView(attach());
        ((LinearLayout) attached.getWindow().getDecorView().findViewById(1234)).addView(wheel,
                new LinearLayout.LayoutParams(-1, -2));
        wheel.setViewAdapter(new ArrayWheelAdapter<>(attached, new String[]{"北京", "上海", "广东", "浙江", "江苏"}));
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(oldValue + ">" + newValue + "=" + w.getCurrentItem());
            }
        });
        idle();

        wheel.setCurrentItem(2);
        wheel.setCurrentItem(2);
        wheel.setCurrentItem(99);
        assertEquals(Arrays.asList("0>2=2", "2>4=4"), changes);

        // Dragging down by one and a half rows moves back two items once the wheel settles on the nearest row.
        changes.clear();
        int row = wheel.getHeight() / wheel.getVisibleItems();
        drag(wheel, 100, 100 + row * 3 / 2 + 2);
        assertEquals(2, wheel.getCurrentItem());
        // Dragging far past the top stops at the first item.
        drag(wheel, 100, 100 + row * 20);
        assertEquals(0, wheel.getCurrentItem());
        assertEquals(Arrays.asList("4>3=3", "3>2=2", "2>0=0"), changes);
    }

    private Activity attached;

    private Activity attach() {
        attached = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(attached);
        root.setId(1234);
        root.setOrientation(LinearLayout.VERTICAL);
        attached.setContentView(root);
        return attached;
    }

    /** A slow finger: down, moves in small steps 300 ms apart, up; then the settling animation runs out. */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 300, MotionEvent.ACTION_MOVE, 50,
                    fromY + (toY - fromY) * i / steps, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 300 + 300, MotionEvent.ACTION_UP, 50, toY, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    private static RequestManager.RequestCallback record(final List<String> calls) {
        return new RequestManager.RequestCallback() {
            @Override
            public void onError(int responseCode, VolleyError error) {
                calls.add("onError " + responseCode + " " + error.getClass().getSimpleName());
            }

            @Override
            public void onSuccess(int responseCode, RBResponse response) {
                calls.add("onSuccess " + responseCode + " " + response.getClass().getSimpleName());
            }
        };
    }

    /** Runs the main looper (Volley delivers there) until the calls came, for at most 20 s, and a little longer. */
    private static void awaitCalls(List<String> calls, int count) {
        long end = System.currentTimeMillis() + 20000;
        while (calls.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        assertEquals("calls: " + calls, count, calls.size());
    }

    @Test
    public void flowLayoutAndScrollViewTakeTheirContentsSize() {
        XCFlowLayout flow = new XCFlowLayout(attach());
        for (int w : new int[]{120, 120, 100}) {
            flow.addView(new View(attached), new ViewGroup.MarginLayoutParams(w, 40));
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals("240x80", flow.getMeasuredWidth() + "x" + flow.getMeasuredHeight());
        // Made in code, the scroll view has no height cap.
        MaxScrollView scroll = new MaxScrollView(attached);
        View content = new View(attached);
        content.setMinimumHeight(200);
        scroll.addView(content);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(200, scroll.getMeasuredHeight());
    }

    @Test
    public void guideTargetsNeedACallbackAndTipsShowAtEveryPosition() {
        View anchor = new View(attach());
        ((LinearLayout) attached.findViewById(1234)).addView(anchor, new LinearLayout.LayoutParams(100, 100));
        idle();
        try {
            new GuideBuilder(attached).addTarget(anchor, -1, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        for (int position = 0; position <= 6; position++) {
            HighlightTipView tip = new HighlightTipView(attached);
            tip.show(anchor, R.drawable.main_me_guide, null, position);
            idle();
            assertSame(anchor.getRootView(), tip.getParent());
        }
    }

    @Test
    public void tappingTheNextPageOfAPagerThatRecycledItsPagesSelectsIt() {
        GuideViewPager pager = new GuideViewPager(attach());
        ((LinearLayout) attached.findViewById(1234)).addView(pager, new LinearLayout.LayoutParams(400, 200));
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 20;
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(attached);
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            public float getPageWidth(int position) {
                return 0.5f;
            }
        });
        idle();
        pager.setCurrentItem(10, false);
        idle();
        // Page 10 fills the left half, page 11 the right half.
        int[] at = new int[2];
        pager.getLocationOnScreen(at);
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + 300, at[1] + 100, 0));
        assertEquals(11, pager.getCurrentItem());
    }
}
