/*
 * Lists the user's check-in records page by page. The list base class calls getList with a page
 * number, and results flow into its shared observer and the adapter. The calendar icon replaces
 * the list with the records of one picked day, and any BuKaEvent on the bus triggers a full
 * refresh. Bus registration happens in getLayoutId and is undone in onDestroy, so the two must
 * stay paired.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.CheckInRecordAdapter;
import com.fenvolix.subtilerecruitment.base.BaseListActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.CheckInRecordBean;
import com.fenvolix.subtilerecruitment.event.BuKaEvent;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CheckRecordActivity extends BaseListActivity<CheckInRecordBean, CheckInRecordAdapter> {

    @Override
    protected int getLayoutId() {
        // Registers with the bus as a side effect of supplying the layout, so that updateUI can
        // receive events; onDestroy unregisters.
        RxBusUtil.register(this);
        return R.layout.activity_check_record;
    }

    @Override
    protected void getList(int p) {
        // p is the page requested by the base class and limit is its page size. Results go to the
        // base class's shared observer.
        api.cardRecord(p, limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(observer);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_check_in_record_layout;
    }

    public static void startMe(Context context) {
        Intent intent = new Intent(context, CheckRecordActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_right)
    public void selectDate() {
        // c starts at today. It supplies the dialog's initial date and later holds the picked
        // date.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based like Calendar's month, so it can be passed straight to
                // set.
                c.set(year, monthOfYear, dayOfMonth);
                // Formats the picked day as year-month-day with two-digit month and day; for
                // example, month index 2 and day 5 come out as 03 and 05.
                String time = DateFormat.format("yyy-MM-dd", c).toString();
                // Empties the paged list first, so only the picked day's result is handed to the
                // adapter.
                data.clear();
                api.cardRecordByDate(time).compose(RxUtil.io_main(lifeSubject))
                        .subscribe(new BaseObserver<List<CheckInRecordBean>>() {
                            @Override
                            public void receiveResult(List<CheckInRecordBean> result) {
                                adapter.notifyDataSetChanged(result);
                            }
                        });
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current time, so no future day can be chosen.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    @Subscribe
    public void updateUI(BuKaEvent event) {
        // Any BuKaEvent reloads the list through the base class refresh; the event's contents are
        // not read.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown, matching the register call in getLayoutId.
        RxBusUtil.unRegister(this);
    }

}
