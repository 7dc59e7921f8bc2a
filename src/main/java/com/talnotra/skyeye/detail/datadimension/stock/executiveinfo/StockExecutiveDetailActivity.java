/*
 * Shows one stock executive's record, passed in through the intent, and lets the user jump from
 * the name to a company or person detail screen. onCreate reads the serialized record, fills ten
 * text views and wires the name click to goDetail. goDetail opens the company screen directly but
 * routes the person screen through a login check. When login is needed, the person and company ids
 * wait in fields until onActivityResult sees a successful login and calls openPersonDetail with
 * them. The back and logo buttons share onClick, and onResume and onPause report the page to Umeng
 * analytics.
 */
package com.talnotra.skyeye.detail.datadimension.stock.executiveinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.StockExecutiveInfoBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 股票高管详情
 */
public class StockExecutiveDetailActivity extends BaseActivity implements DetailJumpListener {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.tv_number_of_shares)
    TextView tvNumberOfShares;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_education)
    TextView tvEducation;
    @Bind(R.id.tv_salary)
    TextView tvSalary;
    @Bind(R.id.tv_report_date)
    TextView tvReportDate;
    @Bind(R.id.tv_term)
    TextView tvTerm;
    @Bind(R.id.tv_resume)
    TextView tvResume;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;

    /**
     * Holds the person id across the login round trip; goDetail sets it and onActivityResult reads
     * it back.
     */
    private long personId;
    private long companyId;//人员所属公司的ID
    private static final String PAGE_NAME = "Stock_Executive_Detail";


    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_executive_detail);
        ButterKnife.bind(this);
        // The record comes from the list screen's item click under the key "detail"; if it is
        // absent, every view keeps its layout contents.
        StockExecutiveInfoBean.DataBean detail = (StockExecutiveInfoBean.DataBean)getIntent().getSerializableExtra("detail");
        if (detail!=null){
            // Copied into locals so the anonymous click listener below can capture them.
            int cType = detail.cType;
            long id = detail.id;
            String graphId = detail.graphId;
            String name = detail.name;
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The codes swap here: cType 1 calls goDetail with type 2 (company), and cType
                    // 2 calls it with type 1 (person). Any other cType ignores the click.
                    switch (cType){
                        case 1:
                            goDetail((byte) 2,id,name,0L,false);
                            break;
                        case 2:
                            // For a person, graphId is passed as the company id, and an empty or
                            // null graphId becomes "0". For example, graphId "" gives cid 0L.
                            goDetail((byte) 1,id,name,Long.valueOf(StringUtils.isEmptyOrNull(graphId) ? "0" : graphId),false);
                            break;
                    }
                }
            });
            // The name is clickable only when graphId is neither empty nor zero, cType is non-zero
            // and id is non-zero. For example, cType 2, id 15 and graphId "0" leave the name
            // disabled.
            tvName.setEnabled(!StringUtils.isEmptyOrZero(graphId) && cType!=0 && 0!=id);
            tvName.setText(StringUtils.orDash(name));
            tvPosition.setText(StringUtils.orDash(detail.position));
            tvNumberOfShares.setText(StringUtils.orDash(detail.numberOfShares));
            tvSex.setText(StringUtils.orDash(detail.sex));
            tvAge.setText(StringUtils.orDash(detail.age));
            tvEducation.setText(StringUtils.orDash(detail.education));
            tvSalary.setText(StringUtils.orDash(detail.salary));
            tvReportDate.setText(StringUtils.orDash(detail.reportDate));
            tvTerm.setText(StringUtils.orDash(detail.term));
            tvResume.setText(StringUtils.orDash(detail.resume));
        }
    }

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        switch (type) {
            case 2:// 公司
                Intent company = new Intent(StockExecutiveDetailActivity.this, FirmDetailActivity.class);
                // The company id goes under the key held by the mGraphid string resource, which
                // FirmDetailActivity has to read.
                company.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                startActivity(company);
                break;
            case 1:// 人
                // Both ids are saved before the login check because the login round trip does not
                // carry these arguments; onActivityResult passes the saved values on.
                personId = id;
                companyId = cid;
                if (!AppPreferences.getInstance().isLoggedIn()) {// 未登录
                    // Request code 1001 has to match the check in onActivityResult.
                    startActivityForResult(new Intent(StockExecutiveDetailActivity.this, LoginActivity.class),1001);
                } else {// 登录了
                    openPersonDetail(id,cid);
                }
                break;
        }
    }

    /**
     * 打开人员详情页
     * @param id 人员ID
     * @param cid 主公司GraphID
     */
    private void openPersonDetail(long id,long cid) {
        Intent person = new Intent(StockExecutiveDetailActivity.this,
                PersonDetailActivity.class);
        // PersonDetailActivity receives the person id as "hid" and the company id as "cid".
        person.putExtra("hid",id);
        person.putExtra("cid",cid);
        startActivity(person);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            // Only result code 5 from the login screen opens the person; any other result leaves
            // the user on this screen.
            if (resultCode == 5) {// 登录成功
                openPersonDetail(personId,companyId);
            }
        }
    }

    @OnClick({R.id.iv_back,R.id.app_title_logo})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.app_title_logo:
                startActivity(new Intent(StockExecutiveDetailActivity.this, MainActivity.class));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same PAGE_NAME so Umeng can pair them.
        MobclickAgent.onPageStart(PAGE_NAME); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }
}
