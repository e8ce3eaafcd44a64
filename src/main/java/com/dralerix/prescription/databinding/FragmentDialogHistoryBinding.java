/*
 * Provides typed references to the history dialog's views: an edit field, a close text, an
 * empty-state layout, the title and text containers, the count, paging, quote and time texts, and
 * a bottom view. It also holds one bindable variable, a HistoryDialogActivity stored in mPage. A
 * subclass implements setPage, and getPage only returns the stored field. Inflate and bind create
 * the binding or attach it to an existing view, using DataBindingUtil's default component when
 * none is passed.
 */
package com.dralerix.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerix.prescription.R;
import com.dralerix.prescription.ui.prescription.history.HistoryDialogActivity;

public abstract class FragmentDialogHistoryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etHistory;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final ConstraintLayout llText;

  @NonNull
  public final LinearLayout llytTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final View vBottom;

  /**
   * Written by the subclass's setPage; it is null until a page is set.
   */
  @Bindable
  protected HistoryDialogActivity mPage;

  /**
   * Protected; a subclass passes in the twelve views it has located, and the final fields keep
   * them from then on.
   */
  protected FragmentDialogHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etHistory, TextView ivClose, LinearLayout llEmptyView,
      ConstraintLayout llText, LinearLayout llytTitle, TextView tvCount, TextView tvNext,
      TextView tvPage, TextView tvQuote, TextView tvTime, TextView tvUp, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHistory = etHistory;
    this.ivClose = ivClose;
    this.llEmptyView = llEmptyView;
    this.llText = llText;
    this.llytTitle = llytTitle;
    this.tvCount = tvCount;
    this.tvNext = tvNext;
    this.tvPage = tvPage;
    this.tvQuote = tvQuote;
    this.tvTime = tvTime;
    this.tvUp = tvUp;
    this.vBottom = vBottom;
  }

  /**
   * Implementations must store the value in mPage, or getPage will return a stale value.
   */
  public abstract void setPage(@Nullable HistoryDialogActivity page);

  @Nullable
  public HistoryDialogActivity getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentDialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view joins root; a null root means it is not attached.
    return ViewDataBinding.<FragmentDialogHistoryBinding>inflateInternal(inflater, R.layout.fragment_dialog_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentDialogHistoryBinding>inflateInternal(inflater, R.layout.fragment_dialog_history, null, false, component);
  }

  public static FragmentDialogHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_dialog_history; the result is cast to this type.
    return (FragmentDialogHistoryBinding)bind(component, view, R.layout.fragment_dialog_history);
  }
}
