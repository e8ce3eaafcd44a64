/*
 * Compound form row that puts a label TextView and an EditText together, inflated from
 * layout_edit_item_view and set up from XML attributes. The three constructors chain into the last
 * one, which configures both views once and adds them as the only child. After that, every
 * accessor delegates to one of the two inner views.
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysavan.patient.R;

public class EditItemInfoView extends FrameLayout {

    private TextView edit_item_key_tv;
    private EditText edit_item_value_et;

    public EditItemInfoView(Context context) {
        this(context, null);
    }

    public EditItemInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation runs only while the frame has no children; if it is skipped, both view fields
        // stay null.
        if (getChildCount() == 0) {
            View view = View.inflate(context, R.layout.layout_edit_item_view, null);
            edit_item_key_tv = view.findViewById(R.id.edit_item_key_tv);
            edit_item_value_et = view.findViewById(R.id.edit_item_value_et);

            // Attributes are read by their position in the EditItemInfoView styleable array: 0
            // enabled, 1 hint, 2 key text, 3 key visibility, 4 value visibility, 5 value text, 6
            // numeric input.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditItemInfoView);

            edit_item_key_tv.setText(ta.getString(2));
            edit_item_value_et.setText(ta.getString(5));
            edit_item_value_et.setHint(ta.getString(1));
            edit_item_value_et.setEnabled(ta.getBoolean(0, true));
            edit_item_key_tv.setVisibility(ta.getBoolean(3,true)?VISIBLE:GONE);
            // Numeric input defaults to off, while enabled and both visibilities default to true
            // when the attribute is absent.
            if(ta.getBoolean(6,false)){
                edit_item_value_et.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            edit_item_value_et.setVisibility(ta.getBoolean(4,true)?VISIBLE:GONE);

            addView(view);
            // The TypedArray is recycled only after every attribute has been read, since it cannot
            // be used once recycled.
            ta.recycle();
        }
    }

    public String getKey() {
        return edit_item_key_tv.getText().toString();
    }

    public void setKey(String key) {
        edit_item_key_tv.setText(key);
    }

    public String getValue() {
        return edit_item_value_et.getText().toString();
    }

    public void setValue(String value) {
        // Null or empty input clears the field and skips moving the cursor. Otherwise the cursor
        // goes to the end, so "12.5" leaves the selection at 4.
        if (TextUtils.isEmpty(value)) {
            edit_item_value_et.setText("");
        } else {
            edit_item_value_et.setText(value);
            edit_item_value_et.setSelection(value.length());
        }
    }
    public String getHint(){
         return edit_item_value_et.getHint().toString();
    }

    public void setHint(String hint) {
        edit_item_value_et.setHint(hint);
    }

    public void setEditable(boolean editable) {edit_item_value_et.setEnabled(editable);}

    /**
     * GONE hides only the value field and removes its space, while the label stays.
     */
    public void showEditVisibility(boolean b) {edit_item_value_et.setVisibility(b ? VISIBLE : GONE);
    }
    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener){
        edit_item_value_et.setOnEditorActionListener(onEditorActionListener);
    }
    public void setOnFocusedListener(OnFocusChangeListener l){
        edit_item_value_et.setOnFocusChangeListener(l);
    }
    public void setInputType(int type){
        edit_item_value_et.setInputType(type);
    }
    public void addTextChangeListener(TextWatcher textChangeListener){
        edit_item_value_et.addTextChangedListener(textChangeListener);
    }

    /**
     * The focus request comes before the focusable flags are set.
     */
    public void setAllRequestFocus(){
        edit_item_value_et.requestFocus();
        edit_item_value_et.setFocusableInTouchMode(true);
        edit_item_value_et.setFocusable(true);
    }
}
