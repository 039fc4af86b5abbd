/*
 * Tests the money tab and the withdrawal flow under Robolectric, with native graphics so loaded
 * icons hold real pixels. Tests call the app's Api directly and block on each result to set up
 * backend state, such as withdrawals, identity checks and a bound card. They then drive the
 * screens through the web view's script bridge, calling its methods as the loaded pages would.
 * row() scrolls a list so its holder is laid out, which also triggers paging. green() reads a
 * record icon's colour to tell income from expense.
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.AppTest;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.api.Api;
import com.fenvolix.subtilerecruitment.api.ApiService;
import com.fenvolix.subtilerecruitment.bean.BankCardInfoBean;
import com.fenvolix.subtilerecruitment.ui.MainActivity;
import com.fenvolix.subtilerecruitment.ui.three.BankCardActivity;
import com.fenvolix.subtilerecruitment.widget.AuthorityDialog;
import com.fenvolix.subtilerecruitment.widget.MyWebView;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes decoded bitmaps hold real pixel colours, which green() samples.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoneyTest extends AppTest {
    /**
     * The app's own Api, used to set up and read backend state directly.
     */
    private final Api api = ApiService.getInstance().getApi();

    @Test
    public void moneyTabLoadsUserPageReloadsAndOpensChongzhiDetails() throws Exception {
        String userid = login("13800000000");
        MainActivity main = moneyTab();
        MyWebView web = main.findViewById(R.id.wv);
        ShadowWebView page = shadowOf(web);
        // The money page loads with the logged-in user's id in the query.
        assertEquals("http://app.example/weipin/userAppApi/moneyMore?userid=" + userid, page.getLastLoadedUrl());
        tap(main, R.id.tv_first);
        tap(main, R.id.tv_second);
        // Leaving the tab and coming back reloads the page once.
        assertEquals(1, page.getReloadInvocations());
        web.getWebJs().checkButieAction("1");
        // Choosing a subsidy from the page triggers a second reload, which arrives asynchronously,
        // so the test waits for it.
        await(() -> page.getReloadInvocations() == 2);

        ((View) web.getParent()).findViewById(R.id.tv_action_bar_right_text).performClick();
        Activity detail = next(main);
        RecyclerView rv = detail.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() > 0);
        // The last row (named first) must be the 100.00 reward, an income with a green icon.
        View first = row(rv, rv.getAdapter().getItemCount() - 1);
        assertEquals("入职奖励", text(first, R.id.tv_type));
        assertEquals("100.00", text(first, R.id.tv_money));
        assertTrue(green(first));
    }

    @Test
    public void hourWorkDetailsPageOnScroll() throws Exception {
        String userid = login("13800000000");
        // Nine withdrawals are added up front so the first load shows exactly ten rows, with a
        // withdrawal on top.
        for (int i = 0; i < 9; i++) api.addWithdraw("1", "2").blockingFirst();
        MainActivity main = moneyTab();
        ((MyWebView) main.findViewById(R.id.wv)).getWebJs().checkHourWorkAction();
        Activity hour = next(main);
        assertEquals("http://w.recruit.example/weipin/userAppApi/hourdetails?userid=" + userid, shadowOf((MyWebView) hour.findViewById(R.id.wv)).getLastLoadedUrl());
        tap(hour, R.id.tv_action_bar_right_text);
        Activity detail = next(hour);
        RecyclerView rv = detail.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("提现", text(row(rv, 0), R.id.tv_type));
        // Laying out the tenth row is what makes the list load its next page.
        row(rv, 9);
        await(() -> rv.getAdapter().getItemCount() > 10);
        assertEquals("华兴电子工时收入", text(row(rv, rv.getAdapter().getItemCount() - 1), R.id.tv_type));
    }

    @Test
    public void withdrawFromMoneyPageChecksAmountAndLowersBalance() throws Exception {
        login("13800000000");
        // Makes sure identity and bank card are both verified before withdrawing.
        verify(true);
        // The current balance is read from the yve field of the first record.
        String balance = api.chongzhiRecord(0, 1).blockingFirst().getData().get(0).getYve();
        MainActivity main = moneyTab();
        ((MyWebView) main.findViewById(R.id.wv)).getWebJs().checkTiXianAction(balance);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity pull = next(main);
        Spanned shown = (Spanned) ((TextView) pull.findViewById(R.id.tv_money)).getText();
        ForegroundColorSpan colour = shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
        // The coloured span must cover exactly the balance text.
        assertEquals(balance, shown.subSequence(shown.getSpanStart(colour), shown.getSpanEnd(colour)).toString());
        BankCardInfoBean card = api.echoBankCard().blockingFirst().getData();
        // The card row fills in asynchronously and shows the holder and the number separated by a
        // space.
        await(() -> text(pull.getWindow().getDecorView(), R.id.tv_bank_card).equals(card.getCardholder() + " " + card.getBank_card_number()));

        // Each invalid amount paired with the toast it must give: empty, a leading dot, and zero.
        String[][] refused = {{"", "提现金额不能为空"}, {".5", "输入金额不合法"}, {"0.00", "提现金额必须大于零"}};
        for (String[] r : refused) {
            withdraw(pull, r[0]);
            assertEquals(r[1], toast());
        }
        // An amount above the balance is refused by the backend.
        withdraw(pull, "99999");
        await(() -> "余额不足".equals(toast()));
        withdraw(pull, "1.5");
        await(() -> "提现成功".equals(toast()));
        assertTrue(pull.isFinishing());

        ((View) main.findViewById(R.id.wv).getParent()).findViewById(R.id.tv_action_bar_right_text).performClick();
        RecyclerView rv = next(main).findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() > 0);
        View record = row(rv, 0);
        assertEquals("-1.50", text(record, R.id.tv_money));
        // The record's new balance is the old one minus 1.5 in BigDecimal, keeping two decimals:
        // 100.00 − 1.5 gives 98.50.
        assertEquals(new BigDecimal(balance).subtract(new BigDecimal("1.5")).toString(), text(record, R.id.tv_yue));
        // A withdrawal is an expense, so the icon is red.
        assertFalse(green(record));
    }

    @Test
    public void withdrawNeedsVerificationThenCard() throws Exception {
        login("13740000001");
        HourWorkActivity hour = start(HourWorkActivity.class);
        ((MyWebView) hour.findViewById(R.id.wv)).getWebJs().tixianAction("0.00");
        await(() -> ShadowDialog.getLatestDialog() instanceof AuthorityDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Identity is verified but no card is bound, so the next attempt sends the user to bind a
        // card.
        verify(false);
        ((MyWebView) hour.findViewById(R.id.wv)).getWebJs().tixianAction("0.00");
        await(() -> shadowOf(hour).peekNextStartedActivity() != null);
        assertEquals(BankCardActivity.class.getName(), shadowOf(hour).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void companyTixianListsThatCompanysHourRecords() throws Exception {
        login("13800000000");
        HourWorkActivity hour = start(HourWorkActivity.class);
        ((MyWebView) hour.findViewById(R.id.wv)).getWebJs().companyTixian("3");
        Activity tixian = next(hour);
        RecyclerView rv = ((SwipeRecyclerView) tixian.findViewById(R.id.rv)).getRecyclerView();
        // Waits for more than one row, then idles so the count settles at two.
        await(() -> rv.getAdapter().getItemCount() > 1);
        idle();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("速达物流工时收入", text(row(rv, 0), R.id.tv_type));
        assertEquals("+480.00", text(row(rv, 0), R.id.tv_money));
    }

    /** The user allows the location MainActivity asks for, then opens the money tab. */
    private static MainActivity moneyTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.tv_second);
        return main;
    }

    /**
     * Submits identity verification only when material's if_ren isn't "1". It binds a card only
     * when asked and when echoBankCard's if_bang isn't "1", so calling it again does not resubmit.
     * Both photos are sent with each request.
     */
    private void verify(boolean card) {
        List<MultipartBody.Part> photos = Arrays.asList(photo("positivephoto"), photo("reversephoto"));
        if (!"1".equals(api.material().blockingFirst().getData().getIf_ren())) {
            api.cardRenZheng(form("张三"), form("440301199001011234"), photos).blockingFirst();
        }
        if (card && !"1".equals(api.echoBankCard().blockingFirst().getData().getIf_bang())) {
            Map<String, RequestBody> map = new HashMap<>();
            map.put("cardholder", form("张三"));
            map.put("back_name", form("工商银行"));
            map.put("bank_card_number", form("6222020200112233445"));
            api.bangCard(map, photos).blockingFirst();
        }
    }

    private static RequestBody form(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private static MultipartBody.Part photo(String name) {
        // A one-byte JPEG body whose file name follows the form field.
        return MultipartBody.Part.createFormData(name, name + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1}));
    }

    private static void withdraw(Activity pull, String money) throws Exception {
        ((EditText) pull.findViewById(R.id.et_money)).setText(money);
        tap(pull, R.id.tv_confirm);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * This lays out the real holder rather than binding a detached one.
     * findViewHolderForAdapterPosition gives null for a row that is not laid out.
     */
    private static View row(RecyclerView rv, int position) throws Exception {
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The income icon is a green circle, the expense one a red circle. */
    private static boolean green(View row) throws Exception {
        // Waits until the image loader has set a bitmap.
        ImageView icon = row.findViewById(R.id.iv_type);
        await(() -> icon.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        // If the circle fills the bitmap, the quarter point lies inside it. For a 100 px icon,
        // (25, 25) is about 35 px from the centre, within the 50 px radius.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 4, bitmap.getHeight() / 4);
        return Color.green(pixel) > Color.red(pixel);
    }
}
