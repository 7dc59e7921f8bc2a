package com.talnotra.skyeye.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.CopyRightAdapter;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.bean.CopyRightItem;
import com.talnotra.skyeye.bean.FirmCopyRightData;
import com.talnotra.skyeye.callback.CompanyDataCallback;
import com.talnotra.skyeye.callback.TextStateCallback;
import com.talnotra.skyeye.data.BaseLoadDataModel;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

public class FirmCopyRightFragment extends CopyrightFragment implements TextStateCallback{

    private BaseLoadDataModel loader;
    private CommonListAdapter adapter;
    private int pageNum = 1;
    /**
     * Load-more flag handed to the loader; false for the first request, then true from the first
     * load-more on.
     */
    private boolean loadingMore = false;

    @Override
    public void initViews() {
        loader = new BaseLoadDataModel(this);
        loader.loading(getCopyrightListUrl(pageNum), loadingMore);
    }

    private String getCopyrightListUrl(int pageNum){
        return "https://api.company-info.example/services/v3/e/copyR/getCopyrightRegList?companyName="+ encodedFirmName +"&pageSize=10&pageNum=" + pageNum;
    }

    @Override
    public void onDataLoaded(String json, boolean isLoadMore) {
        FirmCopyRightData data = MiscUtils.fromJson(json, FirmCopyRightData.class);
        if(!isLoadMore){
            // The adapter is built only for an ok reply that has data; otherwise load-more never
            // starts.
            if(data != null && data.isOk() && data.data != null){
                setupAdapter(data.data.copyrightRegList);
            }
            // Any server message is toasted, even alongside a good list.
            if(data != null && !StringUtils.isEmptyOrNull(data.getMessage())){
                showToast(data.getMessage());
            }
            hideLoading();
        }else{
            // Missing data or a missing list counts as an empty page.
            List<CopyRightItem> copyrightList = (data != null && data.data != null) ? data.data.copyrightRegList : null;
            if(copyrightList != null && copyrightList.size()>0){
                adapter.appendData(copyrightList, true);
            }else{
                // An empty page stops load-more and adds a footer inflated with the recycler's
                // parent for layout params only.
                adapter.notifyLoadMoreFinished(false);
                if(getActivity() != null){
                    View notloadingView = getActivity().getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerView.getParent(), false);
                    adapter.addFooterView(notloadingView);
                }
            }
        }
    }


    private void setupAdapter(List<CopyRightItem> copyrightList){
        // Built with the inherited context field and the patent row layout.
        adapter = new CopyRightAdapter(context, R.layout.item_firm_patent, copyrightList);
        adapter.setLoadingView(UiUtils.createGifLoadingView());
        // The 10 matches the pageSize in the URL.
        adapter.openLoadMore(10, true);
        adapter.setOnLoadMoreListener(new CommonListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadingMore = true;
                // Raised before the request, so the first load-more after page 1 asks for page 2.
                pageNum++;
                loader.loading(getCopyrightListUrl(pageNum), loadingMore);
            }
        });
        adapter.setOnItemClickListener(new CommonListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                helper.onCopyrightClicked((CopyRightItem) adapter.getData().get(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the no-network view, then toasts the loader's message.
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
