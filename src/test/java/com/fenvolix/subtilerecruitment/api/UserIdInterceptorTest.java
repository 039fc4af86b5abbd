/*
 * Checks that a multipart upload made after login is tied to the logged-in user. The head image
 * path the upload returns must come back from usermaterial for the same user.
 */
package com.fenvolix.subtilerecruitment.api;

import com.fenvolix.subtilerecruitment.AppTest;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Form and no-body requests carry the userid in ModifyPhoneActivityTest (updatePhone, the Me tab's material). */
public class UserIdInterceptorTest extends AppTest {

    @Test
    public void multipartRequestCarriesTheUserid() {
        login("13700001005");
        Api api = ApiService.getInstance().getApi();
        // Three bytes are enough, since only the returned path, ending in .jpg, is checked.
        RequestBody jpeg = RequestBody.create(MediaType.parse("image/*"), new byte[]{1, 2, 3});
        String head = api.updateImg(MultipartBody.Part.createFormData("header", "a.jpg", jpeg)).blockingFirst().getData().getHeadImg();
        assertTrue(head, head.endsWith(".jpg"));
        assertEquals(head, api.usermaterial().blockingFirst().getData().getHeadImg());
    }
}
