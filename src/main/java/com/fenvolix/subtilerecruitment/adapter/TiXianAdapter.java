/*
 * Shows one row per money record, with its description, creation date and amount. Each amount is
 * shown with a leading plus sign.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.TiXianBean;

import java.util.List;

public class TiXianAdapter extends BaseRecycleViewAdapter<TiXianBean> {
    public TiXianAdapter(Context context, List<TiXianBean> data, int layoutId) {
        super(context, data, layoutId);
    }
    @Override
    public void onBind(TiXianBean tiXianBean, ViewHolder holder, int position) {
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvMoney = holder.getView(R.id.tv_money);
        tvType.setText(tiXianBean.getAdesc());
        tvDate.setText(tiXianBean.getCreateDate());
        // The plus sign is prefixed to the raw money value, which is not parsed or formatted; for
        // example, "12.50" shows "+12.50".
        tvMoney.setText("+" + tiXianBean.getMoney());
    }
}
