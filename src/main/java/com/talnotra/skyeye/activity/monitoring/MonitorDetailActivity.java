/*
 * Shows a single monitoring entry by placing one fragment in the content frame. onCreate binds the
 * views, records the screen in ActivityStack under a label and calls showContent. showContent
 * reads the content type, the title and a Serializable object from the Intent and picks the
 * fragment for that type. The back button finishes the screen, and the logo jumps to MainActivity.
 */
package com.talnotra.skyeye.activity.monitoring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.MonContentDefaultType;
import com.talnotra.skyeye.bean.MonContentType2;
import com.talnotra.skyeye.bean.MonContentType4;
import com.talnotra.skyeye.bean.MonContentType5;
import com.talnotra.skyeye.data.FirmCourtInfo;
import com.talnotra.skyeye.fragment.FragmentComAbno;
import com.talnotra.skyeye.fragment.FragmentFirmCourtDetail;
import com.talnotra.skyeye.fragment.FragmentMonDefaultWeb;
import com.talnotra.skyeye.fragment.FragmentMonitorDisHonest;
import com.talnotra.skyeye.fragment.LawsuitWebFragment;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class MonitorDetailActivity extends BaseActivity {
    /**
     * 默认
     */
    public static final byte TYPE_DEFAULT = 1;
    /**
     * 企业异常
     */
    public static final byte TYPE_COM_ABNORMAL = TYPE_DEFAULT + 1;
    /**
     * 开庭公告
     */
    public static final byte TYPE_COURT = TYPE_COM_ABNORMAL + 1;
    /**
     * 法律诉讼
     */
    public static final byte TYPE_LAWSUIT = TYPE_COURT + 1;
    /**
     * 不诚信
     */
    public static final byte TYPE_DISHONEST = TYPE_LAWSUIT + 1;
    /**
     * 未知
     */
    public static final byte TYPE_UNKNOWN = -1;
    /**
     * 内容类型
     */
    public final static String EXTRA_CONTENT_TYPE = "content_type";
    /**
     * 对象
     */
    public final static String EXTRA_OBJECT = "object";
    /**
     * 标题
     */
    public final static String EXTRA_CONTENT_TITLE = "content_title";

    @Bind(R.id.monitor_detail_iv_back)
    ImageView monitorDetailIvBack;
    @Bind(R.id.detail_title_iv_logo)
    ImageView detailTitleIvLogo;
    @Bind(R.id.monitor_detail_tv_title)
    TextView monitorDetailTvTitle;
    @Bind(R.id.monitor_detail_rl_header)
    RelativeLayout monitorDetailRlHeader;
    @Bind(R.id.monitor_detail_fl_content)
    FrameLayout monitorDetailFlContent;

    @Override
    public boolean isImmersiveMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_detail);
        ButterKnife.bind(this);

        ActivityStack.getInstance().addActivity("监控详情", this);

        showContent();
    }

    private void showContent() {
        Intent intent = getIntent();
        // A missing type extra reads as TYPE_UNKNOWN and goes to the default branch; TYPE_DEFAULT
        // also goes there, since it has no case of its own.
        byte type = intent.getByteExtra(EXTRA_CONTENT_TYPE, TYPE_UNKNOWN);
        String title = intent.getStringExtra(EXTRA_CONTENT_TITLE);
        monitorDetailTvTitle.setText(title);

        // Each case expects EXTRA_OBJECT to hold the class it casts to: TYPE_COM_ABNORMAL reads
        // MonContentType5, TYPE_COURT FirmCourtInfo, TYPE_LAWSUIT MonContentType4, TYPE_DISHONEST
        // MonContentType2, and default MonContentDefaultType. A different class throws
        // ClassCastException. A missing object throws NullPointerException in the cases that call
        // a method on it here, and in the other two it is passed on as null.
        switch (type) {
            // Listing default first changes nothing, because Java still matches every case label
            // before falling back to it.
            default:
                MonContentDefaultType defaultType = (MonContentDefaultType) intent
                        .getSerializableExtra(EXTRA_OBJECT);
                FragmentMonDefaultWeb fragmentMonDefaultWeb = new FragmentMonDefaultWeb();
                fragmentMonDefaultWeb.setUrl(defaultType.getUrl());
                // replace swaps out any fragment already in the frame. commitAllowingStateLoss
                // commits even after the activity state has been saved, at the cost that the
                // change may be lost when that state is restored.
                getSupportFragmentManager().beginTransaction().replace(R.id.monitor_detail_fl_content,
                        fragmentMonDefaultWeb).commitAllowingStateLoss();
                break;
            case TYPE_COM_ABNORMAL:
                MonContentType5 monContentType5 = (MonContentType5) intent
                        .getSerializableExtra(EXTRA_OBJECT);
                FragmentComAbno fragmentComAbno = new FragmentComAbno(monContentType5);
                getSupportFragmentManager().beginTransaction().replace(R.id.monitor_detail_fl_content,
                        fragmentComAbno).commitAllowingStateLoss();
                break;
            case TYPE_COURT:
                FirmCourtInfo firmCourtInfo = (FirmCourtInfo) intent
                        .getSerializableExtra(EXTRA_OBJECT);
                FragmentFirmCourtDetail detail = new FragmentFirmCourtDetail();
                detail.setCourtInfo(firmCourtInfo);
                getSupportFragmentManager().beginTransaction().replace(R.id.monitor_detail_fl_content,
                        detail).commitAllowingStateLoss();
                break;
            case TYPE_LAWSUIT:
                MonContentType4 monitoringInfoBean
                        = (MonContentType4) intent.getSerializableExtra(EXTRA_OBJECT);
                StringBuilder builder = new StringBuilder();
                builder.append("https://www.app.example/lawsuit/");
                // The lawsuit page address is the fixed base with the entry's uuid appended.
                builder.append(monitoringInfoBean.getUuid());
                LawsuitWebFragment lawsuitWebFragment = new LawsuitWebFragment(builder.toString());
                getSupportFragmentManager().beginTransaction().replace(R.id.monitor_detail_fl_content,
                        lawsuitWebFragment).commitAllowingStateLoss();
                break;
            case TYPE_DISHONEST:
                MonContentType2 contentType2 = (MonContentType2) intent
                        .getSerializableExtra(EXTRA_OBJECT);
                FragmentMonitorDisHonest monitorDisHonest = new FragmentMonitorDisHonest();
                // The firm name passed alongside the object is read from that same object.
                monitorDisHonest.setData(contentType2, contentType2.getCname());
                getSupportFragmentManager().beginTransaction().replace(R.id.monitor_detail_fl_content,
                        monitorDisHonest).commitAllowingStateLoss();
                break;
        }
    }

    @OnClick({R.id.monitor_detail_iv_back, R.id.detail_title_iv_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.monitor_detail_iv_back:
                finish();
                break;
            case R.id.detail_title_iv_logo:
                // Records the logo tap as an analytics event before leaving the screen.
                MobclickAgent.onEvent(this, "Firm_Detail_Logo");

                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                // Called right after startActivity and finish, this replaces the switch animation
                // with none, so MainActivity appears without a transition.
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.log("监控详情页销毁");
    }
}
