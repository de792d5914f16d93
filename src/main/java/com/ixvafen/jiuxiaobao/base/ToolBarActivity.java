/*
 * onCreate runs the startup steps in a fixed order. It sets the content view, binds views with
 * ButterKnife, fills the optional header, then creates and attaches the presenter. Only after all
 * that does it call the subclass hook, so the hook can use bound views, the header and the
 * presenter. The base also offers a bottom loading popup that is shown at most once at a time, and
 * soft-keyboard helpers. It implements BaseView's startActivity overloads by building an explicit
 * Intent to the given class. On destroy, it unregisters the screen from EventBus if the screen is
 * still registered.
 */
package com.ixvafen.jiuxiaobao.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.popup.BottomLoadingPopup;
import com.ixvafen.jiuxiaobao.view.BaseView;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: sets the layout, binds views, fills the header (tv_head, iv_back,
 * tv_edit), creates the presenter and then calls initAllMembersView().
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Null when createPresenter returns null, as some screens do, so callers check before using
     * it.
     */
    protected P presenter;
    /**
     * Stays null when the layout has no TextView with id tv_head.
     */
    protected TextView tv_head;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private BottomLoadingPopup loadingPopup;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    /**
     * Returning null leaves tv_edit as the layout defines it.
     */
    protected abstract String provideButton();

    public abstract P createPresenter();

    protected void initAllMembersView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        // Binding must come after setContentView, because the binding looks its views up in the
        // layout just set.
        ButterKnife.bind(this);
        initHeader();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Called last, so overrides that call super see the header filled and the presenter
        // attached.
        initAllMembersView();
    }

    /**
     * The header views are optional; screens with their own header simply lack these ids.
     */
    private void initHeader() {
        View head = findViewById(R.id.tv_head);
        // The instanceof test also rejects null, so a layout without this id is skipped.
        if (head instanceof TextView) {
            tv_head = (TextView) head;
            String title = provideTitle();
            if (title != null) {
                tv_head.setText(title);
            }
        }
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Only the text is set here; the screen handles the click itself.
        View edit = findViewById(R.id.tv_edit);
        // Both a TextView with this id and non-null text are required before the button is shown.
        String button = provideButton();
        if (edit instanceof TextView && button != null) {
            ((TextView) edit).setText(button);
            edit.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = new BottomLoadingPopup(this);
        }
        // The isShow check keeps repeated calls from showing the same popup instance twice.
        if (!loadingPopup.isShow()) {
            new XPopup.Builder(this).asCustom(loadingPopup).show();
        }
    }

    public void dismissLoading() {
        // Before the first showLoading there is no popup, so this does nothing.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Many screens register in initAllMembersView and never unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showSoftInput(View view) {
        // Focus is requested first because the keyboard attaches to the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so any attached view of this window will close the
        // keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle simply starts the screen without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(Class clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    @Override
    public void startActivityForResult(Class clazz, Bundle bundle, int requestcode) {
        Intent intent = new Intent(this, clazz);
        // As above, the extras are optional; the result comes back to onActivityResult under the
        // given request code.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestcode);
    }

    @Override
    public void finishActivity() {
        // Lets presenters close the screen through BaseView without holding an Activity reference.
        finish();
    }
}
