package com.facebook.login.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaltaria.ui.base.BaseActivity;

/**
 * Click lambda group chosen by kind. Kind 3 is "start watching" on the payment screen's success
 * dialog: it goes back to the main screen and closes the payment screen (target).
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) this.target;
        activity.startActivity(new Intent(activity, BaseActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
