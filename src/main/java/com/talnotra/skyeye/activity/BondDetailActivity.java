/*
 * Shows the full record of one bond passed in through the intent, and lets the user leave or jump
 * onward. initViews reads the serialized bond item and a className extra; initEvents copies each
 * bond property into its text view, turning missing or zero values into a placeholder and
 * reformatting numbers and timestamps. With a nonzero id and a className, the publisher name
 * becomes a link that goDetail turns into a company page. goDetail can also open a person page,
 * sending the user through login first and finishing in onActivityResult; analytics page views
 * start in onResume and end in onPause.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComBondListBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class BondDetailActivity extends BaseDataDetailActivity implements DetailJumpListener{

    /**
     * The same name goes to onPageStart and onPageEnd so the analytics library pairs the two calls
     * into one page visit.
     */
    private static final String pageName = "Hub_Bond_detail_Page";

    /**
     * Set only in initViews from the intent extra; stays null if the extra is missing, in which
     * case initEvents fills nothing.
     */
    private ComBondListBean.DataBean.BondListBean bondItem;
    @Bind(R.id.court_detail_iv_back)
    ImageView courtDetailIvBack;

    @Bind(R.id.detail_title_iv_logo)
    ImageView detailTitleIvLogo;

    @Bind(R.id.tv_bond_name)
    TextView mTvBondName;

    @Bind(R.id.tv_bond_num)
    TextView mTvBondNum;

    @Bind(R.id.tv_bond_publisher_name)
    TextView mTvBondPublisherName;

    @Bind(R.id.tv_bond_type)
    TextView mTvBondType;

    @Bind(R.id.tv_bond_publish_time)
    TextView mTvBondPublishTime;

    @Bind(R.id.tv_bond_publish_expire_time)
    TextView mTvBondPublishExpireTime;

    @Bind(R.id.tv_bond_trade_time)
    TextView mTvBondTradeTime;

    @Bind(R.id.tv_bond_stop_time)
    TextView mTvBondStopTime;

    @Bind(R.id.tv_bond_start_cal_interest_time)
    TextView mTvBondStartCalInterestTime;

    @Bind(R.id.tv_bond_time_limit)
    TextView mTvBondTimeLimit;

    @Bind(R.id.tv_bond_cal_interest_type)
    TextView mTvBondCalInterestType;

    @Bind(R.id.tv_bond_debt_rating)
    TextView mTvBondDebtRating;

    @Bind(R.id.tv_bond_credit_rating_cov)
    TextView mTvBondCreditRatingCov;

    @Bind(R.id.tv_bond_face_value)
    TextView mTvBondFaceValue;

    @Bind(R.id.tv_bond_reference_rate)
    TextView mTvBondReferenceRate;

    @Bind(R.id.tv_bond_face_interest_rate)
    TextView mTvBondFaceInterestRate;

    @Bind(R.id.tv_bond_real_issued_quantity)
    TextView mTvBondRealIssuedQuantity;

    @Bind(R.id.tv_bond_plan_issued_quantity)
    TextView mTvBondPlanIssuedQuantity;

    @Bind(R.id.tv_bond_issued_price)
    TextView mTvBondIssuedPrice;

    @Bind(R.id.tv_bond_interest_diff)
    TextView mTvBondInterestDiff;

    @Bind(R.id.tv_bond_pay_interest_hz)
    TextView mTvBondPayInterestHz;

    @Bind(R.id.tv_bond_exe_right_type)
    TextView mTvBondExeRightType;

    @Bind(R.id.tv_bond_exe_right_time)
    TextView mTvBondExeRightTime;

    @Bind(R.id.tv_bond_flow_range)
    TextView mTvBondFlowRange;

    @Bind(R.id.tv_bond_escrow_agent)
    TextView mTvBondEscrowAgent;

    /**
     * Read from the intent together with bondItem; only whether it is empty is checked, and that
     * decides whether the publisher name is clickable.
     */
    private String className;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bond_detail;
    }

    @Override
    protected void initEvents() {

        // Relies on initViews having already read bondItem; a null item skips all filling, leaving
        // every view as the layout defined it.
        if(bondItem != null) {

            setTextOrDefault(mTvBondName , bondItem.getBondName());
            setTextOrDefault(mTvBondNum  ,  bondItem.getBondNum());
            setTextOrDefault(mTvBondPublisherName , bondItem.getPublisherName());
            // Both checks must pass: with id 0, or className null or empty, the publisher name
            // keeps its layout color and gets no click listener.
            if (0L!= bondItem.getId() && !StringUtils.isEmptyOrNull(className)) {
                mTvBondPublisherName.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
                mTvBondPublisherName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsEvents.trackEvent("Search_bond_CDetail");
                        // Type 2 selects the company branch of goDetail, with the bond item's id
                        // as the company id; that branch reads no other argument.
                        goDetail((byte) 2, bondItem.getId
                                (), null, 0L, false);
                    }
                });
            }

            setTextOrDefault(mTvBondType ,  bondItem.getBondType());
            // Timestamp fields are longs and go through the date formatter, not valueOrDefault, so
            // the "0" rule below does not apply to them.
            setTimestampText(mTvBondPublishTime ,  bondItem.getPublishTime());
            setTimestampText(mTvBondPublishExpireTime ,  bondItem.getPublishExpireTime());
            setTimestampText(mTvBondTradeTime , bondItem.getBondTradeTime());
            setTimestampText(mTvBondStopTime ,  bondItem.getBondStopTime());
            setTimestampText(mTvBondStartCalInterestTime , bondItem.getStartCalInterestTime());
            setTextOrDefault(mTvBondTimeLimit , bondItem.getBondTimeLimit());
            setTextOrDefault(mTvBondCalInterestType , bondItem.getCalInterestType());
            setTextOrDefault(mTvBondDebtRating , bondItem.getDebtRating());
            setTextOrDefault(mTvBondCreditRatingCov , bondItem.getCreditRatingGov());

            // Empty or null goes to setTextOrDefault and shows the placeholder; anything else is
            // parsed by Double.valueOf, which throws NumberFormatException on non-numeric text, so
            // these fields must hold plain numbers. Example: "100" shows "100.0", and "0" shows
            // "0.0" rather than the placeholder.
            if (StringUtils.isEmptyOrNull(bondItem.getFaceValue())) {
                setTextOrDefault(mTvBondFaceValue , bondItem.getFaceValue());
            } else {
                setDoubleText(mTvBondFaceValue,Double.valueOf(bondItem.getFaceValue()));
            }
            if (StringUtils.isEmptyOrNull(bondItem.getRefInterestRate())) {
                setTextOrDefault(mTvBondReferenceRate , bondItem.getRefInterestRate());
            } else {
                setDoubleText(mTvBondReferenceRate,Double.valueOf(bondItem.getRefInterestRate()));
            }
            // Unlike its neighbours, an empty face interest rate shows the literal "0" instead of
            // the placeholder.
            if (StringUtils.isEmptyOrNull(bondItem.getFaceInterestRate())) {
                mTvBondFaceInterestRate.setText("0");
            } else {
                setDoubleText(mTvBondFaceInterestRate,Double.valueOf(bondItem.getFaceInterestRate()));
            }
            if (StringUtils.isEmptyOrNull(bondItem.getRealIssuedQuantity())) {
                setTextOrDefault(mTvBondRealIssuedQuantity , bondItem.getRealIssuedQuantity());
            } else {
                setDoubleText(mTvBondRealIssuedQuantity,Double.valueOf(bondItem.getRealIssuedQuantity()));
            }
            if (StringUtils.isEmptyOrNull(bondItem.getPlanIssuedQuantity())) {
                setTextOrDefault(mTvBondPlanIssuedQuantity , bondItem.getPlanIssuedQuantity());
            } else {
                setDoubleText(mTvBondPlanIssuedQuantity,Double.valueOf(bondItem.getPlanIssuedQuantity()));
            }
            if (StringUtils.isEmptyOrNull(bondItem.getIssuedPrice())) {
                setTextOrDefault(mTvBondIssuedPrice , bondItem.getIssuedPrice());
            } else {
                setDoubleText(mTvBondIssuedPrice,Double.valueOf(bondItem.getIssuedPrice()));
            }


            // These text fields follow valueOrDefault again: "0", empty or null show the
            // placeholder.
            setTextOrDefault(mTvBondInterestDiff , bondItem.getInterestDiff());
            setTextOrDefault(mTvBondPayInterestHz , bondItem.getPayInterestHZ());
            setTextOrDefault(mTvBondExeRightType , bondItem.getExeRightType());
            // The exercise time arrives as a string timestamp, so it goes through setTextOrEmpty
            // rather than setTimestampText.
            setTextOrEmpty(mTvBondExeRightTime , bondItem.getExeRightTime());
            setTextOrDefault(mTvBondFlowRange , bondItem.getFlowRange());
            setTextOrDefault(mTvBondEscrowAgent , bondItem.getEscrowAgent());
        }
    }


    /**
     * Shows the text unchanged unless valueOrDefault swaps it for the placeholder.
     */
    private void setTextOrDefault(TextView textView,String textContent){
        textView.setText(valueOrDefault(textContent));
    }

    /**
     * Never consults valueOrDefault; the fallback for an unusable timestamp comes from
     * StringUtils.orPlaceholder.
     */
    private void setTimestampText(TextView tv, long timestamp) {
        tv.setText(StringUtils.orPlaceholder(StringUtils.formatDate(timestamp)));
    }

    /**
     * Null, empty and "0" all become "" before formatting, so the formatter never receives "0";
     * its result still passes through valueOrDefault, so a null or empty result shows the
     * placeholder.
     */
    private void setTextOrEmpty(TextView textView,String time){
        time = StringUtils.isEmptyOrNull(time) ? "" : time;
        time = "0".equals(time) ? "" : time;
        textView.setText(valueOrDefault(StringUtils.formatTimestamp(time)));
    }

    /**
     * A null value shows "0.0"; otherwise Java's default double text applies, e.g. 5.25 shows
     * "5.25", 100 shows "100.0", and values of 10 million or more switch to exponent form such as
     * "1.0E7".
     */
    private void setDoubleText(TextView textView,Double content){
        double contentValue = content == null? 0 : content.doubleValue();
        textView.setText(String.valueOf(Double.valueOf(contentValue)));
    }
    /**
     * Treats the text "0" the same as null or empty and returns the fixed placeholder 未公开 for all
     * three; any other text is returned as is.
     */
    private static String valueOrDefault(String text) {
        if("0".equals(text) || StringUtils.isEmptyOrNull(text)) {
            return "未公开";
        }

        return text;
    }


    @Override
    protected void initData() {
    }

    /**
     * The key comes from the bond_list_intent_detail string resource; the sender must use the same
     * key and put a BondListBean there, or the cast throws, or bondItem stays null when the extra
     * is absent.
     */
    @Override
    protected void initViews() {
        Intent intent = getIntent();
        bondItem = (ComBondListBean.DataBean.BondListBean) intent.getSerializableExtra(StringUtils.getResString(R.string.bond_list_intent_detail));
        className = intent.getStringExtra("className");
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void applyParams(Map<String, String> params) {
    }

    /**
     * Empty: nothing is fetched, so the screen shows only what the intent carried.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {
    }
    /**
     * Both ids are listed here, so a new clickable view needs its id in this list and a case in
     * the switch; an id with no case does nothing.
     */
    @OnClick({R.id.detail_title_iv_logo, R.id.court_detail_iv_back})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.court_detail_iv_back:
                this.finish();
                break;
            // Logs a logo click, opens the main screen and closes this one;
            // overridePendingTransition(0, 0) turns off the switch animation so the change is
            // instant.
            case R.id.detail_title_iv_logo:
                //友盟统计自定义事件，功能：点击logo的点击次数
                MobclickAgent.onEvent(this, "Firm_Detail_Logo");
                startActivity(new Intent(this, MainActivity.class));
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        // Paired with onPageEnd and onPause in onPause, so each resume starts exactly one page
        // visit that the next pause closes.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    /**
     * Both stay 0 until goDetail type 1 runs; onActivityResult reads them back after login.
     */
    private long hid;
    private long cid;

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        switch (type) {
            case 1:
                // id and cid are kept in fields so the person page can still be opened after the
                // login screen returns.
                this.hid = id;
                this.cid = cid;
                  /*人员详情*/
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    // Request code 1001 is the value onActivityResult checks to resume the jump
                    // after login.
                    startActivityForResult(new Intent(this, LoginActivity.class), 1001);
                } else {
                    openPersonDetail(id, cid);
                }
                break;
            case 2:
                /*公司详情*/
                Intent intent = new Intent(this, FirmDetailActivity.class);
                // The company id travels under the key held in the mGraphid string resource, which
                // the company page has to read with the same key.
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                startActivity(intent);
                break;
        }
    }

    /**
     * 跳转到人员详情
     * @param hid
     * @param cid
     */
    private void openPersonDetail(long hid, long cid) {
        // "hid" and "cid" are the extra keys the person page has to read.
        Intent intent = new Intent(this, PersonDetailActivity.class);
        intent.putExtra("hid", hid);
        intent.putExtra("cid", cid);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1001 with result code 5 goes on to the person page, using the ids saved in
        // goDetail; any other result, including a cancelled login, leaves the user on this screen.
        if (requestCode == 1001
                && resultCode == 5) {
            openPersonDetail(hid, cid);
        }
    }
}
