// Stand-in for TagFlowLayout (com.zhy.view.flowlayout), which no registry serves here: a
// FlowLayout filled from a TagAdapter; tapping a tag reports its position as the selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports just the tapped position and keeps no state; the library toggles
                    // tags and reports every checked one.
                    if (onSelectListener != null) onSelectListener.onSelected(Collections.singleton(position));
                }
            });
            addView(tag);
        }
    }
}
