/*
 * Registers the disposable with composite, so disposing the composite also disposes it.
 */
package com.zalnolin.mayca.presentation.extension

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addToComposite(composite: CompositeDisposable) {
    composite.add(this)
}
