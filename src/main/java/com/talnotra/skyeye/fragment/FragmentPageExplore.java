/*
 * Runs the relationship-map page: two search inputs pick a from and a to endpoint, the SkyEyePanel
 * canvas shows the saved companies and persons, and the discover button requests the paths between
 * them and redraws the canvas. Most state lives in shared singletons: DataCacheHelper for saved
 * nodes and counts, LocalNodeIds for endpoint ids, and DiscoverAPI for scale and order values. The
 * fragment reads these to set button visibility and to build request parameters. Search and canvas
 * results arrive as EventBus events on the onEventMainThread overloads, where inputTarget picks
 * the input a node binds to. Edit and full-screen modes swap view visibility and post
 * EditModeState, and onHiddenChanged drives onPageResume and onPagePause.
 */
package com.talnotra.skyeye.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.activity.BecomeVIPActivity;
import com.talnotra.skyeye.activity.CenterScanPageActivity;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.bean.DiscoverResponse;
import com.talnotra.skyeye.bean.MembersPackageBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.callback.ReloadCallback;
import com.talnotra.skyeye.callback.StepCallback;
import com.talnotra.skyeye.callback.UpdateCallback;
import com.talnotra.skyeye.config.DiscoverAPI;
import com.talnotra.skyeye.data.DiscoveredInfo;
import com.talnotra.skyeye.data.Edge;
import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.data.Node;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;
import com.talnotra.skyeye.event.CountTextUpdater;
import com.talnotra.skyeye.event.DataDeleteAction;
import com.talnotra.skyeye.event.EdgeStore;
import com.talnotra.skyeye.event.EditModeState;
import com.talnotra.skyeye.event.EmptyStubE;
import com.talnotra.skyeye.event.FirmAddAction;
import com.talnotra.skyeye.event.LocalIdAddAction;
import com.talnotra.skyeye.event.ModeChecker;
import com.talnotra.skyeye.event.PersonAddAction;
import com.talnotra.skyeye.event.StringSetHolder;
import com.talnotra.skyeye.event.TextNodePair;
import com.talnotra.skyeye.multitouch.TouchHandler;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.search.SearchCompanyActivity;
import com.talnotra.skyeye.ui.SaveTipActivity;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.BitmapUtils;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.FullScreenManager;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.ListDialogBuilder;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MyCanvasLines;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.TipBuilder;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.utils.WebShowManager;
import com.talnotra.skyeye.widget.DialogUtils;
import com.talnotra.skyeye.widget.LoadingDialogFragment;
import com.talnotra.skyeye.widget.MapClearTextView;
import com.talnotra.skyeye.widget.MapMoreButton;
import com.talnotra.skyeye.widget.SkyEyePanel;
import com.talnotra.skyeye.widget.tipview.HighlightTipView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentPageExplore extends Fragment implements StepCallback, UpdateCallback{
    public static boolean exampleShown = false;
    private static final String PAGE_NAME = "Explore Page";
    private final String TAG = FragmentPageExplore.class.getSimpleName();
    @Bind(R.id.layout_title)
    RelativeLayout mTitleView;
    @Bind(R.id.btn_cancle)
    ImageButton btnCancle;
    @Bind(R.id.btn_save)
    ImageButton btnSave;
    @Bind(R.id.layout_bottom_edit)
    RelativeLayout mBottonEditView;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.mcl)
    MyCanvasLines mcl;
    //画布
    @Bind(R.id.sky_canvas)
    SkyEyePanel mSkyEyePanel;
    @Bind(R.id.rl_mycanvas)
    FrameLayout rlMycanvas;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    @Bind(R.id.look_example_btn)
    Button lookExampleBtn;
    @Bind(R.id.map_example_rl)
    RelativeLayout mapExampleRl;
    //restore
    @Bind(R.id.btn_restore_node)
    Button mBtnRestore;
    @Bind(R.id.canvas_container)
    FrameLayout canvasContainer;
    // tips
    @Bind(R.id.limit_tip_tv)
    TextView limitTipTv;
    @Bind(R.id.tip_close_iv)
    ImageView tipCloseIv;
    @Bind(R.id.limit_tip_ll)
    RelativeLayout limitTipLl;
    // exit full screen
    @Bind(R.id.exit_fullscreen)
    Button exitFullscreen;
    // from to inputs
    @Bind(R.id.from_input_textview)
    MapClearTextView fromInputTextview;
    @Bind(R.id.to_input_textview)
    MapClearTextView toInputTextview;
    @Bind(R.id.page_explore_input_ll)
    LinearLayout pageExploreInputLl;
    // bottom button
    @Bind(R.id.fullscreen)
    Button fullscreen;
    @Bind(R.id.clearall)
    Button clearAll;
    @Bind(R.id.discover_btn)
    Button mBtnSkyeye;
    @Bind(R.id.more_btn)
    MapMoreButton moreBtn;

    /**
     * Kept across onCreateView calls so the inflated layout is reused when the view is rebuilt;
     * ButterKnife rebinds the fields to it on each call.
     */
    private View rootView;
    /**
     * Captured in onAttach. The VIP dialog code falls back to getActivity when it is still null.
     */
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Selects which search input a picked node binds to: 1 for the from input, 2 for the to input.
     * Any other value, 0 included, binds to neither. The PersonAddAction and FirmAddAction
     * handlers read it.
     */
    private int inputTarget = 0;
    /**
     * Non-null only while a loading dialog is held. showLoading and dismissLoading use it as the
     * guard that keeps dialogs from stacking.
     */
    private LoadingDialogFragment loadingDialog;
    /**
     * Filled by the share action just before SharePage is started, as a static field rather than
     * an intent extra.
     */
    public static byte[] shareImageBytes;
    /**
     * Set from outside through setGuideShown. When true, onPageResume skips the first-run search
     * guide.
     */
    private boolean guideShown = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept as the context used later by the VIP price dialog.
        context = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_page_explore,null);
        }
        // Binding runs on every call because onDestroyView's unbind nulls all view fields, even
        // when rootView itself is reused.
        ButterKnife.bind(this,rootView);
        // The guard avoids a second register call for the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initViews(rootView);
        // Registered once per created view; onDestroyView unregisters it, which keeps the register
        // and unregister calls paired.
        registerSyncReceiver();
        return rootView;
    }

    private void registerSyncReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talnotra.skyeye.action.sync");
        getActivity().registerReceiver(syncReceiver,filter);
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().registerSticky(this);
        }
    }

    /**
     * Runs whenever the page becomes visible. It logs the page start, rebuilds the buttons and
     * empty state from DataCacheHelper, then reloads the canvas. The search guide appears at most
     * once, because its preference is cleared before it is shown.
     */
    public void onPageResume(){
        LogUtils.debug("图谱：mOnResume*.*");
        MobclickAgent.onPageStart(PAGE_NAME);
        refreshViewState();
        refreshPanel();
        //首次显示搜索引导
        if(AppPreferences.getInstance().isMapSearchGuideV1() && !guideShown){
            AppPreferences.getInstance().setMapSearchGuideV1(false);
            showSearchGuide(pageExploreInputLl);
        }
    }

    /**
     * Overlays a highlight image on the anchor. Tapping the overlay acts like tapping the from
     * input with no bound node: target 1, search prepared, blank search page opened.
     */
    protected void showSearchGuide(View anchor) {
        HighlightTipView tipView = new HighlightTipView(getActivity().getApplicationContext());
        tipView.showWithBitmap(anchor, R.drawable.map_search_guide, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputTarget(1);
                DataCacheHelper.getInstance().prepareSearch();
                //跳转到搜索页
                Intent intent = new Intent(getActivity(), SearchCompanyActivity.class);
                intent.putExtra("search_from", "query_relation_to_search");
                startActivity(intent);
                // These checks run right after startActivity, before the search page returns, so
                // they reflect the data as it was at the tap.
                showEmptyStateIfNoData();
                clearInputsIfEmpty();
            }
        }, anchor, 3);
    }

    /**
     * Tapping the highlight overlay switches the more button straight into mode 3.
     */
    protected void showMoreGuide(View anchor) {
        HighlightTipView tipView = new HighlightTipView(getActivity().getApplicationContext());
        tipView.showWithBitmap(anchor, R.drawable.map_more_guide, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreBtn.setBtnMode(3);
            }
        }, anchor, 0);
    }

    /**
     * drawEnabled is set before invalidate so that the draw it triggers sees the flag.
     */
    public void refreshPanel(){
        mSkyEyePanel.loadFirstPanel();
        mSkyEyePanel.drawEnabled = true;
        mSkyEyePanel.invalidate();
    }

    /**
     * Closes the Umeng page record opened in onPageResume under the same PAGE_NAME.
     */
    public void onPagePause(){
        LogUtils.debug("图谱：mOnPause*.*");
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    /**
     * Hides any tip TipBuilder is showing for this activity, such as the discover warnings, so it
     * does not outlive the page.
     */
    public void onPageStop(){
        LogUtils.debug("图谱：mOnStop*.*");
        TipBuilder.from(getActivity()).hide();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the support Fragment's private mChildFragmentManager by reflection, so a later
        // attach builds a fresh child manager instead of reusing one tied to the old activity. If
        // the field cannot be found or set, the error is rethrown as a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            onPagePause();
        }else{
            onPageResume();
        }
    }

    public int getInputTarget() {
        return inputTarget;
    }

    public void setInputTarget(int target){
        this.inputTarget = target;
    }

    public void setGuideShown(boolean guide){this.guideShown = guide;}

    /**
     * Gives the panel this fragment as its step and edit callbacks, puts a TouchHandler on the
     * canvas frame, and hands both inputs to DataCacheHelper. Then it sets the input and
     * more-button listeners. It must run after ButterKnife.bind, since it uses the bound fields.
     */
    private void initViews(View view) {
        mSkyEyePanel.setDrawCanvasLis(this);
        mSkyEyePanel.setEditModel(this);
        rlMycanvas.setOnTouchListener(new TouchHandler());
        DataCacheHelper.getInstance().setFromInput(fromInputTextview);
        DataCacheHelper.getInstance().setToInput(toInputTextview);
        // Tapping the from input makes it the current input and sets target 1, so the next person
        // or firm add binds here. If a node is already bound, the search opens with that node's
        // name and the relation-list type; otherwise it opens blank.
        fromInputTextview.setMyOnClickListener(new MapClearTextView.OnNodeClickListener() {
            @Override
            public void onNodeClick(View view, boolean bind, String name, long bindId, String type) {
                PingTracker.track("home3.search");
                DataCacheHelper.getInstance().setCurrentInput(fromInputTextview);
                setInputTarget(1);
                if (bind) {
                    //带关键字跳转到搜索页
                    Intent intent = new Intent(getActivity(), SearchCompanyActivity.class);
                    intent.putExtra("search_keyword", name);
                    intent.putExtra("content_type", SearchCompanyActivity.TYPE_RELATION_LIST);
                    intent.putExtra("search_from", "query_relation_to_search");
                    startActivity(intent);
                } else {
                    //跳转到搜索页
                    Intent intent = new Intent(getActivity(), SearchCompanyActivity.class);
                    intent.putExtra("search_from", "query_relation_to_search");
                    startActivity(intent);
                }
                showEmptyStateIfNoData();
                clearInputsIfEmpty();
            }
        });
        // Mirror of the from input, with target 2 so the picked node binds to the to input.
        toInputTextview.setMyOnClickListener(new MapClearTextView.OnNodeClickListener() {
            @Override
            public void onNodeClick(View view, boolean bind, String name, long bindId, String type) {
                PingTracker.track("home3.search");
                DataCacheHelper.getInstance().setCurrentInput(toInputTextview);
                setInputTarget(2);
                if (bind) {
                    //带关键字跳转到搜索页
                    Intent intent = new Intent(getActivity(), SearchCompanyActivity.class);
                    intent.putExtra("search_keyword", name);
                    intent.putExtra("content_type", SearchCompanyActivity.TYPE_RELATION_LIST);
                    intent.putExtra("search_from", "query_relation_to_search");
                    startActivity(intent);
                } else {
                    //跳转到搜索页
                    Intent intent = new Intent(getActivity(), SearchCompanyActivity.class);
                    intent.putExtra("search_from", "query_relation_to_search");
                    startActivity(intent);
                }
                showEmptyStateIfNoData();
                clearInputsIfEmpty();
            }
        });

        moreBtn.setScanOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity().getApplication(),"Map_Scan");
                startActivity(new Intent(getActivity(), CenterScanPageActivity.class));
            }
        });
        // Same entry into edit mode as onUpdate.
        moreBtn.setEditOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterEditMode();
            }
        });
        // Capture can return null, and the toast then says the image is too large. Otherwise the
        // image is watermarked, compressed, stored in shareImageBytes, and SharePage is started
        // with a tag naming this fragment.
        moreBtn.setShareOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                Bitmap shareBitmap = UiUtils.captureView(mSkyEyePanel);
                if(shareBitmap != null) {
                    shareBitmap = UiUtils.addWatermark(getResources(), R.drawable.watermark, shareBitmap);
                    shareBitmap = BitmapUtils.compressBitmap(shareBitmap, 100);
                    shareImageBytes = BitmapUtils.toByteArray(shareBitmap);
                    Intent intent = new Intent(getActivity(), SharePage.class);
                    intent.putExtra("fromActivity", "fragmentPageExplore");
                    startActivity(intent);
                }else{
                    ToastUtils.showToast("图片过大建议缩小后尝试");
                }
            }
        });
        // The file write runs on the AsyncTask thread pool through SaveImageTask, off the main
        // thread. A null capture only shows the too-large toast.
        moreBtn.setSaveOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存
                Bitmap saveBitmap = UiUtils.captureView(mSkyEyePanel);
                if(saveBitmap != null) {
                    new SaveImageTask(saveBitmap).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }else{
                    ToastUtils.showToast("图片过大建议缩小后尝试");
                }
            }
        });
    }

    /**
     * Once DataCacheHelper counts no nodes at all, its remaining data is cleared and both inputs
     * lose their bound node.
     */
    private void clearInputsIfEmpty(){
        if(DataCacheHelper.getInstance().getTotalCount() == 0) {
            DataCacheHelper.getInstance().clearData();
            toInputTextview.unbind();
            fromInputTextview.unbind();
        }
    }

    /**
     * With neither firms nor persons saved, the more button goes to mode 0 and clearAll is hidden;
     * otherwise mode 1 and clearAll shown. The guide preference is cleared only when the button
     * view exists, so a missing view leaves the guide for a later call.
     */
    protected void updateMoreButton(){
        if(!DataCacheHelper.getInstance().hasFirms() && !DataCacheHelper.getInstance().hasPersons()){
            moreBtn.setBtnMode(0);
            clearAll.setVisibility(View.GONE);
        }else{
            moreBtn.setBtnMode(1);
            clearAll.setVisibility(View.VISIBLE);
            //首次显示更多按钮引导
            if(AppPreferences.getInstance().isMapMoreGuideV1()) {
                View moreBtnView = moreBtn.getMoreBtn();
                if(moreBtnView != null){
                    AppPreferences.getInstance().setMapMoreGuideV1(false);
                    showMoreGuide(moreBtnView);
                }
            }
        }

    }

    /**
     * Hides the input bar and the tab host and posts the same enteredit action that enterEditMode
     * posts. This fragment's own EditModeState handler then hides the full-screen button.
     */
    public void enterFullScreenMode() {
        mSkyEyePanel.onEnterFullScreen();
        pageExploreInputLl.setVisibility(View.GONE);
        EventBus.getDefault().post("invisTabhost"); //隐藏主页的tabhost
        EditModeState.getInstance().setAction("enteredit");
        EventBus.getDefault().post(EditModeState.getInstance());
    }

    /**
     * Reverses enterFullScreenMode: restores the panel, discover button, input bar and tab host,
     * then posts exitedit.
     */
    public void exitFullScreenMode() {
        mSkyEyePanel.onExitFullScreen();
        showDiscoverButton();
        pageExploreInputLl.setVisibility(View.VISIBLE);
        EventBus.getDefault().post("visTabhost"); //显示主页的tabhost
        EditModeState.getInstance().setAction("exitedit");
        EventBus.getDefault().post(EditModeState.getInstance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 5 acts. Request 10 comes from loginForDiscover and continues the
        // discovery; 115 comes from loginForAddPerson and adds the panel's pending person node;
        // 104 opens the history page. Any other code pair is ignored.
        if (requestCode == 104 && resultCode == 5) {
            Intent intent = new Intent(getActivity(),SkyeyeHistoryActivity.class);
            startActivity(intent);
        } else if (requestCode == 10 && resultCode == 5) {
            discover();
        } else if (requestCode == 115 && resultCode == 5) {
            mSkyEyePanel.addLocalNode(mSkyEyePanel.getTempPersonInfo().getNode());
        }
    }

    //退出编辑，或者复原
    private void exitEditMode() {
        mSkyEyePanel.exitEditMode();
        mSkyEyePanel.restoreNodeViews();
        mBtnRestore.setVisibility(View.GONE);
        mBottonEditView.setVisibility(View.GONE);
        pageExploreInputLl.setVisibility(View.VISIBLE);
        mTitleView.setVisibility(View.VISIBLE);
        // Same mode rule as updateMoreButton, but without the first-run guide.
        if(!DataCacheHelper.getInstance().hasFirms() && !DataCacheHelper.getInstance().hasPersons()){
            moreBtn.setBtnMode(0);
            clearAll.setVisibility(View.GONE);
        }else{
            clearAll.setVisibility(View.VISIBLE);
            moreBtn.setBtnMode(1);
        }
        //显示主页的tabhost
        EventBus.getDefault().post("visTabhost");
        EditModeState.getInstance().setAction("exitedit");
        EventBus.getDefault().post(EditModeState.getInstance());
        // With nothing left on the canvas, the full-screen reset flag is cleared as well.
        if(DataCacheHelper.getInstance().getTotalCount() == 0) {
            FullScreenManager.getInstance().setFullScreenReset(false);
        }
    }

    /**
     * Restore is shown but stays disabled until the panel calls viewStateListener.onNodeDeleted. The
     * inputs, title and tab host are hidden, and "enteredit" is posted.
     */
    private void enterEditMode() {
        mBottonEditView.setVisibility(View.VISIBLE);
        mBtnRestore.setVisibility(View.VISIBLE);
        mBtnRestore.setEnabled(false);
        mSkyEyePanel.enterEditMode();
        mSkyEyePanel.setViewStateChangeListener(viewStateListener);
        pageExploreInputLl.setVisibility(View.GONE);
        mTitleView.setVisibility(View.GONE);
        // Mode 0 and a hidden clearAll are the same settings the empty state uses, so no
        // canvas-wide action is offered while nodes are being edited.
        moreBtn.setBtnMode(0);
        clearAll.setVisibility(View.GONE);
        EventBus.getDefault().post("invisTabhost"); //隐藏主页的tabhost
        EditModeState.getInstance().setAction("enteredit");
        EventBus.getDefault().post(EditModeState.getInstance());
    }

    /**
     * A null or empty edge list hides the full-screen button; one or more edges show it.
     */
    private void updateFullscreenButton(List<Edge> edges) {
        if (edges == null || edges.size() == 0) {
            fullscreen.setVisibility(View.GONE);
        } else {
            fullscreen.setVisibility(View.VISIBLE);
        }
    }

    private void updateFullscreenButtonByCount(){
        // Uses the edge count that handleDiscoverResponse stores after each discovery rather than
        // an edge list.
        if(DataCacheHelper.getInstance().getEdgeCount() == 0) {
            fullscreen.setVisibility(View.GONE);
        }else {
            fullscreen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // state is intentionally not saved
    }

    @Override
    public void onDestroyView() {
        // Undoes what onCreateView registered, before super runs. ButterKnife.unbind then nulls
        // the view fields, which is why later network callbacks check mSkyEyePanel for null.
        getActivity().unregisterReceiver(syncReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_cancle, R.id.btn_save, R.id.look_example_btn, R.id.btn_restore_node, R.id.exit_fullscreen, R.id.discover_btn, R.id.fullscreen, R.id.clearall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle://节点编辑状态下点击取消
                exitEditMode();
                showDiscoverButton();
                // When no order id is set, the stored source is moved into the order id and the
                // source is cleared.
                if (StringUtils.isEmptyOrNull(DiscoverAPI.getInstance().getOrderId())) {
                    DiscoverAPI.getInstance().setOrderId(DiscoverAPI.getInstance().getSource());
                    DiscoverAPI.getInstance().setSource(null);
                }
                // A flagged EdgeStore makes the EdgeStore handler size the full-screen button from
                // the stored edge count. Posting it sticky also delivers it to subscribers that
                // register later.
                EventBus.getDefault().postSticky(EdgeStore.getInstance().setFlag(true));
                break;
            case R.id.btn_save://节点编辑状态下点击完成操作
                saveEdit();
                DiscoverAPI.getInstance().setSource("");
                //显示discover按钮
                showDiscoverButton();
                EventBus.getDefault().postSticky(EdgeStore.getInstance().setFlag(true));
                //判断搜索的节点是否还在
                List<SkyEyeSavedFirmData> firmlist = DataCacheHelper.getInstance().getFirmList();
                List<SkyEyeSavedPersonData> personlist = DataCacheHelper.getInstance().getPersonList();
                if((firmlist == null || firmlist.size() == 0) && (personlist == null || personlist.size() == 0)){
                    //都没数据了，清空一下搜索栏
                    fromInputTextview.unbind();
                    toInputTextview.unbind();
                }else {
                    boolean needClearl = true;
                    boolean needClear2 = true;
                    if(firmlist != null && firmlist.size() != 0){
                        for(SkyEyeSavedFirmData data : firmlist){
                            if(data.id == fromInputTextview.getBindingId()){
                                needClearl = false;
                            }
                            if(data.id == toInputTextview.getBindingId()){
                                needClear2 = false;
                            }
                        }
                    }
                    if(personlist != null && personlist.size() != 0){
                        for(SkyEyeSavedPersonData data : personlist){
                            if(data.id == fromInputTextview.getBindingId()){
                                needClearl = false;
                            }
                            if(data.id == toInputTextview.getBindingId()){
                                needClear2 = false;
                            }
                        }
                    }
                    if(needClearl){
                        fromInputTextview.unbind();
                    }
                    if(needClear2){
                        toInputTextview.unbind();
                    }
                }
                //至少两个点才可点
                if (DataCacheHelper.getInstance().getLocalCount() > 1) {
                    this.mBtnSkyeye.setEnabled(true);
                } else {
                    this.mBtnSkyeye.setEnabled(false);
                }
                break;
            case R.id.look_example_btn://查看示例
                // Runs only when hosted by MainActivity. Existing nodes, scaleX and the local id
                // set are cleared first. Then two fixed sample persons are added, drawn and bound
                // straight to the inputs. inputTarget 0 keeps any PersonAddAction handled in the
                // meantime from binding to either input.
                if(getActivity() != null && (getActivity() instanceof MainActivity)) {
                    setInputTarget(0);
                    if(DataCacheHelper.getInstance().getTotalCount() > 0){
                        DiscoverAPI.getInstance().scaleX = 1.0f;
                        DataCacheHelper.getInstance().clearData();
                        LocalNodeIds.getInstance().clearLocalSet();
                    }
                    SkyEyeSavedPersonData fromExample = new SkyEyeSavedPersonData();
                    fromExample.name = "王健林";
                    fromExample.id = 2065961364;
                    fromExample.parentId = "4845369";
                    fromExample.type = 2.0f;

                    SkyEyeSavedPersonData toExample = new SkyEyeSavedPersonData();
                    toExample.name = "马云";
                    toExample.id = 2277041716L;
                    toExample.parentId = "2889710189";
                    toExample.type = 2.0f;
                    DiscoverAPI.getInstance().enabled = true;

                    DataCacheHelper.getInstance().addPerson(fromExample);
                    DataCacheHelper.getInstance().addPerson(toExample);
                    refreshPanel();
                    fromInputTextview.bindSelectEvent(new PersonAddAction(fromExample));
                    toInputTextview.bindSelectEvent(new PersonAddAction(toExample));
                    refreshViewState();
                }
                break;
            case R.id.btn_restore_node://恢复删除的点
                // The restore button itself is passed to the panel along with the request.
                mSkyEyePanel.restoreLastDeletedNode(view);
                break;
            case R.id.exit_fullscreen://退出全屏
                // Ignored while editing. Because EventBus delivers main-thread posts at once, the
                // exitedit handler runs inside exitFullScreenMode. The two lines after it
                // therefore leave clearAll visible and mode 1, even when nothing is saved. The
                // full-screen button returns only if the stored edge count is above 0.
                if(mSkyEyePanel.isEditMode()) {

                }else {
                    PingTracker.track("home3.exitfullscreen");
                    FullScreenManager.getInstance().setFullScreen(false);
                    exitFullscreen.setVisibility(View.GONE);
                    mTitleView.setVisibility(View.VISIBLE);
                    updateFullscreenButtonByCount();
                    showDiscoverButton();
                    exitFullScreenMode();
                    clearAll.setVisibility(View.VISIBLE);
                    moreBtn.setBtnMode(1);
                }
                break;
            case R.id.discover_btn://图谱
                // The first-discover-success preference is reset before each attempt. A logged-out
                // user is sent to login with request code 10, and onActivityResult then continues
                // the discovery.
                MobclickAgent.onEvent(getActivity().getApplication(),"Map_Discovery");
                AppPreferences.getInstance().setFirstDiscoverSuccess(false);
                if (AppPreferences.getInstance().isLoggedIn()) {
                    discover();
                } else {
                    loginForDiscover();
                }
                break;
            case R.id.fullscreen://全屏
                // Ignored while editing. Otherwise it hides the title, full-screen and clear-all
                // buttons, shows the exit button and sets mode 0.
                if(mSkyEyePanel.isEditMode()) {
                }else {
                    PingTracker.track("home3.fullscreen");
                    MobclickAgent.onEvent(getActivity().getApplication(),"Map_Full_Screen");
                    FullScreenManager.getInstance().setFullScreen(true);
                    mTitleView.setVisibility(View.GONE);
                    enterFullScreenMode();
                    exitFullscreen.setVisibility(View.VISIBLE);
                    fullscreen.setVisibility(View.GONE);
                    clearAll.setVisibility(View.GONE);
                    moreBtn.setBtnMode(0);
                }
                break;
            case R.id.clearall://清空
                PingTracker.track("home3.clean");
                // With saved nodes, a confirm dialog asks first, and only its positive button
                // clears the data and unbinds both inputs. With nothing saved, clearAllData runs
                // at once and the inputs keep whatever they hold.
                if(DataCacheHelper.getInstance().hasPersons() || DataCacheHelper.getInstance().hasFirms()){
                    new IosAlertDialog(getActivity(), R.layout.ios_alertdialog_notitle).builder().setTitle((String) null).setMessage("清除所有信息？").setNegativeColor(getResources().getColor(R.color.C1)).setPositiveColor(getResources().getColor(R.color.C1)).setNegativeButton("取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveButton("确认", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            clearAllData();
                            fromInputTextview.unbind();
                            toInputTextview.unbind();
                        }
                    }).show();
                    // The tab host is shown as soon as the dialog opens, not when it closes.
                    EventBus.getDefault().post("visTabhost"); //显示主页的tabhost
                }else {
                    clearAllData();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Acts only when DiscoverAPI.scaleY is above 1. It then returns the canvas frame to offset 0,0
     * and scale 1 and sets scaleY back to 1. Example: scaleY 2.5 is reset; scaleY 1.0 or 0.8
     * leaves everything as it is.
     */
    private void resetCanvasScale(){
        if(DiscoverAPI.getInstance().scaleY > 1.0f) {
            LogUtils.debug("canvas scale > 1.0 need init ");
            rlMycanvas.setTranslationX(0.0f);
            rlMycanvas.setTranslationY(0.0f);
            rlMycanvas.setScaleX(1.0f);
            rlMycanvas.setScaleY(1.0f);
            DiscoverAPI.getInstance().scaleY = 1.0f;
        }
    }

    /**
     * Applies the same scale reset as resetCanvasScale, always sets scaleX to 1, and clears the
     * cached nodes and local ids. With nothing left, showEmptyStateIfNoData then shows the empty
     * state.
     */
    private void clearAllData(){
        if(DiscoverAPI.getInstance().scaleY > 1.0f) {
            LogUtils.debug("canvas scale > 1.0 need init ");
            rlMycanvas.setTranslationX(0.0f);
            rlMycanvas.setTranslationY(0.0f);
            rlMycanvas.setScaleX(1.0f);
            rlMycanvas.setScaleY(1.0f);
            DiscoverAPI.getInstance().scaleY = 1.0f;
        }
        DiscoverAPI.getInstance().scaleX = 1.0f;
        DataCacheHelper.getInstance().clearData();
        LocalNodeIds.getInstance().clearLocalSet();
        showDiscoverButton();
        showEmptyStateIfNoData();
    }

    /**
     * show the discover button and hide the restore button
     */
    protected void showDiscoverButton() {
        mBtnSkyeye.setVisibility(View.VISIBLE);
        mBtnRestore.setVisibility(View.GONE);
    }

    /**
     * save the edited canvas and leave edit mode
     */
    public void saveEdit() {
        // Nodes are saved even outside edit mode. Leaving edit mode and the empty-state check
        // happen only while the panel still reports edit mode.
        mSkyEyePanel.saveNodes();
        if(mSkyEyePanel.isEditMode()){
            mSkyEyePanel.exitEditMode();
            exitEditMode();
            showEmptyStateIfNoData();
        }
    }

    /**
     * for discover usage
     */
    public void discover() {
        // Set to 0 when a person endpoint lacks a parent company id. The ids are still worked out,
        // but the method returns before any request.
        int error = 1;
        // Needs exactly two endpoints. Fewer than two local ids is accepted only when exactly two
        // persons are saved, and more than two local ids is refused. Example: 1 local id with 2
        // persons proceeds; 3 local ids shows the too-many tip.
        if (LocalNodeIds.getInstance().getLocalIdSet().size() < 2 && DataCacheHelper.getInstance().getPersonList().size() != 2) {
            try {
                TipBuilder.from(getActivity()).setGravity(0)
                        .setText("请先添加至少两个公司或人", getResources().getColor(R.color.A3), 15)
                        .showAt(getView(), 0, 0).hideAfter(1000L);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else if (LocalNodeIds.getInstance().getLocalIdSet().size() > 2) {
            try {
                TipBuilder.from(getActivity()).setGravity(0)
                        .setText("最多添加两个点，请删除多余的点", getResources().getColor(R.color.A3), 15)
                        .showAt(getView(), 0, 0).hideAfter(1000L);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else {
            List<SkyEyeSavedPersonData> personList = DataCacheHelper.getInstance().getPersonList();
            List<SkyEyeSavedFirmData> firmList = DataCacheHelper.getInstance().getFirmList();
            for(SkyEyeSavedFirmData firmData : firmList){
                LogUtils.info("+++dis firm+++"+firmData.name + "," + firmData.getStrId());
            }
            for(SkyEyeSavedPersonData personData : personList){
                LogUtils.info("+++dis pers+++" + personData.name+ "," + personData.getStrId()+ "," +personData.parentId);
            }
            String fromPersonId = "0";
            String fromFirmId = "0";
            String toFirmId = "0";
            String toPersonId = "0";
            String type = "person";
            // Two saved persons: the first is from and the second is to, each paired with its
            // parent company id. Either parent missing sets error to 0.
            if(DataCacheHelper.getInstance().getPersonList().size() == 2){
                List<SkyEyeSavedPersonData> datas = DataCacheHelper.getInstance().getPersonList();
                //取各自的值
                fromFirmId = datas.get(0).parentId;
                fromPersonId = datas.get(0).getStrId();
                toFirmId = datas.get(1).parentId;
                toPersonId = datas.get(1).getStrId();
                if(StringUtils.isEmptyOrNull(datas.get(0).parentId) || StringUtils.isEmptyOrNull(datas.get(1).parentId)){
                    error = 0;
                }
            }else {
                // The first two ids are taken in the order toArray returns them. A firm id fills
                // the company id and sets the person id to 0. A person id fills the person id and
                // takes the company id from its parent. Only a firm in the from slot sets type to
                // company.
                Object[] objs = LocalNodeIds.getInstance().getLocalIdSet().toArray();
                String from = String.valueOf(objs[0]);
                String to = String.valueOf(objs[1]);
                //检查from
                long fromId = Long.parseLong(StringUtils.isEmptyOrNull(from) ? "0" : from);
                if (DataCacheHelper.getInstance().isFirm(fromId)) {
                    fromFirmId = from;
                    fromPersonId = "0";
                    type = "company";
                } else {
                    SkyEyeSavedPersonData fromPerson = DataCacheHelper.getInstance().getPerson(from);
                    fromPersonId = from;
                    fromFirmId = fromPerson.parentId;
                    if (StringUtils.isEmptyOrNull(fromFirmId)) {
                        error = 0;
                    }
                }
                //检查to
                long toId = Long.parseLong(StringUtils.isEmptyOrNull(to) ? "0" : to);
                if (DataCacheHelper.getInstance().isFirm(toId)) {
                    toFirmId = to;
                    toPersonId = "0";
                } else {
                    SkyEyeSavedPersonData toperson = DataCacheHelper.getInstance().getPerson(to);
                    toPersonId = to;
                    toFirmId = toperson.parentId;
                    if (StringUtils.isEmptyOrNull(toFirmId)) {
                        error = 0;
                    }
                }
            }
            //如果本地搜索获取到的人的id和查询到的不一样，换一下位置
            if(fromInputTextview != null && toInputTextview != null && fromInputTextview.getData() != null && toInputTextview.getData() != null) {
                if ("person".equals(type)) {
                    if (!fromFirmId.equals("" + fromInputTextview.getData().getParentId()) || !fromPersonId.equals("" + fromInputTextview.getData().getId())) {
                        String swap = "";
                        //调换一下
                        swap = fromFirmId;
                        fromFirmId = toFirmId;
                        toFirmId = swap;

                        swap = fromPersonId;
                        fromPersonId = toPersonId;
                        toPersonId = swap;
                    }
                } else if ("company".equals(type)) {
                    if (!fromFirmId.equals("" + fromInputTextview.getData().getId())) {
                        String swap = "";
                        //调换一下
                        swap = fromFirmId;
                        fromFirmId = toFirmId;
                        toFirmId = swap;

                        swap = fromPersonId;
                        fromPersonId = toPersonId;
                        toPersonId = swap;
                    }
                }
            }
            // Returns before the scale reset, loading dialog or request, with only a log entry.
            if (error == 0) {
                LogUtils.error("++++++ has no parent id ++++++");
                return;
            }
            StringBuilder url = new StringBuilder("");
            url.append("https://api.graph-service.example/services/v3/t/shortpathv2/app");
            final int width = mSkyEyePanel.getWidth();
            final int height = mSkyEyePanel.getHeight();
            // The request carries the canvas size in pixels; pathNum is fixed at 10.
            if(width != 0 && height != 0){
                final String strUrl = url.append("?fromCompanyGid=" + fromFirmId + "&fromHumanGid=" + fromPersonId + "&toCompanyGid=" + toFirmId + "&toHumanGid=" + toPersonId + "&pathNum=10&width="+width+"&height="+height).toString();
                LogUtils.error("+++mSkyEyePanel ： "+mSkyEyePanel.getWidth()+","+mSkyEyePanel.getHeight());
                requestDiscover(strUrl);
            }else {
                //画布尚未布局，等布局完成后带上宽高再请求
                final String strUrl =  url.append("?fromCompanyGid=" + fromFirmId + "&fromHumanGid=" + fromPersonId + "&toCompanyGid=" + toFirmId + "&toHumanGid=" + toPersonId + "&pathNum=10").toString();
                // With no size yet, the request waits for the next layout pass. The listener
                // removes itself first, so it fires only once.
                mSkyEyePanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        mSkyEyePanel.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        requestDiscover(strUrl+"&width="+mSkyEyePanel.getWidth()+"&height="+mSkyEyePanel.getHeight());
                    }
                });
            }
        }

    }

    /**
     * Resets the zoom, sets the data or empty state and shows loading. It then sends a GET with
     * request code 8 that is parsed as DiscoverResponse. Both callbacks dismiss the loading
     * dialog; an error shows nothing further.
     */
    private void requestDiscover(String url){
        resetCanvasScale();
        if(DataCacheHelper.getInstance().hasPersons() || DataCacheHelper.getInstance().hasFirms()) {
            showDataState();
        }else {
            showEmptyStateIfNoData();
        }
        showLoading();
        LogUtils.info(TAG + "---Discover Url:" + url);
        RequestManager.getRequest(url, null, DiscoverResponse.class, 8, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int what, RBResponse data) {
                dismissLoading();
                // The fields are nulled once the view is destroyed, so a late response is dropped
                // here.
                if (mSkyEyePanel == null) {
                    return;
                }
                handleDiscoverResponse((DiscoverResponse) data);
            }

            @Override
            public void onError(int what, VolleyError error) {
                dismissLoading();
            }
        },false).setTag(this);
    }
    
    /**
     * Without an activity it can only toast, and "mustlogin" becomes a log-in prompt. With an
     * activity, "mustlogin" opens the login page, the signed-in-elsewhere text opens the re-login
     * dialog, and any other text gets a tip dialog.
     */
    private void showMessage(String message){
        if(getActivity() == null){
            if("mustlogin".equalsIgnoreCase(message)){
                ToastUtils.showToast("请先登录");
            }else {
                ToastUtils.showToast(message);
            }
        }else {
            if ("mustlogin".equalsIgnoreCase(message)) {
                try {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("你的帐户己经在其他设备登录，请重新登录".equalsIgnoreCase(message)) {
                DialogUtils.showReLoginDialog(getActivity(),message,false);
            } else {
                DialogUtils.showTipDialog(getActivity(),message);
            }
        }
    }

    /**
     * process the discover api response
     * 
     * @param response
     */
    private void handleDiscoverResponse(DiscoverResponse response) {
        // Any server message and the VIP notice are shown first. The VIP notice has its <em> tags
        // removed and stays for 3000 ms.
        if (response.isOk()) {
            if(!StringUtils.isEmptyOrNull(response.getMessage())){
                showMessage(response.getMessage());
            }
            String vipMessage = response.getVipMessage();
            if(!StringUtils.isEmptyOrNull(vipMessage)){
                ToastUtils.showToastWithDuration(vipMessage.replaceAll("<em>", "").replaceAll("</em>", ""), 3000);
            }
            DiscoveredInfo discoveredInfo = response.data;
            if (discoveredInfo != null) {
                List<Edge> edges = discoveredInfo.getEdges();
                // No edges gives a toast and an early return that skips the discover-button update
                // at the end.
                if (edges == null || edges.size() == 0) {
                    ToastUtils.showToastRes(R.string.undiscover_nodes);
                    return;
                }
                // distinguishNodes is given the local id set; the discovered and local node lists
                // are read back from discoveredInfo and saved separately.
                discoveredInfo.distinguishNodes(LocalNodeIds.getInstance().getLocalIdSet());

                List<Node> nodeList = discoveredInfo.getDiscoveredNodes();
                if (nodeList != null && nodeList.size() != 0) {

                    // save the discovered nodes
                    saveDiscoveredNodes(nodeList);
                } else {
                    DiscoverAPI.getInstance().setOrderId("");
                }
                saveLocalNodes(discoveredInfo.getLocalNodes());
                // The seed and fruit sync runs only when more than 250 nodes are discovered. The
                // canvas data sync below runs on every discovery that returns edges.
                if (nodeList != null && nodeList.size() > 250) {
                    syncDiscoveredNodes(discoveredInfo);
                }
                mSkyEyePanel.refreshCanvas(discoveredInfo);
                //持有EdgeStore
                EventBus.getDefault().postSticky(EdgeStore.getInstance().setEdges(discoveredInfo.getEdges()));
                DataCacheHelper.getInstance().setEdgeCount(discoveredInfo.getEdges() == null ? 0 : discoveredInfo.getEdges().size());
                showDiscoverButton();
                DiscoverAPI.getInstance().logEnabled = true;
                WebShowManager.getInstance().syncCanvasData(mSkyEyePanel.getCanvasData());
            } else {
                ToastUtils.showToastRes(R.string.discover_failed);
            }
        } else if (response.isWarn() && !StringUtils.isEmptyOrNull(response.getSpecial())) {
            if ("sz_ptyhmrfxydsx".equals(response.getSpecial())) {
                Map<String, String> params = new HashMap<>();
                params.put("needInviteCode", "0");
                params.put("type", "1");
                // Requests the price list with needInviteCode 0 and type 1, request code 100. The
                // dialog appears only when a non-empty price list comes back; an error response
                // shows the same dialog without prices.
                RequestManager.getRequest("https://api.graph-service.example/services/v3/user/getVipPrice", params, MembersPackageBean.class, 100, new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(int what, RBResponse data) {
                        MembersPackageBean memberBean = (MembersPackageBean) data;
                        MembersPackageBean.DataBean dataBean = memberBean.getData();
                        if (dataBean != null && dataBean.getVipPrice() != null && dataBean.getVipPrice().size() != 0) {
                            //弹出dialog
                            if(context == null){
                                context = getActivity();
                            }
                            ListDialogBuilder dialogBuilder = new ListDialogBuilder(context);
                            dialogBuilder.builder().setTitle("今日免费次数已达上限").setMessage("开通VIP会员可继续使用").setPrices(dataBean.getVipPrice()).setPositiveColor(getResources().getColor(R.color.C1)).setNegativeColor(getResources().getColor(R.color.A10)).setNegativeButton("了解VIP", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View arg0) {
                                            PingTracker.track("home3.understandVIP");
                                            startActivity(new Intent(getActivity(), IntroduceVipActivity.class));
                                        }
                                    })
                                    .setPositiveButton("立即开通", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View arg0) {
                                            AnalyticsEvents.trackEvent("filter_repeat_commit");
                                            PingTracker.track("home3.becomeVIP");
                                            // If ActivityStack reports an open VIP page, it is
                                            // finished first so starting a new one does not leave
                                            // two on the stack.
                                            if(ActivityStack.getInstance().hasActivity("成为VIP页")){
                                                ActivityStack.getInstance().finishActivity("成为VIP页");
                                            }
                                            startActivity(new Intent(getActivity(), BecomeVIPActivity.class));
                                        }
                                    })
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            AnalyticsEvents.trackEvent("filter_repeat_cancel");
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onError(int what, VolleyError error) {
                        //弹出dialog
                        if(context == null){
                            context = getActivity();
                        }
                        ListDialogBuilder dialogBuilder = new ListDialogBuilder(context);
                        dialogBuilder.builder().setTitle("今日免费次数已达上限").setMessage("开通VIP会员可继续使用").setPrices((List) null).setPositiveColor(getResources().getColor(R.color.C1)).setNegativeColor(getResources().getColor(R.color.A10)).setNegativeButton("了解VIP", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        PingTracker.track("home3.understandVIP");
                                        startActivity(new Intent(getActivity(), IntroduceVipActivity.class));
                                    }
                                })
                                .setPositiveButton("立即开通", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        AnalyticsEvents.trackEvent("filter_repeat_commit");
                                        AnalyticsEvents.trackEvent("filter_repeat_commit");
                                        PingTracker.track("home3.becomeVIP");
                                        if(ActivityStack.getInstance().hasActivity("成为VIP页")){
                                            ActivityStack.getInstance().finishActivity("成为VIP页");
                                        }
                                        startActivity(new Intent(getActivity(), BecomeVIPActivity.class));
                                    }
                                })
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        AnalyticsEvents.trackEvent("filter_repeat_cancel");
                                    }
                                }).show();
                    }
                },false).setTag(TAG);
            }
        } else if (response.isWarn() && "账号登录异常,请重新登录".equals(response.getMessage())) {
            DialogUtils.showReLoginDialog(getActivity(),response.getMessage(),false);
        } else if (response.isWarn()) {
            if(!StringUtils.isEmptyOrNull(response.getMessage())) {
                showMessage(response.getMessage());
            }
        } else if (response.isError()) {
            showMessage("系统异常");
        }
        // Runs on every path except the ok-without-edges return, and enables discover only with
        // more than one local node.
        if (DataCacheHelper.getInstance().getLocalCount() > 1) {
            this.mBtnSkyeye.setEnabled(true);
        } else {
            this.mBtnSkyeye.setEnabled(false);
        }

    }

    /**
     * sync discovered nodes
     * 
     * @param discoveredInfo
     */
    private void syncDiscoveredNodes(DiscoveredInfo discoveredInfo) {
        // Fruits are the discovered node ids in response order and seeds are the current local
        // ids. Both go to WebShowManager together with the edges.
        List<String> fruits = new ArrayList();
        for (Node node : discoveredInfo.getDiscoveredNodes()) {
            fruits.add(node.id);
        }
        List<String> seeds = new ArrayList<String>();
        seeds.addAll(LocalNodeIds.getInstance().getLocalIdSet());
        WebShowManager.getInstance().syncSeedsAndFruits(seeds, fruits, discoveredInfo.getEdges());
    }

    /**
     * dismiss the loading dialog
     */
    public void dismissLoading() {
        // dismissAllowingStateLoss lets the dialog close even after state was saved. The field is
        // reset even when dismissal throws, so the next showLoading makes a new dialog.
        if (null != loadingDialog) {
            try {
                loadingDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingDialog = null;
        }
    }

    /**
     * show the loading dialog
     */
    public void showLoading() {
        // Creates a dialog only when none is held and an activity exists, using the activity's
        // platform FragmentManager. Showing after state was saved throws IllegalStateException;
        // the field is then cleared so a later call can try again.
        if (null == loadingDialog && getActivity() != null) {
            loadingDialog = new LoadingDialogFragment();
            try {
                loadingDialog.show(getActivity().getFragmentManager(), "");
            } catch (IllegalStateException e) {
                loadingDialog = null;
                Log.e(TAG, "Can not perform this action after onSaveInstanceState");
            }
        }
    }

    /**
     * show the empty state only when there is no data
     */
    private void showEmptyStateIfNoData() {
        if(!DataCacheHelper.getInstance().hasPersons() && !DataCacheHelper.getInstance().hasFirms()) {
            showEmptyState();
        }
    }

    /**
     * Hides the example prompt, shows the logo, and enables discover only with two or more local
     * nodes; a count of 1 leaves it disabled.
     */
    private void showDataState() {
        mapExampleRl.setVisibility(View.GONE);
        ivLogo.setVisibility(View.VISIBLE);
        if (DataCacheHelper.getInstance().getLocalCount() > 1) {
            mBtnSkyeye.setEnabled(true);
        } else {
            mBtnSkyeye.setEnabled(false);
        }
    }

    /**
     * Shows the example prompt and hides the logo while keeping its space (INVISIBLE). It also
     * sets the more button to mode 0, hides clearAll and disables discover.
     */
    private void showEmptyState() {
        mapExampleRl.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.INVISIBLE);
        moreBtn.setBtnMode(0);
        clearAll.setVisibility(View.GONE);
        mBtnSkyeye.setEnabled(false);
    }

    /**
     * reload the canvas and sync its data
     */
    public void reloadCanvas() {
        // Skipped once the view fields are unbound. Otherwise it leaves edit mode, clears the
        // canvas and pushes the cleared canvas data to WebShowManager.
        if(mSkyEyePanel != null) {
            exitEditMode();
            mSkyEyePanel.clearCanvas();
            WebShowManager.getInstance().syncCanvasData(mSkyEyePanel.getCanvasData());
        }
    }

    /**
     * refresh the buttons and the empty state
     */
    public void refreshViewState() {
        // updateMoreButton runs first and may also show the first-run more-button guide.
        updateMoreButton();
        if(DataCacheHelper.getInstance().hasPersons() || DataCacheHelper.getInstance().hasFirms()) {
            showDataState();
        }else {
            showEmptyState();
        }
    }

    /**
     * @see StepCallback#onStepOne()
     */
    @Override
    public void onStepOne() {
        // The panel holds this fragment as its StepCallback, set in initViews, and each step is
        // passed to the matching step of mcl.
        mcl.stepOne();
    }

    /**
     * @see StepCallback#onStepTwo()
     */
    @Override
    public void onStepTwo() {
        mcl.stepTwo();
    }

    /**
     * @see StepCallback#onStepThree()
     */
    @Override
    public void onStepThree() {
        mcl.stepThree();
    }

    /**
     * going to login activity before discovering
     */
    protected void loginForDiscover() {
        // With no activity nothing happens. Request code 10 is the one onActivityResult turns into
        // discover after a successful login.
        if (getActivity() == null) {
        } else {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 10);
        }
    }
    
    /**
     * going to login activity before adding a person
     */
    public void loginForAddPerson(){
        // Request code 115 makes onActivityResult add the panel's pending person node after a
        // successful login.
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 115);
    }

    /**
     * auto save the result nodes for later usage
     * 
     * @param discoverResults
     */
    private void saveDiscoveredNodes(List<Node> discoverResults) {
        // Converts each node into a firm record (type 2, with its business fields) or a person
        // record (type 1, name only). A numeric id is stored as a long. An id that Long.parseLong
        // rejects is stored through the String setter instead. Example: "123" becomes 123L, while
        // a non-digit id is kept as text.
        List<SkyEyeSavedFirmData> firms = new ArrayList();
        List<SkyEyeSavedPersonData> persons = new ArrayList();
        for (int i = 0; i < discoverResults.size(); i++) {
            Node node = discoverResults.get(i);
            if (node.isCompany()) {
                SkyEyeSavedFirmData firm = new SkyEyeSavedFirmData();
                try {
                    firm.setId(Long.parseLong(node.id));
                } catch (Exception e) {
                    firm.setId(node.id);
                }
                firm.type = 2;
                firm.name = node.name;
                firm.industry = node.industry;
                firm.regCapital = node.regCapital;
                firm.regStatus = node.regStatus;
                firm.base = node.base;
                firms.add(firm);
            } else {
                SkyEyeSavedPersonData person = new SkyEyeSavedPersonData();
                try {
                    person.setId(Long.parseLong(node.id));
                } catch (Exception e) {
                    person.setId(node.id);
                }
                person.type = 1;
                person.name = node.name;
                // save
                persons.add(person);
            }
        }
        DataCacheHelper.getInstance().saveDiscoveredNodes(persons, firms);
    }

    /**
     * save the local nodes and mark the from/to ones
     * 
     * @param discoverResults
     */
    private void saveLocalNodes(List<Node> discoverResults) {
        // Same conversion as saveDiscoveredNodes, but persons also keep their parent id, and each
        // node may get a fromOrTo mark. The mark is 1 when its id equals the from input's bound id
        // and 2 when it equals the to input's. It is set only when both inputs are bound; the from
        // check runs first, so an id matching both gets 1.
        List<SkyEyeSavedFirmData> firms = new ArrayList();
        List<SkyEyeSavedPersonData> persons = new ArrayList();
        for (int i = 0; i < discoverResults.size(); i++) {
            Node node = discoverResults.get(i);
            if (node.isCompany()) {
                SkyEyeSavedFirmData firm = new SkyEyeSavedFirmData();
                try {
                    firm.setId(Long.parseLong(node.id));
                } catch (Exception e) {
                    firm.setId(node.id);
                }
                firm.type = 2;
                firm.name = node.name;
                firm.industry = node.industry;
                firm.regCapital = node.regCapital;
                firm.regStatus = node.regStatus;
                firm.base = node.base;

                if(fromInputTextview != null && fromInputTextview.isBound() && toInputTextview != null && toInputTextview.isBound()) {
                    if (fromInputTextview.getData().getId() == firm.id) {
                        firm.fromOrTo = 1;
                    } else if (toInputTextview.getData().getId() == firm.id) {
                        firm.fromOrTo = 2;
                    }
                }
                firms.add(firm);
            } else {
                SkyEyeSavedPersonData person = new SkyEyeSavedPersonData();
                try {
                    person.setId(Long.parseLong(node.id));
                } catch (Exception e) {
                    person.setId(node.id);
                }
                person.type = 1;
                person.name = node.name;
                person.parentId = node.parentId;

                if(fromInputTextview != null && fromInputTextview.isBound() && toInputTextview != null && toInputTextview.isBound()) {
                    if (fromInputTextview.getData().getId() == person.id) {
                        person.fromOrTo = 1;
                    } else if (toInputTextview.getData().getId() == person.id) {
                        person.fromOrTo = 2;
                    }
                }
                persons.add(person);
            }
        }
        DataCacheHelper.getInstance().saveLocalNodes(persons, firms);
    }

    /**
     * 显示标题栏
     * 
     * @param show
     */
    public void onEventMainThread(String show) {
        // Only "showTitle" is handled here; other strings, such as the tab-host texts this class
        // posts, pass through unchanged.
        if (show.equals("showTitle")) {
            if (mTitleView.getVisibility() != View.VISIBLE) {
                mTitleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * enteredit hides the full-screen button. exitedit resets the more button and clearAll only
     * when nothing is saved. isAdded keeps both from touching views while the fragment is
     * detached.
     */
    public void onEventMainThread(EditModeState state) {
        if (state != null) {
            if (state.isEnterEdit()) {
                if (isAdded()) {
                    fullscreen.setVisibility(View.GONE);
                }
            } else if (state.isExitEdit()) {
                if (isAdded() && (!DataCacheHelper.getInstance().hasPersons() && !DataCacheHelper.getInstance().hasFirms())) {
                    moreBtn.setBtnMode(0);
                    clearAll.setVisibility(View.GONE);
                }
            } else if (state.isStopLooping()) {
            }
        }
    }

    public void onEventMainThread(ModeChecker checker) {
    }

    /**
     * A flagged store, posted after saving or cancelling an edit, sizes the full-screen button
     * from the stored edge count. An unflagged one carries edges and is applied only outside edit
     * mode, so the button stays hidden while editing.
     */
    public void onEventMainThread(EdgeStore store) {
        if(store.isFlag()){
            updateFullscreenButtonByCount();
        }else if(!mSkyEyePanel.isEditMode()){
            updateFullscreenButton(store.getEdges());
        }
    }

    public void onEventMainThread(final CountTextUpdater updater) {
    }

    /**
     * The person is always added to the canvas first. Target 1 or 2 then binds it to the from or
     * to input and records it as that endpoint with its id and parent id. Any other target only
     * adds it.
     */
    public void onEventMainThread(PersonAddAction action){
        action.addPerson(mSkyEyePanel);
        switch (inputTarget) {
            case 1:
                fromInputTextview.bindSelectEvent(action);
                DataCacheHelper.getInstance().setEndpoint(1,action.getPerson().id+"",action.getPerson().parentId);
                break;
            case 2:
                toInputTextview.bindSelectEvent(action);
                DataCacheHelper.getInstance().setEndpoint(2,action.getPerson().id+"",action.getPerson().parentId);
                break;
            default:
                break;
        }
    }
    /**
     * Same routing as for persons, but firms bind through bindClickEvent and record no endpoint.
     */
    public void onEventMainThread(FirmAddAction action){
        action.addFirm(mSkyEyePanel);
        switch (inputTarget) {
            case 1:
                fromInputTextview.bindClickEvent(action);
                break;
            case 2:
                toInputTextview.bindClickEvent(action);
                break;
            default:
                break;
        }
    }
    public void onEventMainThread(DataDeleteAction action){
        // Canvas changes arrive as actions that apply themselves to the panel.
        action.removeNode(mSkyEyePanel);
    }
    public void onEventMainThread(LocalIdAddAction action){
        action.addNode(mSkyEyePanel);
    }
    public void onEventMainThread(EmptyStubE action){
        reloadCanvas();
    }

    /**
     * Mode 0 binds the pair's first and second nodes directly to the from and to inputs; other
     * modes are ignored.
     */
    public void onEventMainThread(TextNodePair pair){
        if(pair != null) {
            switch (pair.getMode()) {
                case 0:
                    fromInputTextview.bindData(pair.getFirst());
                    toInputTextview.bindData(pair.getSecond());
                    break;
                default:
                    break;
            }
        }
    }

    public void onEventMainThread(StringSetHolder holder){
        // Replaces rather than merges: the local set is cleared before the holder's keys are
        // added.
        LocalNodeIds.getInstance().clearLocalSet();
        LocalNodeIds.getInstance().addAllIds(holder.keys);
    }

    private BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires for the sync action registered in registerSyncReceiver and pushes the current
            // canvas data to WebShowManager.
            WebShowManager.getInstance().syncCanvasData(mSkyEyePanel.getCanvasData());
        }
    };

    private ReloadCallback viewStateListener = new ReloadCallback() {
        @Override
        public void onNodeDeleted() {
            // Enables restore on the first deletion after edit mode starts; enterEditMode disables
            // it again.
            if(!mBtnRestore.isEnabled())
                mBtnRestore.setEnabled(true);
        }
    };

    /**
     * enter edit mode
     */
    @Override
    public void onUpdate() {
        // Same entry into edit mode as the more menu's edit action.
        enterEditMode();
    }


    /**
     * Saves a captured canvas bitmap on a background thread and reports the outcome on the main
     * thread. The bitmap comes from the constructor; the varargs passed to doInBackground are not
     * read.
     */
    class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {

        private File imageFile;
        private Bitmap bitmap;

        /**
         * 实例化 获得图片资源
         * @param bitmap
         */
        public SaveImageTask(Bitmap bitmap){
            this.bitmap = bitmap;
            imageFile = null;
        }
        /**
         * 将图片保存到本地
         * @param params
         * @return 保存结果
         */
        protected Boolean saveImage(Bitmap... params) {
            // A new file name is made each time, and a file already at that path is deleted first.
            String newName = FileUtils3.createPhotoFileName();
            imageFile = new File(FileUtils3.getSkyeyeDirPath(), newName);
            if (imageFile.exists()) {
                imageFile.delete();
            }
            boolean success = false;
            try {
                // 通过io流的方式来压缩保存图片
                FileOutputStream fos = new FileOutputStream(imageFile);
                //加水印
                bitmap = UiUtils.addWatermark(getResources(), R.drawable.watermark, bitmap);
                // Written as JPEG at quality 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                success = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //保存图片后发送广播通知更新媒体库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(imageFile));
            UiUtils.getAppContext().sendBroadcast(intent);
            return success;
        }
        /**
         * 后台工作方法 执行在子线程中
         * @param params 参数 由execute()传入
         * @return 返回结果 传递给onPostExecute()方法
         */
        protected Boolean doInBackground(Bitmap... params) {
            return saveImage(params);
        }
        /**
         * 运行在UI线程中
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        /**
         * doInBackground()执行完毕 通过return返回返回结果给此方法
         * @param result doInBackground()的返回结果
         */
        @Override
        protected void onPostExecute(Boolean result) {
            onSaveResult(result);
        }

        protected void onSaveResult(Boolean result){
            super.onPostExecute(result);
            // Success opens SaveTipActivity; failure shows the save-failed toast.
            if (result) { //保存成功
                startActivity(new Intent(getActivity(),SaveTipActivity.class));
            } else {
                ToastUtils.showToastRes(R.string.pic_saved_failed);
            }
        }
    }
}
