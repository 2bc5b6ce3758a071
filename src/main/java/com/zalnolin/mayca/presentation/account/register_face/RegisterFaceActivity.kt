/*
 * Face-enrollment step of activation. Posted service settings trigger a session-token request, and
 * the token enables the take button. Each tap captures a camera picture into a numbered internal
 * file, and after the second successful capture an EnrollmentProcessor enrolls the user under that
 * token. Success opens HomeActivity and closes the activities beneath it.
 */
package com.zalnolin.mayca.presentation.account.register_face

import Processors.EnrollmentProcessor
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.R
import com.zalnolin.mayca.domain.entity.UserRegister
import com.zalnolin.mayca.presentation.base.BaseActivity
import com.zalnolin.mayca.presentation.extension.showMessage
import com.zalnolin.mayca.presentation.home.HomeActivity
import java.io.File

class RegisterFaceActivity : BaseActivity() {
    private lateinit var viewModel: RegisterFaceViewModel
    private lateinit var take: View
    private var sessionToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(RegisterFaceViewModel::class.java)
        setContentView(R.layout.activity_register_face)
        toolbarLoad(findViewById(R.id.toolbar))
        findViewById<TextView>(R.id.headerTitle).setText(R.string.face_title)
        // The registration is seeded only while no picture is held, so a view model that outlives
        // a recreation keeps its pictures and registration. extra throws if the intent lacks any
        // of the three strings.
        if (viewModel.countPictures() == 0) viewModel.setUserRegister(UserRegister(0, extra("userName"),
            extra("password"), extra("newPassword"), ArrayList()))
        showCount()
        take = findViewById(R.id.take)
        take.setOnClickListener {
            // The file name follows the current count: the first tap writes face_0.jpg and the
            // second face_1.jpg. A retake after a cancelled capture reuses the same name.
            val file = picture(viewModel.countPictures())
            viewModel.picturePath = file.path
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.zalnolin.mayca.fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1)
        }
        viewModel.viewState.observe(this) {
            when (it) {
                is RegisterFaceViewModel.ViewState.OnGetFacetecParams -> viewModel.getSessionToken()
                is RegisterFaceViewModel.ViewState.OnGetSessionToken -> {
                    // The token is stored for the enroll call; this is the only place in the class
                    // that enables take.
                    sessionToken = it.token
                    take.isEnabled = true
                }
                is RegisterFaceViewModel.ViewState.OnRegister -> {
                    startActivity(Intent(this, HomeActivity::class.java))
                    // finishAffinity also closes the earlier screens in the task, so pressing back
                    // from home does not return to activation or login.
                    finishAffinity()
                }
                is RegisterFaceViewModel.ViewState.OnRegisterError -> showError(it.message)
                is RegisterFaceViewModel.ViewState.ShowErrorMessage -> showMessage(it.title, it.message)
                is RegisterFaceViewModel.ViewState.ShowErrorMessageWithResource -> showMessage(getString(it.title), getString(it.message))
                else -> {}
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture adds nothing, leaving the count and the next file name
        // unchanged.
        if (resultCode != RESULT_OK) return
        viewModel.addPicture(viewModel.picturePath)
        showCount()
        // Enrollment starts when exactly two pictures exist. The processor is injected before
        // enroll and receives only face_0.jpg with the stored token; a null failure message falls
        // back to the generic error text.
        if (viewModel.countPictures() == 2) EnrollmentProcessor(viewModel) { showError(it ?: getString(R.string.unknow_error)) }
            .also { (application as BaseApplication).component.inject(it) }
            .enroll(extra("userName"), sessionToken, picture(0))
    }

    /** Shows why activation failed; closing it clears the pictures to retake them. */
    private fun showError(message: String) = showMessage(getString(R.string.error), message) {
        viewModel.clearPictures()
        showCount()
    }

    private fun showCount() {
        findViewById<TextView>(R.id.count).text = getString(R.string.pictures, viewModel.countPictures())
    }

    private fun picture(n: Int) = File(File(filesDir, "pictures").apply { mkdirs() }, "face_$n.jpg")

    private fun extra(name: String) = intent.getStringExtra(name)!!
}
