/*
 * Shows a list of DiagnosisBean names as single-line TextView tags followed by one EditText,
 * wrapping them left to right into rows like a flow layout. setStringList rebuilds every child
 * from the given list and always appends a fresh EditText last, so the input is the final child in
 * both onMeasure and onLayout. The view never edits its own list: taps on a tag, backspace on an
 * empty input and touches on the input are reported through OnInputValueListener with the
 * edTextType value, and a new list only arrives through setStringList. getAllTextInfo joins the
 * tag names and the typed text.
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavan.patient.R;
import com.sysavan.patient.bean.DiagnosisBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签布局
 */
public class LabelLayoutView extends ViewGroup {
    private Context mContext;
    /**
     * Copy of the last list passed to setStringList; backspace handling and getAllTextInfo read
     * it, and it is emptied and refilled on each call.
     */
    private List<DiagnosisBean> modelArrayList = new ArrayList<>();
    /**
     * Tags created since the last setStringList, in list order; cleared there and appended to in
     * createTextView.
     */
    private List<TextView> textViewList = new ArrayList<>();

    //子view水平间距
    private int tVHorizontalSpace = 10;
    //子view竖直间距
    private int tVVerticalSpace = 20;
    //文本左右padding
    private int tViewPaddingLeft = 0;
    private int tVViewPaddingRight = 0;

    //edittext默认样式
    private String edTextHint = "";
    /**
     * Passed unchanged as the type argument of every listener callback; getString gives null when
     * the attribute is not set.
     */
    private String edTextType = "";

    /**
     * Replaced by a new instance on every setStringList, so a reference to an older input goes
     * stale.
     */
    private EditText editText = null;
    private OnInputValueListener onInputValueListener;
    /**
     * Kept so that each EditText created later gets the same watcher.
     */
    private TextWatcher textWatcher;


    public void setOnInputValueListener(OnInputValueListener onInputValueListener) {
        this.onInputValueListener = onInputValueListener;
    }

    //delectAppointItem 是根据条目点的是那个展示的条目的位置 然后做删除操作

    public interface OnInputValueListener {
        void delectAppointItem(String type, String info, int postion);

        void delectLastItem(String type);

        void OnTouchListener(String type);
    }


    public LabelLayoutView(Context context) {
        this(context, null);
    }

