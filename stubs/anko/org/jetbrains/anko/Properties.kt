// Stand-in for Anko 0.10 sdk27 properties (not served by any registry): TextView.textColor, which the
// obfuscated r1.k0(textView, color) call stands for. Only the members the app calls.
package org.jetbrains.anko

import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)
