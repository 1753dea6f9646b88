/*
 * Subscribers get D8's hookup first and then initialValue emitted, while C8 gives a view that does
 * only the D8 hookup.
 */
package e.g.a

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

abstract class a<T : Any> : Observable<T>() {
    protected abstract fun D8(observer: Observer<in T>)
    protected abstract val initialValue: T

    override fun subscribeActual(observer: Observer<in T>) {
        val subscriber = observer
        // D8 runs before the initial value is pushed.
        D8(observer)
        subscriber.onNext(initialValue)
    }

    /**
     * The returned Observable skips initialValue.
     */
    fun C8(): Observable<T> {
        return object : Observable<T>() {
            override fun subscribeActual(observer: Observer<in T>) {
                D8(observer)
            }
        }
    }
}
