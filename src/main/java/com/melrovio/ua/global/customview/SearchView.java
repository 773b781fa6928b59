package com.melrovio.ua.global.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrovio.de.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.widgets.DebounceTextWatcher;
import ui.widgets.QueryChangeWatcher;
import ui.widgets.SearchClickListener;
import ui.widgets.SearchFocusListener;
import ui.widgets.SearchKeyListener;
import ui.widgets.SearchTextWatcher;

/**
 * The app's search box: a search icon, the text field and a clear button. Enter submits the text,
 * every change is reported at once to textChangeListener and, after getInputDebounce() ms without
 * another change, to searchViewChangeListener.
 */
public final class SearchView extends LinearLayout {
    public static final int DEFAULT_SEARCH_STYLE = 0;
    public static final long INPUT_DEBOUNCE = 300;

    public final EditText editText;
    public final ImageView clearButton;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable debounceRunnable = () -> { };
    public Function1<String, Unit> textChangeListener;
    public Function1<String, Unit> searchViewChangeListener;
    public Function1<String, Unit> submitListener;
    public Function0<Unit> onActionClick;
    private Function1<Boolean, Unit> focusChangeListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        ImageView actionButton = new ImageView(context);
        actionButton.setImageResource(R.drawable.ic_search_field);
        editText = new EditText(context);
        editText.setHint(R.string.searchHint);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        clearButton = new ImageView(context);
        clearButton.setImageResource(R.drawable.ic_clear_search);
        clearButton.setVisibility(View.GONE);
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        editText.addTextChangedListener(new SearchTextWatcher(this));
        editText.addTextChangedListener(new QueryChangeWatcher(this));
        editText.addTextChangedListener(new DebounceTextWatcher(this));
        editText.setOnFocusChangeListener(new SearchFocusListener(this));
        editText.setOnKeyListener(new SearchKeyListener(this));
        clearButton.setOnClickListener(new SearchClickListener(this, 0));
        actionButton.setOnClickListener(new SearchClickListener(this, 1));
    }

    public long getInputDebounce() {
        return INPUT_DEBOUNCE;
    }

    public String getCurrentInput() {
        return editText.getText().toString();
    }

    public void setCurrentInput(String text) {
        editText.setText(text);
    }

    public Function1<Boolean, Unit> getFocusChangeListener() {
        return focusChangeListener;
    }

    public void setFocusChangeListener(Function1<Boolean, Unit> listener) {
        focusChangeListener = listener;
    }

    public void setSearchClickListener(Function1<String, Unit> listener) {
        submitListener = listener;
    }

    public void setSearchViewChangeListener(Function1<String, Unit> listener) {
        searchViewChangeListener = listener;
    }

    public void setNonDebounceSearchViewChangeListener(Function1<String, Unit> listener) {
        textChangeListener = listener;
    }
}
