/*
 * Drives a RecyclerView contact list with section headers. Each row shows a ContactsBean's name
 * and number. The HeaderAdapter methods group rows under one header when their getHeadLit values
 * begin with the same character. setContacts swaps the whole list and redraws every row. A click
 * listener receives the row's current layout position, but only if it is installed before the rows
 * are bound.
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
import com.talnotra.skyeye.bean.ContactsBean;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter implements HeaderAdapter {
    private Context context;
    private List<ContactsBean> contacts;
    public ContactsAdapter(Context context,List<ContactsBean> contacts){
        this.contacts = contacts;
        this.context = context;
    }
    /**
     * Replaces the list reference outright and redraws everything. Passing null leaves an empty
     * list, because getItemCount treats null as zero rows.
     */
    public void setContacts(List<ContactsBean> contacts){
        this.contacts = contacts;
        notifyDataSetChanged();
    }



    @Override
    public long getHeaderId(int position) {

        // The header id is the char code of the label's first character, so labels "A" and "Ab"
        // share one header. getHeadLit must be non-empty, or charAt(0) throws.
        return contacts.get(position).getHeadLit().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.person_list_know_head_item, parent,false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        View  itemView = holder.itemView;
        TextView tv_head = (TextView) itemView.findViewById(R.id.tv_know);
        // The header text is the full head label of the row the header is bound for, not only its
        // first character.
        tv_head.setText(contacts.get(position).getHeadLit());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_contacts, parent,false);
        return new RecyclerView.ViewHolder(v) {};
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        View  itemView = holder.itemView;
        TextView tv_name = (TextView) itemView.findViewById(R.id.contacts_item_tv_name);
        TextView tv_num = (TextView) itemView.findViewById(R.id.contacts_item_tv_num);
        tv_name.setText(contacts.get(position).getName());
        tv_num.setText(contacts.get(position).getNum());
        // The check runs at bind time, so a listener set later reaches only the rows bound after
        // that.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens because rows may have moved
                    // since binding. This local shadows the bind-time position.
                    int position = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return contacts ==null?0:contacts.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
