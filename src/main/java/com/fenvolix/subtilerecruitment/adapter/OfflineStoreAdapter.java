/*
 * Binds each offline store entry into a list row. It loads the first photo of an ampersand-joined
 * photo string into the face image, fills the name, distance, address and phone text, and sets up
 * two taps. Tapping the address opens the map screen for that store bean. Tapping the photo opens
 * a titled web page for the store.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.OfflineStoreBean;
import com.fenvolix.subtilerecruitment.ui.first.LocationMapActivity;
import com.fenvolix.subtilerecruitment.ui.main.WebViewActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;
import com.fenvolix.subtilerecruitment.util.SpUtil;

import java.util.List;

public class OfflineStoreAdapter extends BaseRecycleViewAdapter<OfflineStoreBean> {
    public OfflineStoreAdapter(Context context, List<OfflineStoreBean> data, int layoutId) {
        super(context, data, layoutId);
    }
    @Override
    public void onBind(final OfflineStoreBean bean, ViewHolder holder, int position) {
        ImageView face = holder.getView(R.id.iv_face);
        TextView name = holder.getView(R.id.tv_name);
        TextView distance = holder.getView(R.id.tv_distance);
        TextView location = holder.getView(R.id.tv_location);
        TextView phone = holder.getView(R.id.tv_phone_num);
        String photo = bean.getPhoto();
        // String.split never returns null and gives at least one element for a non-null string.
        // For example, "a.jpg&b.jpg" shows only "a.jpg", and an empty photo string yields one
        // empty entry that is still handed to the image loader.
        String[] photos = photo.split("&");
        if(photos != null && photos.length > 0){
            photo = photos[0];
            GlideUtil.showWithUrl(photo, face);
        }
        name.setText(bean.getName());
        distance.setText(bean.getJuli());
        location.setText(bean.getAddress());
        phone.setText(bean.getPhone());
        // Listeners are set again on every bind because rows are recycled. The final bean captured
        // here is the item currently bound to this row.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationMapActivity.startMe(context, bean);
            }
        });
        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store id and the user id fill the two query parameters through
                // String.format. The user id is read from saved preferences when the photo is
                // tapped, not when the row is bound.
                WebViewActivity.startMe(context, "门店详情", String.format("http://w.recruit.example/weipin/storeAppApi/lineStoreDetails?storeid=%s&userid=%s", bean.getStoreid(), SpUtil.getUserId()));
            }
        });
    }
}
