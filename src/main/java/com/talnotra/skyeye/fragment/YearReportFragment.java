/*
 * Shows a company's annual report: createView reads the company id from the arguments, raises a
 * loading dialog and puts seven section holders into their containers. initViews sends one GET
 * with request id 18 and relies on the dialog and holders that createView built. The answer comes
 * back through onSuccess or onError, and both close the dialog; an ok response goes to fillData,
 * which gives each non-empty section to its holder and hides that section's title. onStop closes
 * the dialog in any case, and onResume and onPause bracket the page for analytics.
 */
package com.talnotra.skyeye.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.YearReportResponse;
import com.talnotra.skyeye.data.yearreport.YearReportInfo;
import com.talnotra.skyeye.holder.yearreport.AssetsInfoHolder;
import com.talnotra.skyeye.holder.yearreport.BaseInfoHolder;
import com.talnotra.skyeye.holder.yearreport.ChangeRecordHolder;
import com.talnotra.skyeye.holder.yearreport.OutGuaranteeHolder;
import com.talnotra.skyeye.holder.yearreport.OutboundInvestmentHolder;
import com.talnotra.skyeye.holder.yearreport.ShareholderHolder;
import com.talnotra.skyeye.holder.yearreport.WebInfoHolder;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.LoadingDialog;
import com.talnotra.skyeye.widget.StickyScrollView;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("ValidFragment")
public class YearReportFragment extends BaseFragment implements RequestManager.RequestCallback
{

    /**
     * Name reported to analytics; onResume and onPause pass the same one so each start has a
     * matching end.
     */
    private static final String pageName = "Com_Year_Report_Page";

    /**
     * Read from the arguments in createView and appended as the last path segment in requestData.
     */
    private String companyId;

    private LoadingDialog loadingDialog;

    private StickyScrollView scrollView;

    private BaseInfoHolder baseInfoView;

    private WebInfoHolder webInfoView;

    private ShareholderHolder shareholderView;

    /**
     * Fed from data.baseInfo, the same object the base info holder gets, not from a list.
     */
    private AssetsInfoHolder totalAssetsView;

    private OutGuaranteeHolder outGuaranteeView;

    private OutboundInvestmentHolder outboundView;

    private ChangeRecordHolder changeRecordView;

    // -------- 空信息提示 --------

    private TextView webInfoTitle;

    /**
     * Each of these titles, like webInfoTitle, stays shown until fillData gives its section data
     * and hides it, so a section with no data keeps only its title.
     */
    private TextView shareholderTitle;

    private TextView totalAssetsTitle;

    private TextView outGuaranteeTitle;

    private TextView outboundTitle;

    private TextView changeRecordTitle;

    /**
     * For the system, which restores the fragment with its arguments.
     */
    public YearReportFragment()
    {
    }

    /**
     * Only the id is kept, in the arguments. It becomes the last path segment of the request URL.
     */
    public YearReportFragment(String id, String name)
    {
        Bundle args = new Bundle();
        args.putString("companyId", id);
        setArguments(args);
    }

    @Override
    public void initViews()
    {
        requestData();
    }

    @Override
    public View createView(LayoutInflater inflater)
    {
        // requestData builds its URL from this value, so the request must not be sent before
        // createView has run.
        companyId = getArguments().getString("companyId");
        // The user cannot dismiss this dialog. It closes when the answer or an error comes, or
        // when the fragment stops.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        View view = UiUtils.inflateLayout(R.layout.year_report_fragment);
        scrollView = (StickyScrollView) view.findViewById(R.id.report_scrollview);
        scrollView.smoothScrollTo(0, 0);
        return bindViews(view);
    }

    public View bindViews(View view)
    {
        // 0. 空信息提示
        webInfoTitle = (TextView) view.findViewById(R.id.tv_title_webinfo);
        shareholderTitle = (TextView) view.findViewById(R.id.tv_title_shareholder);
        totalAssetsTitle = (TextView) view.findViewById(R.id.tv_title_totalassets);
        outGuaranteeTitle = (TextView) view.findViewById(R.id.tv_title_outguarantee);
        outboundTitle = (TextView) view.findViewById(R.id.tv_title_outbound);
        changeRecordTitle = (TextView) view.findViewById(R.id.tv_title_changerecord);
        // 1. 基本信息
        FrameLayout baseContainer = (FrameLayout) view.findViewById(R.id.fl_info_baseinfo);
        // Each holder builds its own view, which is added to the matching FrameLayout; the fields
        // keep the holders for fillData.
        baseInfoView = new BaseInfoHolder();
        baseContainer.addView(baseInfoView.getView());
        // 2. 网站或网店信息
        FrameLayout webinfoContainer = (FrameLayout) view.findViewById(R.id.fl_info_webinfo);
        webInfoView = new WebInfoHolder();
        webinfoContainer.addView(webInfoView.getView());
        // 3. 股东及出资信息
        FrameLayout shareholderContainer = (FrameLayout) view.findViewById(R.id.fl_info_shareholder);
        shareholderView = new ShareholderHolder();
        shareholderContainer.addView(shareholderView.getView());
        // 4. 资产信息
        FrameLayout totalassetsContainer = (FrameLayout) view.findViewById(R.id.fl_info_totalassets);
        totalAssetsView = new AssetsInfoHolder();
        totalassetsContainer.addView(totalAssetsView.getView());
        // 5. 对外提供保证担保信息
        FrameLayout outguaranteeContainer = (FrameLayout) view.findViewById(R.id.fl_info_outguarantee);
        outGuaranteeView = new OutGuaranteeHolder();
        outguaranteeContainer.addView(outGuaranteeView.getView());
        // 6. 对外投资信息
        FrameLayout outboundContainer = (FrameLayout) view.findViewById(R.id.fl_info_outbound);
        outboundView = new OutboundInvestmentHolder();
        outboundContainer.addView(outboundView.getView());
        // 7. 变更记录信息
        FrameLayout changerecordContainer = (FrameLayout) view.findViewById(R.id.fl_info_changerecord);
        changeRecordView = new ChangeRecordHolder();
        changerecordContainer.addView(changeRecordView.getView());
        return view;
    }

