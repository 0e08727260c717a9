/*
 * Asks the subclass for a ViewBinding in onCreate and sets the binding's root as the content view.
 */
package com.privivel.engine.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Set only in onCreate, so reading it before super.onCreate has run throws.
     */
    internal lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
    }

    /**
     * 由子类创建[ViewBinding]
     */
    abstract fun createBinding(): T
}
