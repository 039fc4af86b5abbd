/*
 * Collects a salary entry (month, amount, remark and an optional image) and posts it as a
 * multipart request through api.addSalaryDetail. Tapping iv_img asks for camera and storage
 * permissions and opens SelectPhotoDialog. The result returns through onActivityResult, which
 * resolves a file path, shows it with GlideUtil and hands it to ImageUtil.getimage. The path that
 * method returns is stored in uploadImgPath, and submit attaches that file if it is set. On
 * success the activity posts a SalaryEvent and finishes.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.event.SalaryEvent;
import com.fenvolix.subtilerecruitment.util.GlideUtil;
import com.fenvolix.subtilerecruitment.util.ImageUtil;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;
import com.fenvolix.subtilerecruitment.widget.SelectPhotoDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddSalaryActivity extends BackActivity {

    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;
    @BindView(R.id.et_month)
    EditText etMonth;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Set by the dialog's callback when it is opened, and read back when request code 2 returns.
     */
    private String takePhotoPath;
    /**
     * Filled only when the ImageUtil.getimage result arrives; while it is null or empty, submit
     * sends no image part.
     */
    private String uploadImgPath;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, AddSalaryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_salary;
    }

    @Override
    protected void init() {
        tvTitle.setText("添加工资条");
    }

    @OnClick({R.id.iv_img, R.id.tv_confirm})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                selectPhoto();
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

    private void submit() {
        String month = etMonth.getText().toString().trim();
        String money = etMoney.getText().toString().trim();
        // Month and amount are required after trimming; for example, input of "  " counts as empty
        // and stops the request with a toast.
        if (TextUtils.isEmpty(month) || TextUtils.isEmpty(money)) {
            ToastUtil.showShortToast("月份和金额不能为空");
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        List<MultipartBody.Part> parts = new ArrayList<>();
        // With no processed image, parts stays an empty list and the request carries only the
        // three text fields.
        if (!TextUtils.isEmpty(uploadImgPath)) {
            RequestBody img = RequestBody.create(MediaType.parse("image/*"), new File(uploadImgPath));
            // The upload name is "android" plus the current millisecond count plus ".jpg", for
            // example "android12345.jpg", so repeated uploads get different names.
            parts.add(MultipartBody.Part.createFormData("image", "android" + System.currentTimeMillis() + ".jpg", img));
        }
        // The remark is sent even when empty, as an empty text/plain body.
        api.addSalaryDetail(RequestBody.create(text, month), RequestBody.create(text, money),
                RequestBody.create(text, etRemark.getText().toString().trim()), parts)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<EmptyBean>() {
                    @Override
                    public void receiveResult(EmptyBean result) {
                        ToastUtil.showShortToast("提交成功");
                        // The SalaryEvent is posted before finish, so listeners elsewhere are told
                        // about the new entry while this screen is still closing.
                        RxBusUtil.postEvent(new SalaryEvent());
                        finish();
                    }
                });
    }

    private void selectPhoto() {
        // RxPermissions emits a single Boolean that is true only when all three permissions are
        // granted, so refusing any one of them shows the toast.
        new RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void receiveResult(Boolean result) {
                        if (!result) {
                            ToastUtil.showShortToast("请打开相机权限");
                            return;
                        }
                        SelectPhotoDialog dialog = new SelectPhotoDialog(context);
                        dialog.setListener(new SelectPhotoDialog.SelectListener() {
                            @Override
                            public void photo(String path) {
                                // The path is stored as soon as the dialog reports it, before any
                                // result comes back, so onActivityResult can find it for request
                                // code 2.
                                takePhotoPath = path;
                            }
                        });
                        dialog.show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and so is any request code other than 2 or 3.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 2) {
            showPhoto(takePhotoPath);
        } else if (requestCode == 3 && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String path = uri.getPath();
            // The MediaStore DATA column is preferred; if the query returns no cursor or no row,
            // the raw Uri path is kept as the fallback.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) path = cursor.getString(0);
                cursor.close();
            }
            // Both a null path and a path with no file behind it end here with a toast, so
            // showPhoto only receives a path that exists.
            if (path == null || !new File(path).exists()) {
                ToastUtil.showShortToast("找不到图片");
                return;
            }
            showPhoto(path);
        }
    }

    private void showPhoto(final String path) {
        // The chosen picture is shown at once, before ImageUtil.getimage has produced the upload
        // file.
        GlideUtil.showWithPath(path, ivImg);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The value returned by ImageUtil.getimage is what gets uploaded, not the original
                // path; until it is emitted, uploadImgPath keeps its previous value.
                emitter.onNext(ImageUtil.getimage(path));
                emitter.onComplete();
            }
        }).compose(RxUtil.io_main_nolife()).subscribe(new BaseObserver<String>() {
            @Override
            public void receiveResult(String result) {
                uploadImgPath = result;
            }
        });
    }
}
