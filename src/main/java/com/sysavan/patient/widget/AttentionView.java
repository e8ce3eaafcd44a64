/*
 * A TextView that mirrors a bean's follow state. register finds the bean's annotated getter and
 * setter by reflection, then hands the initial state and this view to AttentionManager under a
 * key, and clicks call AttentionManager.attention with that key. When the manager calls
 * stateChanged, the view writes the new state back through the setter, notifies an optional
 * listener, and restyles itself from the isFanStyle or notFanStyle resource.
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sysavan.patient.utils.Attention;
import com.sysavan.patient.utils.AttentionManager;
import com.sysavan.patient.utils.AttentionWatcher;
import com.fh.baselib.utils.SingleClickUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AttentionView extends TextView implements AttentionWatcher {


    /**
     * -1 means the attribute was absent, so stateChanged leaves the look unchanged for that state.
     */
    private int isFanStyle = -1;
    private int notFanStyle = -1;
    Method setFan = null;
    Object bean = null;
    /**
     * setState reads the style by position in this array: 0 text color, 1 background, 2
     * visibility, 3 text.
     */
    int[] attr = new int[]{android.R.attr.textColor, android.R.attr.background, android.R.attr.visibility, android.R.attr.text};

    public AttentionView(Context context) {
        this(context, null);
    }

    public AttentionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) return;
        isFanStyle = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "isFanStyle", -1);
        notFanStyle = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "notFanStyle", -1);
    }

    @Override
    public void register(Object register, String key, Object isFan) {
        bean = isFan;
        // getDeclaredMethods returns only the methods declared on the bean's own class, so
        // annotated methods inherited from a superclass are not found. If no GET method exists the
        // initial state is false, and if there are several, the last one scanned wins.
        Method[] methods = isFan.getClass().getDeclaredMethods();
        boolean state = false;
        for (Method method : methods) {
            Attention annotation = method.getAnnotation(Attention.class);
            if (annotation != null) {
                switch (annotation.isFan()) {
                    case GET:
                        try {
                            // The getter must return a boolean, and its value is the initial state
                            // passed to the manager.
                            state = (boolean) method.invoke(isFan);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        break;
                    case SET:
                        setFan = method;
                        bean = isFan;
                        break;
                }
            }
        }

        AttentionManager.INSTANCE.register(register, key, state, this);

        // A click only passes the key to the manager; the visible change arrives when the manager
        // calls stateChanged.
        SingleClickUtil.proxyOnClickListener(this, view -> {
            AttentionManager.INSTANCE.attention(key);
        });
    }

    @Override
    public void stateChanged(boolean isFan) {
        // Without a SET method the bean is not updated, but the listener and the styling still
        // run.
        if (setFan != null && bean != null) {
            try {
                setFan.invoke(bean, isFan);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        if (changedListener != null) changedListener.onAttention(isFan);
        if (isFan) {
            if (isFanStyle != -1) setState(isFanStyle);
        } else {
            if (notFanStyle != -1) setState(notFanStyle);
        }

    }

    private void setState(int styleId) {
        TypedArray typedArray = getContext().obtainStyledAttributes(styleId, attr);
        Drawable background = typedArray.getDrawable(1);
        if (background != null) setBackground(background);
        int textColor = typedArray.getColor(0, Color.WHITE);
        setTextColor(textColor);
        String text = typedArray.getString(3);
        if (!TextUtils.isEmpty(text)) setText(text);
        // Visibility 0 means visible; any other value, including invisible, hides the view with
        // GONE.
        int visibility = typedArray.getInt(2, 0);
        if (visibility == 0) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
        typedArray.recycle();
    }

    @Override
    public void unregister() {
        AttentionManager.INSTANCE.unregister(this);
    }

    private OnAttentionChangedListener changedListener;

    public interface OnAttentionChangedListener {
        void onAttention(boolean isAttention);
    }

    public void setChangedListener(OnAttentionChangedListener changedListener) {
        this.changedListener = changedListener;
    }
}
