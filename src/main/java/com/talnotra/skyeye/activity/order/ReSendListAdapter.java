/*
 * List adapter that shows one row per TargetChoseBean, with its human name, a selected flag and a
 * divider under the last row. The constructor copies the given list into its own ArrayList, while
 * setTargets takes the caller's list as is. getView reads whichever list is current and reuses
 * rows through a ViewHolder kept in the view tag.
 */
package com.talnotra.skyeye.activity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.data.TargetChoseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 重新发送对象的选择列表适配器
 */
class ReSendListAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 until targets are added.
     */
    protected List<TargetChoseBean> targets = new ArrayList<>();

    protected LayoutInflater inflater;

    protected Context context;


    public ReSendListAdapter(Context context, List<TargetChoseBean> targets) {
        this.context = context;
        if (targets != null) {
            // This is a shallow copy: later changes to the caller's list are not seen, but the
            // bean objects are shared. A null list leaves the adapter empty.
            for (TargetChoseBean bean : targets) {
                this.targets.add(bean);
            }
        }

        inflater = LayoutInflater.from(context);
    }

    public void setTargets(List<TargetChoseBean> targets) {
        // The list is not copied, so later changes the caller makes show up on the next refresh. A
        // null list is allowed by getCount and getItem.
        this.targets = targets;
        notifyDataSetChanged();
    }

    public List<TargetChoseBean> getTargets() {
        return targets;
    }

    @Override
    public int getCount() {
        return targets == null ? 0 : targets.size();
    }

    @Override
    public Object getItem(int position) {
        return targets == null ? null : targets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public void removeTarget(int position) {
        // A position at or past the end is ignored, but notifyDataSetChanged still runs.
        if (position < targets.size()) {
            targets.remove(position);
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row holder goes into the view tag so a reused convertView skips the lookups.
            convertView = inflater.inflate(R.layout.item_resend_target, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TargetChoseBean target = targets.get(position);
        // A null target or bean shows "无" and clears the selection, so a reused row keeps no stale
        // state.
        if (target != null && target.getBean() != null) {
            holder.targetName.setText(target.getBean().getHumanName());
            holder.selectIv.setSelected(target.isSelect());
        } else {
            holder.targetName.setText("无");
            holder.selectIv.setSelected(false);
        }

        // With 3 targets, only position 2 shows baseLine. The others are set to GONE explicitly
        // because rows are reused.
        if (position == targets.size() - 1) {
            holder.baseLine.setVisibility(View.VISIBLE);
        } else {
            holder.baseLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The fields are package-private so the binder can assign them during ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.target_name)
        TextView targetName;
        @Bind(R.id.select_iv)
        ImageView selectIv;
        @Bind(R.id.base_line)
        View baseLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
