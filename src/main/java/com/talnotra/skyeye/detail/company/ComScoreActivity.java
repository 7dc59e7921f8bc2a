package com.talnotra.skyeye.detail.company;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 评分
 */
public class ComScoreActivity extends BaseDataDetailActivity {

    @Bind(R.id.app_title_name)
    TextView         appTitleName;
    @Bind(R.id.com_score_name_tv)
    TextView         comScoreNameTv;
    @Bind(R.id.com_score_iv)
    SimpleDraweeView comScoreIv;
    @Bind(R.id.app_title_logo)
    ImageView        appTitleLogo;
    /**
     * Set only in readIntentExtras and defaults to 0, so if initViews runs first the i0 image
     * shows.
     */
    private int score;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected boolean shouldShowBackButton() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in this class, because the binding throws on a
        // missing one.
        return (R.layout.activity_com_score);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        comScoreNameTv.setText(companyName);
        // The title-bar logo is hidden on this screen, so it cannot be tapped here.
        appTitleLogo.setVisibility(View.GONE);

        int imageposition = 0;
        // Example: a score of 4567 gives 4567 / 100 = 45 and shows i45; 99 gives 0 and 10000 gives
        // 100. Scores of 1 or below, including negatives, give 0. The list holds indexes 0 to 100,
        // so a score of 10100 or more makes get throw IndexOutOfBoundsException.
        if (score > 1) {
            imageposition = score / 100;
        } else {
            imageposition = 0;
        }

        // The list order is the lookup: each position holds the drawable whose name ends in that
        // number, for example position 45 holds i45. Entries must stay in sequence with none
        // skipped, or every later score shows the wrong image.
        List<Integer> imagelist = new ArrayList<>();
        imagelist.add(R.drawable.i0);
        imagelist.add(R.drawable.i1);
        imagelist.add(R.drawable.i2);
        imagelist.add(R.drawable.i3);
        imagelist.add(R.drawable.i4);

        imagelist.add(R.drawable.i5);
        imagelist.add(R.drawable.i6);
        imagelist.add(R.drawable.i7);
        imagelist.add(R.drawable.i8);
        imagelist.add(R.drawable.i9);

        imagelist.add(R.drawable.i10);
        imagelist.add(R.drawable.i11);
        imagelist.add(R.drawable.i12);
        imagelist.add(R.drawable.i13);
        imagelist.add(R.drawable.i14);

        imagelist.add(R.drawable.i15);
        imagelist.add(R.drawable.i16);
        imagelist.add(R.drawable.i17);
        imagelist.add(R.drawable.i18);
        imagelist.add(R.drawable.i19);

        imagelist.add(R.drawable.i20);
        imagelist.add(R.drawable.i21);
        imagelist.add(R.drawable.i22);
        imagelist.add(R.drawable.i23);
        imagelist.add(R.drawable.i24);

        imagelist.add(R.drawable.i25);
        imagelist.add(R.drawable.i26);
        imagelist.add(R.drawable.i27);
        imagelist.add(R.drawable.i28);
        imagelist.add(R.drawable.i29);

        imagelist.add(R.drawable.i30);
        imagelist.add(R.drawable.i31);
        imagelist.add(R.drawable.i32);
        imagelist.add(R.drawable.i33);
        imagelist.add(R.drawable.i34);

        imagelist.add(R.drawable.i35);
        imagelist.add(R.drawable.i36);
        imagelist.add(R.drawable.i37);
        imagelist.add(R.drawable.i38);
        imagelist.add(R.drawable.i39);

        imagelist.add(R.drawable.i40);
        imagelist.add(R.drawable.i41);
        imagelist.add(R.drawable.i42);
        imagelist.add(R.drawable.i43);
        imagelist.add(R.drawable.i44);

        imagelist.add(R.drawable.i45);
        imagelist.add(R.drawable.i46);
        imagelist.add(R.drawable.i47);
        imagelist.add(R.drawable.i48);
        imagelist.add(R.drawable.i49);

        imagelist.add(R.drawable.i50);
        imagelist.add(R.drawable.i51);
        imagelist.add(R.drawable.i52);
        imagelist.add(R.drawable.i53);
        imagelist.add(R.drawable.i54);

        imagelist.add(R.drawable.i55);
        imagelist.add(R.drawable.i56);
        imagelist.add(R.drawable.i57);
        imagelist.add(R.drawable.i58);
        imagelist.add(R.drawable.i59);

        imagelist.add(R.drawable.i60);
        imagelist.add(R.drawable.i61);
        imagelist.add(R.drawable.i62);
        imagelist.add(R.drawable.i63);
        imagelist.add(R.drawable.i64);

        imagelist.add(R.drawable.i65);
        imagelist.add(R.drawable.i66);
        imagelist.add(R.drawable.i67);
        imagelist.add(R.drawable.i68);
        imagelist.add(R.drawable.i69);

        imagelist.add(R.drawable.i70);
        imagelist.add(R.drawable.i71);
        imagelist.add(R.drawable.i72);
        imagelist.add(R.drawable.i73);
        imagelist.add(R.drawable.i74);

        imagelist.add(R.drawable.i75);
        imagelist.add(R.drawable.i76);
        imagelist.add(R.drawable.i77);
        imagelist.add(R.drawable.i78);
        imagelist.add(R.drawable.i79);

        imagelist.add(R.drawable.i80);
        imagelist.add(R.drawable.i81);
        imagelist.add(R.drawable.i82);
        imagelist.add(R.drawable.i83);
        imagelist.add(R.drawable.i84);

        imagelist.add(R.drawable.i85);
        imagelist.add(R.drawable.i86);
        imagelist.add(R.drawable.i87);
        imagelist.add(R.drawable.i88);
        imagelist.add(R.drawable.i89);

        imagelist.add(R.drawable.i90);
        imagelist.add(R.drawable.i91);
        imagelist.add(R.drawable.i92);
        imagelist.add(R.drawable.i93);
        imagelist.add(R.drawable.i94);

        imagelist.add(R.drawable.i95);
        imagelist.add(R.drawable.i96);
        imagelist.add(R.drawable.i97);
        imagelist.add(R.drawable.i98);
        imagelist.add(R.drawable.i99);

        // i100 is the 101st entry, at index 100, the highest index the score can reach.
        imagelist.add(R.drawable.i100);

        Uri uri = Uri.parse("res:///" + imagelist.get(imageposition));
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setTapToRetryEnabled(true)
            .build();
        comScoreIv.setController(draweeController);
    }

    @Override
    protected void initData() {
        // The title comes from a string resource, not from the intent.
        appTitleName.setText(StringUtils.getString(R.string.com_score_title));
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // super runs first so the base class reads its own extras. The key is itself a string
        // resource, so the sender must put the score under the same
        // R.string.firm_info_intent_score text. A missing extra yields 0, which maps to the i0
        // image.
        score = getIntent().getIntExtra(StringUtils.getString(R.string.firm_info_intent_score), 0);
    }

    protected String getCompanyId() {
        return null;
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({ R.id.app_title_back, R.id.app_title_logo })
    public void onClick(View view) {
        // Only app_title_back has a case here, and it closes the screen.
        switch (view.getId()) {
        // 返回
            case R.id.app_title_back:
                finish();
                break;
        }
    }
}
