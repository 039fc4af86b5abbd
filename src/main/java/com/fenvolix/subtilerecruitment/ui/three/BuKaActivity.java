/*
 * Shows and resubmits a supplementary punch request identified by a type and a record id. On start
 * it loads the existing remark and photo from one of two endpoints chosen by type. The user may
 * edit the remark and pick a new photo, then the id, remark and photo are posted to the matching
 * submit endpoint. Image selection goes through the permission request, the photo dialog,
 * onActivityResult and Uri resolution, then ImageUtil compression into uploadImgPath. On success a
 * BuKaEvent is posted through RxBusUtil before the screen closes.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.api.ExceptionHandle;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.BuKaBean;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.event.BuKaEvent;
import com.fenvolix.subtilerecruitment.util.GlideUtil;
import com.fenvolix.subtilerecruitment.util.ImageUtil;
import com.fenvolix.subtilerecruitment.util.LogUtil;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;
import com.fenvolix.subtilerecruitment.widget.SelectPhotoDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BuKaActivity extends BackActivity {

    @BindView(R.id.iv_card)
    ImageView img;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * "1" selects the bukaS load and submit calls; any other value, including null, selects the
     * bukaX pair.
     */
    private String type;
    private String takePhotoPath;
    /**
     * Set only when compression emits a result; the photo loaded from the server never sets it, so
     * a new photo must be chosen before submitting.
     */
    private String uploadImgPath;

    private String id;

    /**
     * Both extras are read back in init, and id is sent with the load request and the submit
     * request.
     */
    public static void startMe(Context context, String type, String id){
        Intent intent = new Intent(context, BuKaActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bu_ka;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");

        if("1".equals(type)){
            api.bukaSCardApplay(id).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<BuKaBean>() {
                @Override
                public void receiveResult(BuKaBean result) {
                    etRemark.setText(result.getRemarks());
                    GlideUtil.showWithUrl(result.getPunch_img(), img);
                }
            });
        }else{
            api.bukaXCardApplay(id).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<BuKaBean>() {
                @Override
                public void receiveResult(BuKaBean result) {
                    etRemark.setText(result.getRemarks());
                    GlideUtil.showWithUrl(result.getPunch_img(), img);
                }
            });
        }
    }

    @OnClick({R.id.iv_card, R.id.tv_confirm})
    public void clickEvent(View view){
        switch (view.getId()){
            case R.id.iv_card:
                changeHeaderImg();
                break;
            case R.id.tv_confirm:
                submitInfo();
                break;
        }
    }

    private void submitInfo() {
        String remark = etRemark.getText().toString().trim();
        // For example, with a remark and only the server photo shown, uploadImgPath is still null,
        // so the toast appears and no request is sent.
        if(TextUtils.isEmpty(remark) || TextUtils.isEmpty(uploadImgPath)){
            ToastUtil.showShortToast("描述或者照片不为空");
            return;
        }
        RequestBody idBody = RequestBody.create(MediaType.parse("text/plain"), id);
        RequestBody reason = RequestBody.create(MediaType.parse("text/plain"), remark);
        RequestBody rImg = RequestBody.create(MediaType.parse("image/*"), new File(uploadImgPath));
        // The upload name is "android" plus the current time in milliseconds plus ".jpg", whatever
        // the local file is called.
        MultipartBody.Part img = MultipartBody.Part.createFormData("image", "android" + System.currentTimeMillis() + ".jpg", rImg);

        if("1".equals(type)){
            api.bukaSCard(idBody, reason, img).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<EmptyBean>() {
                @Override
                public void receiveResult(EmptyBean result) {
                    ToastUtil.showShortToast("提交成功");
                    // The event is posted before finish, so subscribers to BuKaEvent are notified
                    // of the successful submission.
                    RxBusUtil.postEvent(new BuKaEvent());
                    finish();
                }
            });
        }else {
            api.bukaXCard(idBody, reason, img).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<EmptyBean>() {
                @Override
                public void receiveResult(EmptyBean result) {
                    ToastUtil.showShortToast("提交成功");
                    RxBusUtil.postEvent(new BuKaEvent());
                    finish();
                }
            });
        }

    }

    /**
     * The same rule applies as on the bank card screen: a single Boolean, true only when all three
     * permissions are granted.
     */
    public void changeHeaderImg() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        ToastUtil.showShortToast("请打开相机权限");
                    }

                    @Override
                    public void receiveResult(Boolean result) {
                        if(result){
                            SelectPhotoDialog dialog = new SelectPhotoDialog(context);
                            dialog.setListener(new SelectPhotoDialog.SelectListener() {
                                @Override
                                public void photo(String path) {
                                    // Stored only; onActivityResult uses it for request code 2.
                                    takePhotoPath = path;

                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the photo path needs saving, because this screen has a single image.
        outState.putString("takePhotoPath", takePhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        takePhotoPath = savedInstanceState.getString("takePhotoPath");
    }

    /**
     * Request code 2 uses the stored photo path and code 3 reads the Uri from the returned intent;
     * anything else, or a result that is not RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                updateHeadrImg(takePhotoPath);
            } else if (requestCode == 3) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        sendPicByUri(selectedImage);
                    }
                }
            }
        }
    }

    /**
     * The chosen image is shown immediately, but uploadImgPath changes only when compression
     * emits, so a submit made before that still sees the previous value.
     */
    private void updateHeadrImg(final String path) {
        GlideUtil.showWithPath(path, img);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String uploadImgPath = ImageUtil.getimage(path);
                emitter.onNext(uploadImgPath);
                emitter.onComplete();
            }
        }).compose(RxUtil.io_main_nolife()).subscribe(new BaseObserver<String>() {
            @Override
            public void receiveResult(String result) {
                uploadImgPath = result;
            }
        });
    }
    /**
     * Resolves the Uri the same way as the bank card screen: DATA column first, and the Uri's own
     * path when no cursor is returned; an empty result or the text "null" shows the not-found
     * toast.
     */
    protected void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) {
            boolean found = cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = found && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            if (picturePath != null && !picturePath.equals("null")) {
                LogUtil.d(picturePath);
                updateHeadrImg(picturePath);
            } else {
                ToastUtil.showShortToast("找不到图片");
            }
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                ToastUtil.showShortToast("找不到图片");
            } else {
                LogUtil.d(file.getAbsolutePath());
                updateHeadrImg(file.getAbsolutePath());
            }
        }
    }
}
