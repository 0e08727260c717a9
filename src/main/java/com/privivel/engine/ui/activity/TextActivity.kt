/*
 * Shows a block of text under a caller-chosen toolbar title. start puts both strings into the
 * intent, and init copies them into tvText and the toolbar once super.onCreate has returned.
 */
package com.privivel.engine.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.privivel.engine.databinding.ActivityTextBinding

class TextActivity : BaseToolbarBindingActivity<ActivityTextBinding>() {

    companion object {

        fun start(context: Context, text: String, title: String) {
            val intent = Intent(context, TextActivity::class.java)
            intent.putExtra("text", text)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    private fun init() {
        binding.tvText.setText(intent.getStringExtra("text"))
        // toolBar is nullable, so the title is skipped when there is no toolbar; a missing extra
        // gives a null title.
        toolBar?.title = intent.getStringExtra("title")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Supplies the base class with the view binding, inflated with this activity's layoutInflater.
     */
    override fun createBinding(): ActivityTextBinding = ActivityTextBinding.inflate(layoutInflater)
}
