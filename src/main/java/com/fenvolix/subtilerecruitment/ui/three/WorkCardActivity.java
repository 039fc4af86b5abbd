/*
 * Work card form. On start it loads the saved card record into bean and fills the image and three
 * text fields from it. Tapping the card image asks for camera and storage permission and opens
 * SelectPhotoDialog. A camera shot or gallery pick returns through onActivityResult, is shown at
 * once and compressed through an Rx stream into imgPath. Submitting validates the fields, attaches
 * the photo when needed, and on success broadcasts RefeshPersonInfoEvent and closes.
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
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.bean.WorkCardInfoBean;
import com.fenvolix.subtilerecruitment.event.RefeshPersonInfoEvent;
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
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WorkCardActivity extends BackActivity {
    @BindView(R.id.iv_card_back)ImageView cardFaceBack;
    @BindView(R.id.et_name)EditText etName;
    @BindView(R.id.et_card_num)EditText etCardNum;
    @BindView(R.id.et_factory)EditText etCardFactory;
    /**
     * imgPath is the compressed file to upload and stays null until a compression succeeds;
     * takePhotoPath is the camera file path the dialog reports, kept across activity recreation.
     */
    private String imgPath,takePhotoPath;
    /**
     * Only the latest compression subscription is kept, so onDestroy disposes that one.
     */
    private Disposable disposable;
    private WorkCardInfoBean bean;
    public static void startMe(Context context){
        Intent intent = new Intent(context,WorkCardActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_card;
    }

    @Override
    protected void init() {
        api.echoWorkLicense().compose(RxUtil.<WorkCardInfoBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<WorkCardInfoBean>() {
                    @Override
                    public void receiveResult(WorkCardInfoBean workCardInfoBean) {
                        // Stored before the fields are filled because submitInfo uses it to decide
                        // whether a photo is required and refuses to submit while it is null.
                        bean = workCardInfoBean;
                        initData(workCardInfoBean);
                    }
                });
    }

    private void initData(WorkCardInfoBean bean) {
        GlideUtil.showWithUrl(bean.getWork_license(),cardFaceBack);
        etName.setText(bean.getWork_card_name());
        etCardNum.setText(bean.getWork_card_number());
        etCardFactory.setText(bean.getWork_factory());
    }

    // 两个卡片图片控件都绑定点击,只有iv_card_back有处理
    @OnClick({R.id.iv_card,R.id.iv_card_back,R.id.tv_confirm})
    public void clickEvent(View view){
        switch (view.getId()){
            case R.id.tv_confirm:submitInfo();
                break;
            case R.id.iv_card_back:changeHeaderImg();
                break;
        }
    }

    private void submitInfo() {
        String cardName = etName.getText().toString().trim();
        String cardNum = etCardNum.getText().toString().trim();
        String factory = etCardFactory.getText().toString().trim();
        // The card number is not checked and may be sent as an empty string; only name and factory
        // must be non-empty after trimming.
        if (TextUtils.isEmpty(cardName) || TextUtils.isEmpty(factory)){
            ToastUtil.showShortToast("持卡人或者所在工厂不能为空!");
            return;
        }

        if (bean == null){
            ToastUtil.showShortToast("未获取到工牌信息");
            return;
        }
        MultipartBody.Part part = null;
        // An empty name in the loaded record is treated as no card on file yet, so a photo is
        // mandatory. When a name is present the photo is optional and part stays null, e.g.
        // editing only the factory sends no image.
        if (TextUtils.isEmpty(bean.getWork_card_name())){
            if (TextUtils.isEmpty(imgPath)){
                ToastUtil.showShortToast("未选择工牌照片");
                return;
            } else {
                File file = new File(imgPath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"),file);
                // The form field is worklicense, and ".jpg" is appended to the file name as it is,
                // so a compressed file named a.jpg is uploaded as a.jpg.jpg.
                part = MultipartBody.Part.createFormData("worklicense",file.getName()+".jpg",requestBody);
            }

        } else {
            if (!TextUtils.isEmpty(imgPath)){
                File file = new File(imgPath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"),file);
                part = MultipartBody.Part.createFormData("worklicense",file.getName()+".jpg",requestBody);
            }
        }

        RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), cardName);
        RequestBody factoryBody = RequestBody.create(MediaType.parse("text/plain"), factory);
        RequestBody numBody = RequestBody.create(MediaType.parse("text/plain"), cardNum);
        // Map keys are the form field names; each value is a plain-text part sent beside the
        // optional image part.
        Map<String,RequestBody> map = new HashMap<>();

        map.put("work_card_name",nameBody);
        map.put("work_card_number",numBody);
        map.put("work_factory",factoryBody);
        ToastUtil.showShortToast("正在提交");
        api.addUserWorkLicense(map,part).compose(RxUtil.<EmptyBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<EmptyBean>() {
                    @Override
                    public void receiveResult(EmptyBean emptyBean) {
                        ToastUtil.showShortToast("提交成功");
                        RxBusUtil.postEvent(new RefeshPersonInfoEvent());
                        WorkCardActivity.this.finish();
                    }
                });
    }

    /**
     * 选择工牌照片点击事件
     */
    public void changeHeaderImg() {
        RxPermissions rxPermissions = new RxPermissions(this);

        // A denied permission emits false, which shows nothing; only an error from the permission
        // stream shows the camera-permission toast.
        BaseObserver<Boolean> observer = new BaseObserver<Boolean>() {

            @Override
            public void receiveResult(Boolean value) {
                if (value) {
                    SelectPhotoDialog dialog = new SelectPhotoDialog(WorkCardActivity.this.context);
                    // The path reported here is what onActivityResult passes to updateHeadrImg
                    // when request code 2 returns successfully.
                    dialog.setListener(new SelectPhotoDialog.SelectListener() {
                        @Override
                        public void photo(String path) {
                            takePhotoPath = path;
                        }
                    });
                    dialog.show();//弹出选择框
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                ToastUtil.showShortToast("请打开相机权限");
            }
        };

        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(observer);
    }

    //显示并压缩工牌照片,开线程
    private void updateHeadrImg(final String path) {
        // The original image is shown right away, but imgPath keeps its old value until onNext
        // replaces it, so a submit made before compression finishes sees the previous value.
        GlideUtil.showWithPath(path,cardFaceBack);//显示图片
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The returned path of the processed image becomes imgPath in onNext.
                String uploadImgPath = ImageUtil.getimage(path);
                emitter.onNext(uploadImgPath);
                emitter.onComplete();
            }
        }).compose(RxUtil.<String>io_main_nolife())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        imgPath = s;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing imgPath on failure stops an earlier chosen file from being
                        // uploaded while a different image is on screen.
                        imgPath = null;
                        ToastUtil.showShortToast("图片处理失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be recreated while the camera app is in front; saving takePhotoPath
        // lets the request-code-2 result still find the photo file.
        outState.putString("takePhotoPath", takePhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        takePhotoPath = savedInstanceState.getString("takePhotoPath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // cancelled captures and picks are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {//相机
                //照片文件路径
                updateHeadrImg(takePhotoPath);
            } else if (requestCode == 3 && data != null) {//相册
                Uri uri = data.getData();
                //照片选中后结果回传
                if (uri != null)
                    sendPicByUri(uri);
            }
        }
    }

    /**
     * Turns a gallery Uri into a file path. It first reads the MediaStore DATA column. When the
     * resolver returns no cursor, it treats the Uri's path as a file path, e.g. a Uri with path
     * /x/y.jpg is checked as that file.
     */
    protected void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor;
        cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) {
            boolean found = cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // Yields null when the cursor has no row or no DATA column, which leads to the
            // not-found toast below.
            String picturePath = found && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            // Closed before the path is used, so the cursor is released on both branches.
            cursor.close();
            // 如果是标准Uri
            if (picturePath != null && !picturePath.equals("null")) {
                LogUtil.d(picturePath);
                updateHeadrImg(picturePath);
            } else {
                ToastUtil.showShortToast("找不到图片");
            }
        } else {
            File file = new File(selectedImage.getPath());
            if(!file.exists()){
                ToastUtil.showShortToast("找不到图片");
            }else{
                LogUtil.d(file.getAbsolutePath());
                updateHeadrImg(file.getAbsolutePath());
            }
        }
    }}
