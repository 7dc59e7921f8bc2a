/*
 * Serves as the base for risk-detail screens. onCreate runs a fixed sequence: set the layout, bind
 * views, read the item id from the launch intent, then call the subclass hooks for views,
 * listeners, data setup and loading. The remaining hooks and helpers open the main, login and
 * firm-detail screens. onDestroy cancels requests registered for this activity and then drops the
 * context and view references.
 */
package com.talnotra.skyeye.detail.datadimension.risk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.Map;

/**
 * @Description: 经营风险详情基类
 * 
 */
public abstract class BaseRiskItemDetailActivity extends BaseActivity {
   
	/**
	 * Id of the risk list item this screen shows. It stays 0 when there is no intent or the
	 * "risk_list_item_id" extra is absent.
	 */
	protected long riskListItemId;
	
	protected Context context = this;
	
	protected boolean enabled = true;
	
	protected View loadingView;
	
	protected View emptyView;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The id is read before any subclass hook runs, so initViews, initData and loadData can
        // already use riskListItemId.
        readIntentExtras();
        initViews();
        initListeners();
        initData();
        loadData();
    } 
    
    @LayoutRes
    protected abstract int getLayoutId();
    
    protected abstract void initViews();

    protected abstract void initListeners();
    
    protected abstract void initData();
    
    protected abstract void loadData();
    
    protected abstract void refresh();
    
    protected abstract void applyParams(Map<String, String> params);
    
    /**
     * 加载数据的接口地址
     */
    protected abstract String getRequestUrl();
    
    protected void readIntentExtras(){
		Intent mIntent = getIntent();
    	if (mIntent != null) {
    		riskListItemId = mIntent.getLongExtra("risk_list_item_id", 0);
    	}
    }

    
    @Override
    protected void onDestroy() {
        // Pending requests are cancelled first, while the activity and its view fields are still
        // intact.
        RequestManager.cancel(this);
        super.onDestroy();
        // After this, startFirmDetail throws a NullPointerException, because it starts the
        // activity through context.
        context=null;
        loadingView=null;
        emptyView=null;
    }

    protected void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
    }

    public void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }
    
	protected void startFirmDetail(String mCompanyName,Long mGid) {
		Intent mIntent = new Intent(context,FirmDetailActivity.class);
		// The extra keys are resolved from string resources, so the receiving screen must read
		// them with the same resource strings.
		mIntent.putExtra(StringUtils.getResString(R.string.mGraphid), mGid);
		mIntent.putExtra(StringUtils.getResString(R.string.mCompanyName), mCompanyName);
		context.startActivity(mIntent);
	}
	
}
