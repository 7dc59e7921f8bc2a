/*
 * Fills the inherited recycler view with a firm's job postings, ten per page, using
 * BaseLoadDataModel, which reports back through onDataLoaded or onLoadFailed. The first reply
 * builds a CompanyEmploymentAdapter with load-more on. Each load-more raises pageNum and requests
 * the next page. Non-empty pages are appended, and an empty one ends load-more with a not-loading
 * footer. A tapped posting goes to the helper set through setListener.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.CompanyEmploymentAdapter;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.bean.CompanyEmploymentListBean;
import com.talnotra.skyeye.bean.FirmJobsData;
import com.talnotra.skyeye.callback.CompanyDataCallback;
import com.talnotra.skyeye.callback.TextStateCallback;
import com.talnotra.skyeye.data.BaseLoadDataModel;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

public class JobsFragment extends CopyrightFragment implements TextStateCallback{
    private BaseLoadDataModel loader;
    private CommonListAdapter adapter;
    private int pageNum = 1;
    /**
     * Load-more flag passed to the loader; false for the first request and true from the first
     * load-more on.
     */
    private boolean loadingMore = false;

    @Override
    public void initViews() {
        loader = new BaseLoadDataModel(this);
        loader.loading(getJobsListUrl(pageNum), loadingMore);
    }

    private String getJobsListUrl(int pageNum){
        return "https://api.company-info.example/services/v3/e/cEmp/getCompanyEmploymentList?companyName="+ encodedFirmName +"&pageSize=10&pageNum=" + pageNum;
    }

    @Override
    public void onDataLoaded(String json, boolean isLoadMore) {
        FirmJobsData data = MiscUtils.fromJson(json, FirmJobsData.class);
        if(!isLoadMore){
            // The adapter is built only for an ok reply with a job list; otherwise load-more never
            // starts.
            if(data.isOk() && data.data != null && data.data.companyEmploymentList != null){
                setupAdapter(data.data.companyEmploymentList);
            }
            // Any server message is toasted, even alongside a good list.
            if(!StringUtils.isEmptyOrNull(data.getMessage())){
                showToast(data.getMessage());
            }
            hideLoading();
        }else{
            // Missing data or a missing list counts as an empty page.
            List<CompanyEmploymentListBean> jobsList = data.data != null ? data.data.companyEmploymentList : null;
            if(jobsList != null && jobsList.size()>0){
                adapter.appendData(jobsList, true);
            }else{
                // An empty page stops load-more and adds a footer inflated against the recycler's
                // parent for layout params only.
                adapter.notifyLoadMoreFinished(false);
                if(getActivity() != null){
                    View notloadingView = getActivity().getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerView.getParent(), false);
                    adapter.addFooterView(notloadingView);
                }
            }
        }
    }


    private void setupAdapter(List<CompanyEmploymentListBean> employList){
        // Without a context, as after the fragment is detached, no adapter is built and the list
        // stays empty.
        if(getContext() != null){
            adapter = new CompanyEmploymentAdapter(getContext(), R.layout.item_firm_jobs, employList);
            // The 10 matches the pageSize in the URL.
            adapter.openLoadMore(10, true);
            adapter.setLoadingView(UiUtils.createGifLoadingView());
            adapter.setOnLoadMoreListener(new CommonListAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadingMore = true;
                    // Raised before the request, so the first load-more after page 1 asks for page
                    // 2.
                    pageNum++;
                    loader.loading(getJobsListUrl(pageNum), loadingMore);
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new CommonListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Checks for a missing list or a null entry at the tapped position before
                    // calling the helper.
                    if (adapter != null && adapter.getData() != null && adapter.getData().get(position) != null) {
                        helper.onEmploymentClicked((CompanyEmploymentListBean) adapter.getData().get(position));
                    }
                }
            });
        }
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
