/*
 * Keeps the HTML in mContents apart from the shown text. setHtml stores the given HTML as is and
 * shows its rendered plain text; every later user edit rebuilds mContents from the whole shown
 * text with toHtml and reports it to the listener. getHtml returns whichever came last.
 */
package com.hx.chat.richeditor;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Editor for the medical history field. Its content is HTML: HTML set from the server is shown
 * rendered and given back unchanged until the user edits it; typed text is given back with its
 * lines joined by "&lt;br&gt;" and the HTML characters escaped, as a content-editable editor does.
 */
public class RichEditor extends AppCompatEditText {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private String mContents = "";
    /**
     * True while setHtml puts rendered text into the field, so the watcher neither replaces the
     * server HTML with a conversion of its plain text nor reports it as an edit.
     */
    private boolean settingHtml;
    private OnTextChangeListener mTextChangeListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP | Gravity.START);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (settingHtml) {
                    return;
                }
                mContents = toHtml(s.toString());
                if (mTextChangeListener != null) {
                    mTextChangeListener.onTextChange(mContents);
                }
            }
        });
    }

    /**
     * Escapes each line with TextUtils.htmlEncode and joins lines with <br>; e.g. "a<b\nc" becomes
     * "a&lt;b<br>c". The -1 limit keeps trailing empty lines, so "a\n" gives "a<br>".
     */
    private static String toHtml(String text) {
        if (text.isEmpty()) {
            return "";
        }
        String[] lines = text.split("\n", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                sb.append("<br>");
            }
            sb.append(TextUtils.htmlEncode(lines[i]));
        }
        return sb.toString();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setHtml(String contents) {
        // null is stored as empty, so getHtml never returns null.
        mContents = contents == null ? "" : contents;
        settingHtml = true;
        try {
            // The rendered text is trimmed of leading and trailing whitespace before it is shown.
            setText(Html.fromHtml(mContents, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH).toString().trim());
        } finally {
            // finally clears the flag even if rendering throws, so later edits are still tracked.
            settingHtml = false;
        }
    }

    public String getHtml() {
        return mContents;
    }

    /** Minimum height of the editing area, in dp. */
    public void setEditorHeight(int dp) {
        // Converts dp to pixels, e.g. 200 dp at density 2.0 gives a 400 px minimum.
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /** Text size, in dp. */
    public void setEditorFontSize(int dp) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public void setEditorFontColor(int color) {
        setTextColor(color);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }
}
