// Stand-in for Anko 0.10 listeners (not served by any registry): View.onClick sets the view's click
// listener. Only the members the app calls.
package org.jetbrains.anko

import android.view.View

fun View.onClick(l: (v: View?) -> Unit) {
    setOnClickListener(l)
}
