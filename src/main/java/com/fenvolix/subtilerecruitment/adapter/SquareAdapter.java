/*
 * Binds each post in the square feed. A row shows the author avatar and name, time, content,
 * company, reply count, a category label from the type code, an image grid, and two nested reply
 * lists, each shown only when it has entries. Tapping an image plays the post's video in an
 * external viewer when a video path is set. Otherwise it opens the image preview at the tapped
 * index, with each grid cell's size and position attached. Tapping elsewhere on the row opens the
 * post detail screen with the post and its list position.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.SquareBean;
import com.fenvolix.subtilerecruitment.ui.second.SquareDetailActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SquareAdapter extends BaseRecycleViewAdapter<SquareBean> {
    public SquareAdapter(Context context, List<SquareBean> data, int layoutId) {
        super(context, data, layoutId);
    }
    @Override
    public void onBind(final SquareBean squareBean, ViewHolder holder, final int position) {
        ImageView header = holder.getView(R.id.iv_header);
        TextView name = holder.getView(R.id.tv_name);
        TextView date = holder.getView(R.id.tv_date);
        TextView lable = holder.getView(R.id.tv_lable);
        TextView zanName = holder.getView(R.id.tv_zan_name);
        TextView company = holder.getView(R.id.tv_company);
        TextView comment = holder.getView(R.id.tv_comment);
        View normalLayout = holder.getView(R.id.ll_normal);
        TextView commentNum = holder.getView(R.id.tv_comment_num);
        NineGridView nineGridView = holder.getView(R.id.ngv);

        GlideUtil.showCircleImg(squareBean.getHead_portrait(), header);
        name.setText(squareBean.getName());
        date.setText(squareBean.getCreate_time());
        comment.setText(squareBean.getContent());
        company.setText(squareBean.getCompany_name());
        commentNum.setText(squareBean.getPostReplySum());

        // lab starts empty, so any type outside "1" to "5" shows a blank label. A switch on a null
        // String throws NullPointerException.
        String lab = "";
        switch (squareBean.getType()){
            case "1":
                lab = "问情况";
                break;
            case "2":
                lab = "问吃住";
                break;
            case "3":
                lab = "晒妹子";
                break;
            case "4":
                lab = "晒工资";
                break;
            case "5":
                lab = "短视频";
                break;
        }
        lable.setText(lab);
        String images = squareBean.getImgs();
        if(!TextUtils.isEmpty(images)){
            // Image URLs are joined by "&". For example, "a.jpg&b.jpg" yields two ImageInfo
            // entries whose thumbnail and big image use the same URL.
            String[] imgs = squareBean.getImgs().split("&");
            final ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(imgs[i]);
                info.setBigImageUrl(imgs[i]);
                imageInfo.add(info);
            }
            nineGridView.setAdapter(new NineGridViewClickAdapter(context, imageInfo) {
                @Override
                protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                    View imageView;
                    for (int i = 0; i < imageInfo.size(); i++) {
                        ImageInfo info = imageInfo.get(i);
                        if(i < nineGridView.getMaxSize()){
                            imageView = nineGridView.getChildAt(i);
                        }else{
                            imageView = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
                        }
                        info.imageViewWidth = imageView.getWidth();
                        info.imageViewHeight = imageView.getHeight();
                        int[] points = new int[2];
                        imageView.getLocationInWindow(points);
                        info.imageViewX = points[0];
                        // The window Y coordinate is reduced by the status bar height, so it is
                        // measured from below the status bar.
                        info.imageViewY = points[1] - getStatusHeight(context);
                    }
                    // A non-empty video path takes precedence over the image preview, whichever
                    // image is tapped. The path is appended to the fixed host, and the MIME type
                    // is looked up from the file extension so ACTION_VIEW can choose a player; for
                    // example, ".mp4" maps to "video/mp4".
                    if(!TextUtils.isEmpty(squareBean.getVideoUrl())){
                        String url = "http://w.recruit.example" + squareBean.getVideoUrl();
                        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        Intent mediaIntent = new Intent(Intent.ACTION_VIEW);
                        mediaIntent.setDataAndType(Uri.parse(url), mimeType);
                        context.startActivity(mediaIntent);
                    }else{
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        // The preview activity receives the image list with the geometry filled in
                        // above, along with the tapped index, under these two keys.
                        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                        bundle.putInt("CURRENT_ITEM", index);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        ((Activity)context).overridePendingTransition(0, 0);
                    }
                }
            });
        }else{
            // Without images, an empty adapter is still set so a recycled row does not keep the
            // previous post's grid.
            nineGridView.setAdapter(new NineGridViewClickAdapter(context, new ArrayList<ImageInfo>()));
        }

        RecyclerView officeRv = holder.getView(R.id.rv_office);
        // A new adapter and layout manager are created for the nested list on each bind. The admin
        // and user lists are read directly, so beans must carry non-null lists.
        if(squareBean.getAdminList().size() > 0){
            officeRv.setVisibility(View.VISIBLE);
            OfficeAdapter adapter = new OfficeAdapter(context, squareBean.getAdminList(), R.layout.item_office_reply);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            officeRv.setLayoutManager(manager);
            officeRv.setAdapter(adapter);
        }else{
            officeRv.setVisibility(View.GONE);
        }
        // The ordinary reply block appears when there are like names or user replies. Inside it,
        // the like line and the user reply list are each hidden on their own when empty.
        if(!TextUtils.isEmpty(squareBean.getZanname()) || squareBean.getUserList().size()!=0){
            normalLayout.setVisibility(View.VISIBLE);
        }else{
            normalLayout.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(squareBean.getZanname())){
            zanName.setVisibility(View.GONE);
        }else{
            zanName.setVisibility(View.VISIBLE);
            zanName.setText(squareBean.getZanname());
        }

        RecyclerView normalRv = holder.getView(R.id.rv_normal);
        if(squareBean.getUserList().size() > 0){
            normalRv.setVisibility(View.VISIBLE);
            NormalAdapter adapter1 = new NormalAdapter(context, squareBean.getUserList(), R.layout.item_normal_reply);
            LinearLayoutManager manager1 = new LinearLayoutManager(context);
            normalRv.setAdapter(adapter1);
            normalRv.setLayoutManager(manager1);
        }else{
            normalRv.setVisibility(View.GONE);
        }

        // The position captured at bind time is passed to the detail screen along with the bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SquareDetailActivity.startMe(context, squareBean, position);
            }
        });
    }
}
