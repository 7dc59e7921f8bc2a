/*
 * Collects the text of an appeal about a company and an optional contact, and shows a running
 * character count. On commit, content shorter than 10 characters is rejected; otherwise the
 * content, the contact, and the company name and id given earlier through setCompanyInfo are
 * posted to the appeal endpoint. On success, the keyboard is hidden, the host's content container
 * is replaced by ComplainResultFragment and the toolbar's back icon is removed. A failed response
 * toasts the server's message, and a network failure toasts a generic notice.
 */
package com.talnotra.skyeye.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComplainCommitResultData;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.Map;

/**
 * 公司详情-申诉 Tab
 *
 * */

public class FragmentDetailComplain extends Fragment {


    @Bind(R.id.et_complain_content)
    EditText mEtComplainContent;
    @Bind(R.id.tv_complain_num)
    TextView mTvComplainNum;
    @Bind(R.id.et_complain_address)
    EditText mEtComplainAddress;
    @Bind(R.id.btn_complain_commit)
    Button mBtnComplainCommit;

    /**
     * Set only by setCompanyInfo; if it was never called, both are sent as null values.
     */
    private String companyName;
    private String companyId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_firm_complain, null);
        ButterKnife.bind(this, view);

        mEtComplainContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 200. Example: 15 characters give "15/200". The
                // limit is not enforced here.
                mTvComplainNum.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_complain_commit)
    public void onClick() {
        String complainContent = mEtComplainContent.getText().toString();
        String contact = mEtComplainAddress.getText().toString();
        //申诉内容为必填项
        if (complainContent == null || complainContent.length() < 10) {
            ToastUtils.showExceptionToast("请填写必填项不少于10个字");
            return;
        }
        //联系方式为选填
        if (!StringUtils.isEmptyOrNull(contact)) {
            LogUtils.log("FragmentDetailComplain /75：[" + complainContent + "] >>>>" + contact);
        } else {
            // An empty or null contact is sent as an empty string.
            contact = "";
        }
        submitComplain(complainContent, contact);

    }

    private void submitComplain(String content, String contact) {
        String URL = "https://api2.service.example/services/v3/appeal.json";

        Map<String, String> params = new ArrayMap<>();
        params.put("content", content);
        params.put("contact", contact);
        params.put("companyName", companyName);
        params.put("companyId", companyId);
        // Request code 40. The callback checks getActivity() before touching the UI, because the
        // response may arrive after the fragment has left its activity.
        RequestManager.postRequest(URL, params, ComplainCommitResultData.class, 40, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int requestCode, RBResponse result) {
                ComplainCommitResultData resultData = (ComplainCommitResultData) result;

                // Success requires a non-null response, isOk and a true data flag. Anything else
                // falls through to the message toast.
                if (null != result && result.isOk() && resultData.data) {
                    if (getActivity() != null) {
                        hideKeyboard();//隐藏键盘

                        // The keyboard is hidden first, while the edit fields are still on screen;
                        // then the host's fl_content_v container is replaced and the back icon is
                        // cleared from tb_title.
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fl_content_v, new ComplainResultFragment())
                                .commit();

                        //去掉返回图标
                        ((Toolbar) getActivity().findViewById(R.id.tb_title)).setNavigationIcon(null);
                    }
                } else if (null != result && !StringUtils.isEmptyOrNull(result.getMessage())) {
                    ToastUtils.showExceptionToast(result.getMessage());
                }
            }

            @Override
            public void onError(int requestCode, VolleyError volleyError) {
                ToastUtils.showToast("网络异常");
            }
        }, false);
    }

    // 隐藏键盘
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);

        // Hides the keyboard through the window token of the content field if it has focus, and
        // otherwise through the address field's token.
        if (mEtComplainContent.hasFocus()) {
            imm.hideSoftInputFromWindow(mEtComplainContent.getWindowToken(), 0);
        } else {
            imm.hideSoftInputFromWindow(mEtComplainAddress.getWindowToken(), 0);
        }
    }

    /**
     * Must be called before the user commits, or the appeal carries null company values.
     */
    public void setCompanyInfo(String companyName, String companyId) {
        this.companyName = companyName;
        this.companyId = companyId;
    }
}
