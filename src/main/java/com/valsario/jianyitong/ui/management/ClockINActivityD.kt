/*
 * A () -> Unit callback whose invoke calls noop, which does nothing.
 */
package com.valsario.jianyitong.ui.management

/**
 * 空回调
 */
class ClockINActivityD: () -> Unit{
    override fun invoke() {
        noop()
    }
    fun noop(){
    }
}
