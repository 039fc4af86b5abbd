/*
 * Drives the square screens end to end. Posts and replies are created through the app's
 * ApiService, then SquareActivity and SquareDetailActivity are checked for tab contents, paging,
 * the refresh after asking, opening images and video, sending replies and likes. The helpers list,
 * count and row turn a pager tab into its RecyclerView and its rows. list must run before row or
 * count, because it selects the page and waits for rows. Rows are matched by their tv_comment
 * text, so each test posts content that names it.
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.AppTest;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.api.ApiService;
import com.fenvolix.subtilerecruitment.ui.first.AskActivity;
import com.fenvolix.subtilerecruitment.ui.main.WebViewActivity;
import com.fenvolix.subtilerecruitment.widget.MyWebView;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SquareActivityTest extends AppTest {

    @Test
    public void squareListsTabsByTypePagesShowsRepliesOpensImagesVideoAndRefreshesOnAQuestion() throws Exception {
        login("13750000001");
        // Eight posts of type "3" are made before the square opens, so its first load already
        // includes them.
        for (int i = 0; i < 8; i++) post("3", "晒妹子" + i);
        WebViewActivity web = start(WebViewActivity.class, new Intent().putExtra("url", "http://w.recruit.example/"));
        ((MyWebView) web.findViewById(R.id.wv)).getWebJs().checkSqureAction();
        SquareActivity sq = (SquareActivity) next(web);
        // The square is reached through the web page's JS bridge. Tab index 5 is expected to carry
        // the short-video label.
        assertEquals("短视频", sq.tabLayout.getTabAt(5).getText());

        final RecyclerView all = list(sq, 0);
        // A first page holds 10 rows. Dragging the list is expected to load a further page, so the
        // count then exceeds 10.
        assertEquals(10, count(all));
        drag(all);
        await(() -> count(all) > 10);
        all.scrollToPosition(0);

        AskActivity ask = start(AskActivity.class, new Intent().putExtra("companyId", "1"));
        ((TextView) ask.findViewById(R.id.et_content)).setText("1375 包吃住吗");
        tap(ask, R.id.tv_action_bar_right_text);
        // Submitting a question reloads the whole list from its first page, which is why the count
        // drops back to exactly 10, with the new question among the rows.
        await(() -> count(all) == 10);
        row(all, "1375 包吃住吗");
        // This user's posts were sent with an empty file list, so each row under the user's masked
        // name must have an empty image grid.
        for (int i = 0; i < 10; i++) {
            View mine = row(all, i);
            if (text(mine, R.id.tv_name).equals("137****0001")) assertEquals(0, ((ViewGroup) mine.findViewById(R.id.ngv)).getChildCount());
        }

        View first = row(list(sq, 1), "华兴电子加班多吗？");
        // The row's name, label, company and comment count are joined so one assertion checks them
        // all.
        assertEquals("小王 问情况 华兴电子 1", text(first, R.id.tv_name) + " " + text(first, R.id.tv_lable) + " " + text(first, R.id.tv_company) + " " + text(first, R.id.tv_comment_num));
        assertEquals("官方回复:旺季每天加班2小时，有加班费", text(first, R.id.tv_office_reply));
        assertEquals("小李 小李:我在那做过，还可以", text(first, R.id.tv_zan_name) + " " + text(first, R.id.tv_normal_replay));
        assertEquals(8, count(list(sq, 3)));

        ((ViewGroup) row(list(sq, 4), "晒一下这个月的工资").findViewById(R.id.ngv)).getChildAt(1).performClick();
        assertEquals("2/2", ((TextView) next(sq).findViewById(R.id.tv_preview_index)).getText().toString());
        ((ViewGroup) row(list(sq, 5), "分拣车间一角").findViewById(R.id.ngv)).getChildAt(0).performClick();
        // A video tile opens no in-app preview. It starts a view intent on the video's address.
        Intent video = shadowOf(sq).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://w.recruit.example/weipin/upload/post4.mp4", video.getAction() + " " + video.getDataString());
        // Opening the previews must leave tab 3 at its eight rows.
        assertEquals(8, count(list(sq, 3)));
    }

    @Test
    public void detailPagesRepliesSendsOneAndLikeMarksOnlyThatRow() throws Exception {
        login("13750000002");
        post("2", "1375 宿舍有空调吗");
        // The new post's id is found by matching its content in what postList returns, since the
        // response of addTiWenPost is not read.
        String postid = ApiService.getInstance().getApi().postList("2", "1", 0, 100).blockingFirst().getData().stream()
                .filter(p -> p.getContent().equals("1375 宿舍有空调吗")).findFirst().get().getPostid();
        // Eleven replies is one more than a page, so the detail's reply list needs a second load.
        for (int i = 0; i < 11; i++) ApiService.getInstance().getApi().saveReplay(postid, "回复" + i).blockingFirst();
        SquareActivity sq = start(SquareActivity.class);
        row(list(sq, 0), "1375 宿舍有空调吗").performClick();
        final SquareDetailActivity detail = (SquareDetailActivity) next(sq);
        assertEquals("137****0002 问吃住 华兴电子 11", detail.name.getText() + " " + detail.lable.getText() + " " + detail.tvCompany.getText() + " " + detail.commentNum.getText());
        // Replies load 10 at a time. Scrolling to the last of them (position 9) brings in the
        // 11th.
        await(() -> detail.normalRv.getAdapter().getItemCount() == 10);
        detail.normalRv.scrollToPosition(9);
        await(() -> detail.normalRv.getAdapter().getItemCount() == 11);

        // An empty reply is refused with a toast.
        tap(detail, R.id.tv_send_replay);
        assertEquals("评论不能为空!", toast());
        detail.etComment.setText("有的");
        tap(detail, R.id.tv_send_replay);
        // After a reply is sent, the list reloads its first page (10 of the 12 replies) and shows
        // the new reply first.
        await(() -> detail.normalRv.getAdapter().getItemCount() == 10);
        assertEquals("有的", text(row(detail.normalRv, 0), R.id.tv_comment));

        // A like changes the label to 已点赞 and disables both like views, so it cannot be sent
        // twice.
        tap(detail, R.id.iv_click_zan);
        await(() -> "已点赞".equals(detail.tvZan.getText().toString()));
        assertFalse(detail.tvZan.isEnabled() || detail.ivZan.isEnabled());
        // The like must show again when the same post is reopened, and must not show on an
        // unrelated post from tab 1.
        row(list(sq, 0), "1375 宿舍有空调吗").performClick();
        assertEquals("已点赞", ((SquareDetailActivity) next(sq)).tvZan.getText().toString());
        row(list(sq, 1), 0).performClick();
        assertEquals("点赞", ((SquareDetailActivity) next(sq)).tvZan.getText().toString());

        // A fresh SquareActivity still shows the like, so the state is not held only by the first
        // activity.
        SquareActivity again = start(SquareActivity.class);
        row(list(again, 0), "1375 宿舍有空调吗").performClick();
        assertEquals("已点赞", ((SquareDetailActivity) next(again)).tvZan.getText().toString());
    }

    /**
     * Creates a post through addTiWenPost from text/plain multipart parts, for company 1 and with
     * no images. blockingFirst waits for the server's answer.
     */
    private static void post(String type, String content) {
        MediaType text = MediaType.parse("text/plain");
        Map<String, RequestBody> map = new HashMap<>();
        map.put("companyid", RequestBody.create(text, "1"));
        map.put("content", RequestBody.create(text, content));
        map.put("type", RequestBody.create(text, type));
        ApiService.getInstance().getApi().addTiWenPost(map, new ArrayList<>()).blockingFirst();
    }

    /**
     * Switches the pager to the tab without animation and asks its adapter for that tab's
     * fragment. It returns the inner RecyclerView once the list shows at least one row besides the
     * footer.
     */
    private static RecyclerView list(SquareActivity sq, int tab) throws Exception {
        sq.viewPager.setCurrentItem(tab, false);
        Fragment f = (Fragment) sq.viewPager.getAdapter().instantiateItem(sq.viewPager, tab);
        RecyclerView rv = ((SwipeRecyclerView) f.getView().findViewById(R.id.rv)).getRecyclerView();
        await(() -> count(rv) > 0);
        return rv;
    }

    /** Rows of a square list, without its footer. */
    private static int count(RecyclerView rv) {
        // Example: a page of 10 posts plus the footer gives an adapter count of 11, and this
        // returns 10.
        return rv.getAdapter().getItemCount() - 1;
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition only finds holders that are laid out.
     * idle lets that layout happen.
     */
    private static View row(RecyclerView rv, int position) throws Exception {
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(RecyclerView rv, String content) throws Exception {
        // Scans the rows in adapter order and returns the first whose tv_comment matches. If none
        // matches, the test fails with an AssertionError.
        for (int i = 0; i < count(rv); i++) {
            View row = row(rv, i);
            if (text(row, R.id.tv_comment).equals(content)) return row;
        }
        throw new AssertionError("no row " + content);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
