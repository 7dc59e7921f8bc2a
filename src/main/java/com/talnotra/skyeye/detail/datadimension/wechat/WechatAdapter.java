/*
 * Fills a list of WeChat public-account rows from a list of result beans. getView reuses a row and
 * its ViewHolder through the view tag, then copies the title, account number, logo and
 * recommendation text into the holder's views. It also installs click listeners that open a
 * QrCodeDialog, either with the full recommendation text or with the account's QR code. The list
 * passed to the constructor is the same one that is read and extended, so appendResults adds to
 * the caller's list and refreshes the rows.
 */
package com.talnotra.skyeye.detail.datadimension.wechat;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.WechatBean;
import com.talnotra.skyeye.utils.QrCodeDialog;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.List;

public class WechatAdapter extends BaseAdapter {
    /**
     * Held by reference from the constructor and not copied; getCount and getView read it by
     * position.
     */
    private final List<WechatBean.DataBean.ResultListBean> items;
    private final LayoutInflater inflater;
    private final Context context;

    public WechatAdapter(Context context, List<WechatBean.DataBean.ResultListBean> resultList) {

        this.context = context;
        this.items = resultList;
        inflater = LayoutInflater.from(context);

    }

    /**
     * A null list adds nothing, but notifyDataSetChanged is still called.
     */
    public void appendResults(List<WechatBean.DataBean.ResultListBean> resultList){
        if(resultList != null){
            items.addAll(resultList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list shows nothing instead of reading from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in. The holder is stored as the
        // view's tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wechat_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WechatBean.DataBean.ResultListBean wechatBean = items.get(position);
        // Copied into final locals so the click listeners below capture this position's values,
        // not whatever a recycled row shows later.
        final String title = wechatBean.getTitle();
        final String publicNum = wechatBean.getPublicNum();
        final String recommend = wechatBean.getRecommend();
        final String codeImg = wechatBean.getCodeImg();

        // A null URL clears the logo, so a reused row does not keep the image of the row it last
        // showed.
        if (null != wechatBean.getTitleImgURL()) {
            holder.wechatSdvLogo.setImageURI(Uri.parse(wechatBean.getTitleImgURL()));
        } else {
            holder.wechatSdvLogo.setImageURI((Uri) null);
        }

        holder.wechatTvTitle.setText(StringUtils.orPlaceholderNoData(title));
        holder.wechatTvPulicNum.setText("公众号: " + StringUtils.orPlaceholderNoData(publicNum));
        // The listener is set on every bind because a recycled row still carries the listener of
        // its previous item.
        holder.wechatRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new QrCodeDialog(context)
                        .inflateLayout(2)
                        .setIntroTitle(title)
                        .setContent(recommend)
                        .setIntroButtonDismiss()
                        .show();
            }
        });

        // The recommendation is clickable only when its raw text is wider than the base223dp
        // dimension. For example, text measuring 300 px against a 250 px dimension gets colour C2
        // and opens the dialog, while text measuring 200 px gets A4 and ignores taps. The width is
        // measured before the placeholder is substituted below.
        int measureTextWidth = UiUtils.measureTextWidth(holder.wechatRecommend.getPaint(), recommend);
        int dimension = (int) context.getResources().getDimension(R.dimen.base223dp);
        if (measureTextWidth > dimension) {
            holder.wechatRecommend.setTextColor(context.getResources().getColor(R.color.C2));
            holder.wechatRecommend.setClickable(true);
        } else {
            holder.wechatRecommend.setTextColor(context.getResources().getColor(R.color.A4));
            holder.wechatRecommend.setClickable(false);
        }
        holder.wechatRecommend.setText(StringUtils.orPlaceholderNoData(recommend));

        holder.wechatBtCodeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new QrCodeDialog(context)
                        .inflateLayout(1)
                        .setTitle(title)
                        .setMessage(publicNum)
                        .setQrImage(codeImg)
                        .setSaveQrListener(codeImg)
                        .setShareQrListener(codeImg).show();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.wechat_sdv_logo)
        SimpleDraweeView wechatSdvLogo;
        @Bind(R.id.wechat_tv_title)
        TextView wechatTvTitle;
        @Bind(R.id.wechat_tv_pulicNum)
        TextView wechatTvPulicNum;
        @Bind(R.id.ll)
        LinearLayout ll;

        @Bind(R.id.wechat_bt_codeimage)
        Button wechatBtCodeimage;
        @Bind(R.id.wechat_recommend)
        TextView wechatRecommend;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
