/*
 * Binds one news item per row with its title, creation date, view count and cover image. Tapping
 * the row opens the article in WebViewActivity under the title "资讯详情". The article page is
 * addressed by placing the item's zixunid in the query string.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.HotNewsBean;
import com.fenvolix.subtilerecruitment.ui.main.WebViewActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;

import java.util.List;

public class HotNewsAdapter extends BaseRecycleViewAdapter<HotNewsBean> {
    public HotNewsAdapter(Context context, List<HotNewsBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(final HotNewsBean bean, ViewHolder holder, int position) {
        TextView title = holder.getView(R.id.tv_title);
        TextView date = holder.getView(R.id.tv_date);
        TextView lookNum = holder.getView(R.id.tv_look_num);
        ImageView face = holder.getView(R.id.iv_face);
        title.setText(bean.getInformation_title());
        date.setText(bean.getCreate_time());
        lookNum.setText(bean.getBrowse_amount());
        GlideUtil.showWithUrl(bean.getInformation_photo(), face);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is formatted in with %s when the row is tapped; a null id would be
                // written as the text "null".
                WebViewActivity.startMe(context, "资讯详情", String.format("http://w.recruit.example/weipin/homeAppApi/zixunDetail?zixunid=%s", bean.getZixunid()));
            }
        });
    }
}
