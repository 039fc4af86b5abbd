/*
 * Shows one square post passed in through the launching Intent: its author, text, topic label,
 * like state, image grid, official replies and a paged list of all replies. It also lets the user
 * reply to the post and like it. startMe packs the post and its list row into extras, and init
 * reads them back; init must run first, because getComment, sendReplay and clickZan all use the
 * post id held in squareBean. Replies load limit at a time from an offset kept in page, which the
 * scroll listener advances and a successful reply resets to zero. A successful like switches the
 * like views through zanState and posts a ZanEvent with the row so the list screen can mark the
 * same post.
 */
package com.fenvolix.subtilerecruitment.ui.second;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.OfficeAdapter;
import com.fenvolix.subtilerecruitment.adapter.SquareCommentAdapter;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.base.LoadMoreListener;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.bean.SquareBean;
import com.fenvolix.subtilerecruitment.bean.SquareDetailCommentBean;
import com.fenvolix.subtilerecruitment.event.ZanEvent;
import com.fenvolix.subtilerecruitment.util.GlideUtil;
import com.fenvolix.subtilerecruitment.util.InputManagerUtil;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SquareDetailActivity extends BackActivity {

    @BindView(R.id.iv_header)
    ImageView header;
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_date)
    TextView date;
    @BindView(R.id.tv_lable)
    TextView lable;
    @BindView(R.id.tv_zan)
    TextView zan;
    @BindView(R.id.tv_comment)
    TextView comment;
    @BindView(R.id.tv_comment_num)
    TextView commentNum;
    @BindView(R.id.ngv)
    NineGridView nineGridView;
    @BindView(R.id.rv_office)
    RecyclerView officeRv;
    @BindView(R.id.rv_normal)
    RecyclerView normalRv;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_click_zan)
    ImageView ivZan;
    @BindView(R.id.tv_click_zan)
    TextView tvZan;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * Post being shown, read from the "bean" extra in init; its post id keys every request made on
     * this screen.
     */
    private SquareBean squareBean;
    /* 页码 */
    private int page;
    /* 每页数量 */
    private int limit = 10;

    /**
     * Adapter built over commentData; sendReplay clears that same list before reloading replies
     * from offset zero.
     */
    private SquareCommentAdapter commentAdapter;
    private List<SquareDetailCommentBean> commentData;
    /**
     * Row index of this post in the screen that opened it, -1 when the extra is absent; it is only
     * sent back, unchanged, inside ZanEvent.
     */
    private int position;

    /**
     * Kept as a field so each reply response can clear its loading flag, which lets a later scroll
     * ask for the next page.
     */
    private LoadMoreListener loadMoreListener;

    /**
     * The post goes in as a Serializable extra under "bean" and its list row under "position", the
     * two keys init reads back.
     */
    public static void startMe(Context context, SquareBean squareBean, int position) {
        Intent intent = new Intent(context, SquareDetailActivity.class);
        intent.putExtra("bean", squareBean);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_detail;
    }

    @Override
    protected void init() {
        // Both extras are read before any view is filled; a missing "position" yields -1.
        squareBean = (SquareBean) getIntent().getSerializableExtra("bean");
        position = getIntent().getIntExtra("position", -1);
        GlideUtil.showCircleImg(squareBean.getHead_portrait(), header);
        /* 名字 */
        name.setText(squareBean.getName());
        /* 时间 */
        date.setText(squareBean.getCreate_time());
        comment.setText(squareBean.getContent());
        commentNum.setText(squareBean.getPostReplySum());
        // Maps the post's type codes "1" through "5" to topic labels; any other code leaves lab
        // empty, so the label shows no text.
        String lab = "";
        switch (squareBean.getType()) {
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
        /* 话题标签 */
        lable.setText(lab);
        tvCompany.setText(squareBean.getCompany_name());
        /* 点赞人 */
        zan.setText(squareBean.getZanname());
        // The liker-names row is hidden when the server sends no names, so no empty line is shown.
        if (TextUtils.isEmpty(squareBean.getZanname())) {
            zan.setVisibility(View.GONE);
        }
        /* 是否点赞 */
        if ("1".equals(squareBean.getIsGiveLike())) {
            // A post this user has already liked opens with the like views already in their
            // finished, disabled state.
            zanState();
        }
        /* 图片 */
        String images = squareBean.getImgs();
        // Images arrive as one string with URLs joined by '&'; for example "a.jpg&b.jpg" yields
        // two ImageInfo entries, each using the same URL for thumbnail and big image. With no
        // images the grid gets no adapter.
        if (!TextUtils.isEmpty(images)) {
            String[] imgs = squareBean.getImgs().split("&");
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(imgs[i]);
                info.setBigImageUrl(imgs[i]);
                imageInfo.add(info);
            }
            nineGridView.setAdapter(new NineGridViewClickAdapter(context, imageInfo) {
                @Override
                protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                    // 处理图片点击
                    for (int i = 0; i < imageInfo.size(); i++) {
                        ImageInfo info = imageInfo.get(i);
                        View imageView;
                        // The grid shows at most getMaxSize() cells, so any image past that uses
                        // the last visible cell's size and position as its preview starting point.
                        if (i < nineGridView.getMaxSize()) {
                            imageView = nineGridView.getChildAt(i);
                        } else {
                            imageView = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
                        }
                        info.imageViewWidth = imageView.getWidth();
                        info.imageViewHeight = imageView.getHeight();
                        int[] points = new int[2];
                        imageView.getLocationInWindow(points);
                        info.imageViewX = points[0];
                        // The window Y position minus the status bar height gives a position
                        // measured from below the status bar.
                        info.imageViewY = points[1] - getStatusHeight(context);
                    }
                    // A post with a video URL opens the video in an outside viewer instead of the
                    // image preview. The path is appended to a fixed host, and the MIME type is
                    // looked up from the URL's file extension.
                    if (!TextUtils.isEmpty(squareBean.getVideoUrl())) {
                        String url = "http://media.example" + squareBean.getVideoUrl();
                        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        Intent mediaIntent = new Intent(Intent.ACTION_VIEW);
                        mediaIntent.setDataAndType(Uri.parse(url), mimeType);
                        context.startActivity(mediaIntent);
                    } else {
                        // Otherwise the preview screen gets the full list with the measured
                        // positions plus the tapped index, and the default transition animation is
                        // turned off.
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                        bundle.putInt("CURRENT_ITEM", index);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                }
            });
        }
        /* 官方回复 */
        if (squareBean.getAdminList().size() > 0) {
            // Official replies come with the post itself, so they are shown once with no paging;
            // when there are none, the list is hidden.
            OfficeAdapter adapter = new OfficeAdapter(context, squareBean.getAdminList(), R.layout.item_office_reply);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            officeRv.setLayoutManager(manager);
            officeRv.setAdapter(adapter);
        } else {
            officeRv.setVisibility(View.GONE);
        }
        /* 全部回复 */
        commentData = new ArrayList<>();
        // All replies use their own adapter over commentData, which getComment fills one page at a
        // time.
        commentAdapter = new SquareCommentAdapter(context, commentData, R.layout.item_square_all_replay);
        LinearLayoutManager commentManager = new LinearLayoutManager(context);
        normalRv.setLayoutManager(commentManager);
        normalRv.setAdapter(commentAdapter);

        // Each scroll to the end moves the offset forward by one page size: 0, then 10, then 20
        // with limit 10.
        loadMoreListener = new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page += limit;
                getComment(page);
            }
        };
        normalRv.addOnScrollListener(loadMoreListener);
        // The first page loads from offset 0 only after the scroll listener is attached.
        getComment(page);
    }

    /**
     * Asks for limit replies to this post starting at the given offset, using RxUtil.io_main with
     * lifeSubject, and passes the result straight to the comment adapter.
     */
    private void getComment(int page) {
        api.userReplayList(squareBean.getPostid(), page, limit)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<SquareDetailCommentBean>>() {
                    @Override
                    public void receiveResult(List<SquareDetailCommentBean> result) {
                        // The loading flag is cleared on each result so the listener can request
                        // the next page on a later scroll.
                        loadMoreListener.setLoading(false);
                        commentAdapter.notifyDataSetChanged(result);
                    }
                });
    }

    @OnClick(R.id.tv_send_replay)
    public void sendReplay(View view) {
        // The text is trimmed, so a reply made only of spaces is rejected with a toast and nothing
        // is sent.
        String comment = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.showShortToast("评论不能为空!");
            return;
        }
        api.saveReplay(squareBean.getPostid(), comment)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<EmptyBean>() {
                    @Override
                    public void receiveResult(EmptyBean result) {
                        // Once the server accepts the reply, the input is cleared, the keyboard is
                        // hidden and the reply list is reloaded from offset 0 so the new reply
                        // shows. The list and page are reset together; otherwise the reload would
                        // mix with old rows or start past the first page.
                        etComment.setText("");
                        InputManagerUtil.getInstances(SquareDetailActivity.this.context).hideSoftInput(etComment);
                        commentData.clear();
                        page = 0;
                        getComment(page);
                    }
                });
    }

    @OnClick({R.id.tv_click_zan, R.id.iv_click_zan})
    public void clickZan(View view) {
        // Sends a like for this post; the views change only after the server answers successfully.
        api.savePostthumb(squareBean.getPostid())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<EmptyBean>() {
                    @Override
                    public void receiveResult(EmptyBean result) {
                        ToastUtil.showShortToast("点赞成功");
                        zanState();
                        // The event carries this post's row so the list screen can mark that row
                        // as liked.
                        RxBusUtil.postEvent(new ZanEvent(position));
                    }
                });
    }

    /**
     * Shows the liked icon, text and colour, and disables both like views so they cannot send
     * another like.
     */
    private void zanState() {
        GlideUtil.showWithRes(R.drawable.ic_square_zan_13, ivZan);
        tvZan.setText("已点赞");
        tvZan.setTextColor(getResources().getColor(R.color.color_font_orange));
        tvZan.setEnabled(false);
        ivZan.setEnabled(false);
    }
}