    private void fillData(YearReportInfo data)
    {
        // Flags are set on every call, even when baseInfo is null, from whether the web info and
        // outbound investment lists are non-empty.
        baseInfoView.setFlags(hasWebInfo(data), hasOutboundInfo(data));
        if (data.baseInfo != null)
        {
            baseInfoView.setData(data.baseInfo);
        }
        // Example: an empty webInfoList leaves the holder without data and the web info title
        // showing, while a list with one entry fills the holder and hides the title.
        if (data.webInfoList != null && data.webInfoList.size() != 0)
        {
            webInfoView.setData(data.webInfoList);
            webInfoTitle.setVisibility(View.GONE);
        }
        if (data.shareholderList != null && data.shareholderList.size() != 0)
        {
            shareholderView.setData(data.shareholderList);
            shareholderTitle.setVisibility(View.GONE);
        }
        // The assets section has no list of its own; it is filled and its title hidden whenever
        // baseInfo is present.
        if (data.baseInfo != null)
        {
            totalAssetsView.setData(data.baseInfo);
            totalAssetsTitle.setVisibility(View.GONE);
        }
        if (data.outGuaranteeInfoList != null && data.outGuaranteeInfoList.size() != 0)
        {
            outGuaranteeView.setData(data.outGuaranteeInfoList);
            outGuaranteeTitle.setVisibility(View.GONE);
        }
        if (data.outboundInvestmentList != null && data.outboundInvestmentList.size() != 0)
        {
            outboundView.setData(data.outboundInvestmentList);
            outboundTitle.setVisibility(View.GONE);
        }
        if (data.changeRecordList != null && data.changeRecordList.size() != 0)
        {
            changeRecordView.setData(data.changeRecordList);
            changeRecordTitle.setVisibility(View.GONE);
        }

        loadingDialog.dismiss();
    }

    private boolean hasWebInfo(YearReportInfo data)
    {
        boolean hasWeb = false;
        if (data.webInfoList != null && data.webInfoList.size() > 0)
        {
            hasWeb = true;
        }
        return hasWeb;
    }

    /**
     * Null and empty lists both give false, the same test fillData applies to the outbound
     * section.
     */
    private boolean hasOutboundInfo(YearReportInfo data)
    {
        boolean hasOutbound = false;
        if (data.outboundInvestmentList != null && data.outboundInvestmentList.size() > 0)
        {
            hasOutbound = true;
        }
        return hasOutbound;
    }

    private void requestData()
    {
        // Example: companyId 42 gives a URL ending in /anre/42.
        String url = "https://api2.firmsearch.example/services/v3/ar/anre/" + companyId;

        // Request id 18 is the value onSuccess and onError switch on, and onSuccess casts the
        // response to YearReportResponse, the class passed here.
        RequestManager.getRequest(url, null, YearReportResponse.class, 18, this)
                .setTag(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Closing the dialog here covers the cases where no answer came, so it does not outlive
        // the screen.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(int what, RBResponse response)
    {
        // Null responses, non-ok responses and other request ids leave the page empty.
        loadingDialog.dismiss();
        if (response != null)
        {
            switch (what)
            {
                case 18:
                    // The cast holds because requestData is the only sender of id 18, and it
                    // passes YearReportResponse.class.
                    YearReportResponse reportResponse = (YearReportResponse) response;
                    if (reportResponse != null && reportResponse.isOk())
                    {
                        // reportResponse.data must be non-null here, since fillData reads its
                        // fields without a check.
                        fillData(reportResponse.data);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onError(int what, VolleyError error)
    {
        // Dismissed before the switch, so a failed request of any id clears the dialog.
        loadingDialog.dismiss();
        switch (what)
        {
            case 18:
                // Only request 18 shows the network error toast; other ids fail silently.
                ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(pageName); // 统计页面
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Ends the page started in onResume under the same name, so each resume and pause form one
        // pair.
        MobclickAgent.onPageEnd(pageName);
    }
}
