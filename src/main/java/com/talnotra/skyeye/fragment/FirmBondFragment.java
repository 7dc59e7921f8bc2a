/*
 * Fills the inherited recycler view with a firm's bonds. The first reply builds a FirmBondAdapter
 * with load-more turned on. Each load-more raises pageNum and asks the loader for the next page. A
 * non-empty reply is appended. An empty reply ends load-more and adds a not-loading footer. A
 * tapped bond is passed to the helper set through setListener.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.FirmBondAdapter;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.bean.FirmBondData;
import com.talnotra.skyeye.bean.FirmBondInfo;
import com.talnotra.skyeye.callback.CompanyDataCallback;
import com.talnotra.skyeye.callback.TextStateCallback;
import com.talnotra.skyeye.data.BaseLoadDataModel;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

/**
 * Lists one firm's bonds, ten per page. BaseLoadDataModel returns each response through
 * onDataLoaded, and each failure through onLoadFailed.
 */
public class FirmBondFragment extends CopyrightFragment implements TextStateCallback{
    private BaseLoadDataModel loader;
    private CommonListAdapter adapter;
    private int pageNum = 1;
    /**
     * Passed to the loader as the load-more flag. It is false for the first request, becomes true
     * at the first load-more and is not set back.
     */
    private boolean loadingMore = false;

    @Override
    public void initViews() {
        loader = new BaseLoadDataModel(this);
        loader.loading(getBondListUrl(pageNum), loadingMore);
    }

    private String getBondListUrl(int pageNum){
        return "https://api.company-info.example/services/v3/e/bond/getBondList?companyName="+ encodedFirmName +"&pageSize=10&pageNum=" + pageNum;
    }

    @Override
    public void onDataLoaded(String json, boolean isLoadMore) {
        FirmBondData data = MiscUtils.fromJson(json, FirmBondData.class);
        // A first-page reply builds the adapter only when it is ok and carries a bond list;
        // otherwise no adapter exists and load-more never starts.
        if(!isLoadMore){
            if(data != null && data.isOk() && data.data != null && data.data.bondList != null){
                setupAdapter(data.data.bondList);
            }
            // Any server message is toasted, even alongside a good list.
            if(data != null && !StringUtils.isEmptyOrNull(data.getMessage())){
                showToast(data.getMessage());
            }
            hideLoading();
        }else {
            // Missing data or a missing list counts as an empty page.
            List<FirmBondInfo> bondList = (data != null && data.data != null) ? data.data.bondList : null;
            if(bondList != null && bondList.size()>0){
                adapter.appendData(bondList,  true);
            }else {
                // An empty page ends load-more and adds a footer. The footer is inflated against
                // the recycler's parent only for layout params, since attach is false.
                adapter.notifyLoadMoreFinished(false);
                if(getActivity() != null){
                    View notloadingView = getActivity().getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerView.getParent(), false);
                    adapter.addFooterView(notloadingView);
                }
            }
        }
    }


    private void setupAdapter(List<FirmBondInfo> bondList){
        adapter = new FirmBondAdapter(getContext(), R.layout.item_firm_patent, bondList);
        // The 10 matches the pageSize in the URL.
        adapter.openLoadMore(10, true);
        adapter.setLoadingView(UiUtils.createGifLoadingView());
        adapter.setOnLoadMoreListener(new CommonListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadingMore = true;
                // pageNum is raised before the request, so after page 1 the first load-more asks
                // for page 2.
                pageNum++;
                loader.loading(getBondListUrl(pageNum),loadingMore);
            }
        });
        adapter.setOnItemClickListener(new CommonListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Checks for a missing list or a null entry at the tapped position before calling
                // the helper.
                if(adapter != null && adapter.getData() != null && adapter.getData().get(position) != null){
                    helper.onBondClicked((FirmBondInfo) adapter.getData().get(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the inherited no-network view, then toasts the loader's message.
     */
    @Override
    public void onLoadFailed(String message) {
        hideLoading();
        showNoNetwork();
        showToast(message);
    }

    public void setListener(CompanyDataCallback helper){
        this.helper = helper;
    }
}
