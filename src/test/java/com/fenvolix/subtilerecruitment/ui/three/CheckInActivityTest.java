/*
 * Checks the check-in page and its records list. openRecords logs in, fixes a location, grants
 * camera and storage permissions, and opens CheckInActivity and then the records screen. It stores
 * both activities and the records RecyclerView in fields that the tests and text read afterwards,
 * so it must run first in every test. Correction screens are filled through typeAndSend and
 * albumPhoto; albumPhoto feeds a picture through a fake media store. The tests check that a
 * correction needs both a remark and a photo, and that a sent one marks its record as corrected.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.AppTest;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.ui.first.OffLineStoreActivityTest;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

/**
 * The tall-screen qualifier keeps every record row attached. This matters because text reads rows
 * by child index, not by adapter position.
 */
@Config(shadows = AppTest.Geocoding.class, qualifiers = "h2000dp")
public class CheckInActivityTest extends AppTest {

    Activity checkIn, records;
    RecyclerView rv;

    void openRecords() throws Exception {
        login("13800000000");
        // The location must be set before CheckInActivity starts, since the page URL carries the
        // place name.
        OffLineStoreActivityTest.locate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        checkIn = start(CheckInActivity.class);
        tap(checkIn, R.id.tv_action_bar_right_text);
        records = next(checkIn);
        rv = ((SwipeRecyclerView) records.findViewById(R.id.rv)).getRecyclerView();
        // No row is read until the adapter holds more than one item.
        await(() -> rv.getAdapter().getItemCount() > 1);
    }

    String text(int row, int id) {
        // A child index equals the row number only while the list sits at its top with all rows
        // attached.
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Returns the toast that the confirm produced, so tests can compare it with the refusal text.
     */
    static String typeAndSend(Activity buka, String remark) throws Exception {
        ((TextView) buka.findViewById(R.id.et_remark)).setText(remark);
        tap(buka, R.id.tv_confirm);
        return toast();
    }

    /** Picks an image in the album, which hands back its content Uri. */
    static void albumPhoto(Activity buka) throws Exception {
        // The second option of the photo dialog is the album. The screen then waits for an
        // activity result.
        tap(buka, R.id.iv_card);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        // Registers a fake media provider, so the insert below yields a content Uri that has a
        // DATA path.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, "p.jpg");
        Uri uri = buka.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        Cursor c = buka.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        c.moveToFirst();
        // A real 1600x1200 JPEG is written at the path the media store reports, because the screen
        // reads the file behind the Uri.
        File file = new File(c.getString(0));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the pending album request with the inserted Uri.
        shadowOf(buka).receiveResult(shadowOf(buka).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        // uploadImgPath is read by reflection. It becomes non-null once the screen has processed
        // the picture.
        await(() -> getField(buka, "uploadImgPath") != null);
    }

    @Test
    public void checkInPageRecordsAndCorrectionOfAMissedPunch() throws Exception {
        openRecords();
        // The page URL must end with the user id that login returns and the URL-encoded place
        // name.
        assertTrue(shadowOf((WebView) checkIn.findViewById(R.id.wv)).getLastLoadedUrl()
                .endsWith("mysignin?userid=" + login("13800000000") + "&dingwei=" + Uri.encode("深圳市宝安区新安街道")));
        // Records are listed newest first.
        assertEquals("2024-03-13 2024-03-12 2024-03-11", text(0, R.id.tv_date) + " " + text(1, R.id.tv_date) + " " + text(2, R.id.tv_date));
        rv.getChildAt(1).findViewById(R.id.tv_buka_1).performClick();
        Activity buka = next(records);
        // A remark without a photo is refused.
        assertEquals("描述或者照片不为空", typeAndSend(buka, "忘记打卡"));
        albumPhoto(buka);
        tap(buka, R.id.tv_confirm);
        await(buka::isFinishing);
        assertEquals("提交成功", toast());
        // The record's first correction label changes only after the list reloads, hence the wait.
        await(() -> "已补卡>".equals(text(1, R.id.tv_buka_1)));

        rv.getChildAt(1).findViewById(R.id.tv_buka_1).performClick();
        Activity again = next(records);
        // Reopening a corrected record shows the remark that was saved with it.
        await(() -> "忘记打卡".equals(((TextView) again.findViewById(R.id.et_remark)).getText().toString()));
    }

    @Test
    public void pickedDayShowsItsRecordsAndClockOutCorrectionNeedsRemark() throws Exception {
        openRecords();
        tap(records, R.id.iv_right);
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is the third month. This is the month of
        // the records shown in the other test.
        day.updateDate(2024, 2, 11);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count and the first row's date together show that the list now holds only the picked
        // day.
        await(() -> rv.getAdapter().getItemCount() == 2 && "2024-03-11".equals(text(0, R.id.tv_date)));
        idle();
        // After idling, the count must still be 2, which shows no later load replaced the filtered
        // list.
        assertEquals(2, rv.getAdapter().getItemCount());

        rv.getChildAt(0).findViewById(R.id.tv_buka_2).performClick();
        Activity buka = next(records);
        albumPhoto(buka);
        // With a photo but an empty remark, the correction is still refused.
        assertEquals("描述或者照片不为空", typeAndSend(buka, ""));
        typeAndSend(buka, "手机没电");
        await(buka::isFinishing);
        // After sending, the list returns to the full records (11 items). The picked day, in the
        // third row, then shows its clock-out as corrected.
        await(() -> rv.getAdapter().getItemCount() == 11 && "已补卡>".equals(text(2, R.id.tv_buka_2)));
    }
}
