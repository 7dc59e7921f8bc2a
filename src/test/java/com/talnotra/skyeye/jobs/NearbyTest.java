/*
 * Checks nearby-company lookups from a fixed position set on LocationClient. Results are shown by
 * distance and narrowed by industry and distance filters, and a row leads to the company page or
 * to the map. The same NearCompanyActivity also serves same-trade peers of a company, told apart
 * by the jumpType extra (0 from the home grid, 1 from a company page). Each test sets its position
 * through standAtZhongguancun before any screen starts, and @After clears it so no position leaks
 * into later tests. rowTexts and pick read and choose rows by their shown text.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.NearCompanyActivity;
import com.talnotra.skyeye.activity.baidumap.FirmBaiduMapActivity;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowToast;

/** Nearby companies (home grid, Me tab) and same-trade peers (company page) by distance from the run's position. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    @Before
    public void freshSingletons() throws ReflectiveOperationException {
        // Reuses DataDimensionsTest's reset, so every test starts from the same singleton state as
        // those tests.
        new DataDimensionsTest().freshSingletons();
    }

    @After
    public void noPosition() {
        // Clearing the location after each test means a test that sets none runs with no position.
        LocationClient.setLocation(null);
    }

    /** The run stands at Zhongguancun, Beijing. */
    static void standAtZhongguancun() {
        // A GPS-type fix with coordinates and city is what the nearby screens read, and it must be
        // set before a screen starts locating.
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setLatitude(39.9840);
        here.setLongitude(116.3100);
        here.setCity("北京市");
        LocationClient.setLocation(here);
    }

    /**
     * The name expected in the nearest row; the first test checks that row for it and for a
     * distance in metres.
     */
    static final String NEAR = "海淀区科技服务中心";

    @Test
    public void nearbyCompaniesByDistanceWithFiltersOpenTheirPageAndTheMap() {
        standAtZhongguancun();
        MainActivity main = ProgramRun.startToMain();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("pageHome");
        AdapterView<?> grid = home.getView().findViewById(R.id.grv_search_home);
        // The first grid item needs a login, so logIn is given that tap as the action that leads
        // to the login screen.
        RiskAssessTest.logIn(() -> grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0), "13800000001", "123456");
        // After login the same item is tapped again, and this time it opens the nearby screen.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        NearCompanyActivity near = ProgramRun.next(NearCompanyActivity.class);
        // jumpType 0 marks the home-grid route; the peers test expects 1 on the same screen.
        assertEquals(0, near.getIntent().getIntExtra("jumpType", -1));
        ListView rows = ((PullToRefreshListView) near.findViewById(R.id.near_company_ptr)).getRefreshableView();
        // within 10 km of Zhongguancun, nearest first: the tech service centre (~200 m), 北京星河科技 (~600 m), 北京百度网讯 (~8 km)
        ProgramRun.waitFor("the nearby companies", () -> rowTexts(rows).size() == 3);
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).get(0).contains(NEAR) && rowTexts(rows).get(0).contains(" m")
                && rowTexts(rows).get(1).contains("北京星河科技有限公司") && rowTexts(rows).get(1).contains("软件和信息技术服务业")
                && rowTexts(rows).get(2).contains("北京百度网讯科技有限公司"));

        // industry: 信息传输、软件和信息技术服务业 / 软件和信息技术服务业 keeps the two software companies
        ProgramRun.tap(near.findViewById(R.id.select_date));
        pick(near.findViewById(R.id.lv_oiIndustry_left), "信息传输、软件和信息技术服务业");
        pick(near.findViewById(R.id.lv_oiIndustry_right), "软件和信息技术服务业");
        // Waiting for exactly 2 rows proves the filter was sent and applied, not just picked in
        // the panel.
        ProgramRun.waitFor("the software companies", () -> rowTexts(rows).size() == 2);
        assertTrue(rowTexts(rows).get(0).contains("北京星河科技有限公司"));

        // distance: < 1km holds 北京星河科技 alone (about 600 m away)
        ProgramRun.tap(near.findViewById(R.id.select_category));
        pick(near.findViewById(R.id.sort_lv), "< 1km");
        ProgramRun.waitFor("the companies within 1 km", () -> rowTexts(rows).size() == 1);

        // a company opens its page; its address opens the map
        int first = rows.getHeaderViewsCount();
        // performItemClick is given a freshly built row view with the position, which is enough to
        // start the company page.
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, 0);
        Intent page = ProgramRun.nextIntent();
        assertEquals(FirmDetailActivity.class.getName(), page.getComponent().getClassName());
        // The page is keyed by the graph id, under an extra name read from the string resource.
        assertEquals(1001L, page.getLongExtra(StringUtils.getResString(R.string.mGraphid), 0));
        // Tapping the address block inside the laid-out row, found by child index, opens the map
        // instead of the page.
        ProgramRun.tap(rows.getChildAt(first - rows.getFirstVisiblePosition()).findViewById(R.id.search_match_field_title_ll));
        FirmBaiduMapActivity map = ProgramRun.next(FirmBaiduMapActivity.class);
        assertEquals("北京市海淀区中关村大街1号", map.getIntent().getStringExtra("bai_du_map_address"));
    }

    @Test
    public void afterTheScreenIsRecreatedAFilterTabStillOpensItsPanel() {
        standAtZhongguancun();
        Intent nearby = new Intent(RuntimeEnvironment.getApplication(), NearCompanyActivity.class).putExtra("jumpType", 0);
        // The screen is built directly with jumpType 0, skipping the home grid and login.
        ActivityController<NearCompanyActivity> screen = Robolectric.buildActivity(NearCompanyActivity.class, nearby).setup();
        ProgramRun.waitFor("the nearby companies", () -> rowTexts(((PullToRefreshListView) screen.get().findViewById(R.id.near_company_ptr)).getRefreshableView()).size() == 3);
        // turned: the screen is recreated, then the distance tab is tapped
        NearCompanyActivity near = screen.recreate().get();
        // The recreated screen loads again, so the tab is tapped only after its rows return.
        ProgramRun.waitFor("the nearby companies again", () -> rowTexts(((PullToRefreshListView) near.findViewById(R.id.near_company_ptr)).getRefreshableView()).size() == 3);
        ProgramRun.tap(near.findViewById(R.id.select_category));
        assertEquals(View.VISIBLE, near.findViewById(R.id.fl_selector).getVisibility());
    }

    @Test
    public void peersOfACompanyWithoutPeersAndNoPositionShowTheCodesMessages() {
        standAtZhongguancun();
        // Opens the company page through DataDimensionsTest, and the peers tile on it opens
        // NearCompanyActivity with jumpType 1.
        FirmDetailActivity firm = DataDimensionsTest.openCompany("星河电子", "深圳星河电子股份有限公司");
        DataDimensionsTest.clickTile(firm, R.id.firm_info_company_background_gv, "附近同行");
        NearCompanyActivity peers = ProgramRun.next(NearCompanyActivity.class);
        assertEquals(1, peers.getIntent().getIntExtra("jumpType", -1));
        assertEquals(1003L, peers.getIntent().getLongExtra("mGraphid", 0));
        assertEquals("附近同行", ((TextView) peers.findViewById(R.id.app_title_name)).getText().toString());
        // no company of the same trade nearby: the server's 无数据 and the empty state
        ProgramRun.waitFor("the server's 无数据", () -> "无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, peers.findViewById(R.id.empty_content_iv).getVisibility());

        // back to the company page (the list stops locating), then with no position: the code's location message
        ProgramRun.tap(peers.findViewById(R.id.app_title_back));
        // Destroying the peers screen explicitly stops it locating, so clearing the location next
        // affects only the screen opened after it.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(peers);
        LocationClient.setLocation(null);
        DataDimensionsTest.clickTile(firm, R.id.firm_info_company_background_gv, "附近同行");
        NearCompanyActivity blind = ProgramRun.next(NearCompanyActivity.class);
        // This message is shown in a custom toast view, so its text is read from the toast's view
        // and not from getTextOfLatestToast.
        ProgramRun.waitFor("the location message", () -> ShadowToast.getLatestToast() != null
                && ProgramRun.shown(ShadowToast.getLatestToast().getView()).contains("定位失败，请打开定位后重试"));
    }

    @Test
    public void peersAreMeasuredFromTheCompanyNotFromThePhone() {
        standAtZhongguancun();
        // 上海云帆 (批发业) has one about 1.4 km away: measured from the company, not from the phone in Beijing
        FirmDetailActivity yunfan = DataDimensionsTest.openCompany("云帆", "上海云帆贸易有限公司");
        DataDimensionsTest.clickTile(yunfan, R.id.firm_info_company_background_gv, "附近同行");
        NearCompanyActivity traders = ProgramRun.next(NearCompanyActivity.class);
        ListView traderRows = ((PullToRefreshListView) traders.findViewById(R.id.near_company_ptr)).getRefreshableView();
        ProgramRun.waitFor("the peer", () -> rowTexts(traderRows).size() == 1);
        assertTrue(rowTexts(traderRows).toString(), rowTexts(traderRows).get(0).contains("浦东商贸行"));
    }

    /**
     * The null-adapter check is part of the loop condition, so an unloaded list gives an empty
     * list and waitFor can poll safely before loading ends.
     */
    static java.util.List<String> rowTexts(ListView list) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            texts.add(ProgramRun.shown(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    /**
     * Matches on contained text and clicks the first match, with both position and id set to its
     * index; settle lets the click's effects run before returning.
     */
    static void pick(AdapterView<?> list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (ProgramRun.shown(row).contains(label)) {
                list.performItemClick(row, i, i);
                ProgramRun.settle();
                return;
            }
        }
        // No row contains the label, so the test fails naming it.
        throw new AssertionError("no " + label);
    }
}
