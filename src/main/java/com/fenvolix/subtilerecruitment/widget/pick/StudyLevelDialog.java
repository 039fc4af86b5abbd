/*
 * Single-column picker over the fixed LEVELS list; getSelectedItem wraps the label at the picker's
 * current index in a StudyLevelItem.
 */
package com.fenvolix.subtilerecruitment.widget.pick;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class StudyLevelDialog extends BaseDialogFragment {
    private static final String[] LEVELS = {"初中及以下", "高中", "中专", "大专", "本科", "硕士及以上"};
    private NumberPicker picker;

    public static StudyLevelDialog newInstance(int theme, ActionListener listener) {
        return init(new StudyLevelDialog(), theme, listener);
    }

    @Override
    protected void addContent(LayoutInflater inflater, LinearLayout content) {
        picker = new NumberPicker(getActivity());
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The range 0..5 matches LEVELS, so a picker value indexes the array directly. The range
        // is set before setDisplayedValues, which needs at least that many names.
        picker.setMinValue(0);
        picker.setMaxValue(LEVELS.length - 1);
        picker.setDisplayedValues(LEVELS);
        // Without wrapping, scrolling stops at the first and last level.
        picker.setWrapSelectorWheel(false);
        content.addView(picker);
    }

    public StudyLevelItem getSelectedItem() {
        return new StudyLevelItem(LEVELS[picker.getValue()]);
    }
}
