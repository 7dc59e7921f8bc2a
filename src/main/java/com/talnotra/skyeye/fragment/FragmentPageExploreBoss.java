/*
 * Runs a home page that lists hot people as cards and offers search, voice search and card
 * scanning. onCreateView binds the views and builds shared layout params, the speech dialog and
 * the scroll listener. It then fills llRoot from a bundled JSON asset and asks the server for the
 * same list, and a good answer in onSuccess replaces those cards. A card tap stores the chosen hid
 * and cid in fields, so that when login is needed onActivityResult can open the detail page after
 * the login screen returns. Voice segments collect in resultsBySn and are joined into a
 * person-list query; scanned cards go through a result picker before the same query.
 */
package com.talnotra.skyeye.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.SearchActivity;
import com.talnotra.skyeye.activity.search.CardActivity;
import com.talnotra.skyeye.activity.search.CardResultActivity;
import com.talnotra.skyeye.bean.PeopleListBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.callback.IndexCallback;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.detail.human.PersonListActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.SpeechResultParser;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.SuspendScrollView;
import com.talnotra.skyeye.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPageExploreBoss extends Fragment implements RequestManager.RequestCallback {
	@Bind(R.id.search_rl)
	RelativeLayout searchRl;
	@Bind(R.id.rl_search_human)
	RelativeLayout rlSearchHuman;
	@Bind(R.id.ll_root)
	LinearLayout llRoot;
	@Bind(R.id.sv_root)
	SuspendScrollView svRoot;
	@Bind(R.id.search_iv_scan_card_copy)
	ImageButton searchIvScanCardCopy;
	@Bind(R.id.search_ib_vioce_copy)
	ImageButton searchIbVioceCopy;
	@Bind(R.id.search_iv_scan_card)
	ImageButton searchIvScanCard;
	@Bind(R.id.search_ib_vioce)
	ImageButton searchIbVioce;
	/**
	 * Serves both as the analytics page key and as the tag on the network request that
	 * onDestroyView cancels.
	 */
	private final String pageName = FragmentPageExploreBoss.class
			.getSimpleName();
	private Context context;
	private LayoutInflater inflater;
	private int pageNumber = 1;
	/**
	 * Declared as HashMap but built as LinkedHashMap, so iteration follows arrival order: sn "1"
	 * -> "Li", then sn "2" -> "Ming" joins to "LiMing". A repeated sn overwrites its earlier text
	 * in place instead of adding a segment.
	 */
	private HashMap<String, String> resultsBySn = new LinkedHashMap<>();
	private Random random = new Random();
	/**
	 * Five colour resources: buildPeopleItem picks one with nextInt(5) and partner items index it
	 * through colorIndexes, so both depend on there being exactly five.
	 */
	private int[] avatarColors = new int[] { R.color.P1, R.color.P2, R.color.P3
			, R.color.P4, R.color.P5 };
	private int[] spareIndexes;
	/**
	 * Drawn anew for each card in buildPeopleItem and read by buildPartnerItem, so a card's
	 * partners must be built right after its own sample is drawn.
	 */
	private int[] colorIndexes;
	/**
	 * The last person tapped, kept across the login round trip so onActivityResult can still open
	 * their detail page.
	 */
	private long selectedHid, selectedCid;
	private Handler handler = new Handler();
	/**
	 * Copied from searchBarShown when the page is hidden and used to restore the sticky bar when
	 * it is shown again.
	 */
	private boolean searchVisibleBeforeHide;
	private boolean searchBarShown;
	private int searchBarTop;
	/**
	 * Captures the search bar's Y once layout has run; until then searchBarTop is 0, so the scroll
	 * listener treats every ScrollY from 0 up as past the bar.
	 */
	private Runnable scrollTopCheck = new Runnable() {
		@Override
		public void run() {
			searchBarTop = (int) searchRl.getY();
		}
	};

	/**
	 * 语音识别对象
	 */
	private SpeechRecognizer speechRecognizer;
	/**
	 * 语音识别回话框
	 */
	private RecognizerDialog recognizerDialog;

	/**
	 * 初始化监听
	 */
	private InitListener initListener = new InitListener() {

		@Override
		public void onInit(int code) {
			// Only a failed init gives feedback, as a toast with the error code; success is
			// silent.
			if (code != ErrorCode.SUCCESS) {
				Toast.makeText(getActivity(), "初始化失败，错误码：" + code, Toast.LENGTH_SHORT).show();
			}
		}
	};
	/**
	 * Set once a session's query has been opened, so that later partial results of the same
	 * dictation are ignored; the final result clears it.
	 */
	private boolean resultHandling = false;
	/**
	 * 语音识别对话框监听
	 */
	private RecognizerDialogListener recognizerListener = new RecognizerDialogListener() {
		@Override
		public void onResult(RecognizerResult recognizerResult, boolean isLast) {
			// Trace: the first result opens the list and sets the flag, middle results return
			// here, and the isLast one resets it. If the first result is also the last, the flag
			// stays set until startVoiceInput clears it.
			if (resultHandling) {
				if (isLast) {
					resultHandling = false;
				}
				return;
			}
			String resultString = recognizerResult.getResultString();
			// sn is read from the same JSON the parser used, and it keys the segment so that
			// results of one session keep their order.
			String sn = null;
			String text = SpeechResultParser.parse(resultString);
			try {
				JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
				sn = resultJson.optString("sn");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			resultsBySn.put(sn, text);
			// Joins every segment collected so far in arrival order, then trims it, so a query
			// made only of spaces counts as empty in openPersonList.
			StringBuffer resultBuffer = new StringBuffer();
			for (String key : resultsBySn.keySet()) {
				resultBuffer.append(resultsBySn.get(key));
			}
			openPersonList(resultBuffer.toString().trim());
			resultHandling = true;
		}

		@Override
		public void onError(SpeechError speechError) {

		}
	};

	/**
	 * 初始化语音识别
	 */
	private void initSpeech() {
		//1.创建 SpeechRecognizer 对象

		speechRecognizer = SpeechRecognizer.createRecognizer(context, null);
		//2.设置听写参数

		speechRecognizer.setParameter("domain", "iat");

		/*
		 * 语种
		 */
		speechRecognizer.setParameter("language", "zh_cn");

		/*
		 * 方言
		 */
		speechRecognizer.setParameter("accent", "mandarin ");

		speechRecognizer.setParameter("asr_ptt", "0");


		//3.创建 RecognizerDialog 对象
		recognizerDialog = new RecognizerDialog(getActivity(), initListener);
	}


	//----------search-------------

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Saved for the inflater, the dimension lookups, the recognizer and the intents built
		// later.
		this.context = context;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
			container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_page_explore_boss,
				null);
		// Must come before initTopListener and loadHotPeople, which read svRoot, rlSearchHuman and
		// llRoot.
		ButterKnife.bind(this, rootView);
		// The view is new, so the sticky bar state starts hidden.
		searchBarShown = false;
		// Used by every build*Item method to inflate card, partner and office rows.
		this.inflater = LayoutInflater.from(context);
		// One params object is shared by all partner items and one by all office rows; both must
		// exist before loadHotPeople builds any card.
		itemLayoutParams = new LinearLayout.LayoutParams(context.getResources
				().getDimensionPixelSize(R.dimen.base90dp), context
				.getResources().getDimensionPixelSize(R.dimen.base74dp));
		itemLayoutParams.setMargins(context.getResources()
				.getDimensionPixelSize(R.dimen.base4dp), context
				.getResources().getDimensionPixelSize(R.dimen.base4dp),
				context.getResources()
						.getDimensionPixelSize(R.dimen.base4dp), 0);
		officeLayoutParams = new LinearLayout.LayoutParams(LinearLayout
				.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
				.WRAP_CONTENT);
		officeLayoutParams.setMargins(context.getResources()
				.getDimensionPixelSize(R.dimen.base12dp), context
				.getResources().getDimensionPixelSize(R.dimen.base4dp),
				context.getResources().getDimensionPixelSize(R.dimen.base12dp),
				0);
		// The speech objects and scroll listener are set up before the cards, and the cards come
		// last because they need the params above.
		initSpeech();
		initTopListener();
		loadHotPeople();
		return rootView;
	}

	/**
	 * 初始化scroll监听
	 */
	private void initTopListener() {
		svRoot.setmOnTopChangeListener(new IndexCallback() {
			@Override
			public void onScrollTopChanged(int ScrollY) {
				// Once the scroll offset reaches the bar's recorded Y, rlSearchHuman is shown.
				// Example with searchBarTop 300: ScrollY 299 hides it and 300 shows it.
				if (ScrollY >= searchBarTop) {

					rlSearchHuman.setVisibility(View.VISIBLE);
					searchBarShown = true;
				} else {
					rlSearchHuman.setVisibility(View.GONE);
					searchBarShown = false;
				}
			}
		});
	}

	/**
	 * 查询热门人物
	 */
	private void loadHotPeople() {
		// The bundled asset gives cards at once, before the network answers.
		String hotHumanJson = readHotHumanJson();
		Gson gson = new Gson();
		PeopleListBean peopleListBean = gson.fromJson(hotHumanJson,
				PeopleListBean.class);
		// Placeholder views are cleared only when the bundled list has items; otherwise the layout
		// keeps them.
		if (peopleListBean.data.resultList != null && peopleListBean.data
				.resultList.size() > 0) {
			llRoot.removeAllViews();//删除预加载的假人数据，防止显示重复。
			for (int i = 0; i < peopleListBean.data.resultList.size(); i++) {
				llRoot.addView(buildPeopleItem(peopleListBean.data.resultList
						.get(i)));
			}
		}

		//展示本地数据后，加载最新数据
		RequestManager.getRequest("https://api.example/services/v3/search/hotHumanApp",
				(Map) null, PeopleListBean.class, 113, this, false)
				.setTag(pageName);
	}
	//----------search-------------


	//---------- doing task--------------
	@OnClick({R.id.search_rl, R.id.search_ib_vioce, R.id.search_iv_scan_card,
			R.id.search_ib_vioce_copy, R.id.txt_search_copy, R.id
			.search_iv_scan_card_copy})
	public void onClick(View view) {
		// Each action has two ids, the main bar's and its duplicate's, so both bars behave the
		// same.
		switch (view.getId()) {
			case R.id.txt_search_copy:
			case R.id.search_rl:
				PingTracker.track("home2.search");
				openSearch();
				break;
			case R.id.search_ib_vioce:
			case R.id.search_ib_vioce_copy:
				AnalyticsEvents.trackEvent("Main_Voice");
				startVoiceInput();
				break;
			case R.id.search_iv_scan_card:
			case R.id.search_iv_scan_card_copy:
				MobclickAgent.onEvent(context, "Main_Scan_Card");
				openScanCard();
				break;
		}
	}

	//---------- doing task--------------

	//------------- page lifecycle --------------
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hide and show drive the page-level analytics and sticky-bar restore here, not in
		// onResume.
		if (hidden)
			onPageHidden();
		else
			onPageShown();
	}

	public void onPageShown() {
		MobclickAgent.onPageStart(pageName);
		// Posting through the decor view delays the measurement until the view tree has been laid
		// out; the handler then runs scrollTopCheck.
		getActivity().getWindow().getDecorView().post(new Runnable() {
			@Override
			public void run() {
				handler.post(scrollTopCheck);
			}
		});
		// Only restores visibility; if the bar was hidden before, it is left as the scroll
		// listener sets it.
		if (searchVisibleBeforeHide)
			rlSearchHuman.setVisibility(View.VISIBLE);
	}

	public void onPageRefresh() {

	}

	public void onPageHidden() {
		// Must be taken before the page goes away, because searchBarShown changes only on scroll.
		searchVisibleBeforeHide = searchBarShown;
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	//------------- page lifecycle --------------

	protected void openSearch() {
		Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
		// Passes search type 14 to the search screen as is.
		searchIntent.putExtra("search_type", 14);
		startActivity(searchIntent);
	}

	protected void openScanCard() {
		Intent cardIntent = new Intent(context, CardActivity.class);
		// The result comes back in onActivityResult under request code 106.
		startActivityForResult(cardIntent, 106);
	}

	protected void startVoiceInput() {
		// Drops the previous session's segments and handled flag, so they neither prefix nor drop
		// the new query.
		resultsBySn.clear();
		resultHandling = false;
		// The listener is attached on every start, so the dialog always reports to this fragment's
		// recognizerListener.
		recognizerDialog.setListener(recognizerListener);
		recognizerDialog.show();
		ToastUtils.showToast(getString(R.string.text_begin));
	}

	/**
	 * @param personName 查询中的人名
	 */
	private void openPersonList(String personName) {
		// A blank or null name does nothing, so silent dictation or an empty pick opens no screen.
		if (!StringUtils.isEmptyOrNull(personName)) {
			UiUtils.hideKeyboard(getActivity());
			Intent searchIntent = new Intent(getActivity(), PersonListActivity.class);
			searchIntent.putExtra("type", 1);
			searchIntent.putExtra("personName", personName);
			startActivity(searchIntent);
			// Zero resources for both animations turn off the transition to the list.
			getActivity().overridePendingTransition(0, 0);
		}
	}

	/**
	 * Returns the asset's text, or whatever had been read before an IOException, which may be an
	 * empty string.
	 */
	private String readHotHumanJson() {
		AssetManager assetManager = getActivity().getAssets();
		StringBuilder stringBuilder = new StringBuilder();
		try {
			InputStream is = assetManager.open("hot_human.json");
			BufferedReader bf = new BufferedReader(new InputStreamReader(is));
			String line;
			while ((line = bf.readLine()) != null) {
				// Line breaks are dropped as lines are joined; JSON does not need them.
				stringBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringBuilder.toString();

	}

	private LinearLayout.LayoutParams itemLayoutParams;
	private LinearLayout.LayoutParams officeLayoutParams;

	private LinearLayout buildPeopleItem(final PeopleListBean.DataBean
			.ItemsBean bean) {
		// Resets the colour sample for this card's partner items, which are built further down in
		// this same call.
		colorIndexes = MiscUtils.randomSample(0, 4, 5);
		LinearLayout modulePeople = (LinearLayout) inflater.inflate(R.layout
				.item_people_list, null);
		SimpleDraweeView portrait = (SimpleDraweeView) modulePeople
				.findViewById(R.id.iv_portrait);
		TextView companyNum = (TextView) modulePeople.findViewById(R.id
				.tv_company_num);
		TextView name = (TextView) modulePeople.findViewById(R.id.tv_name);
		final TextView portraitText = (TextView) modulePeople.findViewById(R
				.id.tv_portrait);
		TextView partnerHint = (TextView) modulePeople.findViewById(R.id
				.tv_partner);
		LinearLayout galleryLayout = (LinearLayout) modulePeople.findViewById
				(R.id.ll_gallery);
		LinearLayout officeLayout = (LinearLayout) modulePeople.findViewById
				(R.id.ll_office);
		RelativeLayout Information = (RelativeLayout) modulePeople.findViewById
				(R.id.information_click_block);
		// portraitText is made visible only when the image fails to load; until then its
		// visibility comes from the layout.
		BaseControllerListener listener = new BaseControllerListener<ImageInfo
				>() {
			@Override
			public void onFailure(String id, Throwable throwable) {
				portraitText.setVisibility(View.VISIBLE);
			}
		};
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder
				().setControllerListener(listener).setUri(bean.headUrl)
				.build();
		name.setText(StringUtils.orEmpty(bean.name));
		companyNum.setText(StringUtils.orEmpty(String.valueOf(bean
				.companyNum)));
		portrait.setController(controller);
		// The card's letter badge gets one of the five colours, picked at random independently of
		// colorIndexes.
		portraitText.setBackgroundResource(avatarColors[random.nextInt(5)]);

		// Both the office area and the information block behave the same: record the person, then
		// log in first or open the detail page.
		officeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PingTracker.track("home2.hot");
				selectedHid = bean.hid;
				selectedCid = bean.cid;
				// Without login, the login screen runs under 1001 and the detail page opens later
				// only if it returns result 5.
				if (!AppPreferences.getInstance().isLoggedIn()) {
					startActivityForResult(new Intent(context, LoginActivity
							.class), 1001);
				} else
					openPersonDetail(selectedHid, selectedCid);
			}
		});
		Information.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PingTracker.track("home2.hot");
				selectedHid = bean.hid;
				selectedCid = bean.cid;
				if (!AppPreferences.getInstance().isLoggedIn()) {
					startActivityForResult(new Intent(context, LoginActivity
							.class), 1001);
				} else
					openPersonDetail(selectedHid, selectedCid);
			}
		});
		if (StringUtils.isEmptyOrNull(bean.name)) {
			// A missing name shows the "无" placeholder; otherwise the badge shows the name's first
			// character.
			portraitText.setText("无");
		} else {
			portraitText.setText("" + bean.name.charAt(0));
		}
		// Cleared before adding, so no rows left over from the inflated layout stay beside the
		// real ones.
		officeLayout.removeAllViews();
		if (bean.office != null && bean.office.size() > 0) {
			for (int i = 0; i < bean.office.size(); i++) {
				officeLayout.addView(buildOfficeItem(bean.office.get(i)),
						officeLayoutParams);
			}
		}
		galleryLayout.removeAllViews();
		if (bean.partners != null && bean.partners.size() > 0) {
			// The partner heading shows only when there is at least one partner.
			partnerHint.setVisibility(View.VISIBLE);
			for (int i = 0; i < bean.partners.size(); i++) {
				// The position i picks this partner's colour from the card's sample.
				galleryLayout.addView(buildPartnerItem(bean.partners.get(i),
						i), itemLayoutParams);
			}
		} else
			partnerHint.setVisibility(View.GONE);
		return modulePeople;
	}

	private void openPersonDetail(long hid, long cid) {
		Intent searchIntent = new Intent(context, PersonDetailActivity.class);
		searchIntent.putExtra("hid", hid);
		searchIntent.putExtra("cid", cid);
		startActivity(searchIntent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1001 is the login round trip; only result 5 continues to the stored person.
		if (requestCode == 1001) {
			if (resultCode == 5) {
				openPersonDetail(selectedHid, selectedCid);
			}
		} else if (requestCode == 106 && resultCode == Activity.RESULT_OK && (!StringUtils.isEmpty(data
				.getStringExtra("name")) || !StringUtils.isEmpty(data.getStringExtra("company")))) {
			// A recognised card lists its names and companies; the one picked is searched as a person.
			Intent intent = new Intent(context, CardResultActivity.class);
			intent.putExtra("name", data.getStringExtra("name"));
			intent.putExtra("company", data.getStringExtra("company"));
			// The picked entry comes back under 107 with result 207.
			startActivityForResult(intent, 107);
		} else if (requestCode == 107 && resultCode == 207) {
			// The picked text becomes a person-list query; if it is empty, openPersonList does
			// nothing.
			openPersonList(data.getStringExtra("data"));
		}
	}

	private LinearLayout buildPartnerItem(final PeopleListBean.DataBean
			.ItemsBean.CooperationList partner, int i) {
		LinearLayout partnerItem = (LinearLayout) inflater.inflate(R.layout
				.item_partners, null);
		TextView name = (TextView) partnerItem.findViewById(R.id.tv_name);
		final TextView patartRound = (TextView) partnerItem.findViewById(R.id
				.tv_partner_portrait);
		TextView companyName = (TextView) partnerItem.findViewById(R.id
				.tv_company);
		SimpleDraweeView patartPicture = (SimpleDraweeView) partnerItem
				.findViewById(R.id.iv_partner_portrait);
		// The colour comes from this card's sample, indexed by the partner's position in the list
		// and wrapping round after the sample's five entries.
		patartRound.setBackgroundResource(avatarColors[colorIndexes[i % colorIndexes.length]]);
		if (StringUtils.isEmptyOrNull(partner.name)) {
			patartRound.setText("无");
		} else {
			// Badge letter is the partner's first character, as for the card itself.
			patartRound.setText(StringUtils.orEmpty("" + partner.name.charAt(0)));
		}
		BaseControllerListener listener = new BaseControllerListener<ImageInfo
				>() {
			@Override
			public void onFailure(String id, Throwable throwable) {
				patartRound.setVisibility(View.VISIBLE);
			}
		};
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder
				().setControllerListener(listener).setUri(partner.headUrl)
				.build();
		patartPicture.setController(controller);
		name.setText(StringUtils.orEmpty(partner.name));
		companyName.setText(StringUtils.orEmpty(partner.companyName));
		partnerItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The partner's own ids are used directly here and also stored, so a login return
				// can reuse them.
				long hid = partner.hid;
				long cid = partner.cid;
				selectedHid = hid;
				selectedCid = cid;
				if (!AppPreferences.getInstance().isLoggedIn()) {
					startActivityForResult(new Intent(context, LoginActivity
							.class), 1001);
				} else
					openPersonDetail(hid, cid);
			}
		});
		return partnerItem;
	}

	private RelativeLayout buildOfficeItem(PeopleListBean.DataBean.ItemsBean
			.OfficeList officeInfo) {
		RelativeLayout office = (RelativeLayout) inflater.inflate(R.layout
				.item_office, null);
		TextView city = (TextView) office.findViewById(R.id.tv_areas);
		TextView number = (TextView) office.findViewById(R.id.tv_number);
		TextView companyName = (TextView) office.findViewById(R.id.tv_name);
		TextView moreHint = (TextView) office.findViewById(R.id.tv_more);
		// City and count are filled only when office data exists; otherwise the layout's text
		// stays.
		if (officeInfo != null) {
			city.setText(StringUtils.orEmpty(officeInfo.area) + "(共");
			number.setText(StringUtils.orEmpty("" + officeInfo.total));
		}

		// Multiple offices get a " 等" suffix, and a name longer than 15 characters also gets
		// "..."; with one office, only long names get "...". Example: total 3 and a 20-character
		// name gives the name followed by "... 等". The length is measured on the string form of
		// emphasizeEm's result.
		if (officeInfo != null && officeInfo.total > 1) {
			if (!StringUtils.isEmptyOrNull(officeInfo.companyName)) {
				String emphasizedName = "" + StringUtils
						.emphasizeEm(officeInfo.companyName, R.color.H1);
				if (emphasizedName.length() > 15) {
					companyName.setText(StringUtils.emphasizeEm(officeInfo
							.companyName, R.color.H1));
					moreHint.setVisibility(View.VISIBLE);
					moreHint.setText("... 等");
				} else {
					companyName.setText(StringUtils.emphasizeEm(officeInfo
							.companyName, R.color.H1));
					moreHint.setVisibility(View.VISIBLE);
					moreHint.setText(" 等");
				}
			} else {
				// Multiple offices with no name show only " 等", and the hint is hidden.
				companyName.setText(" 等");
				moreHint.setVisibility(View.GONE);
			}
		} else {
			if (officeInfo != null && !StringUtils.isEmptyOrNull(officeInfo.companyName)) {
				String emphasizedName = "" + StringUtils
						.emphasizeEm(officeInfo.companyName, R.color.H1);
				if (emphasizedName.length() > 15) {
					companyName.setText(StringUtils.emphasizeEm(officeInfo
							.companyName, R.color.H1));
					moreHint.setVisibility(View.VISIBLE);
					moreHint.setText("...");
				} else {
					companyName.setText(StringUtils.emphasizeEm(officeInfo
							.companyName, R.color.H1));
				}
			} else {
				// No data or no name leaves an empty name and no hint.
				companyName.setText("");
				moreHint.setVisibility(View.GONE);
			}
		}
		return office;
	}

	@Override
	public void onSuccess(int flag, RBResponse response) {
		// Only the hot-people request, flag 113, is handled.
		switch (flag) {
			case 113:
				if (response != null) {
					PeopleListBean peopleListBean = (PeopleListBean) response;
					// A good answer with items replaces all cards; a good but empty answer keeps
					// the ones already shown.
					if (peopleListBean.isOk()) {
						if (peopleListBean.data != null && peopleListBean.data
								.resultList != null && peopleListBean.data
								.resultList.size() > 0) {
							List<PeopleListBean.DataBean.ItemsBean> items =
									peopleListBean.data.resultList;
							llRoot.removeAllViews();
							for (int i = 0; i < items.size(); i++) {
								llRoot.addView(buildPeopleItem(items.get(i)));
							}
						}
					} else {
						// In the warn case, "无数据" is silent, "mustlogin" opens login, the fixed
						// re-login message opens a dialog, and anything else shows its message.
						// Other failures and a null response show the network error text.
						if (peopleListBean.isWarn()) {
							if (!"无数据".equalsIgnoreCase(response
									.getMessage())) {
								if ("mustlogin".equalsIgnoreCase(response
										.getMessage())) {
									Intent intent = new Intent(getActivity(),
											LoginActivity.class);
									startActivity(intent);
								} else if ("账号登录异常,请重新登录".equals
										(response.getMessage())) {
									DialogUtils.showReLoginDialog(getActivity
											(), response.getMessage(), true);
								} else {
									if (!StringUtils.isEmptyOrNull
											(peopleListBean.getMessage()))
										ToastUtils.showToast(peopleListBean
												.getMessage());
								}
							}
						} else {
							ToastUtils.showToast(StringUtils.getResString(R
									.string.net_error));
						}
					}
				} else {
					ToastUtils.showToast(StringUtils.getResString(R.string
							.net_error));
				}
				break;
		}
	}

	@Override
	public void onError(int flag, VolleyError error) {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Fields are unbound first; then the hot-people request tagged in loadHotPeople is
		// cancelled, because its success handler writes to llRoot.
		ButterKnife.unbind(this);
		RequestManager.cancel(pageName);
	}

}
