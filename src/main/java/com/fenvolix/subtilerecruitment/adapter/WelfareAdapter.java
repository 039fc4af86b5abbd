/*
 * Lists welfare labels as text rows and reports a row tap to an optional listener.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.CompanyLableBean;

import java.util.List;

public class WelfareAdapter extends BaseRecycleViewAdapter<CompanyLableBean> {
    /**
     * Null until setListener is called. While it is null, taps are ignored.
     */
    private OnItemClickListener listener;
    public WelfareAdapter(Context context, List<CompanyLableBean> data, int layoutId) {
        super(context, data, layoutId);
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onBind(CompanyLableBean welfareBean, ViewHolder holder, int position) {
        TextView lable = holder.getView(R.id.tv_text);
        lable.setText(welfareBean.getLablename());
        // onItemClick takes no arguments, so the host learns that a label was tapped but not which
        // one or at what position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick();
                }
            }
        });
    }
    public interface OnItemClickListener{
        void onItemClick();
    }
}
