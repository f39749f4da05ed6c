/*
 * Trims an EditText's text to maxLength characters after each edit and keeps the cursor inside the
 * shortened text.
 */
package com.ge.daldemex.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Cuts the text of an EditText back to at most maxLength characters.
 */
public class MaxLimitTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxLength;

    public MaxLimitTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // With maxLength 5 and seven characters typed, a cursor at 7 moves to 5;
            // getSelectionEnd gives -1 when there is no selection, which Math.max below turns into
            // 0.
            int selection = Math.min(editText.getSelectionEnd(), maxLength);
            // This delete runs the watcher again, but the text is then no longer too long, so it
            // stops.
            s.delete(maxLength, s.length());
            editText.setSelection(Math.max(0, selection));
        }
    }
}
