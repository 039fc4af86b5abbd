/*
 * Base for screens with a back button: clicking the iv_left view finishes the activity.
 */
package com.fenvolix.subtilerecruitment.base;

import android.view.View;

import butterknife.OnClick;

import com.fenvolix.subtilerecruitment.R;

public  abstract class BackActivity extends BaseActivity {

    @OnClick(R.id.iv_left)
    public  void finishActivity(View view){
        finish();
    }
}
