/*
 * Handles identity-card verification by sending a name, an ID number and front and back card
 * photos to api.cardRenZheng. init shows the agreement text with a tappable link and loads any
 * earlier submission through api.echoCard into the views. A tap on either card image records which
 * side is being replaced (selectedImageView and isFront) before the shared photo flow runs. That
 * flow goes through changeHeaderImg, onActivityResult, sendPicByUri and updateHeadrImg. The last
 * step previews the picture and stores its processed path in imgPaths by side. submitInfo checks
 * the fields, the agreement box and both paths, then sends the request and on success posts
 * RefeshPersonInfoEvent.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.api.ExceptionHandle;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.bean.PersonIdBean;
import com.fenvolix.subtilerecruitment.event.RefeshPersonInfoEvent;
import com.fenvolix.subtilerecruitment.ui.login.ProtocolActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;
import com.fenvolix.subtilerecruitment.util.ImageUtil;
import com.fenvolix.subtilerecruitment.util.LogUtil;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;
import com.fenvolix.subtilerecruitment.widget.LoadingDialog;
import com.fenvolix.subtilerecruitment.widget.SelectPhotoDialog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 身份证认证
 */
public class AuthenticationIdCardActivity extends BackActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.iv_card)
    ImageView cardFace;
    @BindView(R.id.iv_card_back)
    ImageView cardFaceBack;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.cb)
    CheckBox checkBox;
    /**
     * Earlier submission from echoCard; it stays null until that call succeeds, and clickEvent
     * treats null as not yet verified.
     */
    private PersonIdBean bean;
    /**
     * ImageView that updateHeadrImg previews into; set by clickEvent and rebuilt from isFront
     * after recreation.
     */
    private ImageView selectedImageView;
    private String takePhotoPath;
    private LoadingDialog dialog;//加载框
    private boolean isFront = false;//是否是正面的照片
    /**
     * Filled only by updateHeadrImg. submitInfo needs both entries non-empty, so a picture loaded
     * from echoCard alone does not count.
     */
    private String[] imgPaths =new String[2];//0 正面图片 1，反面图片
    private String protocol = "已阅读并同意《用户服务协议》";
    /**
     * Starts the screen with no extras; prior data is fetched in init instead.
     */
    public static void startMe(Context context){
        Intent intent = new Intent(context,AuthenticationIdCardActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_id_card;
    }

    @Override
    protected void init() {
        // The link covers characters 6 to 14 of the 14-character text, which is the bracketed
        // title after the six-character lead-in, so only the title opens ProtocolActivity and is
        // shown in orange.
        SpannableString spannableString = new SpannableString(protocol);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ProtocolActivity.startMe(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, 6, protocol.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_font_orange)),
                6, protocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to get touch events; without it the
        // title would not respond.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(spannableString);

        // Loads the previous submission and shows it; the request is bound to lifeSubject so it
        // stops with the activity.
        api.echoCard().compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<PersonIdBean>() {
                    @Override
                    public void receiveResult(PersonIdBean result) {
                        bean = result;
                        initData();
                    }
                });
    }

    /**
     * Fills both card images from URLs and pre-fills the text fields, so a user can see or edit
     * what was sent before.
     */
    private void initData() {
        GlideUtil.showWithUrl(bean.getIdcard_certification_positive(),cardFace);
        GlideUtil.showWithUrl(bean.getIdcard_certification_reverse(),cardFaceBack);
        etName.setText(bean.getIdcard_name());
        etCardNum.setText(bean.getIdcard_number());
    }

    /**
     * The card taps set the target view and side before changeHeaderImg, because those fields are
     * read only later, when the image comes back.
     */
    @OnClick({R.id.tv_confirm,R.id.iv_card, R.id.iv_card_back})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_card:
                selectedImageView = cardFace;
                isFront = true;
                changeHeaderImg();
                break;
            case R.id.iv_card_back:
                selectedImageView = cardFaceBack;
                isFront = false;
                changeHeaderImg();
                break;
            case R.id.tv_confirm:
                // If_ren equal to "1" blocks a second submission; a null bean (echoCard not
                // finished or failed) allows submitting.
                if(bean != null && "1".equals(bean.getIf_ren())){
                    ToastUtil.showShortToast("已认证");
                }else{
                    submitInfo();
                }
                break;
        }
    }

    /**
     * Checks are made in order, with one toast for the first failure: name and ID number, then the
     * agreement checkbox, then both photo paths.
     */
    private void submitInfo() {
        String name = etName.getText().toString().trim();
        String num = etCardNum.getText().toString().trim();
        if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(num)){
            if(checkBox.isChecked()){
                if(!TextUtils.isEmpty(imgPaths[0])&&!TextUtils.isEmpty(imgPaths[1])){
                    File imageFile = new File(imgPaths[0]);
                    File imageFileback = new File(imgPaths[1]);
                    //创建RequestBody对象，直接转化成普通字符串
                    RequestBody nameRequest = RequestBody.create(MediaType.parse("text/plain"), name);

                    RequestBody numRequest = RequestBody.create(MediaType.parse("text/plain"), num);

                    //创建请求主体对象
                    RequestBody requestBody= RequestBody.create(MediaType.parse("image/*"), imageFile);

                    RequestBody requestBodyback= RequestBody.create(MediaType.parse("image/*"), imageFileback);

                    //根据RequestBody构建MultipartBody.Part对象
                    MultipartBody.Part positivephotoPart = MultipartBody.Part.createFormData("positivephoto",imageFile.getName()+".jpg", requestBody);
                    MultipartBody.Part reversephotoPart = MultipartBody.Part.createFormData("reversephoto",imageFileback.getName()+ ".jpg", requestBodyback);


                    //上传多张及其他参数----把图片封装到集合里
                    List<MultipartBody.Part> part=new ArrayList<>();
                    part.add(positivephotoPart);
                    part.add(reversephotoPart);
                    // Name and number travel as text/plain parts and the two photos as a list of
                    // form-data parts named positivephoto and reversephoto.
                    api.cardRenZheng(nameRequest,numRequest,part).compose(RxUtil.io_main(lifeSubject))
                            .subscribe(new BaseObserver<EmptyBean>() {
                                @Override
                                public void receiveResult(EmptyBean result) {
                                    ToastUtil.showShortToast("提交成功");
                                    RxBusUtil.postEvent(new RefeshPersonInfoEvent());
                                    finish();
                                }
                            });
                }else{
                    ToastUtil.showShortToast("身份证正面或者反面没有选择照片");
                }
            }
            else{
                ToastUtil.showShortToast("未同意用户保密协议");
            }
        }else{
            ToastUtil.showShortToast("姓名或者身份证号不能为空!");
        }
    }

    /**
     * Asks for camera and storage permissions and opens SelectPhotoDialog on a true result. Its
     * callback only records the pending photo path; the image arrives through onActivityResult.
     */
    public void changeHeaderImg() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A failed permission request ends with a toast; a denial arrives as false
                        // and is ignored.
                        ToastUtil.showShortToast("请打开相机权限");
                    }

                    @Override
                    public void receiveResult(Boolean result) {
                        if(result){
                            SelectPhotoDialog dialog = new SelectPhotoDialog(context);
                            dialog.setListener(new SelectPhotoDialog.SelectListener() {
                                @Override
                                public void photo(String path) {
                                    takePhotoPath = path;
                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }
    /**
     * Shows the original picture at once, then processes it with ImageUtil.getimage using the
     * schedulers applied by RxUtil.io_main_nolife, and stores the result for upload.
     */
    private void updateHeadrImg(final String path) {
        GlideUtil.showWithPath(path,selectedImageView);
        io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String uploadImgPath = ImageUtil.getimage(path);
                emitter.onNext(uploadImgPath);
                emitter.onComplete();
            }
        }).compose(RxUtil.<String>io_main_nolife()).subscribe(new BaseObserver<String>() {
            @Override
            public void receiveResult(String result) {
                // The slot is chosen by isFront as it stands when the result arrives, not when the
                // picture was picked.
                if(isFront){
                    imgPaths[0]  = result;
                }else{
                    imgPaths[1] = result;
                }

            }
        });
    }
    /**
     * Saves the pending photo path and the side being replaced, because the activity may be
     * recreated while the picture is being taken.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("takePhotoPath", takePhotoPath);
        outState.putBoolean("isFront", isFront);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        takePhotoPath = savedInstanceState.getString("takePhotoPath");
        isFront = savedInstanceState.getBoolean("isFront");
        // The view reference is not saved, so it is rebuilt from the restored side flag.
        selectedImageView = isFront ? cardFace : cardFaceBack;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Code 2 uses the path saved before launch; code 3 uses the Uri
        // in the returned intent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case 2:
                    updateHeadrImg(takePhotoPath);
                    break;
                case 3:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            sendPicByUri(selectedImage);
                        }
                    }
                    break;
            }

        }
    }
    /**
     * Turns a returned Uri into a file path through the MediaStore DATA column, or through the
     * Uri's own path when no cursor is returned, then passes it to updateHeadrImg.
     */
    protected void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);

        if (cursor != null) {
            boolean found = cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // Null when there is no first row or the column is absent (index -1); either case
            // shows the "not found" toast.
            String picturePath = found && columnIndex >= 0 ? cursor.getString(columnIndex) : null;

            cursor.close();
            if (picturePath != null && !picturePath.equals("null")) {
                LogUtil.d(picturePath);
                updateHeadrImg(picturePath);
            } else {
                ToastUtil.showShortToast("找不到图片");
            }
        } else {
            // Without a cursor the Uri path is taken as a file path and must exist before the
            // picture is used.
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                ToastUtil.showShortToast("找不到图片");
            }else{
                LogUtil.d(file.getAbsolutePath());
                updateHeadrImg(file.getAbsolutePath());
            }
        }
    }
}
