/*
 * Wraps a RecyclerView in a SwipeRefreshLayout, and wraps the caller's adapter in an inner adapter
 * that can add one footer row. Scrolling down to the bottom calls loadMore, which sets
 * loadingMore, tells the footer view and asks the listener for a page. stopLoadingMore, complete
 * or onNoMore clear that flag, and a pull-to-refresh clears both loadingMore and noMore. Those
 * flags and loadMoreEnable decide through footerShown whether the extra row exists, so each change
 * to them is followed by notifyDataSetChanged on the wrapper.
 */
package com.ixrivel.view.swiperecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with pull-to-refresh and load-more: reaching the end
 * of the list calls onLoadMore once until stopLoadingMore or complete; after onNoMore it stays
 * quiet until the next refresh. The footer view (a SimpleFooterView unless the caller sets its
 * own) shows the load-more state below the last row.
 */
public class SwipeRecyclerView extends FrameLayout {

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * View type that marks the footer row; onCreateViewHolder and onBindViewHolder send every
     * holder of this type to the footer, so a caller's adapter must not return this value for its
     * own rows.
     */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final FooterAdapter footerAdapter = new FooterAdapter();
    private RecyclerView.Adapter adapter;
    private View footerView;
    private FooterViewListener footerListener;
    private OnLoadListener onLoadListener;
    /**
     * When false, loadMore returns at once and footerShown hides the footer.
     */
    private boolean loadMoreEnable = true;
    /**
     * True from loadMore until stopLoadingMore, complete, onNoMore or a refresh, so repeated
     * scroll events at the bottom give one onLoadMore.
     */
    private boolean loadingMore;
    /**
     * Set only by onNoMore and cleared only by a pull-to-refresh; while set, the footer stays
     * shown and loadMore stays quiet.
     */
    private boolean noMore;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The default footer goes through setFooterView, so footerView and footerListener are the
        // same object from the start.
        setFooterView(new SimpleFooterView(context));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from the first page, so it reopens load-more after
                // onNoMore and drops a pending load-more; the notify then removes the footer row
                // because neither flag is set any more.
                noMore = false;
                loadingMore = false;
                footerAdapter.notifyDataSetChanged();
                if (onLoadListener != null) {
                    onLoadListener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false once
                // the list can move no further down; a list too short to scroll gives no positive
                // dy and never starts a load-more here.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The bounded type makes the caller pass one object that is both the view drawn as the footer
     * row and the listener told about the loading and no-more states.
     */
    public <V extends View & FooterViewListener> void setFooterView(V footer) {
        footerView = footer;
        footerListener = footer;
        footerAdapter.notifyDataSetChanged();
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
        footerAdapter.notifyDataSetChanged();
    }

    public void setRefreshEnable(boolean refreshEnable) {
        swipeRefreshLayout.setEnabled(refreshEnable);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * The observer is moved from the old adapter to the new one, so only the current adapter's
     * changes reach the wrapper; the RecyclerView always gets the wrapper, and a null adapter
     * fails at the register call.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(footerAdapter.observer);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(footerAdapter.observer);
        recyclerView.setAdapter(footerAdapter);
    }

    private void loadMore() {
        // Each guard stops a second or badly timed onLoadMore: two onScrolled calls at the bottom
        // give one onLoadMore, because the first sets loadingMore before the listener runs.
        if (!loadMoreEnable || loadingMore || noMore || swipeRefreshLayout.isRefreshing() || onLoadListener == null) {
            return;
        }
        loadingMore = true;
        if (footerListener != null) {
            footerListener.onLoadingMore();
        }
        // The notify comes after loadingMore is set, so footerShown now counts the footer row,
        // provided the caller's adapter has items.
        footerAdapter.notifyDataSetChanged();
        // The listener runs last, so a listener that calls stopLoadingMore or onNoMore at once
        // finds the state already set, and its reset is the one that stays.
        onLoadListener.onLoadMore();
    }

    /**
     * Ends a load-more, so reaching the end loads again (unless onNoMore was called).
     */
    public void stopLoadingMore() {
        loadingMore = false;
        footerAdapter.notifyDataSetChanged();
    }

    /**
     * Ends a refresh and a load-more.
     */
    public void complete() {
        swipeRefreshLayout.setRefreshing(false);
        stopLoadingMore();
    }

    /**
     * No more pages: the footer shows the text and load-more stops until the next refresh.
     */
    public void onNoMore(CharSequence message) {
        // noMore keeps the footer row shown, because footerShown accepts either flag, while
        // loadMore returns early.
        noMore = true;
        loadingMore = false;
        if (footerListener != null) {
            footerListener.onNoMore(message);
        }
        footerAdapter.notifyDataSetChanged();
    }

    /**
     * The caller's adapter plus, while loading more or after the last page, the footer row.
     */
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * setAdapter registers this on the caller's adapter. Every change, ranged or not, becomes
         * a full notifyDataSetChanged on the wrapper, because the footer row's presence and
         * position depend on the caller's item count.
         */
        final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        private boolean footerShown() {
            // An empty caller list never gets a lone footer. For example, 10 items with
            // loadingMore true give 11 rows, and with both flags false they give 10.
            return footerView != null && loadMoreEnable && (loadingMore || noMore)
                    && adapter != null && adapter.getItemCount() > 0;
        }

        @Override
        public int getItemCount() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            return footerShown() ? count + 1 : count;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer sits one past the caller's last row: with 10 items, position 10 is the
            // footer and positions 0 to 9 keep the caller's types. That position only exists while
            // footerShown holds.
            return position == adapter.getItemCount() ? FOOTER_TYPE : adapter.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != FOOTER_TYPE) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            // One footer view backs the footer row, so it is detached from any earlier parent
            // before a new holder wraps it, since a View can have only one parent.
            if (footerView.getParent() != null) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            // Item views need RecyclerView's own LayoutParams; the footer takes the full width and
            // its own height.
            footerView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // The anonymous subclass is empty because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(footerView) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer needs no binding, because footerListener calls set its content. Other
            // holders go to the caller's adapter with the same position, which matches because the
            // footer is always last.
            if (holder.getItemViewType() != FOOTER_TYPE) {
                adapter.onBindViewHolder(holder, position);
            }
        }
    }
}
