// Stand-in for Android-PickerView's OptionsPickerView under the obfuscated name the app calls
// (com.bigkoo.pickerview.f); the work is OptionsPickerView's.
package com.bigkoo.pickerview;

import android.content.Context;

public class f<T> extends OptionsPickerView<T> {

    public f(Context context) {
        super(context);
    }
}
