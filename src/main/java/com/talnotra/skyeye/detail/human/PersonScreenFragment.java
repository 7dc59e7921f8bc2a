/*
 * Side panel that lists the people a person knows, sorted by pinyin with letter sections, and lets
 * the user jump by letter or pick one. Data arrives as JSON in the arguments, is parsed in
 * onCreate and turned into the list when the view is created. Picks and the close button go back
 * to the host activity, which must implement ScreenHost: the chosen ID is written into its screen
 * params, the panel is hidden and the tab title set. headChars mirrors the sorted list, so letter
 * lookups and list positions line up.
 */
package com.talnotra.skyeye.detail.human;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.RelatedPersonAdapter;
import com.talnotra.skyeye.adapters.common.SectionDecoration;
import com.talnotra.skyeye.bean.PersonListBean;
import com.talnotra.skyeye.data.RelatedPersonData;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.PinyinComparator;
import com.talnotra.skyeye.utils.PinyinUtils;
import com.talnotra.skyeye.widget.LineItemDecoration;
import com.talnotra.skyeye.widget.SlideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 认识的人 侧滑页面
 */
@SuppressLint("ValidFragment")
public class PersonScreenFragment extends Fragment {

    @Bind(R.id.slideBar)
    SlideBar slideBar;
    @Bind(android.R.id.list)
    RecyclerView list;
    private Context context;
    private PersonListBean.DataBean personData;
    private ScreenHost host;
    private Fragment currentFragment;
    @Bind(R.id.fl_know)
    FrameLayout flKnow;

    public PersonScreenFragment() {
    }

    /**
     * The data comes in through the constructor and is kept in the arguments as JSON, so a
     * fragment the system makes again on restore has it too. onCreate reads it back before
     * initList reads its know list when the view is created.
     */
    public PersonScreenFragment(PersonListBean.DataBean personData) {
        Bundle args = new Bundle();
        args.putString("personData", new Gson().toJson(personData));
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the activity does not implement ScreenHost; every
        // click path later relies on host.
        host = (ScreenHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment made with the empty constructor and never given
        // arguments, so such an instance fails here.
        personData = new Gson().fromJson(getArguments().getString("personData"), PersonListBean.DataBean.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_screen, container, false);
        ButterKnife.bind(this, view);
        currentFragment = this;
        // initComparator must run before initList, whose sort uses pinyinComparator.
        initComparator();
        initList();
        return view;
    }

    private void initList() {
        List<RelatedPersonData> personList = new ArrayList<>();
        List<PersonListBean.DataBean.KnowBean> knows = personData.getKnow();
        for (int i = 0; i < knows.size(); i++) {
            RelatedPersonData person = new RelatedPersonData();
            PersonListBean.DataBean.KnowBean knowPerson = knows.get(i);
            person.setName(knowPerson.getName());
            person.setKnowID(knowPerson.getId() + "");
            // The section letter is the upper-cased first pinyin letter of the name, so names with
            // the same initial share a section.
            person.setHeadChar(PinyinUtils.toPinyin(knowPerson.getName()).substring(0, 1).toUpperCase());
            {
                // Duplicates are skipped as far as RelatedPersonData's equals judges them.
                if (!personList.contains(person)) {
                    personList.add(person);
                }
            }
        }
        Collections.sort(personList, pinyinComparator);
        // Built after sorting, so index i of headChars is the head letter of personList item i.
        headChars = new ArrayList<>();
        for (RelatedPersonData data : personList) {
            headChars.add(data.getHeadChar());
        }
        RelatedPersonAdapter adapter = new RelatedPersonAdapter(context, personList);
        list.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        list.setLayoutManager(manager);
        list.addItemDecoration(new LineItemDecoration(null, 1));
        list.addItemDecoration(new SectionDecoration(adapter));
        list.getAdapter().notifyDataSetChanged();
        adapter.setItemClickListener(new RelatedPersonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 sets the generic tab title, while every other position uses that
                // person's name; both store the ID under "know" and hide the panel.
                if (position == 0) {
                    putParam("know", personList.get(position).getKnowID());
                    host.toggleFragment(false, currentFragment);
                    host.setTitle(2, "认识的人");
                    return;
                }
                LogUtils.log("点击位置：" + position);
                putParam("know", personList.get(position).getKnowID());
                host.toggleFragment(false, currentFragment);
                host.setTitle(2, personList.get(position).getName());
            }
        });
        slideBar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListener() {
            @Override
            public void onTouchLetterChange(MotionEvent event, String str) {
                switch (event.getAction()) {
                    // Every touch action, including move and up, scrolls to the letter.
                    default:
                        scrollToLetter(str, headChars, list, manager);
                        break;
                }
            }
        });
    }

    /**
     * 未找到也能向下寻找字符串
     */
    private void scrollToLetter(String string, List<String> list, RecyclerView recyclerView, LinearLayoutManager manager) {
        //如果找到了头字符
        if (list.indexOf(string) != -1) {
            // indexOf gives the first person with that letter, and the scroll target is one past
            // it.
            manager.scrollToPositionWithOffset(list.indexOf(string) + 1, 0);
            //未找到
        } else {
            // An absent letter moves on to the next code point, up to 'Z'. For example, with heads
            // [A, B, D] and a touch on C, C is missing, D is at index 2, so position 3 is shown;
            // if no later letter exists, nothing scrolls.
            int asciiValue = string.charAt(0);
            asciiValue++;
            if (asciiValue <= 'Z') {
                scrollToLetter(String.valueOf((char) asciiValue), list, recyclerView, manager);
            }
        }
    }

    private PinyinComparator pinyinComparator;

    /**
     * 初始化比较器
     */
    private void initComparator() {
        pinyinComparator = new PinyinComparator();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the views can't be used until onCreateView binds them
        // again.
        ButterKnife.unbind(this);
    }

    private List<String> headChars;

    @OnClick(R.id.fl_know)
    public void onClick() {
        host.toggleFragment(false, currentFragment);
    }

    public void putParam(String key, String value) {
        // Writes into the host's shared params map; getParam reads a different map, the host's
        // extras.
        host.getScreenParams().put(key, value);
    }

    public String getParam(String key) {
        return (String) host.getExtras().get(key);
    }

}
