package com.talnotra.skyeye.activity.baidumap;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

/**
 * 企业地址：显示传入的地址（bai_du_map_address），点“在地图中查看”用手机上的地图应用按地址定位。
 */
public class FirmBaiduMapActivity extends BaseActivity {
    private String address;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_baidu_map);
        address = getIntent().getStringExtra("bai_du_map_address");
        ((TextView) findViewById(R.id.app_title_name)).setText("企业地址");
        ((TextView) findViewById(R.id.map_address_tv)).setText(StringUtils.isEmptyOrNull(address) ? "未公开" : address);
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.map_open_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInMap();
            }
        });
    }

    private void openInMap() {
        if (StringUtils.isEmptyOrNull(address)) {
            ToastUtils.showToast("暂无企业地址");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("未找到地图应用");
        }
    }
}
