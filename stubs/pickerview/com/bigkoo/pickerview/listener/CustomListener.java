// Stand-in for Android-PickerView 3.x (not served by any registry): gets the caller's own header
// layout once it is inflated, to find its views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
