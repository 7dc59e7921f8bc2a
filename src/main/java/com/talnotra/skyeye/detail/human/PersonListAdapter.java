/*
 * Fills each row of a list of relation entries with a shared person name, up to three related
 * humans, up to two related companies, a capped company count and a check-all control. getView
 * recycles row views through a ViewHolder kept in the view tag and hides every optional part
 * before showing what the row's data holds. Clicks on humans and companies go through goDetail,
 * which starts PersonListActivity or FirmDetailActivity. The check-all click either starts login
 * or hands a company id to the ScreenIdHost context. updateRelations replaces or extends the data
 * and the row-wide values that every row reads.
 */
package com.talnotra.skyeye.detail.human;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PersonListBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 人员列表适配器，展示人员列表item，并处理跳转到人员/公司详情等操作
 */

class PersonListAdapter extends BaseAdapter implements DetailJumpListener  {

    private Context context;
    /**
     * Row data, read by position in getCount and getView; updateRelations either replaces it or
     * appends to it.
     */
    private List<PersonListBean.DataBean.RelationBean> relations;
    private int type;
    /**
     * Shown as the title of every row; a null or empty value shows "暂无" instead.
     */
    private String personName;
    private long personId;
    /**
     * Passed on to goDetail when a related human is clicked, so the next person list receives the
     * same value.
     */
    private long humanId;

    /**
     * Stays null when the context given to the constructor does not implement ScreenIdHost.
     */
    private ScreenIdHost callback;


