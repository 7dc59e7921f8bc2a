/*
 * Supplies the fixed content of the stock sections grid to its base grid adapter: twelve icon
 * selectors, twelve escaped labels and one text color resource. The arrays are ordered to match,
 * by position, the rows built in MoreStockInfoActivity.onSuccess and its ACTIVITY_CLASSES. Adding
 * or moving a section therefore means changing all four together.
 */
package com.talnotra.skyeye.detail.datadimension.stock;

import android.content.Context;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.ComCountBean;
import com.talnotra.skyeye.detail.company.ComDetailStackBaseGVAdapter;

import java.util.List;

public class StockCountAdapter extends ComDetailStackBaseGVAdapter {
    public StockCountAdapter(Context context, List<ComCountBean> list) {
        super(context, list);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0; the activity's click listener relies on position, not id.
        return 0;
    }

    @Override
    protected int[] createIconIds() {
        // A new array is built on each call, and its length must stay at twelve to match the rows
        // and activity classes.
        return new int[]{
                R.drawable.stock_icon_market_selector, //股票行情
                R.drawable.stock_icon_introduction_selector, //企业简介
                R.drawable.stock_icon_manager_selector, //高管信息
                R.drawable.stock_icon_controller_selector, //参股、控股
                R.drawable.stock_icon_notice_selector, //上市公告
                R.drawable.stock_icon_gudong_selector, //十大股东
                R.drawable.stock_icon_liutong_selector, //流通股东
                R.drawable.stock_icon_relevance_selector, //发行相关
                R.drawable.stock_icon_framework_selector, //股本结构
                R.drawable.stock_icon_alteration_selector, //股本变动
                R.drawable.stock_icon_bonus_selector, //分红情况
                R.drawable.stock_icon_allotment_selector  //配股情况
        };
    }

    @Override
    protected String[] createNames() {
        // Same escaped labels, in the same order, as the rows created in
        // MoreStockInfoActivity.onSuccess.
        return new String[]{
                "\u80a1\u7968\u884c\u60c5",  //股票行情
                "\u4f01\u4e1a\u7b80\u4ecb",  //企业简介
                "\u9ad8\u7ba1\u4fe1\u606f",  //高管信息
                "\u53c2\u80a1\u63a7\u80a1",  //参股、控股
                "\u4e0a\u5e02\u516c\u544a",  //上市公告
                "\u5341\u5927\u80a1\u4e1c",  //十大股东
                "\u6d41\u901a\u80a1\u4e1c",  //流通股东
                "\u53d1\u884c\u76f8\u5173",  //发行相关
                "\u80a1\u672c\u7ed3\u6784",  //股本结构
                "\u80a1\u672c\u53d8\u52a8",  //股本变动
                "\u5206\u7ea2\u60c5\u51b5",  //分红情况
                "\u914d\u80a1\u60c5\u51b5"   //配股情况
        };
    }

    @Override
    protected int createColorId() {
        // Returns a color resource id, not a resolved color value.
        return R.color.G6;
    }

}
