/*
 * Binds one activity message per row with its date, title and image, and hides the subtitle view
 * with GONE. Only the image is clickable. It opens the activity page in WebViewActivity, titled
 * "活动详情", addressed by the activity id and the current user id.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.MsgThreeBean;
import com.fenvolix.subtilerecruitment.ui.main.WebViewActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;
import com.fenvolix.subtilerecruitment.util.SpUtil;

import java.util.List;

public class MsgThreeAdapter extends BaseRecycleViewAdapter<MsgThreeBean> {

    public MsgThreeAdapter(Context context, List<MsgThreeBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(final MsgThreeBean bean, ViewHolder holder, int position) {
        TextView date = holder.getView(R.id.tv_date);
        TextView title = holder.getView(R.id.tv_title);
        TextView subTitle = holder.getView(R.id.tv_subtitle);
        ImageView face = holder.getView(R.id.iv_face);
        date.setText(bean.getCreate_time());
        title.setText(bean.getRecommended_title());
        // GONE removes the subtitle from the layout, so nothing is left blank under the title.
        // This adapter never sets the subtitle visible again.
        subTitle.setVisibility(View.GONE);
        GlideUtil.showWithUrl(bean.getRecommended_photo(), face);
        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id comes from SpUtil at tap time. Both ids are inserted with %s, so a
                // null would appear as the text "null".
                WebViewActivity.startMe(context, "活动详情", String.format("http://w.recruit.example/weipin/homeAppApi/activityDetails?activitiesid=%s&userid=%s", bean.getActivitiesid(), SpUtil.getUserId()));

            }
        });
    }

}
