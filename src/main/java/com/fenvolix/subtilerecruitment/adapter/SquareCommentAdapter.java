/*
 * Fills each comment row with the commenter's name, the reply text and the reply time from a
 * detail-comment bean. It binds text only and sets no click handling.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.SquareDetailCommentBean;

import java.util.List;

public class SquareCommentAdapter extends BaseRecycleViewAdapter<SquareDetailCommentBean> {
    public SquareCommentAdapter(Context context, List<SquareDetailCommentBean> data, int layoutId) {
        super(context, data, layoutId);
    }
    @Override
    public void onBind(SquareDetailCommentBean squareDetailCommentBean, ViewHolder holder, int position) {
        TextView name = holder.getView(R.id.tv_name);
        TextView comment = holder.getView(R.id.tv_comment);
        TextView date = holder.getView(R.id.tv_date);
        // All three fields are set on every bind, so a recycled row never keeps an earlier
        // comment's text.
        name.setText(squareDetailCommentBean.getName());
        comment.setText(squareDetailCommentBean.getReply_content());
        date.setText(squareDetailCommentBean.getReply_time());
    }
}
