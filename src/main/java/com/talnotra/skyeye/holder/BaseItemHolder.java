package com.talnotra.skyeye.holder;

import android.view.View;

/**
 * Default ListView item「View + Data」
 */
public abstract class BaseItemHolder<Data> {
    
    protected View view;// Item VIEW
    protected Data data;// 数据Data
    protected int  position;// 位置
    
    /**
     * The constructor calls createView() before subclass field initializers run. Subclass fields
     * assigned in createView must therefore have no initializer, or the initializer would
     * overwrite them afterwards.
     */
    public BaseItemHolder() {
        view = createView();
    }
    
    /**
     * 返回item view
     *
     * @return
     */
    public View getView() {
        return view;
    }
    
    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(Data data) {
        // The data is stored before bindData runs, so getData() inside bindData returns the new
        // value.
        this.data = data;
        bindData();
    }
    
    /**
     * 取得数据
     *
     * @return data
     */
    public Data getData() {
        return data;
    }
    
    /**
     * 设置位置
     *
     * @param position
     */
    public void setPosition(int position) {
        this.position = position;
    }
    
    /**
     * 取得位置
     *
     * @return position
     */
    public int getPosition() {
        return position;
    }
    
    /**
     * 子类复写，绘制View
     *
     * @return
     */
    protected abstract View createView();
    
    /**
     * 子类复写，绑定数据到view
     */
    public abstract void bindData();
    
    
    
}
