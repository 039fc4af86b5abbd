/*
 * Shows each work experience entry with company, salary, start and leave dates and work area. A
 * work card photo section appears only when a photo URL is present. A long press on the row opens
 * a delete dialog built with the entry's id. This adapter does not remove the item from its own
 * list.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.WorkExperienceBean;
import com.fenvolix.subtilerecruitment.util.GlideUtil;
import com.fenvolix.subtilerecruitment.widget.DeleteDialog;

import java.util.List;

public class WorkExperienceAdapter extends BaseRecycleViewAdapter<WorkExperienceBean> {
    public WorkExperienceAdapter(Context context, List<WorkExperienceBean> data, int layoutId) {
        super(context, data, layoutId);
    }
    @Override
    public void onBind(final WorkExperienceBean bean, ViewHolder holder, int position) {
        TextView name = holder.getView(R.id.tv_name);
        TextView salary = holder.getView(R.id.tv_salary);
        TextView workDate = holder.getView(R.id.tv_work_date);
        TextView outDate = holder.getView(R.id.tv_out_date);
        TextView place = holder.getView(R.id.tv_work_location);
        View llCard = holder.getView(R.id.ll_card);
        ImageView iv = holder.getView(R.id.iv_card);
        name.setText(bean.getCompany_name());
        salary.setText(bean.getMoney_salary());
        workDate.setText(bean.getInduction_time());
        outDate.setText(bean.getDeparture_time());
        place.setText(bean.getWork_area());
        // GONE removes the card section from the layout, so rows without a photo are shorter.
        // Visibility is set in both branches because a recycled row may have shown a card before.
        if (TextUtils.isEmpty(bean.getWork_card_photo())) {
            llCard.setVisibility(View.GONE);
        } else {
            llCard.setVisibility(View.VISIBLE);
            GlideUtil.showWithUrl(bean.getWork_card_photo(), iv);
        }
        // Returning true consumes the long press, so no ordinary click is delivered after the
        // dialog opens.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DeleteDialog deleteDialog = new DeleteDialog(context, bean.getJingliid());
                deleteDialog.show();
                return true;
            }
        });
    }
}
