/*
 * Base fragment that builds its view in onCreateView and then implements BaseView's keyboard and
 * navigation helpers on top of the fragment's own startActivity calls. Before the subclass hook
 * runs, the tv_head TextView, when the layout has one, gets the subclass title. The presenter
 * field is refilled each time the view is created. onDestroy unregisters the fragment from the
 * default EventBus only when a subclass registered it, so fragments that never subscribe need no
 * cleanup of their own.
 */
package com.ixvafen.jiuxiaobao.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.view.BaseView;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: inflates the layout, binds views, creates the presenter and then
 * calls initAllMembersView(view).
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Null until onCreateView runs, and it stays null if createPresenter returns null, so
     * subclasses must check it before use.
     */
    protected P presenter;

    protected abstract int provideContentViewId();

    /**
     * Returning null keeps whatever text the layout gives tv_head.
     */
    protected abstract String provideTitle();

    public abstract P createPresenter();

    protected void initAllMembersView(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; passing the container still applies its layout params to the root.
        View view = inflater.inflate(provideContentViewId(), container, false);
        // Binding comes before initAllMembersView so that @BindView fields are ready when the
        // subclass hook runs.
        ButterKnife.bind(this, view);
        View head = view.findViewById(R.id.tv_head);
        String title = provideTitle();
        // The instanceof test also covers a layout with no tv_head, where findViewById returns
        // null.
        if (head instanceof TextView && title != null) {
            ((TextView) head).setText(title);
        }
        // A new presenter is made on every view creation, for example on return from the back
        // stack, and it replaces the previous one.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initAllMembersView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showSoftInput(View view) {
        // The input method attaches to the focused view, so focus is requested first;
        // SHOW_IMPLICIT is only a hint that the system may ignore.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window works here, since only its window token is used.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void startActivity(Class clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    @Override
    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(Class clazz, int requestCode) {
        // Calling the fragment's startActivityForResult sends the result to this fragment's
        // onActivityResult rather than only to the host activity.
        startActivityForResult(new Intent(getContext(), clazz), requestCode);
    }

    @Override
    public void startActivityForResult(Class clazz, Bundle bundle, int requestcode) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestcode);
    }

    /**
     * Closes the host activity.
     */
    @Override
    public void finishActivity() {
        // getActivity returns null once the fragment is detached, and then the call does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
