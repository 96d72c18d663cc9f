package com.sytenix.magicvdoedit.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens built from a binding: the content is the binding's root, then the screen
 * starts observing its view model.
 */
abstract class BaseActivityK : AppCompatActivity() {

    abstract fun geViewBinding(): View

    abstract fun observeViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(geViewBinding())
        observeViewModel()
    }
}
