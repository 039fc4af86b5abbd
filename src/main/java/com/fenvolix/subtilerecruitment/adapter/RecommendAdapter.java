/*
 * Shows a list of referred friends. Each row has the friend's name, the phone and a state label
 * whose text and color depend on the state code.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.RecommendBean;

import java.util.List;

public class RecommendAdapter extends BaseRecycleViewAdapter<RecommendBean> {
    public RecommendAdapter(Context context, List<RecommendBean> data, int layoutId) {
        super(context, data, layoutId);
    }
    @Override
    public void onBind(RecommendBean recommendBean, ViewHolder holder, int position) {
        TextView name = holder.getView(R.id.tv_name);
        TextView phone = holder.getView(R.id.tv_phone);
        TextView state = holder.getView(R.id.tv_state);
        name.setText(recommendBean.getFriend_name());
        phone.setText(recommendBean.getFriend_phone());
        // Only the exact string "0" selects the not-yet-joined label and its color. Any other
        // value, including null or an empty string, falls to the joined branch with the orange
        // color.
        if("0".equals(recommendBean.getState())){
            state.setText("未入职");
            state.setTextColor(context.getResources().getColor(R.color.color_noruzhi));
        }else{
            state.setText("已入职");
            state.setTextColor(context.getResources().getColor(R.color.color_font_orange));
        }
    }
}
