/*
 * A ScrollView with the two standard constructors, for creating it from XML or code; it adds no
 * behaviour of its own.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NotifyingScrollView extends ScrollView {

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
