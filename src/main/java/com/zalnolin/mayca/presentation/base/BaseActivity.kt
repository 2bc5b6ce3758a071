/*
 * Gives subclasses a lazily injected ViewModelProvider.Factory and helpers that install a toolbar
 * as the support action bar and style its header title. The home-button helpers act through
 * supportActionBar, so they do nothing until an action bar exists, for example after toolbarLoad
 * has installed one.
 */
package com.zalnolin.mayca.presentation.base

import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.R
import com.zalnolin.mayca.di.AppComponent
import dagger.Lazy
import javax.inject.Inject

open class BaseActivity : AppCompatActivity() {

    /**
     * Lazy delays building the factory until the first get() call.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>
    protected var _toolbar: Toolbar? = null;

    /**
     * The cast throws ClassCastException if the application object is not a BaseApplication.
     */
    private val applicationComponent: AppComponent
        get() = (application as BaseApplication).component

    fun toolbarLoad(toolbar: Toolbar?) {
        _toolbar = toolbar;
        if (_toolbar != null) {
            setSupportActionBar(_toolbar)
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val font = Typeface.createFromAsset(getAssets(), "fonts/larke.ttf")

        // Callers must pass a non-null toolbar that contains R.id.headerTitle; a null toolbar
        // makes this line throw.
        val headerTitle: TextView = toolbar!!.findViewById(R.id.headerTitle)
        headerTitle.setTypeface(font, Typeface.BOLD);
    }

    fun enableHomeDisplay(value: Boolean) {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(value)
    }

    fun enableHomeDisplayWithIcon(value: Boolean, icon: Int) {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(value)
        actionBar?.setHomeAsUpIndicator(icon)
    }
}
