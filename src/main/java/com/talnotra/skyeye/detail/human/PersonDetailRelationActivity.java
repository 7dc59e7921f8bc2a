/*
 * Shows one person's relations: their name, up to three related people and a list of related
 * companies, all taken from the first relation group of a detail request sent with request code
 * 20. onCreate binds views, registers on EventBus, reads the intent extras, sets up views and only
 * then sends the request, because the request and the view setup both need the ids read from the
 * extras. The add button toggles this person in the shared DataCacheHelper selection and plays an
 * add animation. The selected-count label is kept current through CountTextUpdater events. Taps on
 * related people or companies open their detail screens through goDetail.
 */
package com.talnotra.skyeye.detail.human;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.bean.PersonListBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.event.CountTextUpdater;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailRelationActivity;
import com.talnotra.skyeye.callback.DetailItemHolder;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AddFirmAnimator;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.EventNotifyManager;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.MyBounceListView;
import com.talnotra.skyeye.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 功能描述：人员关联详情（关联人员与关联企业列表）
 */
public class PersonDetailRelationActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		DetailJumpListener,RequestManager.RequestCallback {
	/**
	 * PAGE_NAME serves both as the analytics page name and as the request tag that onDestroy
	 * cancels.
	 */
	private static final String PAGE_NAME = PersonDetailRelationActivity.class.getSimpleName();
	@Bind(R.id.app_title_name)
	TextView appTitleName;
	@Bind(R.id.tv_person_name)
	TextView tvPersonName;
	@Bind(R.id.tv_relate_titlename)
	TextView tvRelateTitlename;
	@Bind(R.id.tv_relate_p1)
	TextView tvRelateP1;
	@Bind(R.id.tv_relate_p2)
	TextView tvRelateP2;
	@Bind(R.id.tv_relate_p3)
	TextView tvRelateP3;
	@Bind(R.id.ll_person_bg)
	LinearLayout llPersonBg;
	@Bind(R.id.tv_firmcount)
	TextView tvFirmcount;
	@Bind(R.id.lv_firmlists)
	MyBounceListView lvFirmlists;
	@Bind(R.id.tv_add_num)
	TextView tvAddNum;
	@Bind(R.id.btn_person_add)
	ImageButton btnPersonAdd;
	@Bind(R.id.loading_layout)
	RelativeLayout loadingLayout;
	@Bind(R.id.loading_view)
	SimpleDraweeView loadingView;
	@Bind(R.id.nonet_view)
	ImageView nonetView;
	/**
	 * personName, personId and hid come only from the launching intent; if the extras are missing
	 * the ids stay 0 and the name stays null.
	 */
	private String personName;
	private long personId;
	/**
	 * Set on each successful response to the first relation group; relatedHumans and
	 * relatedCompanies are lists read from it.
	 */
	private PersonListBean.DataBean.RelationBean relation;
	private List<PersonListBean.DataBean.RelationBean.RelatedHumansBean> relatedHumans;
	private List<PersonListBean.DataBean.RelationBean.RelatedCompaniesBean> relatedCompanies;
	private int companyCount;
	private long hid;
	/**
	 * Ends up holding the non-empty name of the last slot filled by showRelatedPersons.
	 */
	private String lastRelatedName;
	/**
	 * One map is reused across requests so that a retry does not allocate a new one.
	 */
	private Map<String, String> queryParams;