    public LabelLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attributes are read by position in the R.styleable.LabelLayoutView array, so reordering
        // the declared attributes changes which value lands in which field.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelLayoutView);
        // The field initializers above are always replaced here, by the attribute value or its 3dp
        // default.
        tVHorizontalSpace =
                mTypedArray.getDimensionPixelOffset(5, dip2px(3)); // 默认3dp
        tVVerticalSpace =
                mTypedArray.getDimensionPixelOffset(6, dip2px(3));
        tViewPaddingLeft =
                mTypedArray.getDimensionPixelOffset(14, dip2px(3));
        tVViewPaddingRight =
                mTypedArray.getDimensionPixelOffset(11, dip2px(3));
        edTextHint = mTypedArray.getString(0);
        edTextType = mTypedArray.getString(2);
        mTypedArray.recycle();
    }

    /**
     * The list must not be null, since size() is called on it. All children are removed, including
     * the previous EditText, so any typed text is dropped; then one tag per item is added with its
     * index, ending with a new EditText. An empty list leaves only the EditText.
     */
    public void setStringList(List<DiagnosisBean> list) {
        removeAllViews();
        textViewList.clear();
        modelArrayList.clear();
        if (list.size() > 0) {
            modelArrayList.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                DiagnosisBean model = list.get(i);
                TextView textView = createTextView(i, model.getName());
                addView(textView);
            }
        }
        createEditText();
    }

    public void clearEdittext() {
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * The click lambda captures this position and text when the tag is built, so the reported
     * index matches the item's place in the list given to setStringList. The LinearLayout params
     * only supply WRAP_CONTENT sizes to measureChild; positions come from onLayout.
     */
    private TextView createTextView(int position, String string) {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        textView.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        textView.setText(string);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);//超过部分以省略号显示
        textView.setTextColor(getResources().getColor(R.color.color_A6000000));
        textView.setHintTextColor(getResources().getColor(R.color.txtGray_3f));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.LEFT);
        textView.setTag(position);
        textView.setOnClickListener(v -> {
            if (onInputValueListener != null) {
                onInputValueListener.delectAppointItem(edTextType, string, position);
            }
        });
        textViewList.add(textView);
        return textView;
    }


    /**
     * Backspace on an empty input with at least one tag asks the listener to remove the last item;
     * the view removes nothing itself. Returning false lets the EditText still process the key.
     */
    private OnKeyListener onKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN&&keyCode == KeyEvent.KEYCODE_DEL) {
                if(editText!=null&&TextUtils.isEmpty(editText.getText().toString())){
                    if(modelArrayList!=null&&!modelArrayList.isEmpty()){
                        if (onInputValueListener!=null){
                            onInputValueListener.delectLastItem(edTextType);
                        }
                    }
                }
            }
            return false;
        }
    };

    /**
     * Created after the tags so it is the last child; its MATCH_PARENT width makes measureChild
     * size it to the full available width, so it starts its own row unless it is the first child.
     */
    private void createEditText() {
        //实例化editText
        editText = new EditText(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editText.setHint(edTextHint);
        editText.setLayoutParams(lp);
        editText.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        editText.setTextColor(getResources().getColor(R.color.color_A6000000));
        editText.setHintTextColor(getResources().getColor(R.color.txtGray_3f));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        editText.setGravity(Gravity.LEFT);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setBackground(getResources().getDrawable(R.drawable.selector_take_medicine_edit));
        editText.setOnKeyListener(onKeyListener);
        //输入默认是文本键盘
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // The watcher may be set before or after setStringList; this branch covers the before
        // case, setTextWatcher covers the current input.
        if (textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }
        // Focus is requested only when a listener is set; returning false leaves the touch to the
        // EditText's normal handling.
        editText.setOnTouchListener((v, event) -> {
            if (onInputValueListener != null) {
                setAllRequestFocus();
                onInputValueListener.OnTouchListener(edTextType);
            }
            return false;
        });
        setAllRequestFocus();
        addView(editText);

    }


    /**
     * addTextChangedListener appends, so calling this again puts the new watcher alongside the old
     * one on the current input, while later inputs only get the latest one.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        if (editText != null) {
            editText.addTextChangedListener(this.textWatcher);
        }
    }


    /**
     * 根据设备的分辨率，将dp值转换为PX值
     */
    public int dip2px(float dpValue) {
        // Rounds to the nearest pixel: at density 2.75, 3dp gives 8.25 + 0.5 = 8.75, cast to 8.
        // Uses the system display metrics, not the context's.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Rows are filled greedily with each child's width plus tVHorizontalSpace; a child that
        // fits only without the trailing space still stays on the row. With selfWidth 300, space
        // 10 and widths 120, 120, 60: the row width goes 130, then 260, then only 40 is left for
        // 60, so a second row starts at 70.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int lineCount = 1;
        int lineWitdh = 0;//每一行当前宽度
        // One height, the tallest child seen plus tVVerticalSpace, ends up used for every row.
        int lineHeight = 0;//每一行当前高度 同一行高度取最高的，
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            lineHeight = Math.max(lineHeight, childView.getMeasuredHeight() + tVVerticalSpace);//每一行的高度是这一行最高的,并将高度加上上下间距
            int childViewWidth = childView.getMeasuredWidth();
            if (selfWidth - lineWitdh < childViewWidth + tVHorizontalSpace) {//这一行放不下这个TV
                //如果自己的宽度还能放的下这个子View
                if (selfWidth - lineWitdh >= childViewWidth) {
                    lineWitdh += childViewWidth + tVHorizontalSpace;
                } else {//另起一行,并且当前宽度替换成这个子View的宽度
                    lineWitdh = 0;
                    lineWitdh += childViewWidth + tVHorizontalSpace;//加上间距
                    lineCount++;
                }
            } else {//这一行能放的下这个TV view的宽度直接加上
                //如果当前宽度加上child宽度和水平间距的和 还是小于总宽度则放得下 还可以放下 宽度自增之后再加上一个子View间距
                if (selfWidth - lineWitdh >= childViewWidth + tVHorizontalSpace) {
                    lineWitdh += childViewWidth + tVHorizontalSpace;
                }
            }
        }
        // Height is the row count times that tallest line height; width always takes the spec
        // size, even under WRAP_CONTENT.
        setMeasuredDimension(selfWidth, lineHeight * lineCount);
    }

    /**
     * Repeats onMeasure's row decisions against the same measured width, so children land on the
     * rows that were counted. A new row moves down by the height of the child starting it plus
     * tVVerticalSpace.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int currentLineWidth = 0;//当前行宽度
        int totalHeight = 0;//总共高度
        int selfWidth = getMeasuredWidth();//总共宽度
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childViewWidth = childView.getMeasuredWidth();
            int childViewHeight = childView.getMeasuredHeight();
            if (selfWidth - currentLineWidth < tVHorizontalSpace + childViewWidth) {//这一行放不下这个TV
                //如果自己的宽度还能放的下这个子View
                if (selfWidth - currentLineWidth >= childViewWidth) {
                    childView.layout(currentLineWidth, totalHeight, currentLineWidth + childViewWidth, totalHeight + childViewHeight);
                    currentLineWidth += childViewWidth + tVHorizontalSpace;
                } else {//另起一行,并且当前宽度替换成这个子View的宽度
                    currentLineWidth = 0;
                    totalHeight += childViewHeight + tVVerticalSpace;
                    childView.layout(currentLineWidth, totalHeight, currentLineWidth + childViewWidth, totalHeight + childViewHeight);
                    currentLineWidth += childViewWidth + tVHorizontalSpace;//加上间距
                }
            } else {//这一行能放的下这个TV view的宽度直接加上
                childView.layout(currentLineWidth, totalHeight, currentLineWidth + childViewWidth, totalHeight + childViewHeight);
                currentLineWidth += childViewWidth + tVHorizontalSpace;
            }
        }
    }

    /**
     * Does nothing before the first setStringList, when no input exists.
     */
    public void setAllRequestFocus() {
        if (editText != null) {
            editText.requestFocus();
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
        }
    }

    /**
     * Each tag name is followed by a space, then non-empty input text with one more space: names
     * "A", "B" with input "C" give "A B C ". With no tags and no input the result is "".
     */
    public String getAllTextInfo() {
        StringBuffer stringBuffer = new StringBuffer();
        if (!modelArrayList.isEmpty()) {
            for (DiagnosisBean model : modelArrayList) {
                stringBuffer.append(model.getName());
                stringBuffer.append(" ");
            }
        }
        if (editText != null && !TextUtils.isEmpty(editText.getText().toString())) {
            stringBuffer.append(editText.getText().toString());
            stringBuffer.append(" ");
            return stringBuffer.toString();
        }
        return stringBuffer.toString();
    }

    /**
     * Null or empty info is ignored, so clearing the input needs clearEdittext.
     */
    public void setEdittextInfo(String info) {
        if (editText != null && !TextUtils.isEmpty(info)) {
            editText.setText(info);
        }
    }

    /**
     * Returns "" only before the first setStringList, when no input exists yet.
     */
    public String getEdTextInputString() {
        if (editText != null) {
            return editText.getText().toString();
        }
        return "";
    }
}
