/*
 * Renders one attendance day per row with a clock-in half and a clock-out half. Each half shows
 * its time and address plus a make-up link. The link's label depends on the bean's make-up flag,
 * and its visibility depends on whether that half has an address. Tapping a link opens
 * BuKaActivity with "1" for clock-in or "2" for clock-out, together with the punch id.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.CheckInRecordBean;
import com.fenvolix.subtilerecruitment.ui.three.BuKaActivity;

import java.util.List;

public class CheckInRecordAdapter extends BaseRecycleViewAdapter<CheckInRecordBean> {
    public CheckInRecordAdapter(Context context, List<CheckInRecordBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(final CheckInRecordBean checkInRecordBean, ViewHolder holder, int position) {
        TextView date = holder.getView(R.id.tv_date);
        TextView time1 = holder.getView(R.id.tv_time_1);
        TextView location1 = holder.getView(R.id.tv_location_1);
        TextView time2 = holder.getView(R.id.tv_time_2);
        TextView location2 = holder.getView(R.id.tv_location_2);
        TextView buka1 = holder.getView(R.id.tv_buka_1);
        TextView buka2 = holder.getView(R.id.tv_buka_2);
        date.setText(checkInRecordBean.getPunch_time());
        time1.setText("上班打卡时间" + checkInRecordBean.getPunch_workTime());
        location1.setText(checkInRecordBean.getPunch_address());
        time2.setText("下班打卡时间" + checkInRecordBean.getPunch_closeTime());
        location2.setText(checkInRecordBean.getPunch_address_close());
        // A flag of "1" marks the missing punch as already made up. Anything else, null included,
        // reads as still to be made up.
        if ("1".equals(checkInRecordBean.getPunch_nocard())) {
            buka1.setText("已补卡>");
        } else {
            buka1.setText("去补卡>");
        }
        if ("1".equals(checkInRecordBean.getPunch_nocard_close())) {
            buka2.setText("已补卡>");
        } else {
            buka2.setText("去补卡>");
        }

        // An empty or null address means no punch was recorded for this half, so the link is
        // shown. INVISIBLE, unlike GONE, keeps the link's space in the layout, so the row keeps
        // the same shape either way.
        if (TextUtils.isEmpty(checkInRecordBean.getPunch_address())) {
            buka1.setVisibility(View.VISIBLE);
        } else {
            buka1.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.isEmpty(checkInRecordBean.getPunch_address_close())) {
            buka2.setVisibility(View.VISIBLE);
        } else {
            buka2.setVisibility(View.INVISIBLE);
        }

        // Listeners are set again on every bind because holders are recycled. The final bean
        // captured here makes the click act on the row currently shown, not on an earlier one.
        buka1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuKaActivity.startMe(context, "1", checkInRecordBean.getPunchid());
            }
        });
        buka2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuKaActivity.startMe(context, "2", checkInRecordBean.getPunchid());
            }
        });

    }
}
