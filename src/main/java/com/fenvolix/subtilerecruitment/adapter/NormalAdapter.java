/*
 * Shows one user reply per row as "name:content", with the name and colon colored in
 * color_font_orange.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.UserListBean;

import java.util.List;

public class NormalAdapter extends BaseRecycleViewAdapter<UserListBean> {

    public NormalAdapter(Context context, List<UserListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(UserListBean userListBean, ViewHolder holder, int position) {
        TextView replay = holder.getView(R.id.tv_normal_replay);
        String name = userListBean.getName();

        SpannableString string = new SpannableString(name
                + ":"
                + userListBean.getReply_content());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_font_orange));
        // The span runs from 0 to name.length() + 1, so it covers the colon too. For the name "Li"
        // it colors indices 0 to 2, which is "Li:". The name must be non-null, or name.length()
        // throws. A null reply content only appends the text "null".
        string.setSpan(foregroundColorSpan, 0, name.length() + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        replay.setText(string);
    }
}
