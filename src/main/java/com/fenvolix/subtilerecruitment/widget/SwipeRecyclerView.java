/*
 * Owns the RecyclerView and wraps the caller's adapter in FooterAdapter, which adds one row at
 * index inner.getItemCount() to show footerText. The flags loading and noMore control load-more.
 * The caller ends each load with stopLoadingMore or onNoMore and each refresh with complete.
 * Load-more needs setAdapter to have been called and a LinearLayoutManager set through
 * getRecyclerView.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Pull to refresh around a RecyclerView whose adapter gets a footer row showing the load-more
 * state. Load more starts when the user's scroll (a drag, its fling, its stop) finds the last item
 * shown, unless a load is running or nothing is left; a layout pass is no scroll.
 */
public class SwipeRecyclerView extends SwipeRefreshLayout {
    /**
     * View type of the footer row; the inner adapter must not use Integer.MAX_VALUE itself.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;

    private RecyclerView recyclerView;
    private RecyclerView.Adapter inner;
    private OnLoadListener listener;
    private boolean loading;
    private boolean noMore;
    private String footerText = "";

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets state so a list that reached its end can load more again; the footer text
                // is cleared but only redrawn at its next bind.
                loading = false;
                noMore = false;
                footerText = "";
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                // Runs on every scroll state change, including the start of a drag, so a list
                // shorter than the screen loads more on the first drag. An empty list never does.
                if (loading || noMore || listener == null || inner == null || inner.getItemCount() == 0
                        || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                // The footer adds one position, so with 10 items the footer is at 10, and any last
                // of 9 or more starts a load.
                if (last >= inner.getItemCount() - 1) {
                    // Set before calling the listener, so scrolls during the load are ignored
                    // until stopLoadingMore or onNoMore clears it.
                    loading = true;
                    showFooter("正在加载...");
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        // Each call makes a new wrapper, which registers an observer on inner in its constructor.
        recyclerView.setAdapter(new FooterAdapter());
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return this;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public void complete() {
        // Only stops the refresh spinner; load-more state is handled by stopLoadingMore and
        // onNoMore.
        setRefreshing(false);
    }

    public void stopLoadingMore() {
        loading = false;
        noMore = false;
        showFooter("");
    }

    public void onNoMore(String text) {
        loading = false;
        noMore = true;
        showFooter(text);
    }

    private void showFooter(final String text) {
        footerText = text;
        if (inner != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the current callback, and the footer index is read at that time,
                    // so items added in the meantime are counted.
                    recyclerView.getAdapter().notifyItemChanged(inner.getItemCount());
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        FooterAdapter() {
            // Any change in inner is passed on as a full refresh, because inner insertions and
            // removals also shift the footer's position.
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions below inner's count keep inner's own types; with 5 items, position 5 is
            // the footer.
            return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != TYPE_FOOTER) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            // 12 dp of vertical padding in pixels: at density 3 that is 36 px.
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(0, pad, 0, pad);
            footer.setTextColor(0xff999999);
            return new RecyclerView.ViewHolder(footer) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position);
            } else {
                ((TextView) holder.itemView).setText(footerText);
                // An empty text collapses the footer to zero height, so no blank row shows between
                // loads.
                holder.itemView.getLayoutParams().height = footerText.isEmpty() ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }
}
