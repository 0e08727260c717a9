package com.privivel.engine.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privivel.engine.R;

/**
 * 搜索框：一个搜索图标加一个输入框。
 * Java, so that Kotlin reaches the hint both as `hint = ...` and as `setHint(...)`, and the text as `text`.
 */
public class ProductSearchView extends LinearLayout {

    private final EditText searchEt;

    public ProductSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_product_search, this);
        searchEt = findViewById(R.id.search_et);
        // the screens look the input box up as searchEt
        searchEt.setId(R.id.searchEt);
    }

    public void addTextChangeListener(TextWatcher watcher) {
        searchEt.addTextChangedListener(watcher);
    }

    public String getHint() {
        CharSequence hint = searchEt.getHint();
        return hint == null ? "" : hint.toString();
    }

    public void setHint(String hint) {
        searchEt.setHint(hint);
    }

    public String getText() {
        return searchEt.getText().toString();
    }

    @Override
    public void clearFocus() {
        searchEt.clearFocus();
        super.clearFocus();
    }
}
