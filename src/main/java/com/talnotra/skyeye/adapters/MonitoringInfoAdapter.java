/*
 * Shows monitoring alerts as a list of groups. Each group is a List of AllMonitoringInfoBean items
 * that shares one header row with year, day and title, and nests its items in an inner list driven
 * by MonitoringInfoItemAdapter. Callers replace or append groups with updateGroups, remove one
 * with removeItem, or empty the list with clearItems, and each of these calls notifyDataSetChanged
 * so the list redraws. Tapping an inner item sends a mark-read request when the item is unread,
 * parses its JSON content into a bean chosen by the item's type, and opens MonitorDetailActivity
 * with that bean, a type code and the title.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.monitoring.MonitorDetailActivity;
import com.talnotra.skyeye.bean.AllMonitoringInfoBean;
import com.talnotra.skyeye.bean.MonContentDefaultType;
import com.talnotra.skyeye.bean.MonContentType1;
import com.talnotra.skyeye.bean.MonContentType2;
import com.talnotra.skyeye.bean.MonContentType4;
import com.talnotra.skyeye.bean.MonContentType5;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.data.FirmCourtInfo;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MonitoringInfoAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds one raw List per header row; getView reads element 0 of each as the header, so every
     * group must be non-empty.
     */
    private List<List> groups;
    /**
     * A new adapter replaces this one on every getView call, so it always refers to the adapter of
     * the last row drawn.
     */
    private MonitoringInfoItemAdapter innerAdapter;

    public MonitoringInfoAdapter(Context context) {
        this.context = context;
        groups = new ArrayList<>();
    }

    /**
     * isMore 为 true 时追加数据，否则替换全部数据；返回值总为 false
     */
    public boolean updateGroups(List<List> groups, boolean isMore) {
        // Appending keeps the existing rows and their order: 3 groups plus 2 new ones gives 5.
        if (isMore) {
            this.groups.addAll(groups);
            isMore = false;
        } else {

            // Replacing clears and refills the same list object, so a list returned earlier by
            // getGroups sees the new contents.
            if (this.groups != null) {
                this.groups.clear();
                this.groups.addAll(groups);
            }
        }
        notifyDataSetChanged();
        return isMore;
    }

    /**
     * 删除一级列表的某一项
     */
    public void removeItem(int groupPosition) {
        // ArrayList.remove throws IndexOutOfBoundsException for a position outside 0 to
        // getCount()-1.
        groups.remove(groupPosition);
        notifyDataSetChanged();
    }

    /**
     * 清空外层的数据集
     */
    public void clearItems() {
        groups.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取外层的数据集，也就是listview数据源
     */
    public List<List> getGroups() {
        // Returns the live list, not a copy; changes made through it show only after the next
        // notifyDataSetChanged.
        return groups;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.monitoringinfo_ptr_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The first item of the group supplies the header, namely its alarm time, title and
        // first-date and first-year flags.
        final List items = groups.get(position);
        final String temp_alarmtime = ((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(0)).getAlarmtime();
        // A missing alarm time becomes "0", so Long.valueOf yields 0 instead of throwing; a
        // non-numeric value still throws NumberFormatException.
        String alarmtime = StringUtils.isEmptyOrNull(temp_alarmtime) ? "0" : ((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(0)).getAlarmtime();
        viewHolder.tvTimeYear.setText(String.valueOf(DateUtils.formatYear(Long.valueOf(alarmtime))));
        viewHolder.tvTimeDate.setText(String.valueOf(DateUtils.formatDay(Long.valueOf(alarmtime))));
        viewHolder.tvTypeName.setText(((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(0)).getTitle());
        // For type "1" groups, a bracketed list of change items is built: items parsing to A and B
        // give "(A、B)", and items whose content fails to parse are skipped.
        if (((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(0)).getType().equals("1")) {
            StringBuffer sbf = new StringBuffer();
            sbf.append("(");
            for (int i = 0; i < items.size(); i++) {
                AllMonitoringInfoBean.DataBean.ItemsBean itemsBean = ((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(i));
                Gson gson = new Gson();
                MonContentType1 entity = null;
                try {
                    entity = gson.fromJson(itemsBean.getContent(), MonContentType1.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (entity != null) {
                    String changeItem = entity.getChangeItem();
                    if (i != items.size() - 1) {
                        sbf.append(changeItem + "、");
                    } else {
                        sbf.append(changeItem + ")");
                    }
                }
            }
        }

        // The first item's content must not be null, because toString is called on it for this log
        // line.
        LogUtils.logDebug("content:" + ((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(0)).getContent().toString());
        // Each bind creates a new inner adapter and click listener, so the listener captures this
        // row's items list and not the list a recycled row showed before.
        innerAdapter = new MonitoringInfoItemAdapter(context);
        viewHolder.innerListview.setAdapter(innerAdapter);
        viewHolder.innerListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // -404 remains when parseInt or a getter throws, for example on a null or
                // non-numeric type.
                int type = -404;
                String content = "";
                try {
                    // The clicked position indexes the same items list that setItems gives the
                    // inner adapter below.
                    type = Integer.parseInt(((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(position)).getType());
                    content = ((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(position)).getContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                Intent intent = null;
                // Only unread items, those with isread "0", trigger the mark-read request keyed by
                // the item's pid. The callback's handlers are empty, so the reply changes nothing
                // here, and navigation goes ahead regardless.
                if (((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(position)).getIsread().equals("0")) {
                    RequestManager.RequestCallback requestCallback = new RequestManager.RequestCallback() {
                        @Override
                        public void onSuccess(int what, RBResponse response) {

                        }

                        @Override
                        public void onError(int what, VolleyError error) {

                        }
                    };
                    RequestManager.getRequest("https://api.company-data.example/services/v3/user/markRead/" + ((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(position)).getPid(), null, RBResponse.class, 58, requestCallback, false);
                }
                switch (type) {
                    // Type 1 parses the content but leaves intent null, so the tap opens no
                    // screen.
                    case 1:
                        MonContentType1 entity = null;
                        try {
                            entity = gson.fromJson(content, MonContentType1.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Types 2 to 5 each parse into their own bean and pass MonitorDetailActivity a
                    // content_type byte equal to the type, the title, and the bean as a
                    // Serializable. Type 2 uses MonContentType5 and type 5 uses MonContentType2.
                    case 4:
                        MonContentType4 entity4 = null;
                        try {
                            entity4 = gson.fromJson(content, MonContentType4.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (entity4 != null) {
                            intent = new Intent(context, MonitorDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putByte("content_type", (byte) 4);
                            bundle.putString("content_title", ((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(position)).getTitle());
                            bundle.putSerializable("object", entity4);
                            intent.putExtras(bundle);
                        } else {
                            // A null bean, from a parse error or empty content, ends the click
                            // without opening anything.
                            return;
                        }
                        break;
                    case 3://法院公告
                        FirmCourtInfo entity3 = null;
                        try {
                            entity3 = gson.fromJson(content, FirmCourtInfo.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (entity3 != null) {
                            intent = new Intent(context, MonitorDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putByte("content_type", (byte) 3);
                            bundle.putString("content_title", ((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(position)).getTitle());
                            bundle.putSerializable("object", entity3);
                            intent.putExtras(bundle);
                        } else {
                            return;
                        }
                        break;
                    case 5:
                        MonContentType2 entity5 = null;
                        try {
                            entity5 = gson.fromJson(content, MonContentType2.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (entity5 != null) {
                            intent = new Intent(context, MonitorDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putByte("content_type", (byte) 5);
                            bundle.putString("content_title", ((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(position)).getTitle());
                            bundle.putSerializable("object", entity5);
                            intent.putExtras(bundle);
                        } else {
                            return;
                        }
                        break;
                    case 2:
                        MonContentType5 entity2 = null;
                        try {
                            entity2 = gson.fromJson(content, MonContentType5.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (entity2 != null) {
                            intent = new Intent(context, MonitorDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putByte("content_type", (byte) 2);
                            bundle.putString("content_title", ((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(position)).getTitle());
                            bundle.putSerializable("object", entity2);
                            intent.putExtras(bundle);
                        } else {
                            return;
                        }
                        break;
                    // 读取类型或内容失败时记录日志，再按默认类型处理
                    case -404:
                        LogUtils.logError("列表内容有误，含有Null");
                    // Any other type, and -404 by falling through, is parsed as the default bean
                    // and sent with content_type -1.
                    default:
                        MonContentDefaultType entity0 = null;
                        try {
                            entity0 = gson.fromJson(content, MonContentDefaultType.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (entity0 != null) {
                            intent = new Intent(context, MonitorDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putByte("content_type", (byte) -1);
                            bundle.putString("content_title", ((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(position)).getTitle());
                            bundle.putSerializable("object", entity0);
                            intent.putExtras(bundle);
                        } else {
                            return;
                        }
                        break;
                }
                // Only type 1 reaches this point with a null intent; every other case has either
                // built one or returned.
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });

        innerAdapter.setItems(items, false);
        // Flags on the first item decide whether this group shows its day label and year line.
        // Both branches are set because a recycled row keeps the previous group's visibility.
        if (((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(0)).isFirstDate()) {
            viewHolder.tvTimeDate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTimeDate.setVisibility(View.GONE);
        }
        if (((AllMonitoringInfoBean.DataBean.ItemsBean) items.get(0)).isFirstYear()) {
            viewHolder.monitoringinfoItemLine1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.monitoringinfoItemLine1.setVisibility(View.GONE);
        }
        // The last group keeps space for its bottom line but hides it with INVISIBLE, while every
        // other group removes it with GONE, so the line is never drawn.
        if (position == groups.size() - 1) {
            viewHolder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.bottomLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // groups is only assigned in the constructor and never null afterwards, so this equals
        // groups.size().
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values; the row data is reached through getGroups
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the header views of one group row; ButterKnife fills them in the constructor through
     * this class's ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.tv_time_year)
        TextView tvTimeYear;
        @Bind(R.id.monitoringinfo_item_line1)
        LinearLayout monitoringinfoItemLine1;
        @Bind(R.id.tv_time_date)
        TextView tvTimeDate;
        @Bind(R.id.tv_type_name)
        TextView tvTypeName;
        @Bind(R.id.inner_listview)
        MyListView innerListview;
        /**
         * 整个listview中各个group之间的分界线
         */
        @Bind(R.id.monitoringinfo_item_bottomline)
        View bottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
