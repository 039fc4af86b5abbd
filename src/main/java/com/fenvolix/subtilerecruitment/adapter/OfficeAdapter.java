/*
 * Shows one official reply per row as the fixed prefix "官方回复:" followed by the reply content, with
 * the prefix colored in color_font_orange.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.AdminListBean;

import java.util.List;

public class OfficeAdapter extends BaseRecycleViewAdapter<AdminListBean> {

    public OfficeAdapter(Context context, List<AdminListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(AdminListBean adminListBean, ViewHolder holder, int position) {
        TextView replay = holder.getView(R.id.tv_office_reply);
        String prefix = "官方回复:";
        SpannableString string = new SpannableString(prefix + adminListBean.getReply_content());

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_font_orange));
        // The span ends at prefix.length(), which is 5, so the four characters and the colon are
        // colored and the reply text keeps its default color. SPAN_EXCLUSIVE_EXCLUSIVE keeps the
        // color from spreading to text inserted at either edge.
        string.setSpan(foregroundColorSpan, 0, prefix.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        replay.setText(string);
    }
}
