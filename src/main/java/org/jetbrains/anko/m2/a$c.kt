/*
 * Function object that holds one view and, each time it is invoked, passes its receiver and that
 * view to a.a.c.
 */
package org.jetbrains.anko.m2

import android.content.Context
import android.view.View
import org.jetbrains.anko.AnkoContext

internal class `a$c`(private val view: View) : (AnkoContext<Context>) -> Unit {
    override fun invoke(p0: AnkoContext<Context>) {
        b(p0)
    }

    // Hands the captured view to the given context.
    fun b(receiver: AnkoContext<Context>) {
        a.a.c(receiver, view)
    }
}
