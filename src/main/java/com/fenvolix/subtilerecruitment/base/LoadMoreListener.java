/*
 * Scroll listener that calls onLoadMore once when the last item comes into view, then stays silent
 * until setLoading(false) re-arms it.
 */
package com.fenvolix.subtilerecruitment.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {

    private boolean loading;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Requires a LinearLayoutManager or a subclass; any other layout manager fails this cast.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = manager.getItemCount();
        // Example: with 20 items, seeing position 19 fires it; count > 0 keeps an empty list from
        // firing.
        if (!loading && count > 0 && manager.findLastVisibleItemPosition() == count - 1) {
            loading = true;
            onLoadMore();
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public abstract void onLoadMore();
}
