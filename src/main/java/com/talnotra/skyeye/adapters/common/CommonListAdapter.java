/*
 * Base RecyclerView adapter over a List<T>. Positions below data.size() are data rows, bound
 * through the subclass's bindItem; one optional trailing position shows either the loading view or
 * the footer view. Binding the loading row sets loadingMore and posts
 * OnLoadMoreListener.onLoadMore. The caller ends that round with appendData or
 * notifyLoadMoreFinished; both clear the flag, so the next bind of the loading row can fire again.
 * Load-more needs openLoadMore and setOnLoadMoreListener both set before the loading row can
 * appear.
 */
package com.talnotra.skyeye.adapters.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 列表通用适配器：一种条目布局，可加一个底部 View，可开启滑到底部自动加载更多。
 * 加载更多时最后显示加载 View，并回调 OnLoadMoreListener；appendData 或 notifyLoadMoreFinished 结束这次加载。
 */
public abstract class CommonListAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Reserved types for the trailing row; getDataItemViewType must never return either value, or
     * a data row would be created as a footer or loading row.
     */
    protected static final int TYPE_FOOTER = 0x10000001;
    protected static final int TYPE_LOADING = 0x10000002;

    protected Context context;
    protected int layoutId;
    protected List<T> data;
    protected LayoutInflater inflater;

    private View footerView;
    private View loadingView;
    private boolean loadMoreEnabled;
    /**
     * Stays true from the bind of the loading row until appendData or notifyLoadMoreFinished,
     * which blocks repeated onLoadMore calls while the row is still bound.
     */
    private boolean loadingMore;
    /**
     * Zero until openLoadMore is called; with zero, the size check in showLoadMore passes for any
     * non-empty list.
     */
    private int pageSize;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public CommonListAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        // A null list becomes an empty ArrayList, so data.size() never needs a null check; a list
        // passed in is kept by reference.
        this.data = data == null ? new ArrayList<T>() : data;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract void bindItem(RecyclerViewHolder holder, T item);

    public List<T> getData() {
        return data;
    }

    /**
     * 加载更多时追加到末尾，否则用新数据替换（保留调用方的集合引用）。追加也结束本次加载更多。
     */
    public void appendData(List<T> newData, boolean isLoadMore) {
        // With isLoadMore the new rows are added to the current list with addAll. Otherwise
        // newData itself becomes the list, so later appends write into the caller's list.
        if (isLoadMore) {
            if (newData != null) {
                data.addAll(newData);
            }
        } else {
            data = newData == null ? new ArrayList<T>() : newData;
        }
        // Cleared in both branches, so a full refresh also ends a pending load round.
        loadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * 结束本次加载更多；hasMore 为 false 时不再加载更多。
     */
    public void notifyLoadMoreFinished(boolean hasMore) {
        loadingMore = false;
        // false hides the loading row for good; if a footer is set, the footer takes the trailing
        // position again.
        loadMoreEnabled = hasMore;
        notifyDataSetChanged();
    }

    /**
     * 开启加载更多：数据不少于一页 pageSize 条时，滑到底部才去加载。
     */
    public void openLoadMore(int pageSize, boolean enable) {
        // Sets state without notifying; the trailing row changes at the next refresh. Example:
        // pageSize 20 with 15 items shows no loading row.
        this.pageSize = pageSize;
        this.loadMoreEnabled = enable;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * 设置唯一的底部 View，传 null 去掉。
     */
    public void addFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    private boolean showLoadMore() {
        // All conditions must hold. With pageSize 10: 10 rows show the loading row, 9 rows show
        // only the footer if one is set, and 0 rows show neither.
        return loadMoreEnabled && onLoadMoreListener != null && data.size() >= pageSize && data.size() > 0;
    }

    private int extraCount() {
        // The loading row wins over the footer, so there is never more than one extra row.
        return showLoadMore() ? 1 : (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        return data.size() + extraCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= data.size()) {
            // Every position past the data is the single trailing row.
            return showLoadMore() ? TYPE_LOADING : TYPE_FOOTER;
        }
        return getDataItemViewType(position);
    }

    /**
     * 数据条目的类型，多种布局的子类覆盖。
     */
    protected int getDataItemViewType(int position) {
        return 0;
    }

    /**
     * 数据条目的布局，多种布局的子类覆盖。
     */
    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            // With no view set, a plain empty View is created, so the position exists but shows
            // nothing.
            return new RecyclerViewHolder(detached(loadingView != null ? loadingView : new View(context)));
        }
        if (viewType == TYPE_FOOTER) {
            return new RecyclerViewHolder(detached(footerView != null ? footerView : new View(context)));
        }
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        final RecyclerViewHolder holder = new RecyclerViewHolder(inflater.inflate(getLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the holder may have moved since it
                // was created; the range check skips the trailing row and stale positions.
                int position = holder.getLayoutPosition();
                if (onItemClickListener != null && position >= 0 && position < data.size()) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    /**
     * The same footer or loading View instance is reused by every holder created for it, and a
     * View can have only one parent. It is therefore removed from any previous parent first, and
     * gets layout params only when it has none.
     */
    private View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_LOADING) {
            // Only the first bind in a round calls the listener; later binds in the same round do
            // nothing.
            if (!loadingMore) {
                loadingMore = true;
                // 不在 RecyclerView 布局过程中回调，监听者可能立即刷新数据
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                });
            }
            return;
        }
        if (viewType == TYPE_FOOTER) {
            return;
        }
        // Only data types reach here, so the position is below data.size().
        bindItem(holder, data.get(position));
    }
}
