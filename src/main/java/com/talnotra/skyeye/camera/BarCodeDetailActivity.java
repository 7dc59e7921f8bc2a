/*
 * Shows the details of a scanned barcode product. onCreate sets the layout, binds the views, reads
 * the result bean from the launching intent and then fills the name, brand, company and
 * specifications texts. That order matters because showBarCodeInfo needs both the bound views and
 * the bean. Missing values show a no-data placeholder, and a missing bean leaves the layout's
 * texts as they are. The back button finishes the activity.
 */
package com.talnotra.skyeye.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ScanImageCodeBean;
import com.talnotra.skyeye.utils.StringUtils;

/**
 * 说明：商品条形码详情页面
 */
public class BarCodeDetailActivity extends BaseActivity {

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.app_title)
    RelativeLayout appTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_brand)
    TextView tvBrand;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_specifications)
    TextView tvSpecifications;
    /**
     * Set only from the intent extra "barCodeBean"; it stays null when the intent or the extra is
     * absent, and showBarCodeInfo then fills nothing.
     */
    private ScanImageCodeBean.DataBean.ResultBean resultBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code_layout);
        ButterKnife.bind(this);
        readIntentBean();
        showBarCodeInfo();
    }

    /**
     * 填充条形码对应的内容
     */
    private void showBarCodeInfo() {
        if (resultBean != null) {
            tvName.setText(StringUtils.orPlaceholderNoData(resultBean.getName()));
            tvBrand.setText(StringUtils.orPlaceholderNoData(resultBean.getBrand()));
            tvCompanyName.setText(StringUtils.orPlaceholderNoData(resultBean.getCompanyName()));
            tvSpecifications.setText(StringUtils.orPlaceholderNoData(resultBean.getSpecifications()));
        }
    }

    //读取intent中传递的图片识别结果对象bean
    private void readIntentBean() {
        Intent intent = getIntent();
        if (intent != null) {
            // The cast expects a ScanImageCodeBean.DataBean.ResultBean under this key; any other
            // Serializable stored there throws ClassCastException.
            resultBean = (ScanImageCodeBean.DataBean.ResultBean) intent.getSerializableExtra("barCodeBean");
        }
    }

    @OnClick({R.id.app_title_back, R.id.tv_specifications})
    public void onViewClicked(View view) {
        // Only the back id has a case, so clicks on the specifications text arrive here and have
        // no effect.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
        }
    }
}
