/*
 * Lists related persons in a RecyclerView under letter headers, with an unrestricted "不限" choice
 * first. The constructor inserts that choice at position 0 of the list it is given. The header
 * methods map each position to the first character of its head string. Item clicks report the
 * row's current layout position to a listener.
 */
package com.talnotra.skyeye.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.common.HeaderAdapter;
import com.talnotra.skyeye.data.RelatedPersonData;

import java.util.List;

/**
 * 有关人员
 */
public class RelatedPersonAdapter extends RecyclerView.Adapter implements HeaderAdapter {
    private Context context;
    private List<RelatedPersonData> persons;
    private OnItemClickListener itemClickListener;

    /**
     * Adds the "不限" entry with an empty knowID to the front of the caller's list. This changes
     * that list and moves every original person down one position.
     */
    public RelatedPersonAdapter(Context context, List<RelatedPersonData> persons) {
        RelatedPersonData data = new RelatedPersonData();
        data.setName("不限");
        data.setKnowID("");
        this.persons = persons;
        this.persons.add(0, data);
        this.context = context;
    }

    /**
     * 拉取全新的数据集，刷新
     *
     */
    public void updatePersons(List<RelatedPersonData> persons) {
        // The new list is used exactly as given, without the leading "不限" entry that the
        // constructor adds.
        this.persons = persons;
        notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(int position) {
        // Position 0 gets -1 so it has a header id of its own. Other positions use the first
        // character of their head string as a number, so "B" gives 66. Persons whose head strings
        // share a first character therefore share a header, and each head string must be
        // non-empty.
        return position == 0 ? -1 : persons.get(position).getHeadChar().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.person_list_know_head_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_know)).setText(persons.get(position).getHeadChar());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.person_list_know_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_know)).setText(persons.get(position).getName());

        // The click handler is attached only when a listener was set before this row was bound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it matches the row's current place
                    // even after items move.
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
