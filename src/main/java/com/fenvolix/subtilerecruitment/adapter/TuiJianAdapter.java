/*
 * Shows a ranking of referrers, with avatar, name and total amount, plus a rank marker taken only
 * from the row position. The first three rows show a medal image instead of the rank text. Later
 * rows show "NO." followed by the one-based position, so the order of the data decides each rank.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.TuiJianBean;
import com.fenvolix.subtilerecruitment.util.GlideUtil;

import java.util.List;

public class TuiJianAdapter extends BaseRecycleViewAdapter<TuiJianBean> {
    public TuiJianAdapter(Context context, List<TuiJianBean> data, int layoutId) {
        super(context, data, layoutId);
    }
    @Override
    public void onBind(TuiJianBean tuiJianBean, ViewHolder holder, int position) {
        ImageView ivLeavel = holder.getView(R.id.iv_level);
        ImageView ivHeader = holder.getView(R.id.iv_header);
        TextView tvLeavel = holder.getView(R.id.tv_leavel);
        TextView name = holder.getView(R.id.tv_name);
        TextView money = holder.getView(R.id.tv_money);
        GlideUtil.showCircleImg(tuiJianBean.getHead_portrait(), ivHeader);
        // Rank text is one-based: position 0 gives "NO.1" and position 4 gives "NO.5". It is set
        // for every row but visible only from the fourth row on.
        tvLeavel.setText("NO." + (position+1));
        name.setText(tuiJianBean.getName());
        money.setText(tuiJianBean.getZong() + "元");
        // Both views get their visibility set in every case because rows are recycled. A row that
        // showed a medal must hide it again when rebound at position 3 or later. INVISIBLE keeps
        // each view's space, so the row layout does not shift between medal rows and text rows.
        switch (position){
            case 0:
                ivLeavel.setVisibility(View.VISIBLE);
                tvLeavel.setVisibility(View.INVISIBLE);
                GlideUtil.showWithRes(R.drawable.cs_leavel_03, ivLeavel);
                break;
            case 1:
                ivLeavel.setVisibility(View.VISIBLE);
                tvLeavel.setVisibility(View.INVISIBLE);
                GlideUtil.showWithRes(R.drawable.cs_leavel_06, ivLeavel);
                break;
            case 2:
                ivLeavel.setVisibility(View.VISIBLE);
                tvLeavel.setVisibility(View.INVISIBLE);
                GlideUtil.showWithRes(R.drawable.cs_leavel_08, ivLeavel);
                break;
            default:
                ivLeavel.setVisibility(View.INVISIBLE);
                tvLeavel.setVisibility(View.VISIBLE);
                break;
        }
    }
}