	//吃掉所有触摸事件，不再向下传递
	class MyOnTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return true;
		}

	}

	/**
	 * Rebuilds the same fixed query each time: page 1, page size 20 and cid set to hid as text
	 * (hid 42 gives "42"). A null personName is stored as a null value, which HashMap accepts.
	 */
	private Map<String,String> buildQueryParams(){
		if(queryParams == null){
			queryParams = new HashMap<String, String>();
		}else{
			queryParams.clear();
		}
		queryParams.put("pageNum","1");
		queryParams.put("pageSize","20");
		queryParams.put("cid",""+hid);
		queryParams.put("name",personName);
		queryParams.put("more","1");
		queryParams.put("base","");
		queryParams.put("knowID","");
		return queryParams;
	}

	/**
	 * onResume and onPause pair the page start and end calls so that the time spent on this screen
	 * is recorded.
	 */
	@Override public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(PAGE_NAME);
		MobclickAgent.onResume(this);
	}

	@Override public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(PAGE_NAME);
		MobclickAgent.onPause(this);
	}




	/**
	 * Kept so that the dialog button listeners in onSuccess can start an activity; inside those
	 * anonymous classes, this refers to the listener.
	 */
	private Context context = this;

	@Override
	protected boolean isImmersiveMode() {
		return false;
	}

	/**
	 * Views must be bound before any field use, and the extras must be read before initViews and
	 * loadData, which use personId and hid.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_detail_relation);
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		readIntentExtras();
		initTitle();
		initViews();
		loadData();
	}

	/**
	 * 获取上一页传递数据
	 */
	private void readIntentExtras(){
		Intent intent = getIntent();
		if(intent != null){
			// Extra keys are looked up from string resources, so the launching screen must use the
			// same resources.
			hid = intent.getLongExtra(StringUtils.getResString(R.string.person_detail_hid),0);
			personId = intent.getLongExtra(StringUtils.getResString(R.string.person_detail_personid),0);
			personName = intent.getStringExtra(StringUtils.getResString(R.string.person_detail_personname));
		}
	}


	/**
	 * 初始化标题栏
	 */
	private void initTitle(){
		appTitleName.setText("人员详情");
	}

	/**
	 * 初始化数据
	 */
	private void initViews(){
		// Hands the three loading views to the base class, which switches between them through
		// setLoadingState.
		setLoadingViews(nonetView,loadingView,loadingLayout);

		//item点击事件监听
		lvFirmlists.setOnItemClickListener(this);
		//塞入已确认要添加公司的个数
		tvAddNum.setText(""+DataCacheHelper.getInstance().getConfirmedCount());
		//设置添加数的动画效果
		scheduleAddNumLocation();

		//根据此持股人是否被选中设置加号图标状态
		if(DataCacheHelper.getInstance().containsPerson(personId,String.valueOf(hid))){
			btnPersonAdd.setBackgroundResource(R.drawable.btn_cancle);
		}else{
			btnPersonAdd.setBackgroundResource(R.drawable.btn_add);
		}

		//people's ball laucher notify ui
		EventNotifyManager.getInstance().addListener(personId,new DetailItemHolder(btnPersonAdd) {
			@Override public void onRemoved(long id, View view) {
				((ImageView) view).setBackgroundResource(R.drawable.btn_add);
			}

			@Override public void onAdded(long id, View view) {
				((ImageView) view).setBackgroundResource(R.drawable.btn_cancle);
			}
		});

	}

	/**
	 * Called on first load and again from a tap on the no-network view; each call sends a new
	 * request with the same tag.
	 */
	private void requestDetail(){
		// The loading state is 1 while the request is in flight. onSuccess sets it to 2 and
		// onError sets it to 0.
		setLoadingState(stateLoading);
		// Request code 20 must match the case 20 branches in onSuccess and onError. The PAGE_NAME
		// tag is what lets onDestroy cancel this request.
		RequestManager.getRequest("https://api2.company-data.example/services/v3/search/humanDetails/"+personId,buildQueryParams(),PersonListBean.class,20,this,false).setTag(PAGE_NAME);
	}

	private void loadData(){
		requestDetail();
	}

	/**
	 * 更新展示相关联的人员
	 */
	private void showRelatedPersons(){
		// Fills up to three name slots in order. A slot whose name is empty is GONE, and slots
		// past the end of the list are INVISIBLE so they still take space. For example, two
		// related people fill p1 and p2 and hide p3 as INVISIBLE. An empty or null list shows the
		// "none" title instead.
		if(relatedHumans != null && relatedHumans.size()>0){
			if(StringUtils.isEmptyOrNull(relatedHumans.get(0).getName())){

				tvRelateP1.setVisibility(View.GONE);

			}else{
				tvRelateP1.setText(relatedHumans.get(0).getName());
				lastRelatedName = relatedHumans.get(0).getName();
			}
			if(relatedHumans.size()>1){
				if(StringUtils.isEmptyOrNull(relatedHumans.get(1).getName())){
					tvRelateP2.setVisibility(View.GONE);
				}else{
					tvRelateP2.setText(relatedHumans.get(1).getName());
					lastRelatedName = relatedHumans.get(1).getName();
				}
				if(relatedHumans.size()>2){
					if(StringUtils.isEmptyOrNull(relatedHumans.get(2).getName())){
						tvRelateP3.setVisibility(View.GONE);
					}else{
						tvRelateP3.setText(relatedHumans.get(2).getName());
						lastRelatedName = relatedHumans.get(2).getName();
					}
				}else{
					tvRelateP3.setVisibility(View.INVISIBLE);
				}
			}else{
				tvRelateP2.setVisibility(View.INVISIBLE);
				tvRelateP3.setVisibility(View.INVISIBLE);
			}
		}else{
			tvRelateTitlename.setText("认识的人： 暂无");
			//因为tvRelateP1设置了onClick事件此处需要设置OnTouch覆盖点击事件，否应如此也要触发点击事件即使无内容
			llPersonBg.setOnTouchListener(new MyOnTouchListener());
			tvRelateP1.setVisibility(View.INVISIBLE);
			tvRelateP2.setVisibility(View.INVISIBLE);
			tvRelateP3.setVisibility(View.INVISIBLE);
		}

		// companyCount was set in onSuccess from the company list size just before this runs.
		tvFirmcount.setText(companyCount+"");
	}

	/**
	 * 添加数字坐标位置获取，并执行location传递
	 * 采用Timer，根据AddNum控件可见后，在获取位置，然后再取消timer
	 */
	public void scheduleAddNumLocation(){
		// Polls the label's window position on the Timer's background thread, first after 300 ms
		// and then every 1000 ms. Once both coordinates are non-zero, meaning the label has been
		// laid out, it stores them as the end location and stops the timer, so no further polls
		// run.
		final int location[] = new int[2];
		final Timer timer = new Timer();

		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				tvAddNum.getLocationInWindow(location);
				//有数据才获取
				if (location[0] != 0 && location[1] != 0) {
					//存放集合位置在要添加数量控件上
					AppPreferences.getInstance().setEndLocation(location);
					//取消
					cancel();
					timer.cancel();
				}
			}
		}, 300, 1000);
	}



	/**
	 * The ids here match the click bindings made by the generated binder.
	 */
	@OnClick({R.id.app_title_back,R.id.nonet_view,R.id.app_title_logo,R.id.btn_person_add,R.id.tv_relate_p1,R.id.tv_relate_p2,R.id.tv_relate_p3})
	public void onClick(View v){
		switch(v.getId()){
			//返回
			case R.id.app_title_back:
				finish();
				break;
			//重新加载
			case R.id.nonet_view:
				requestDetail();
				break;
			case R.id.app_title_logo:
				this.startActivity(new Intent(this, MainActivity.class));
				break;
			case R.id.btn_person_add:
				MobclickAgent.onEvent(App.getInstance(), "PersonDetail_Add");
				togglePersonAdd(btnPersonAdd);
				break;
			case R.id.tv_relate_p1:
				//友盟统计
				MobclickAgent.onEvent(this, "Detail_Person_correlation");
				// Slot p1 maps to index 0, p2 to 1 and p3 to 2, matching the order used in
				// showRelatedPersons.
				long id1 = relatedHumans.get(0).getId();
				if(!StringUtils.isEmptyOrNull(String.valueOf(id1))){
					goDetail((byte)1,id1,relatedHumans.get(0).getName(),personId,true);
				}
				break;
			case R.id.tv_relate_p2:
				//友盟统计
				MobclickAgent.onEvent(this, "Detail_Person_correlation");
				long id2 = relatedHumans.get(1).getId();
				if(!StringUtils.isEmptyOrNull(String.valueOf(id2))){
					goDetail((byte)1,id2,relatedHumans.get(1).getName(),personId,true);
				}
				break;
			case R.id.tv_relate_p3:
				//友盟统计
				MobclickAgent.onEvent(this, "Detail_Person_correlation");
				long id3 = relatedHumans.get(2).getId();
				if(!StringUtils.isEmptyOrNull(String.valueOf(id3))){
					goDetail((byte)1,id3,relatedHumans.get(2).getName(),personId,true);
				}
				break;
			default:
				break;
		}
	}


	/**
	 * The cache entry is keyed by personId together with hid as text, the same pair checked in
	 * initViews. If the person is already cached it is removed and the plus icon comes back. If
	 * the cache is full, only a prompt is shown and nothing changes. Otherwise the person is added
	 * and an animation starts from the button's window position.
	 */
	protected void togglePersonAdd(View personView) {


		//构造要加入或移出集合的人员数据
		final SkyEyeSavedPersonData tempData = new SkyEyeSavedPersonData();
		tempData.name = personName;
		tempData.id = personId;
		tempData.parentId = String.valueOf(hid);
		tempData.type = 2.0f;//人在集合中类型当做2来算

		if (DataCacheHelper.getInstance().containsPerson(personId,String.valueOf(hid))) {
			btnPersonAdd.setBackgroundResource(R.drawable.btn_add);
			// 删除数据缓存
			DataCacheHelper.getInstance().removePerson(tempData);
		} else if (DataCacheHelper.hasEnoughData()) {
			ToastUtils.showToastRes(R.string.add_node_prompting);
		} else {

			//执行加号操作
			btnPersonAdd.setBackgroundResource(R.drawable.btn_cancle);
			// 添加到数据缓存
			DataCacheHelper.getInstance().addPerson(tempData);

			// 启动添加动画
			int startLocation[] = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
			personView.getLocationInWindow(startLocation);// 获取添加按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）

			// The animated image uses the application context rather than the activity.
			ImageView startImg = new ImageView(App.getInstance());
			startImg.setImageResource(R.drawable.num);
			AddFirmAnimator.startAddAnimation(startImg, startLocation, this, tempData.id);

		}

	}

	/**
	 * position indexes straight into relatedCompanies, the same list given to the adapter in
	 * onSuccess, and passes 0 as the cid.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//友盟统计
		MobclickAgent.onEvent(this, "Detail_Person_item");
		goDetail((byte)2,relatedCompanies.get(position).getId(),relatedCompanies.get(position).getName(),0,true);
	}



	/**
	 * 用来更新集合中的数据个数
	 * @param event
	 */
	public void onEventMainThread(CountTextUpdater event) {
		// EventBus calls methods named onEventMainThread on the main thread, so the label can be
		// updated directly here.
		event.showFirmCount(tvAddNum);
	}

	@Override
	protected void onDestroy() {
		// Unregistering balances the register call in onCreate, and cancelling by tag drops any
		// request still in flight so no callback reaches a finished screen.
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		RequestManager.cancel(PAGE_NAME);//取消本页面发出的请求
	}

	@Override
	public void goDetail(byte type,long id,String name,long cid,boolean flag) {
		Intent intent;
		switch(type){
			case 1:
				intent = new Intent(this,PersonDetailActivity.class);
				intent.putExtra("hid",id);
				intent.putExtra("cid",cid);
				startActivity(intent);
				break;
			case 2:
				intent = new Intent(this,FirmDetailRelationActivity.class);
				intent.putExtra("companyId",id);
				startActivity(intent);
				break;
		}
	}


	@Override
	public void onSuccess(int requestCode, RBResponse responseInfo) {
		switch(requestCode){
			case 20:
				setLoadingState(stateHidden);
				PersonListBean responseData = (PersonListBean)responseInfo;
				//公司列表
				if(responseData.isOk() && responseData.getData()!=null && responseData.getData().getRelation()!=null
					&& responseData.getData().getRelation().size()!=0){
					//取第一组关联数据
					relation = responseData.getData().getRelation().get(0);
					relatedHumans = relation.getRelatedHumans();
					relatedCompanies = relation.getRelatedCompanies();
					companyCount = relatedCompanies.size();
					//展示数据
					tvPersonName.setText(personName);
					showRelatedPersons();
					// A new adapter is created on each success, so a retry replaces the list
					// contents instead of appending to them.
					PersonDetailRelationAdapter adapter = new PersonDetailRelationAdapter(this);
					adapter.setCompanies(relatedCompanies);
					lvFirmlists.setAdapter(adapter);
				}else if(responseData.isOk()){
					//没数据
					ToastUtils.showToast("无数据");
				}else if(responseData.isWarn() && "mustlogin".equals(responseData.getMessage())){
					//需要登录
					startActivity(new Intent(this,LoginActivity.class));
					finish();
				}else if(responseData.isWarn() && "mustlogin".equals(responseData.getSpecial())){
					//需要登录
					startActivity(new Intent(this,LoginActivity.class));
					finish();
				}else if(responseData.isWarn() && "overlimit3".equals(responseData.getSpecial())){

					// Each of the two buttons, and dismissing the dialog, records an analytics
					// event and then closes this screen.
					new IosAlertDialog(this, R.layout.ios_alertdialog_notitle)
							.build()
							.setTitle(null)
							.setMessage(responseData.getMessage())
							.setNegativeTextColor(getResources().getColor(R.color.C1)) 			//negative 字体颜色
							.setPositiveTextColor(getResources().getColor(R.color.C1))   		//positive 字体颜色
							.setPositiveBold(true)											//positive 加粗
							.setPositiveButton("立即开通", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									AnalyticsEvents.trackEvent("filter_repeat_commit");
									startActivity(new Intent(context, IntroduceVipActivity.class));
									finish();
								}
							}).setNegativeButton("稍后开通", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									AnalyticsEvents.trackEvent("filter_repeat_cancel");
									finish();
								}
							}).setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									AnalyticsEvents.trackEvent("filter_repeat_cancel");
									finish();
								}
							}).show();
				}else if(responseData.isWarn() && !StringUtils.isEmptyOrNull(responseData.getMessage())){
					String message=responseData.getMessage();
					// A switch on a String compares with equals, so the message must match a case
					// exactly.
					switch (message){
						case "mustlogin":
							setLoadingState(stateHidden);
							startActivity(new Intent(this, LoginActivity.class));
							finish();
							break;
						//账号异常要人改密码重新登录
						case "账号登录异常,请重新登录":
							setLoadingState(stateHidden);
							DialogUtils.showReLoginDialog(this, message, true);
							break;
						default:
							setLoadingState(stateHidden);
							ToastUtils.showToast(message);
							break;
					}
				}else if(responseData.isError()){
					ToastUtils.showExceptionToast("系统异常");
				}
				break;
		}
	}

	@Override
	public void onError(int requestCode, VolleyError error) {
		switch (requestCode) {
			case 20:
				// State 0 is the error state that requestDetail's note describes; it brings up the
				// no-network view, and tapping that view retries.
				setLoadingState((byte)0);
				break;
		}
	}


}
