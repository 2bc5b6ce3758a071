/*
 * Turns a picture file into an enrollment request and, depending on the reply, calls
 * viewModel.register() or passes the server message to onError. Reading and Base64-encoding the
 * file run inside the Rx chain, so they share the IO scheduler with the request, and the result is
 * handled on the main thread.
 */
package Processors

import android.util.Base64
import com.zalnolin.mayca.domain.entity.FacetecEnrollParams
import com.zalnolin.mayca.presentation.account.register_face.RegisterFaceViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/** Enrolls a picture as the user's face scan, then lets the view model activate the account. */
class EnrollmentProcessor(private val viewModel: RegisterFaceViewModel, private val onError: (String?) -> Unit) {
    /**
     * Nothing runs until this call subscribes, and the returned Disposable lets the caller cancel
     * the work. NO_WRAP keeps the encoded picture on one line.
     */
    fun enroll(userName: String, sessionToken: String, picture: File): Disposable =
        Observable.fromCallable { Base64.encodeToString(picture.readBytes(), Base64.NO_WRAP) }
            .flatMap { viewModel.facetecRepository.enroll(FacetecEnrollParams(userName, sessionToken, it)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (it.success) viewModel.register() else onError(it.message) }
}
