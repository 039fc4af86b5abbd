/*
 * Collects one work-experience entry (company name, salary, start and leave dates, work area and
 * an optional work-card photo) and posts it as a multipart request through api.workexperience.
 * Clicks go through clickEvent to picker dialogs or to the photo flow. The photo flow runs
 * changeHeaderImg, then onActivityResult, then sendPicByUri when a Uri is returned, then
 * updateHeadrImg, which fills uploadImgPath. submitData reads that field when it builds the
 * request. On success it posts UpdateWorkExperienceEvent on the Rx bus and closes the screen.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.api.ExceptionHandle;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.event.UpdateWorkExperienceEvent;
import com.fenvolix.subtilerecruitment.util.ImageUtil;
import com.fenvolix.subtilerecruitment.util.LogUtil;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;
import com.fenvolix.subtilerecruitment.widget.SelectPhotoDialog;
import com.fenvolix.subtilerecruitment.widget.pick.ActionListener;
import com.fenvolix.subtilerecruitment.widget.pick.BaseDialogFragment;
import com.fenvolix.subtilerecruitment.widget.pick.DateTimeDialog;
import com.fenvolix.subtilerecruitment.widget.pick.DivisionPickerDialog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.defaults.view.Division;

public class AddExperienceActivity extends BackActivity {

    @BindView(R.id.et_work_place)
    EditText etWorkPlace;
    @BindView(R.id.tv_work_date)
    TextView tvWorkDate;
    @BindView(R.id.tv_out_date)
    TextView tvOutDate;
    @BindView(R.id.tv_work_card)
    TextView tvCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_money)
    EditText etMoney;
    /**
     * Path stored by SelectPhotoDialog's listener before the picture is taken; onActivityResult
     * reads it back for request code 2, and it is kept across recreation through the
     * saved-instance bundle.
     */
    private String takePhotoPath;
    /**
     * Output of ImageUtil.getimage for the chosen picture; submitData attaches a photo part only
     * while this is non-empty, and each new pick overwrites it, even with an empty result.
     */
    private String uploadImgPath;
    /**
     * Starts the screen with a plain intent carrying no extras, so every form field begins empty.
     */
    public static void startMe(Context context){
        Intent intent = new Intent(context,AddExperienceActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_experience;
    }

    @Override
    protected void init() {

    }

    /**
     * One handler for all clickable views; the work-place field opens the region picker on click,
     * and both date labels share selectDate, which writes to whichever TextView it is given.
     */
    @OnClick({R.id.tv_confirm,R.id.tv_out_date,R.id.et_work_place,R.id.tv_work_card,R.id.tv_work_date} )
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_work_card:
                changeHeaderImg();
                break;
            case R.id.tv_work_date:
                selectDate(tvWorkDate);
                break;
            case R.id.tv_confirm:
                submitData();
                break;
            case R.id.tv_out_date:
                selectDate(tvOutDate);
                break;
            case R.id.et_work_place:
                selectPosition();
                break;
        }
    }

    private void selectPosition() {
        // Region picker; on Done the text becomes the parent division's name, a space, then the
        // selected division's name, so the selected division needs a parent.
        DivisionPickerDialog divisionPickerDialog = DivisionPickerDialog.newInstance(0, new ActionListener() {
            @Override
            public void onCancelClick(BaseDialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDoneClick(BaseDialogFragment dialog) {
                DivisionPickerDialog pickerDialog = (DivisionPickerDialog) dialog;
                Division division = pickerDialog.getSelectedDivision();
                // For example, a parent named "Guangdong" and a selection named "Shenzhen" give
                // "Guangdong Shenzhen".
                String position = division.getParent().getName()+" "+division.getName();
                etWorkPlace.setText(position);
            }
        });
        divisionPickerDialog.show(getFragmentManager(), "provice");
    }

    /**
     * Validates the five text fields, wraps each one as a text/plain part keyed by the server's
     * field names, and adds the card photo only when one has been processed.
     */
    private void submitData() {
        String name = etName.getText().toString().trim();
        String money = etMoney.getText().toString().trim();
        String workDate = tvWorkDate.getText().toString().trim();;
        String outDate = tvOutDate.getText().toString().trim();;
        String workPlace = etWorkPlace.getText().toString().trim();;
        // All five values must be non-blank after trimming; if any one is empty, nothing is sent
        // and a single generic toast is shown.
        if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(money)&&!TextUtils.isEmpty(workDate)&&!TextUtils.isEmpty(outDate)
        &&!TextUtils.isEmpty(workPlace)){
            RequestBody nameRequest = RequestBody.create(MediaType.parse("text/plain"), name);
            RequestBody moneyRequest = RequestBody.create(MediaType.parse("text/plain"), money);
            RequestBody workDateRequest = RequestBody.create(MediaType.parse("text/plain"), workDate);
            RequestBody outDateRequest = RequestBody.create(MediaType.parse("text/plain"), outDate);
            RequestBody workPlaceRequest = RequestBody.create(MediaType.parse("text/plain"), workPlace);
            Map<String, RequestBody> map = new HashMap<>();
            map.put("companyName",nameRequest);
            map.put("moneySalary",moneyRequest);
            map.put("inductionTime",workDateRequest);
            map.put("departureTime",outDateRequest);
            map.put("workArea",workPlaceRequest);
            // Stays null when no photo was processed, so the request goes out with text fields
            // only.
            MultipartBody.Part body = null;
            if(!TextUtils.isEmpty(uploadImgPath)){
                RequestBody photo = RequestBody.create(MediaType.parse("image/*"), new File(uploadImgPath));
                 // The upload name is built from the current time in milliseconds rather than the
                 // local file name, for example android123.jpg.
                 body = MultipartBody.Part.createFormData("workCardPhoto","android"+System.currentTimeMillis()+".jpg", photo);
            }
            // The request is tied to the activity lifecycle through lifeSubject. Only success is
            // handled here; the list screen is told to refresh before this one finishes.
            api.workexperience(map,body).compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver<EmptyBean>() {
                        @Override
                        public void receiveResult(EmptyBean result) {
                            ToastUtil.showShortToast("添加成功");
                            RxBusUtil.postEvent(new UpdateWorkExperienceEvent());
                            finish();
                        }
                    });
        }else{
            ToastUtil.showShortToast("基本信息不能为空");
        }
    }

    /**
     * Opens the date picker and writes the chosen date string into the TextView it was given;
     * cancel leaves the text unchanged.
     */
    private void selectDate(final TextView tv) {
        DateTimeDialog.newInstance(0, new ActionListener() {
            @Override
            public void onCancelClick(BaseDialogFragment dialog) {

            }

            @Override
            public void onDoneClick(BaseDialogFragment dialog) {
                DateTimeDialog dateTimeDialog = (DateTimeDialog) dialog;
                String date = dateTimeDialog.getSelectedDate();
                tv.setText(date);
            }
        }).show(getFragmentManager(),"date");
    }
    /**
     * Asks for camera and storage permissions together and opens SelectPhotoDialog only when the
     * combined result is true. The dialog's callback only stores the path; the image itself comes
     * back later through onActivityResult.
     */
    public void changeHeaderImg() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A failed permission request ends here with a toast; a plain denial
                        // arrives as false in receiveResult and does nothing.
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
     * Processes the picked image with ImageUtil.getimage inside an Observable, using the
     * schedulers applied by RxUtil.io_main_nolife. It emits whether a usable path came out, and
     * the card label changes only on true.
     */
    private void updateHeadrImg(final String path) {
        io.reactivex.Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The field is assigned before the emptiness check, so a failed processing run
                // clears any earlier photo.
                uploadImgPath = ImageUtil.getimage(path);
                if(!TextUtils.isEmpty(uploadImgPath)){
                    emitter.onNext(true);
                }else{
                    emitter.onNext(false);
                }
                emitter.onComplete();
            }
        }).compose(RxUtil.<Boolean>io_main_nolife()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void receiveResult(Boolean result) {
                if(result){
                    tvCard.setText("已选择工牌照");
                }
            }
        });
    }
    /**
     * Keeps the pending photo path in case the activity is recreated while the picture is being
     * taken; without it, request code 2 would pass null to updateHeadrImg.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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

        // Results are ignored unless RESULT_OK. Code 2 uses the path saved before launch; code 3
        // uses the Uri in the returned intent.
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
     * Resolves a content Uri to a file path by querying its MediaStore DATA column. If the
     * resolver returns no cursor, it treats the Uri's own path as a file path.
     */
    protected void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);

        if (cursor != null) {
            boolean found = cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // The path is null when the cursor has no rows or lacks the column (index -1), and
            // both cases fall through to the "not found" toast.
            String picturePath = found && columnIndex >= 0 ? cursor.getString(columnIndex) : null;

            cursor.close();
            // The literal text "null" is rejected together with a real null.
            if (picturePath != null && !picturePath.equals("null")) {
                LogUtil.d(picturePath);
                updateHeadrImg(picturePath);
            } else {
                ToastUtil.showShortToast("找不到图片");
            }
        } else {
            // With no cursor the Uri path is used as given and must exist on disk before it is
            // processed.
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
