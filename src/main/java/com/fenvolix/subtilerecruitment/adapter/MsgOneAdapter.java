/*
 * Binds one daily recommendation message per row with its date, title, note and image. Only the
 * image is clickable. It opens the recommendation page in WebViewActivity, titled "今日推荐详情",
 * addressed by the recommendation id and the current user id.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.MsgOneBean;
import com.fenvolix.subtilerecruitment.ui.main.WebViewActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;
import com.fenvolix.subtilerecruitment.util.SpUtil;

import java.util.List;

public class MsgOneAdapter extends BaseRecycleViewAdapter<MsgOneBean> {

    public MsgOneAdapter(Context context, List<MsgOneBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(final MsgOneBean msgOneBean, ViewHolder holder, int position) {
        TextView date = holder.getView(R.id.tv_date);
        TextView title = holder.getView(R.id.tv_title);
        TextView subTitle = holder.getView(R.id.tv_subtitle);
        ImageView face = holder.getView(R.id.iv_face);
        date.setText(msgOneBean.getCreate_time());
        title.setText(msgOneBean.getTitle());
        subTitle.setText(msgOneBean.getNote());
        GlideUtil.showWithUrl(msgOneBean.getPhoto(), face);
        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is read from SpUtil when the image is tapped, not when the row is
                // bound, so the link uses whichever id is stored at that moment. Both values are
                // inserted with %s.
                WebViewActivity.startMe(context, "今日推荐详情", String.format("http://w.recruit.example/weipin/homeAppApi/recommendDetails?recommendid=%s&userid=%s", msgOneBean.getRecommendid(), SpUtil.getUserId()));
            }
        });
    }

}
