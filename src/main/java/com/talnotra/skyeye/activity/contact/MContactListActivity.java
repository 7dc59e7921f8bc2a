package com.talnotra.skyeye.activity.contact;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.ContactsAdapter;
import com.talnotra.skyeye.adapters.common.SectionDecoration;
import com.talnotra.skyeye.bean.ContactsBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.search.SearchCompanyActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 通讯录查询：把手机通讯录中的联系人姓名提交给联系人查询接口，按首字母分组列出返回的联系人。
 * 点某个联系人就以其姓名搜索：由搜索页以请求码 210 打开时返回结果码 201（result 为姓名，needRollback 为 true），
 * 否则直接打开企业搜索页。
 */
public class MContactListActivity extends BaseActivity implements RequestManager.RequestCallback {
    private static final String TAG = MContactListActivity.class.getSimpleName();
    private static final int CODE_LINKMAN = 58;

    private ContactsAdapter adapter;
    private List<ContactsBean> contacts = new ArrayList<>();
    private View emptyView;
    private String searchFrom;

    /**
     * 联系人查询接口的返回：按首字母排好的联系人。
     */
    public static class LinkmanResponse extends RBResponse {
        private List<ContactsBean> data;

        public List<ContactsBean> getData() {
            return data;
        }
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        searchFrom = getIntent().getStringExtra("search_from");
        ((TextView) findViewById(R.id.app_title_name)).setText("通讯录");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyView = findViewById(R.id.empty_content_iv);
        RecyclerView list = (RecyclerView) findViewById(R.id.contact_list_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactsAdapter(this, contacts);
        list.setAdapter(adapter);
        list.addItemDecoration(new SectionDecoration(adapter));
        adapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < contacts.size()) {
                    searchName(contacts.get(position).getName());
                }
            }
        });
        loadContacts();
    }

    private void loadContacts() {
        List<String> names = readPhoneContactNames();
        if (names.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // 请求体为姓名数组：GsonRequest 把 {"data":"[RA姓名RA,RA姓名RA]"} 改写为 ["姓名","姓名"]
        StringBuilder data = new StringBuilder("[");
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                data.append(",");
            }
            data.append("RA").append(names.get(i)).append("RA");
        }
        data.append("]");
        Map<String, String> params = new HashMap<>();
        params.put("data", data.toString());
        showLoading();
        RequestManager.postRequest("https://api.service.example/services/v3/search/linkman", params,
                LinkmanResponse.class, CODE_LINKMAN, this, false).setTag(TAG);
    }

    private List<String> readPhoneContactNames() {
        Set<String> names = new LinkedHashSet<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    if (!StringUtils.isEmptyOrNull(name)) {
                        names.add(name.trim());
                    }
                }
            }
        } catch (SecurityException e) {
            ToastUtils.showToast("请允许读取通讯录");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new ArrayList<>(names);
    }

    private void searchName(String name) {
        if (getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra("result", name);
            data.putExtra("needRollback", true);
            setResult(201, data);
        } else {
            Intent intent = new Intent(this, SearchCompanyActivity.class);
            intent.putExtra("search_keyword", name);
            intent.putExtra("content_type", SearchCompanyActivity.TYPE_RESULT_LIST);
            intent.putExtra("search_from", searchFrom);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onSuccess(int responseCode, RBResponse response) {
        hideLoading();
        LinkmanResponse linkman = (LinkmanResponse) response;
        if (linkman.isOk() && linkman.getData() != null) {
            contacts = linkman.getData();
            adapter.setContacts(contacts);
        } else if (!StringUtils.isEmptyOrNull(linkman.getMessage())) {
            ToastUtils.showToast(linkman.getMessage());
        }
        emptyView.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(int responseCode, VolleyError error) {
        hideLoading();
        ToastUtils.showToast("网络异常");
        emptyView.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        RequestManager.cancel(TAG);
        super.onDestroy();
    }
}
