/*
 * Lets the user pick one entry from the names and companies passed in as comma-separated extras.
 * collectNames splits both extras into one list, names first. onCreate shows that list and, when
 * an entry is tapped, returns its text under "data" with result code 207 and closes the screen.
 */
package com.talnotra.skyeye.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.CardAdapter;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.widget.MaxListView;

import java.util.ArrayList;
import java.util.List;

public class CardResultActivity extends AppCompatActivity {
    @Bind(R.id.card_result_lv)
    MaxListView cardResultLv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_result);

        ButterKnife.bind(this);

        // When neither extra has text the result is null and the screen shows no list.
        final List<String> names = collectNames();
        if (names != null) {
            CardAdapter adapter = new CardAdapter(names, this);
            cardResultLv.setListViewHeight(getResources().getDimensionPixelSize(R.dimen.base160dp));
            cardResultLv.setAdapter(adapter);
            cardResultLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.putExtra("data", names.get(position));
                    // The caller must check for the custom code 207; the tapped text is returned,
                    // not its position.
                    setResult(207, intent);
                    finish();
                }
            });
        }
    }

    @Nullable
    private List<String> collectNames() {
        List<String> list = null;

        if (!StringUtils.isEmptyOrNull(getIntent().getStringExtra("name"))
                || !StringUtils.isEmptyOrNull(getIntent().getStringExtra("company"))) {
            list = new ArrayList<>();

            if (!StringUtils.isEmptyOrNull(getIntent().getStringExtra("name"))) {
                // Empty pieces are skipped, so the name "Li,,Wang" and the company "Acme" give
                // [Li, Wang, Acme].
                String[] names = getIntent().getStringExtra("name").split(",");
                for (String name : names) {
                    if (!StringUtils.isEmptyOrNull(name)) {
                        list.add(name);
                    }
                }
            }

            if (!StringUtils.isEmptyOrNull(getIntent().getStringExtra("company"))) {
                String[] names = getIntent().getStringExtra("company").split(",");
                for (String name : names) {
                    if (!StringUtils.isEmptyOrNull(name)) {
                        list.add(name);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Opening and closing this screen runs with no animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(0, 0);
    }

}
