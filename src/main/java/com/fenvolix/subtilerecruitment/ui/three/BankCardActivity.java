/*
 * Lets the user view, bind or edit a bank card. On start it fetches the stored card through
 * echoBankCard and fills the two photo views and three text fields. On confirm it validates the
 * input and posts a multipart request. Tapping a card image records which side is being replaced
 * (isFront, selectedImageView) and asks for permissions before showing a photo dialog. The chosen
 * image returns through onActivityResult, is resolved to a file path, shown in the selected view,
 * compressed by ImageUtil and stored in imgPaths, which submitInfo reads.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.fenvolix.subtilerecruitment.bean.BankCardInfoBean;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.ui.login.ProtocolActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;
import com.fenvolix.subtilerecruitment.util.ImageUtil;
import com.fenvolix.subtilerecruitment.util.LogUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;
import com.fenvolix.subtilerecruitment.widget.LoadingDialog;
import com.fenvolix.subtilerecruitment.widget.SelectPhotoDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BankCardActivity extends BackActivity {

    @BindView(R.id.iv_card)
    ImageView cardFace;
    @BindView(R.id.iv_card_back)
    ImageView cardFaceBack;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.cb)
    CheckBox checkBox;

    /**
     * Path handed over by SelectPhotoDialog; it is read only when a result with request code 2
     * arrives, and it is saved across activity recreation.
     */
    private String takePhotoPath;
    /**
     * Side the next chosen image belongs to: true routes it to imgPaths[0] and cardFace, false to
     * imgPaths[1] and cardFaceBack.
     */
    private boolean isFront = false;
    /**
     * Compressed upload paths, index 0 for the front and 1 for the back; each stays null until a
     * photo is chosen for that side, and submitInfo treats null or empty as "no new image".
     */
    private String[] imgPaths = new String[2];
    private ImageView selectedImageView;
    private LoadingDialog dialog;
    /**
     * The first six characters are plain text; init turns the rest, from index 6 to the end, into
     * the clickable, coloured link.
     */
    private String protocol = "已阅读并同意《用户服务协议》";

    /**
     * Needs no extras, because init loads all card data from the server.
     */
    public static void startMe(Context context){
        Intent intent = new Intent(context, BankCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void init() {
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
        // Range 6..length covers exactly the bracketed agreement title, so only that part opens
        // ProtocolActivity.
        spannableString.setSpan(clickableSpan, 6, protocol.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_font_orange)), 6, protocol.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(spannableString);

        // bean stays null until this response is delivered, and submitInfo refuses to submit
        // before then.
        api.echoBankCard().compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<BankCardInfoBean>() {
            @Override
            public void receiveResult(BankCardInfoBean result) {
                bean = result;
                initData();
            }
        });
    }

    private BankCardInfoBean bean;

    /**
     * Runs only after bean is set; it overwrites the three fields with server values, so anything
     * typed before the response arrives is replaced.
     */
    private void initData() {
        GlideUtil.showWithUrl(bean.getBank_card_photo_positive(), cardFace);
        GlideUtil.showWithUrl(bean.getBank_card_photo_reverse(), cardFaceBack);

        etName.setText(bean.getCardholder());
        etCardName.setText(bean.getBack_name());
        etCardNum.setText(bean.getBank_card_number());
    }

    /**
     * Each image tap sets the side state before changeHeaderImg, because the image itself comes
     * back later through onActivityResult, which relies on that state.
     */
    @OnClick({R.id.iv_card, R.id.iv_card_back, R.id.tv_confirm})
    public void clickEvent(View view){
        switch (view.getId()){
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
                submitInfo();
                break;
        }
    }

    /**
     * Checks run in order: non-empty fields, agreement checkbox, card data loaded, then the
     * If_bang branch. For example, with If_bang "0" both photos are required and bangCard is
     * called; with any other value photos are optional and editBanKCard gets the extra bankcardid.
     */
    private void submitInfo() {
        String name = etName.getText().toString().trim();
        String num = etCardNum.getText().toString().trim();
        String cardName = etCardName.getText().toString().trim();


        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(num) || TextUtils.isEmpty(cardName)){
            ToastUtil.showShortToast("持卡人或者银行卡名称或者银行卡号不能为空!");
            return;
        }
        if(!checkBox.isChecked()){
            ToastUtil.showShortToast("未同意用户保密协议");
            return;
        }
        RequestBody cardholderBody = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody bankNameBody = RequestBody.create(MediaType.parse("text/plain"), cardName);
        RequestBody cardNumberBody = RequestBody.create(MediaType.parse("text/plain"), num);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("cardholder", cardholderBody);
        map.put("back_name", bankNameBody);
        map.put("bank_card_number", cardNumberBody);
        // The text parts are built before this check and simply dropped if the card data has not
        // arrived.
        if(bean == null){
            ToastUtil.showShortToast("未获取到银行卡信息");
            return;
        }
        // Any value other than "0", including null, takes the edit branch.
        if("0".equals(bean.getIf_bang())){// 未绑卡
            if(TextUtils.isEmpty(imgPaths[0]) || TextUtils.isEmpty(imgPaths[1])){
                ToastUtil.showShortToast("未选择银行卡照片");
                return;
            }
            File f1 = new File(imgPaths[0]);
            File f2 = new File(imgPaths[1]);
            RequestBody r1 = RequestBody.create(MediaType.parse("image/*"), f1);
            RequestBody r2 = RequestBody.create(MediaType.parse("image/*"), f2);
            // The part's file name is the file's own name with ".jpg" appended, so "a.png" is sent
            // as "a.png.jpg".
            MultipartBody.Part multipartBody1 = MultipartBody.Part.createFormData("positivephoto", f1.getName() + ".jpg", r1);
            MultipartBody.Part multipartBody2 = MultipartBody.Part.createFormData("reversephoto", f2.getName() + ".jpg", r2);
            List<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(multipartBody1);
            parts.add(multipartBody2);
            api.bangCard(map, parts).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<EmptyBean>() {
                @Override
                public void receiveResult(EmptyBean result) {
                    ToastUtil.showShortToast("提交成功");
                    finish();
                }
            });
        }else{
            // parts may end up empty when neither side was changed; only the text fields and
            // bankcardid are then sent.
            List<MultipartBody.Part> parts = new ArrayList<>();
            if(!TextUtils.isEmpty(imgPaths[0])){
                File f1 = new File(imgPaths[0]);
                RequestBody r1 = RequestBody.create(MediaType.parse("image/*"), f1);
                MultipartBody.Part multipartBody1 = MultipartBody.Part.createFormData("positivephoto", f1.getName() + ".jpg", r1);
                parts.add(multipartBody1);
            }
            if(!TextUtils.isEmpty(imgPaths[1])){
                File f2 = new File(imgPaths[1]);
                RequestBody r2 = RequestBody.create(MediaType.parse("image/*"), f2);
                MultipartBody.Part multipartBody2 = MultipartBody.Part.createFormData("reversephoto", f2.getName() + ".jpg", r2);
                parts.add(multipartBody2);
            }
            // The bankcardid field tells the server which existing record to edit; the bind branch
            // does not send it.
            RequestBody id = RequestBody.create(MediaType.parse("text/plain"), bean.getBankcardid());
            map.put("bankcardid", id);
            api.editBanKCard(map, parts).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<EmptyBean>() {
                @Override
                public void receiveResult(EmptyBean result) {
                    ToastUtil.showShortToast("修改成功");
                    finish();
                }
            });
        }


    }



    /**
     * All three permissions are requested at once; RxPermissions emits a single Boolean that is
     * true only when every one is granted. A refusal shows nothing, and only an error shows the
     * permission toast.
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
                                    // The path is only stored here; the image is applied later,
                                    // when onActivityResult receives request code 2.
                                    takePhotoPath = path;

                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * The original image is shown at once, then the ImageUtil.getimage result is stored in the
     * imgPaths slot chosen by isFront. No scheduler is applied, so getimage runs on the thread
     * that subscribes.
     */
    private void updateHeadrImg(final String path) {
        GlideUtil.showWithPath(path, selectedImageView);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String uploadImgPath = ImageUtil.getimage(path);
                emitter.onNext(uploadImgPath);
                emitter.onComplete();
            }
        }).subscribe(new BaseObserver<String>() {
            @Override
            public void receiveResult(String result) {
                if(isFront){
                    imgPaths[0] = result;
                }else{
                    imgPaths[1] = result;
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved so that, if the activity is recreated while the photo screen is
        // open, the returning result still finds the path and the side.
        outState.putString("takePhotoPath", takePhotoPath);
        outState.putBoolean("isFront", isFront);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        takePhotoPath = savedInstanceState.getString("takePhotoPath");
        isFront = savedInstanceState.getBoolean("isFront");
        // selectedImageView is not saved; it is rebuilt from isFront because the views are bound
        // again after recreation.
        selectedImageView = isFront ? cardFace : cardFaceBack;
    }

    /**
     * Request code 2 uses the path the dialog stored earlier, and code 3 reads an image Uri from
     * the returned intent. Other codes and results that are not RESULT_OK are ignored.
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
     * Turns a Uri into a file path. It first queries the DATA column, and only when the resolver
     * returns no cursor does it treat the Uri's own path as a file path.
     */
    protected void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) {
            boolean found = cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // An empty cursor or a missing column gives null, which is reported as "image not
            // found".
            String picturePath = found && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            // The literal text "null" is rejected the same way as a real null.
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
