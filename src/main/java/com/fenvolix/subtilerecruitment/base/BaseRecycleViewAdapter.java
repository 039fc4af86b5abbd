/*
 * RecyclerView adapter base that inflates one layout for every row and passes each row's item,
 * holder and position to onBind.
 */
package com.fenvolix.subtilerecruitment.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Held by reference, not copied; getItemCount and onBind read it directly, so outside changes
     * need a notify call.
     */
    protected List<T> data;
    private int layoutId;

    public BaseRecycleViewAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets the parent's layout params
        // and RecyclerView attaches it itself.
        return new ViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBind(data.get(position), holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void notifyDataSetChanged(List<T> list) {
        // Appends rather than replaces, then redraws every row: 10 items plus a page of 5 gives
        // 15.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public abstract void onBind(T t, ViewHolder holder, int position);
}
