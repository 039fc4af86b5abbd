/*
 * Binds one account-ledger entry per row. The entry's description, creation date, balance and
 * amount go into four text views as the bean returns them, and its class code picks the row icon.
 * Views are looked up through the holder on each bind, so this adapter keeps no state beyond what
 * the base adapter holds.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.AccountDetailBean;
import com.fenvolix.subtilerecruitment.util.GlideUtil;

import java.util.List;

public class AccountDetailAdapter extends BaseRecycleViewAdapter<AccountDetailBean> {
    public AccountDetailAdapter(Context context, List<AccountDetailBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(AccountDetailBean accountDetailBean, ViewHolder holder, int position) {
        ImageView ivType = holder.getView(R.id.iv_type);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvYue = holder.getView(R.id.tv_yue);
        TextView tvMoney = holder.getView(R.id.tv_money);
        tvType.setText(accountDetailBean.getAdesc());
        tvDate.setText(accountDetailBean.getCreateDate());
        tvYue.setText(accountDetailBean.getYve());
        tvMoney.setText(accountDetailBean.getMoney());
        // Only a class code of exactly "1" shows the mingxi_shou icon. Any other value, including
        // null or an empty string, falls to mingxi_zhi. Putting the constant first in equals keeps
        // a null code from throwing.
        if ("1".equals(accountDetailBean.getClassX())) {
            GlideUtil.showWithRes(R.drawable.mingxi_shou, ivType);
        } else {
            GlideUtil.showWithRes(R.drawable.mingxi_zhi, ivType);
        }

    }
}
