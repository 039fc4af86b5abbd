/*
 * RecyclerView holder that caches child-view lookups by id in a SparseArray kept as the item
 * root's tag.
 */
package com.fenvolix.subtilerecruitment.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder {

    private View rootView;

    public ViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }


    public <T> T getView(int resourceId) {
        // The root's tag is reserved for this cache; any other tag object would fail this cast.
        SparseArray<View> viewHolder = (SparseArray<View>) rootView.getTag();

        if (viewHolder == null) {

            viewHolder = new SparseArray<View>();
            rootView.setTag(viewHolder);
        }


        View childView = viewHolder.get(resourceId);

        // An id missing from the item caches null, so it is searched again on every call.
        if (childView == null) {
            childView = rootView.findViewById(resourceId);
            viewHolder.put(resourceId, childView);
        }

        return (T) childView;

    }
}
