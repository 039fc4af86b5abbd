/*
 * Confirmation that shows the phone number as its message; the ok button starts a call to that
 * number.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

public class CallPhoneDialog extends MessageDialog {
    private Context context;
    private String phone;

    public CallPhoneDialog(Context context, String phone) {
        super(context, phone, "拨打", "取消");
        this.context = context;
        this.phone = phone;
    }

    @Override
    protected void onOk() {
        // With CALL_PHONE granted, ACTION_CALL starts the call at once. Otherwise ACTION_DIAL
        // opens the dialer with the number filled in, which needs no permission.
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        context.startActivity(new Intent(granted ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        dismiss();
    }
}
