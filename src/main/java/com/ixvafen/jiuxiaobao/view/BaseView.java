/*
 * Common operations a presenter can ask of any screen: show or hide the soft keyboard for a given
 * view, get a Context, and start or finish activities.
 */
package com.ixvafen.jiuxiaobao.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface BaseView {
    void showSoftInput(View view);

    void hideSoftMethod(View view);

    Context getContext();

    void startActivity(Class clazz);

    void startActivity(Class clazz, Bundle bundle);

    void startActivityForResult(Class clazz, int requestCode);

    void startActivityForResult(Class clazz, Bundle bundle, int requestcode);

    void finishActivity();

}
