package com.melvavio.app.site.view;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.melvavio.app.lib.utils.AfterTextWatcher;

/**
 * Ties a clear button to an input: the button shows while the input holds text, and a tap on it
 * empties the input.
 */
public class ClearButtonBinder {

    public static void bind(final EditText editText, final ImageView clearButton) {
        // Sets the starting state, since the watcher only reacts to later changes. An input that
        // is already filled would otherwise keep the button hidden.
        showIfText(editText, clearButton);
        editText.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showIfText(editText, clearButton);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the input fires the watcher, which hides the button.
                editText.setText("");
                // Focus goes back to the input so typing can start again right away.
                editText.requestFocus();
            }
        });
    }

    private static void showIfText(EditText editText, ImageView clearButton) {
        // GONE, so an empty input leaves no gap where the button was.
        clearButton.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
