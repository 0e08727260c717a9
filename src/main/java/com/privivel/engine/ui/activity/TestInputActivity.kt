/*
 * Test screen that opens WebActivity with whatever text is typed into et_content when tv_add is
 * tapped.
 */
package com.privivel.engine.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.privivel.engine.R

class TestInputActivity : AppCompatActivity() {


    /**
     * Must run after setContentView so the views exist; the text is read at click time, so the
     * latest input is sent.
     */
    fun init() {
        findViewById<View>(R.id.tv_add).setOnClickListener {
            var et = findViewById<EditText>(R.id.et_content)
            startActivity(WebActivity.getStartIntent(this@TestInputActivity, et.text.toString()))
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_input)
        init()

    }
}
