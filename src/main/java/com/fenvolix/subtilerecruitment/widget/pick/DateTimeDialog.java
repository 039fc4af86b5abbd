/*
 * Date picker dialog: newInstance builds it through init, addContent inflates dialog_date as its
 * DatePicker, and getSelectedDate formats that picker's date.
 */
package com.fenvolix.subtilerecruitment.widget.pick;

import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.fenvolix.subtilerecruitment.R;

import java.util.Locale;

public class DateTimeDialog extends BaseDialogFragment {
    private DatePicker datePicker;

    public static DateTimeDialog newInstance(int theme, ActionListener listener) {
        return init(new DateTimeDialog(), theme, listener);
    }

    @Override
    protected void addContent(LayoutInflater inflater, LinearLayout content) {
        datePicker = (DatePicker) inflater.inflate(R.layout.dialog_date, content, false);
        content.addView(datePicker);
    }

    /**
     * The picked date as yyyy-MM-dd.
     */
    public String getSelectedDate() {
        // DatePicker months are 0-based, hence the +1; month index 2 and day 5 give "-03-05".
        // Calling this before onCreateView throws, since datePicker is still null.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
    }
}
