/*
 * A numeric field capped at six characters that turns each text change into callbacks. Every edit
 * reports the whole text, an empty field also reports a clear, and reaching six characters reports
 * completion. The input type, length filter, centring and spacing are all set in the constructor,
 * so only the XML constructor exists.
 */
package com.ixvafen.jiuxiaobao.verify;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit code field (pay passwords). Reports every change, a full code and a cleared field.
 */
public class VerifyCodeEditText extends AppCompatEditText {
    private static final int COUNT = 6;

    private OnInputListener onInputListener;

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at COUNT characters or fewer, so the length check below
        // can only meet COUNT by equality.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(1f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener, changes are ignored; a listener set later hears only later
                // edits.
                if (onInputListener == null) {
                    return;
                }
                String content = s.toString();
                // onChange comes first for every change, including clearInputValue, and onClear or
                // onComplete follows it. Deleting from six digits down to five reports only the
                // change.
                onInputListener.onChange(content);
                if (content.length() == 0) {
                    onInputListener.onClear();
                } else if (content.length() == COUNT) {
                    onInputListener.onComplete(content);
                }
            }
        });
    }

    /**
     * Masks the digits when true.
     */
    public void setPwdMode(boolean pwdMode) {
        // Null restores plain, visible digits.
        setTransformationMethod(pwdMode ? PasswordTransformationMethod.getInstance() : null);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public void clearInputValue() {
        setText("");
    }

    public interface OnInputListener {
        void onComplete(String content);

        void onChange(String content);

        void onClear();
    }
}
