/*
 * Backs a list of a person's relations. Each row shows the person's name, up to three related
 * people, up to two related companies and a total company count. Its click handlers open person or
 * company detail screens, add a company to or remove it from the saved-firm cache, or ask the
 * hosting context to show all companies. The relation list, person name and company id are shared
 * state, which updateRelations replaces or extends before the list is drawn again. getView reuses
 * row views through ViewHolder, so it first hides every optional block and then shows only what
 * the current relation has.
 */
package com.talnotra.skyeye.detail.human;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PersonListBean;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailRelationActivity;
import com.talnotra.skyeye.utils.AddFirmAnimator;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PersonListRelationAdapter extends BaseAdapter implements DetailJumpListener {

    /**
     * Rows are read from this list by position in getView. getCount treats a null list as zero
     * rows, so getView is not reached in that case.
     */
    private List<PersonListBean.DataBean.RelationBean> relations;
    private Context context;
    private int relationType;
    private String personName;
    private long personId;
    /**
     * Read at click time by the people-name handlers, so a later updateRelations call also changes
     * the cid sent from rows already on screen.
     */
    private long companyId; //公司ID，跳转人员详情时传递

    /**
     * Set only when the constructor's context implements CheckAllListener, and null otherwise. The
     * check-all handler calls it once the user is logged in.
     */
    private CheckAllListener listener;

    /**
     * Keeps the caller's list object itself, so later clear or addAll calls in updateRelations act
     * on that same object.
     */
    public PersonListRelationAdapter(Context context,
                                     List<PersonListBean.DataBean.RelationBean> relations,
                                     String name, int type, long personId, long companyId) {
        this.relations = relations;
        this.context = context;
        this.relationType = type;
        this.personName = name;
        this.personId = personId;
        this.companyId = companyId;
        if (context != null && context instanceof CheckAllListener)
            listener = (CheckAllListener) context;
    }

    @Override
    public int getCount() {
        return relations == null ? 0 : relations.size();
    }

    @Override
    public Object getItem(int i) {
        // getView reads rows straight from relations, so this method and getItemId return fixed
        // values for every position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView != null) {
            // A recycled view already carries its holder in its tag, which was set when the view
            // was first inflated below.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.person_list_item, null);
            holder = new ViewHolder(convertView);
            // The tag ties the holder to this view, so the branch above can find it when the view
            // is reused for another position.
            convertView.setTag(holder);
        }
        List<TextView> textViews = new ArrayList<>();// 关联人控件集合
        textViews.add(holder.tvRelateP1);
        textViews.add(holder.tvRelateP2);
        textViews.add(holder.tvRelateP3);
        // Every optional block starts hidden because a recycled row keeps the visibility of its
        // last position. For example, a row that showed two companies and is reused for a relation
        // with one would otherwise still show the second block.
        holder.company1.setVisibility(View.GONE);
        holder.company2.setVisibility(View.GONE);
        holder.noPerson.setVisibility(View.GONE);
        for (TextView textView : textViews) {
            textView.setVisibility(View.GONE);
        }
        //人名
        if (StringUtils.isEmptyOrNull(personName)) {
            holder.itemPersonName.setText("暂无");
        } else {
            holder.itemPersonName.setText(personName);
        }
        // Both lists are final so the click handlers below can read them. Either list may be null,
        // and each use below checks for that.
        final List<PersonListBean.DataBean.RelationBean.RelatedHumansBean> humans = relations.get(i).getRelatedHumans();
        final List<PersonListBean.DataBean.RelationBean.RelatedCompaniesBean> relatedCompanies = relations.get(i).getRelatedCompanies();
        //关系的第一个公司
        if (relatedCompanies != null && relatedCompanies.size() >= 1) {
            // Only the add button's icon is chosen here, from whether the cache already holds the
            // company's id. A saved company shows the cancel icon, which matches the remove branch
            // of saveCompany.
            if (DataCacheHelper.getInstance().containsFirm(relatedCompanies.get(0).getId()))
                holder.com1AddBtn.setBackgroundResource(R.drawable.btn_cancle);
            else
                holder.com1AddBtn.setBackgroundResource(R.drawable.btn_add);
        }
        //关系的第二个公司
        if (relatedCompanies != null && relatedCompanies.size() >= 2) {
            if (DataCacheHelper.getInstance().containsFirm(relatedCompanies.get(1).getId()))
                holder.com2AddBtn.setBackgroundResource(R.drawable.btn_cancle);
            else
                holder.com2AddBtn.setBackgroundResource(R.drawable.btn_add);
        }
        //关联人
        if (humans != null && humans.size() > 0) {
            // Person j fills name slot j of the three in textViews, so people past the third are
            // not shown. A blank name leaves its slot hidden.
            for (int j = 0; j < humans.size() && j < textViews.size(); j++) {
                if (StringUtils.isEmptyOrNull(humans.get(j).getName())) {
                    textViews.get(j).setVisibility(View.GONE);
                } else {
                    textViews.get(j).setVisibility(View.VISIBLE);
                    textViews.get(j).setText(humans.get(j).getName());
                    // j is copied to a final local so each listener opens the person in its own
                    // slot. For example, tapping the second name opens humans.get(1).
                    final int index = j;
                    textViews.get(j).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The name and id are read from the list at click time, and the
                            // adapter's current companyId is sent as cid.
                            String name = humans.get(index).getName();
                            long id = humans.get(index).getId();
                            if (!StringUtils.isEmptyOrNull(String.valueOf(id)))
                                goDetail((byte) 1, id, name, companyId, true);
                        }
                    });
                }
            }
        } else {
            // Shown when the people list is null or empty. The three name slots then stay hidden.
            holder.noPerson.setVisibility(View.VISIBLE);
        }
        if (relatedCompanies != null && relatedCompanies.size() > 0) {
            // The first block is shown, and each of its four texts falls back to a placeholder
            // string when the value is null or empty.
            holder.company1.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyOrNull(relatedCompanies.get(0).getName())) {
                holder.com1FirName.setText(relatedCompanies.get(0).getName());
            } else {
                holder.com1FirName.setText("未公开");
            }
            if (!StringUtils.isEmptyOrNull(relatedCompanies.get(0).getBase())) {
                holder.com1FirAddress.setText(relatedCompanies.get(0).getBase());
            } else {
                holder.com1FirAddress.setText("未公开");
            }
            if (!StringUtils.isEmptyOrNull(relatedCompanies.get(0).getLegalPerson())) {
                holder.com1Line2Legal.setText(relatedCompanies.get(0).getLegalPerson());
            } else {
                holder.com1Line2Legal.setText("未公开");
            }
            if (!StringUtils.isEmptyOrNull(relatedCompanies.get(0).getCategory())) {
                holder.com1Line3Industry.setText(relatedCompanies.get(0).getCategory());
            } else {
                holder.com1Line3Industry.setText("未公开");
            }
        }
        if (relatedCompanies != null && relatedCompanies.size() > 1) {
            // The second block is filled in the same way and appears only when at least two
            // companies exist. A third or later company never appears in the row itself.
            holder.company2.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyOrNull(relatedCompanies.get(1).getName())) {
                holder.com2FirName.setText(relatedCompanies.get(1).getName());
            } else {
                holder.com2FirName.setText("未公开");
            }
            if (!StringUtils.isEmptyOrNull(relatedCompanies.get(1).getBase())) {
                holder.com2FirAddress.setText(relatedCompanies.get(1).getBase());
            } else {
                holder.com2FirAddress.setText("未公开");
            }
            if (!StringUtils.isEmptyOrNull(relatedCompanies.get(1).getLegalPerson())) {
                holder.com2Line2Legal.setText(relatedCompanies.get(1).getLegalPerson());
            } else {
                holder.com2Line2Legal.setText("未公开");
            }
            if (!StringUtils.isEmptyOrNull(relatedCompanies.get(1).getCategory())) {
                holder.com2Line3Industry.setText(relatedCompanies.get(1).getCategory());
            } else {
                holder.com2Line3Industry.setText("未公开");
            }
        }
        //查看所有关联公司
        //relatedCompaniesNum  为总关联公司数量
        if (relations.get(i).getRelatedCompaniesNum() < 3) {
            // With fewer than three companies in total, all of them fit in the two blocks above,
            // so the check-all entry is hidden and its container is disabled, which stops its
            // click handler from firing. From three up it is shown. The total comes from
            // relatedCompaniesNum, not from the size of relatedCompanies.
            holder.checkAllBtn.setVisibility(View.GONE);
            holder.checkAll.setEnabled(false);
        } else {
            holder.checkAllBtn.setVisibility(View.VISIBLE);
            holder.checkAll.setEnabled(true);
        }
        //前两个公司的添加按钮
        final ViewHolder finalHolder = holder;
        // Each add button passes its own company and itself, so saveCompany can set that button's
        // icon after it adds or removes the company.
        holder.com1AddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCompany(relatedCompanies.get(0), finalHolder.com1AddBtn);
            }
        });
        holder.com2AddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCompany(relatedCompanies.get(1), finalHolder.com2AddBtn);
            }
        });
        //第一个公司跳转
        holder.company1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 opens a company. relId is 0 because the company branch does not read it.
                goDetail((byte) 2, relatedCompanies.get(0).getId(),
                        relatedCompanies.get(0).getName(), 0, true);
            }
        });
        // Same as the first block, but it opens the second company by its id.
        holder.company2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goDetail((byte) 2, relatedCompanies.get(1).getId(),
                        relatedCompanies.get(1).getName(), 0, true);
            }
        });
        //最多显示100
        holder.itemFirmCounts.setText(relations.get(i).getRelatedCompaniesNum() > 100 ?
                "100" : "" + relations.get(i).getRelatedCompaniesNum());

        holder.checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is logged to analytics before the login check, so taps are counted
                // whether or not the user is logged in.
                MobclickAgent.onEvent(PersonListRelationAdapter.this.context, "PersonList_Item");
                //未登录则跳转登录页
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    PersonListRelationAdapter.this.context.startActivity(new Intent(PersonListRelationAdapter.this.context, LoginActivity.class));

                } else {
                    // Sends the first related company's id, or 0 when the list is null, empty or
                    // starts with a null entry. This local hides the adapter's companyId field
                    // inside the handler.
                    long companyId = relatedCompanies == null || relatedCompanies.size() == 0 || relatedCompanies.get(0) == null ? 0 : relatedCompanies.get(0).getId();
                    listener.onCheckAll(companyId);
                }
            }
        });

        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.item_person_name)           // 人物名
        TextView itemPersonName;

        @Bind(R.id.tv_relate_titlename)
        TextView tvRelateTitlename;

        @Bind(R.id.tv_relate_p1)
        TextView tvRelateP1; // 第一个关联人

        @Bind(R.id.tv_relate_p2)
        TextView tvRelateP2; // 第二个关联人

        @Bind(R.id.tv_relate_p3)
        TextView tvRelateP3; // 第三个关联人

        @Bind(R.id.ll_person_bg)
        LinearLayout llPersonBg; // 关联人区域背景

        @Bind(R.id.item_firm_counts)
        TextView itemFirmCounts;         //关联企业量

        @Bind(R.id.check_all)
        LinearLayout checkAll;                //查看全部企业

        @Bind(R.id.check_all_btn)
        LinearLayout checkAllBtn;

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

        @Bind(R.id.com1_add_btn)
        ImageButton com1AddBtn;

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

        @Bind(R.id.com2_add_btn)
        ImageButton com2AddBtn;

        @Bind(R.id.company_2)
        RelativeLayout company2;

        @Bind(R.id.no_person)
        TextView noPerson;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        // Type 1 starts PersonDetailActivity with extras "hid" and "cid". Type 2 starts
        // FirmDetailRelationActivity with "companyId". Any other type does nothing.
        switch (type) {
            case 1:// 跳转人员详情
                // In getView, type 1 comes from a tapped person name and carries that person's id
                // with the adapter's companyId as cid.
                Intent intentP = new Intent(context, PersonDetailActivity.class);
                intentP.putExtra("hid", id);
                intentP.putExtra("cid", cid);
                context.startActivity(intentP);
                break;
            case 2:// 跳转企业详情
                // Type 2 comes from a tapped company block and carries only that company's id.
                Intent intentFD = new Intent(context, FirmDetailRelationActivity.class);
                intentFD.putExtra("companyId", id);
                context.startActivity(intentFD);
                break;
            default:
                break;
        }

    }

    /**
     * With flag false, the previous list is cleared in place and replaced by the given one. With
     * flag true, the given items are added to the end of the current list, which must then be
     * non-null. Name, type, person id and company id are replaced in both cases. The method
     * returns false on both paths and does not redraw the list, so the caller must do that.
     */
    public boolean updateRelations(List<PersonListBean.DataBean.RelationBean> relations, boolean flag, String name, int type, long personId, long companyId) {
        if (!flag) {
            if (this.relations != null)
                this.relations.clear();
            this.relations = relations;
        } else {
            this.relations.addAll(relations);
            flag = false;
        }
        relationType = type;
        personName = name;
        this.personId = personId;
        this.companyId = companyId;

        return flag;
    }

    /**
     * Adds one company to the DataCacheHelper saved set or removes it, and updates the tapped
     * button's icon. A saved company is removed and the button shows the add icon. Otherwise, when
     * hasEnoughData is true, a prompt is shown and nothing changes. Otherwise the company is
     * added, the button shows the cancel icon and an add animation starts at the button.
     */
    protected void saveCompany(PersonListBean.DataBean.RelationBean.RelatedCompaniesBean bean, View v) {
        SkyEyeSavedFirmData sbean = new SkyEyeSavedFirmData();
        // Only name, id and base come from the bean. The other text fields are set to empty
        // strings and type to 1.
        sbean.name = bean.getName();
        sbean.id = bean.getId();
        sbean.base = bean.getBase();
        sbean.industry = "";
        sbean.regCapital = "";
        sbean.regStatus = "";
        sbean.score = "";
        sbean.type = 1.f;
        // The saved state is looked up by id alone, so the choice of branch does not depend on the
        // other fields built above.
        if (DataCacheHelper.getInstance().containsFirm(bean.getId())) {//如果存在，则删除
            DataCacheHelper.getInstance().removeFirm(sbean);
            ((ImageButton) v).setBackgroundResource(R.drawable.btn_add);
        } else if (DataCacheHelper.hasEnoughData()) {
            ToastUtils.showToastRes(R.string.add_node_prompting);
        } else {
            DataCacheHelper.getInstance().addFirm(sbean);
            ((ImageButton) v).setBackgroundResource(R.drawable.btn_cancle);
            //设置动画
            int[] start_location = new int[2];// 一个整型数组，用来存储按钮在窗口中的X、Y坐标
            // The button's window coordinates are the animation's start point.
            v.getLocationInWindow(start_location);// 获取添加按钮在窗口中的X、Y坐标（这也是动画开始的坐标）
            ImageView img = new ImageView(App.getInstance());
            img.setImageResource(R.drawable.num);
            // The image is created from the application object, and the cast requires the
            // adapter's context to be an Activity, or this branch fails after the company has
            // already been added.
            AddFirmAnimator.playAddAnimation(img, start_location, (Activity) context, sbean.id);
        }

    }


}
