/*
 * Shows the details of one court announcement passed in by the launching intent. onCreate inflates
 * the layout, binds views, reads the serialized bean and then fills every view from it, so the
 * bean must be loaded before fillViews runs. Plaintiffs and defendants are added one row per named
 * party through addPartyRow, and linkable rows open the company detail screen. The back arrow
 * closes the screen and the logo opens the main screen.
 */
package com.talnotra.skyeye.detail.datadimension.announcement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.AnnNoticeBean;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.widget.textview.CopyTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnnNoticeDetailActivity extends BaseActivity {

	@Bind(R.id.app_title_back)
	ImageView              appTitleBack;//返回
	@Bind(R.id.app_title_name)
	TextView               appTitleName;//标题
	@Bind(R.id.app_title_logo)
	ImageView              appTitleLogo;//logo
	@Bind(R.id.app_title)
	RelativeLayout         appTitle;//头部
	@Bind(R.id.ann_case_reason)
	TextView               annCaseReason;//案由
	@Bind(R.id.ann_case_num)
	CopyTextView           annCaseNum;//案号
	@Bind(R.id.ann_law_date)
	CopyTextView           annLawDate;//立案日期
	@Bind(R.id.ann_plaintiff)
	LinearLayout           annPlaintiff;//原告
	@Bind(R.id.ann_defendant)
	LinearLayout           annDefendant;//被告
	@Bind(R.id.ann_party)
	TextView               annParty;//当事人
	@Bind(R.id.ann_organizer)
	CopyTextView           annOrganizer;//主办单位
	@Bind(R.id.ann_presiding_judge)
	CopyTextView           annPresidingJudge;//主审
	@Bind(R.id.ann_court)
	CopyTextView           annCourt;//法院
	@Bind(R.id.ann_tribunal)
	CopyTextView           annTribunal;//审判
	private AnnNoticeBean.DataBean.ResultListBean noticeBean;//公告实体对象

	@Override
	protected boolean isImmersiveMode() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ann_notice_detail);
		// Must follow setContentView, since the bound ids are looked up in the layout it just
		// inflated.
		ButterKnife.bind(this);
		// Runs before fillViews, which reads noticeBean on its first line.
		loadNoticeFromIntent();
		setTitleText("公告详情");
		fillViews();
	}

	private void fillViews() {
		annCaseReason.setText(StringUtils.orPlaceholderNoData(noticeBean.getCaseReason()));//案由
		annCaseNum.setText(StringUtils.orPlaceholderNoData(noticeBean.getCaseNo()));//案号
		// 立案日期
		String startDate = noticeBean.getStartDate();
		if (!StringUtils.isEmptyOrNull(startDate)) {
			// startDate holds epoch milliseconds as decimal text. For example, "86400000" is shown
			// as one day after 1970-01-01 in the device's default time zone, and non-numeric text
			// makes Long.parseLong throw.
			Date date = new Date(Long.parseLong(startDate));
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String timeStr = sdf.format(date);
			annLawDate.setText(timeStr);
		} else {
			annLawDate.setText("暂无");
		}
		annParty.setText(StringUtils.orPlaceholderNoData(noticeBean.getLitigant()));//当事人
		annOrganizer.setText(StringUtils.orPlaceholderNoData(noticeBean.getContractors()));//主办单位
		annPresidingJudge.setText(StringUtils.orPlaceholderNoData(noticeBean.getJudge()));//主审
		annCourt.setText(StringUtils.orPlaceholderNoData(noticeBean.getCourt()));//法院
		annTribunal.setText(StringUtils.orPlaceholderNoData(noticeBean.getCourtroom()));//审判庭
		// 原告
		List<AnnNoticeBean.DataBean.ResultListBean.PlaintiffBean>  plaintiff = noticeBean.getPlaintiff();
		List<AnnNoticeBean.DataBean.ResultListBean.DefendantBean> defendant = noticeBean.getDefendant();
		// An absent or empty list adds a single placeholder row. A non-empty list adds one row per
		// party with a non-empty name, so a list whose names are all empty adds no row.
		if (plaintiff == null || plaintiff.size() == 0) {
			addPartyRow(null, annPlaintiff, 0, null);
		} else {
			for (int i = 0; i < plaintiff.size(); i++) {
				String s = plaintiff.get(i).getName();
				if (!StringUtils.isEmptyOrNull(s)) {
					int  type = plaintiff.get(i).getType();
					final String id   = plaintiff.get(i).getId();
					addPartyRow(s, annPlaintiff, type, id);
				}
			}
		}
		//被告
		if (defendant == null || defendant.size() == 0) {
			addPartyRow(null, annDefendant, 0, null);
		} else {
			for (int i = 0; i < defendant.size(); i++) {
				String s = defendant.get(i).getName();
				if (!StringUtils.isEmptyOrNull(s)) {
					int  type = defendant.get(i).getType();
					final String id   = defendant.get(i).getId();
					addPartyRow(s, annDefendant, type, id);
				}
			}
		}
	}

	/**
	 * Inflates one item_textview row and appends it to the given layout. A missing name gives a
	 * grey A4 "暂无" row, and a null id, the id "0" or a type other than 1 gives a plain A4 row with
	 * the name. Otherwise the row is coloured C2 and clickable: type 1 with id "123" links, type 1
	 * with id "0" does not.
	 */
	private void addPartyRow(String name, LinearLayout layout, int type, final String id) {
		// 添加一行当事人，type 为 1 且有 id 时可点击跳转
		final View             view   = View.inflate(AnnNoticeDetailActivity.this, R.layout.item_textview, null);
		TextView             tv     = (TextView) view.findViewById(R.id.tv_item);
		if (StringUtils.isEmptyOrNull(name) || id == null || "0".equalsIgnoreCase(id) || type != 1) {
			if (!StringUtils.isEmptyOrNull(name)) {
				tv.setTextColor(getResources().getColor(R.color.A4));
				tv.setText(name);
				layout.addView(view);
			} else {
				tv.setTextColor(getResources().getColor(R.color.A4));
				tv.setText("暂无");
				layout.addView(view);
			}
		} else {
			tv.setTextColor(getResources().getColor(R.color.C2));
			tv.setText(name);
			layout.addView(view);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The id is parsed only at click time, so it must be decimal text that fits a
					// long. It is passed as a long extra under the key read from the mGraphid
					// string resource.
					long graphId = Long.parseLong(id);
					Intent intent = new Intent(AnnNoticeDetailActivity.this, FirmDetailActivity.class);
					intent.putExtra(StringUtils.getResString(R.string.mGraphid), graphId);
					startActivity(intent);
				}
			});
		}
	}
	private void setTitleText(String title) {
		appTitleName.setText(title);
	}

	/**
	 * 从跳转的intent中获取信息
	 */
	private void loadNoticeFromIntent() {
		// The launching intent must carry extras holding a Serializable of this bean type under
		// "anoticebean"; getExtras is dereferenced directly.
		noticeBean = (AnnNoticeBean.DataBean.ResultListBean) getIntent().getExtras().getSerializable("anoticebean");
	}

	@OnClick({R.id.app_title_back, R.id.app_title_logo,})
	public void onViewClicked(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.app_title_back:
				finish();
				break;
			case R.id.app_title_logo:
				// Starts MainActivity without finishing this screen, so this screen stays on the
				// back stack.
				intent = new Intent(AnnNoticeDetailActivity.this, MainActivity.class);
				startActivity(intent);
				break;
		}
	}
}
