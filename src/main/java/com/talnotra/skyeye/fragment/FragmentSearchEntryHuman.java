/*
 * Shows a grid of people on the home page's people-search tab and turns taps into navigation.
 * onCreateView binds the view returned by the base class. initViews gives the grid its adapter and
 * item listener. loadData sends one GET request, and onSuccess passes the parsed PeopleListBean to
 * the adapter. Taps on the search box, card-scan and voice controls go to the parent
 * FragmentPageHome. A grid tap stores the person's ids in fields. If the user is logged in, the
 * detail screen opens at once; otherwise it opens only after the login screen returns result code
 * 5.
 */
package com.talnotra.skyeye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.SearchEntryHumanGVAdapter;
import com.talnotra.skyeye.base.BaseFragment;
import com.talnotra.skyeye.bean.PeopleListBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.ui.MyGridView;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.PingTracker;

/**
 * 首页查人一级页面
 */
public class FragmentSearchEntryHuman extends BaseFragment implements RequestManager.RequestCallback {

    /**
     * Request code passed to RequestManager in loadData and matched in onSuccess and onError. It
     * must differ from any other code this fragment sends.
     */
    private static final int GETHUMAN = 114;

    /**
     * Holds the list shown in the grid. The item listener reads its items back by the tapped
     * position.
     */
    private SearchEntryHumanGVAdapter gridAdapter;
    @Bind(R.id.txt_search)
    TextView                          txtSearch;
    @Bind(R.id.search_iv_scan_card)
    ImageButton                       searchIvScanCard;
    @Bind(R.id.search_ib_vioce)
    ImageButton                       searchIbVioce;
    @Bind(R.id.search_entry_human_gv)
    MyGridView                        searchEntryHumanGv;
    /**
     * Kept as fields rather than locals because onActivityResult needs the last tapped ids after
     * the login screen returns.
     */
    private long                      humanId;//用户跳转人员详情页面使用
    private long                      companyId;//用户跳转人员详情页面使用
    private final String tag = FragmentSearchEntryHuman.class.getSimpleName();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout params are not applied, and the view is
        // returned unattached.
        return inflater.inflate(R.layout.fragment_search_entry_human, null);
    }

    @Override
    protected void initViews(View view) {
        // searchEntryHumanGv must already be bound by ButterKnife when this runs, or setAdapter is
        // called on null.
        gridAdapter = new SearchEntryHumanGVAdapter(getActivity());
        searchEntryHumanGv.setAdapter(gridAdapter);
        searchEntryHumanGv.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void loadData() {
        // The fragment itself is the callback. The result comes back in onSuccess or onError with
        // GETHUMAN, parsed as PeopleListBean.
        RequestManager.getRequest(
                "https://api2.company-search.example/services/v3/search/hotHumanApp",
                null, PeopleListBean.class,
                GETHUMAN, this, false).setTag(tag);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected boolean isLoadingCancelable() {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind after super, which nulls the four bound fields.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.search_iv_scan_card, R.id.search_ib_vioce, R.id.txt_search})
    public void onViewClicked(View view) {
        // Clicks do nothing unless this fragment is nested in a FragmentPageHome. instanceof is
        // false for null, so it also covers a missing parent.
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof FragmentPageHome) {
            FragmentPageHome home = (FragmentPageHome) parent;
            // Each branch records a tracking key first, then hands the action to the home
            // fragment.
            switch (view.getId()) {
                case R.id.search_iv_scan_card:
                    PingTracker.track("home1.search.company.card");
                    home.scanCard();
                    break;
                case R.id.search_ib_vioce:
                    PingTracker.track("home1.search.company.speech");
                    home.startVoiceInput();
                    break;
                case R.id.txt_search:
                    PingTracker.track("home1.search.human");
                    home.openSearchType(4);
                    break;
            }
        }
    }

    // 回调函数
    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // Only GETHUMAN is handled; a response with any other code falls through the switch and is
        // ignored.
        switch (requestCode) {
            case GETHUMAN: {
                LogUtils.log("加载成功");
              // The cast holds because loadData asked for PeopleListBean with this request code.
              updateAdapter((PeopleListBean) response);

                break;
            }

        }
    }


    @Override
    public void onError(int requestCode, VolleyError error) {
        // A failed load is only logged, and the grid is left unchanged.
        switch (requestCode) {
            case GETHUMAN: {
                LogUtils.log("加载失败");
                break;
            }

        }
    }


    private void initListeners() {
    }


    /**
     * 防止空指针
     * @param peopleListBean
     */
    private void updateAdapter(PeopleListBean peopleListBean){
        if (gridAdapter == null) {
            gridAdapter = new SearchEntryHumanGVAdapter(getActivity());
        } else {

            // Passes the parsed list to the existing adapter through setPeopleList.
            gridAdapter.setPeopleList(peopleListBean);
        }
    }
    /**
     * 人员列表的点击事件，点击跳转到人员详情页
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tap is tracked before any check, so it is counted even when nothing opens.
            PingTracker.track("home1.search.human.suggest");
            // getActivity returns null once the fragment is detached, and the tap is then ignored.
            if (getActivity() != null) {
                // instanceof also rejects a null item, so the cast below cannot fail.
                if (gridAdapter != null && gridAdapter.getItem(position)instanceof PeopleListBean.DataBean.ItemsBean) {
                    PeopleListBean.DataBean.ItemsBean bean = (PeopleListBean.DataBean.ItemsBean) gridAdapter
                            .getItem(position);
                    humanId=bean.hid;
                    companyId=bean.cid;
                    //判断用户是否登录，如果登陆则跳转到人员详情页，否则跳转到登陆页
                    boolean isLoggedIn = AppPreferences.getInstance().isLoggedIn();
                    if (!isLoggedIn) {
                        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                        // Request code 1001 is matched in onActivityResult. The detail screen
                        // follows only if login returns result code 5.
                        startActivityForResult(loginIntent,1001);
                    }else{

                        openPersonDetail(humanId,companyId);
                    }

                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class builds the view. Binding it here fills the @Bind fields and wires the
        // click handlers before the view is returned.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * 打开人员详情页面
     *
     * @param hId
     * @param cId
     */
    private void openPersonDetail(long hId, long cId) {
        Intent intent = new Intent(getActivity(), PersonDetailActivity.class);
        intent.putExtra("hid", hId);
        intent.putExtra("cid", cId);
        startActivity(intent);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match. Any other result, including a cancelled login, leaves the user on
        // this page. humanId and companyId still hold the person tapped before login.
        if(requestCode==1001 && resultCode==5){
            openPersonDetail(humanId,companyId);
        }
    }
}