    PersonListAdapter(Context context, List<PersonListBean.DataBean.RelationBean> relations, String personName, int type, long personId, long humanId) {
        this.relations=relations;
        this.context=context;
        this.type=type;
        this.personName=personName;
        this.personId=personId;
        this.humanId=humanId;
        if(context!=null&&context instanceof ScreenIdHost){
            callback= ((ScreenIdHost) context);
        }
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row.
        return relations==null?0:relations.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is offered; getView reads relations by position itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Example: a row with 5 related humans with names, 1 related company and a company count of
     * 250 shows the first three names and only company block 1. It shows "100" as the count, and
     * the check-all area is enabled with its button visible.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final List<TextView> listTxView=new ArrayList<>();
        // A recycled row brings back its holder through the tag that was set when the row was
        // first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.person_list_normal_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        listTxView.add(holder.tvRelateP1);
        listTxView.add(holder.tvRelateP2);
        listTxView.add(holder.tvRelateP3);
        // A recycled row may still show parts from the row it last displayed, so every optional
        // part is hidden first and re-shown only from this row's data.
        holder.company1.setVisibility(View.GONE);
        holder.company2.setVisibility(View.GONE);
        holder.noPerson.setVisibility(View.GONE);
        for(TextView tx:listTxView){
            tx.setVisibility(View.GONE);
        }

        if(StringUtils.isEmptyOrNull(personName)){
            holder.itemPersonName.setText("暂无");
        }else{
            holder.itemPersonName.setText(personName);
        }

        final List<PersonListBean.DataBean.RelationBean.RelatedHumansBean> humans=relations.get(position).getRelatedHumans();
        final List<PersonListBean.DataBean.RelationBean.RelatedCompaniesBean> relatedCompanies=relations.get(position).getRelatedCompanies();

        if(humans!=null&&humans.size()>0){
            // Shows at most three names, matched to slots by index. A human with an empty name
            // leaves its slot hidden instead of moving later names up: names "A", "", "C" show
            // slots 1 and 3 and hide slot 2.
            for(int i=0;i<humans.size()&&i<listTxView.size();i++){
                final int index=i;
                if(StringUtils.isEmptyOrNull(humans.get(i).getName())){
                    listTxView.get(i).setVisibility(View.GONE);
                }else{
                    listTxView.get(i).setVisibility(View.VISIBLE);
                    listTxView.get(i).setText(humans.get(i).getName());
                    listTxView.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the clicked human's own person list, but passes the adapter's
                            // humanId rather than a value from the clicked human.
                            goDetail((byte) 1,humans.get(index).getId(),humans.get(index).getName(),humanId,false);
                        }
                    });
                }
            }
        }else{
            // Shown only when the row has no related humans at all; humans with empty names do not
            // trigger it.
            holder.noPerson.setVisibility(View.VISIBLE);
        }

        // Only the first two related companies are shown, and each blank field falls back to
        // "未公开". With exactly one company, company2 stays hidden from the reset above.
        if(relatedCompanies!=null&&relatedCompanies.size()>0){
            holder.company1.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmptyOrNull(relatedCompanies.get(0).getName())){
                holder.com1FirName.setText(relatedCompanies.get(0).getName());
            }else{
                holder.com1FirName.setText("未公开");
            }
            if(!StringUtils.isEmptyOrNull(relatedCompanies.get(0).getBase())){
                holder.com1FirAddress.setText(relatedCompanies.get(0).getBase());
            }else{
                holder.com1FirAddress.setText("未公开");
            }
            if(!StringUtils.isEmptyOrNull(relatedCompanies.get(0).getLegalPerson())){
                holder.com1Line2Legal.setText(relatedCompanies.get(0).getLegalPerson());
            }else{
                holder.com1Line2Legal.setText("未公开");
            }
            if(!StringUtils.isEmptyOrNull(relatedCompanies.get(0).getCategory())){
                holder.com1Line3Industry.setText(relatedCompanies.get(0).getCategory());
            }else{
                holder.com1Line3Industry.setText("未公开");
            }
        }
        if(relatedCompanies!=null&&relatedCompanies.size()>1){
            holder.company2.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmptyOrNull(relatedCompanies.get(1).getName())){
                holder.com2FirName.setText(relatedCompanies.get(1).getName());
            }else{
                holder.com2FirName.setText("未公开");
            }
            if(!StringUtils.isEmptyOrNull(relatedCompanies.get(1).getBase())){
                holder.com2FirAddress.setText(relatedCompanies.get(1).getBase());
            }else{
                holder.com2FirAddress.setText("未公开");
            }
            if(!StringUtils.isEmptyOrNull(relatedCompanies.get(1).getLegalPerson())){
                holder.com2Line2Legal.setText(relatedCompanies.get(1).getLegalPerson());
            }else{
                holder.com2Line2Legal.setText("未公开");
            }
            if(!StringUtils.isEmptyOrNull(relatedCompanies.get(1).getCategory())){
                holder.com2Line3Industry.setText(relatedCompanies.get(1).getCategory());
            }else{
                holder.com2Line3Industry.setText("未公开");
            }
        }

        // The threshold comes from getRelatedCompaniesNum, not from the list size. A value of 2
        // hides the button and disables the check-all area, while 3 or more shows and enables
        // them.
        if(relations.get(position).getRelatedCompaniesNum()<3){
            holder.checkAllBtn.setVisibility(View.GONE);
            holder.checkAll.setEnabled(false);
        }else{
            holder.checkAllBtn.setVisibility(View.VISIBLE);
            holder.checkAll.setEnabled(true);
        }

        // Listeners are attached on every call, but a container with no matching company stays
        // GONE and so cannot be clicked.
        holder.company1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDetail((byte) 2,relatedCompanies.get(0).getId(),relatedCompanies.get(0).getName(),0,false);
            }
        });
        holder.company2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDetail((byte) 2,relatedCompanies.get(1).getId(),relatedCompanies.get(1).getName(),0,false);
            }
        });

        // Counts above 100 are shown as "100": 250 shows "100", and 42 shows "42".
        holder.itemFirmCounts.setText(relations.get(position).getRelatedCompaniesNum()>100?"100":(""+relations.get(position).getRelatedCompaniesNum()));
        holder.checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "PersonList_Item");
                // The analytics event above is logged either way; without a login, the click only
                // opens LoginActivity.
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {

                    // Uses 0 when there is no first company or that entry is null; otherwise hands
                    // on the first related company's id.
                    long companyId = (relatedCompanies != null && relatedCompanies.size() != 0 && relatedCompanies.get(0) != null) ? relatedCompanies.get(0).getId() : 0;
                    callback.selectPerson(companyId);
                }
            }
        });

        return convertView;
    }


    /**
     * Type 1 opens PersonListActivity for the given person and passes humanId through. Type 2
     * opens FirmDetailActivity with id under the mGraphid extra key. Other types do nothing.
     */
    @Override
    public void goDetail(byte type, long id, String name, long humanId, boolean flag) {

        switch (type) {
            case 1://人的详情
                Intent waHumanDetail = new Intent(context, PersonListActivity.class);
                // The type extra is fixed at 1 here, regardless of the adapter's own type field.
                waHumanDetail.putExtra("type", 1);
                waHumanDetail.putExtra("personId", id);
                waHumanDetail.putExtra("personName", name);
                waHumanDetail.putExtra("humanId", humanId);
                context.startActivity(waHumanDetail);
                break;
            case 2://公司的详情
                Intent waFirmDetail = new Intent(context, FirmDetailActivity.class);
                // The extra key is read from a string resource, so the receiving activity must
                // look it up under the same resource; only the id is passed for companies.
                waFirmDetail.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                context.startActivity(waFirmDetail);
                break;

            default:
                break;
        }
    }

    /**
     * Holds one row's views so getView can refill a recycled row without looking them up again.
     */
    static class ViewHolder {
        @Bind(R.id.item_person_name)
        TextView itemPersonName;
        @Bind(R.id.tv_relate_titlename)
        TextView tvRelateTitlename;
        @Bind(R.id.tv_relate_p1)
        TextView tvRelateP1;
        @Bind(R.id.tv_relate_p2)
        TextView tvRelateP2;
        @Bind(R.id.tv_relate_p3)
        TextView tvRelateP3;
        @Bind(R.id.ll_person_bg)
        LinearLayout llPersonBg;
        @Bind(R.id.item_firm_counts)
        TextView itemFirmCounts;
        @Bind(R.id.check_all)
        LinearLayout checkAll;
        @Bind(R.id.com1_fir_name)
        TextView com1FirName;
        @Bind(R.id.com1_fir_address)
        TextView com1FirAddress;
        @Bind(R.id.com1_line1)
        LinearLayout com1Line1;
        @Bind(R.id.com1_line2_legal)
        TextView com1Line2Legal;
        @Bind(R.id.com1_line2)
        LinearLayout com1Line2;
        @Bind(R.id.com1_line3_industry)
        TextView com1Line3Industry;
        @Bind(R.id.com1_line3)
        LinearLayout com1Line3;
        @Bind(R.id.company_1)
        RelativeLayout company1;
        @Bind(R.id.com2_fir_name)
        TextView com2FirName;
        @Bind(R.id.com2_fir_address)
        TextView com2FirAddress;
        @Bind(R.id.com2_line1)
        LinearLayout com2Line1;
        @Bind(R.id.com2_line2_legal)
        TextView com2Line2Legal;
        @Bind(R.id.com2_line2)
        LinearLayout com2Line2;
        @Bind(R.id.com2_line3_industry)
        TextView com2Line3Industry;
        @Bind(R.id.com2_line3)
        LinearLayout com2Line3;
        @Bind(R.id.company_2)
        RelativeLayout company2;
        @Bind(R.id.no_person)
        TextView noPerson;
        @Bind(R.id.check_all_btn)
        LinearLayout checkAllBtn;

        ViewHolder(View view) {
            // ButterKnife fills the @Bind fields here through
            // PersonListAdapter$ViewHolder$$ViewBinder and throws if the row layout lacks any of
            // the ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * When isrefresh is false, the held list is cleared and replaced by the given one; when it is
     * true, the given entries are appended to the held list. The row-wide values are replaced in
     * both cases, and the returned value is false either way. No notifyDataSetChanged is issued
     * here, so the list redraws only when the caller asks for it.
     */
    public boolean updateRelations(List<PersonListBean.DataBean.RelationBean> relations, boolean isrefresh, String personName , int type, long personId, long humanId){
           if(!isrefresh){
            if(this.relations!=null){
                this.relations.clear();
            }
            this.relations=relations;
        }else{
            this.relations.addAll(relations);
            isrefresh=false;
        }
        this.type=type;
        this.personName=personName;
        this.personId=personId;
        this.humanId=humanId;
        return isrefresh;
    }
}
