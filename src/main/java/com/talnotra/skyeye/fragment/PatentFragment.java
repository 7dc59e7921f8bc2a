/*
 * Fills the inherited recycler view with a firm's patents, ten per page, through
 * BaseLoadDataModel, which calls back into onDataLoaded or onLoadFailed. The first reply builds a
 * FirmPatentAdapter with load-more on. Each load-more raises pageNum and requests the next page.
 * Non-empty replies are appended, and an empty one ends load-more with a not-loading footer.
 * Tapped patents go to the helper set through setListener, and page start and end are reported to
 * MobclickAgent in onResume and onPause.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.FirmPatentAdapter;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.bean.FirmPatentData;
import com.talnotra.skyeye.bean.FirmPatentInfo;
import com.talnotra.skyeye.callback.CompanyDataCallback;
import com.talnotra.skyeye.callback.TextStateCallback;
import com.talnotra.skyeye.data.BaseLoadDataModel;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PatentFragment extends CopyrightFragment implements TextStateCallback {
    private static final String PAGE_NAME = "Patent_List_Page";

    private BaseLoadDataModel loader;
    private FirmPatentAdapter adapter;
    private int pageNum = 1;
    /**
     * Load-more flag passed to the loader; false for the first request and true from the first
     * load-more on.
     */
    private boolean loadingMore = false;

    @Override
    public void initViews() {
        loader = new BaseLoadDataModel(this);
        loader.loading(getPatentListUrl(pageNum), loadingMore);
    }

    private String getPatentListUrl(int pageNum) {
        return "https://api.company-info.example/services/v3/e/patent/getPatentList?companyName=" + encodedFirmName + "&pageSize=10&pageNum=" + pageNum;
    }

    @Override
    public void onDataLoaded(String json, boolean isLoadMore) {
        FirmPatentData data = MiscUtils.fromJson(json, FirmPatentData.class);
        if (!isLoadMore) {
            // The adapter is built only for an ok reply that has a patent list; otherwise
            // load-more never starts.
            if (data.isOk() && data.data != null && data.data.patentList != null) {
                setupAdapter(data.data.patentList);
            }
            // Any server message is toasted, even alongside a good list.
            if (!StringUtils.isEmptyOrNull(data.getMessage())) {
                showToast(data.getMessage());
            }
            hideLoading();
        } else {
            // Missing data or a missing list counts as an empty page.
            List<FirmPatentInfo> patentLists = data.data != null ? data.data.patentList : null;
            if (patentLists != null && patentLists.size() > 0) {
                adapter.appendData(patentLists, true);
            } else {
                // An empty page stops load-more and adds a footer inflated with the recycler's
                // parent for layout params only.
                adapter.notifyLoadMoreFinished(false);
                if (getActivity() != null) {
                    View notloadingView = getActivity().getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerView.getParent(), false);
                    adapter.addFooterView(notloadingView);
                }
            }
        }
    }

    private void setupAdapter(List<FirmPatentInfo> patentList) {
        // Without a context, as after the fragment is detached, no adapter is built and the list
        // stays empty.
        if (getContext() != null) {
            adapter = new FirmPatentAdapter(getContext(), R.layout.item_firm_patent, patentList);
            // The 10 matches the pageSize in the URL.
            adapter.openLoadMore(10, true);
            adapter.setLoadingView(UiUtils.createGifLoadingView());
            adapter.setOnLoadMoreListener(new CommonListAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadingMore = true;
                    // Raised before the request, so after page 1 the first load-more asks for page
                    // 2.
                    pageNum++;
                    loader.loading(getPatentListUrl(pageNum), loadingMore);
                }
            });
            adapter.setOnItemClickListener(new CommonListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Checks for a missing list or a null entry at the tapped position before
                    // handing the patent to the helper.
                    if (adapter != null && adapter.getData() != null && adapter.getData().get(position) != null) {
                        helper.onPatentClicked(adapter.getData().get(position));
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Shows the no-network view; unlike the other lists, the loader's message is not toasted here.
     */
    @Override
    public void onLoadFailed(String message) {
        hideLoading();
        showNoNetwork();
    }

    public void setListener(CompanyDataCallback helper) {
        this.helper = helper;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }
}
