/*
 * Maps the seven layouts of this library to their binding classes. A layout resource id is first
 * turned into a small local id. The root view's tag, which must name the layout with a _0 suffix,
 * then picks the constructor; a missing or mismatched tag throws. A reverse table turns such a tag
 * back into a resource id, and the BR lookup knows only _all. The mappers for the base adapters
 * and the common module are reported as dependencies.
 */
package com.dralerix.xbaselib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.xbaselib.databinding.ActivityBasexBindingImpl;
import com.dralerix.xbaselib.databinding.DialogBaseBottomPopBindingImpl;
import com.dralerix.xbaselib.databinding.DialogXtipBindingImpl;
import com.dralerix.xbaselib.databinding.FragmentDialogBaseBindingImpl;
import com.dralerix.xbaselib.databinding.FragmentDialogShareXlqrBindingImpl;
import com.dralerix.xbaselib.databinding.LayoutBaseTitleBindingImpl;
import com.dralerix.xbaselib.databinding.RvEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBASEX = 1;

  private static final int LAYOUT_DIALOGBASEBOTTOMPOP = 2;

  private static final int LAYOUT_DIALOGXTIP = 3;

  private static final int LAYOUT_FRAGMENTDIALOGBASE = 4;

  private static final int LAYOUT_FRAGMENTDIALOGSHAREXLQR = 5;

  private static final int LAYOUT_LAYOUTBASETITLE = 6;

  private static final int LAYOUT_RVEMPTY = 7;

  /**
   * Sized for the seven layouts; keys are resource ids and values are the local ids 1 to 7,
   * leaving zero to mean not found.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basex, LAYOUT_ACTIVITYBASEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_bottom_pop, LAYOUT_DIALOGBASEBOTTOMPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_xtip, LAYOUT_DIALOGXTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_base, LAYOUT_FRAGMENTDIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_share_xlqr, LAYOUT_FRAGMENTDIALOGSHAREXLQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_title, LAYOUT_LAYOUTBASETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_empty, LAYOUT_RVEMPTY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown id, so layouts from other modules fall through to
    // the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout without a tag throws here, before its tag value is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEX: {
          // Only the _0 tag is accepted; any other tag value for this layout throws
          // IllegalArgumentException naming the received tag.
          if ("layout/activity_basex_0".equals(tag)) {
            return new ActivityBasexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basex is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASEBOTTOMPOP: {
          if ("layout/dialog_base_bottom_pop_0".equals(tag)) {
            return new DialogBaseBottomPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_bottom_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGXTIP: {
          if ("layout/dialog_xtip_0".equals(tag)) {
            return new DialogXtipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_xtip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGBASE: {
          if ("layout/fragment_dialog_base_0".equals(tag)) {
            return new FragmentDialogBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSHAREXLQR: {
          if ("layout/fragment_dialog_share_xlqr_0".equals(tag)) {
            return new FragmentDialogShareXlqrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_share_xlqr is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASETITLE: {
          if ("layout/layout_base_title_0".equals(tag)) {
            return new LayoutBaseTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_title is invalid. Received: " + tag);
        }
        case  LAYOUT_RVEMPTY: {
          if ("layout/rv_empty_0".equals(tag)) {
            return new RvEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_empty is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form has no binding for any of these layouts; after the tag check it returns
    // null for every input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag check: a tag such as layout/rv_empty_0 yields R.layout.rv_empty, and null
    // or unknown tags give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, as _all; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds new mapper instances on every call, listing the base adapters' mapper and the common
    // module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dralerix.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built the first time it is accessed, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The same holder pattern for the seven tag-to-layout entries, built only when getLayoutId first
   * needs them.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_basex_0", R.layout.activity_basex);
      sKeys.put("layout/dialog_base_bottom_pop_0", R.layout.dialog_base_bottom_pop);
      sKeys.put("layout/dialog_xtip_0", R.layout.dialog_xtip);
      sKeys.put("layout/fragment_dialog_base_0", R.layout.fragment_dialog_base);
      sKeys.put("layout/fragment_dialog_share_xlqr_0", R.layout.fragment_dialog_share_xlqr);
      sKeys.put("layout/layout_base_title_0", R.layout.layout_base_title);
      sKeys.put("layout/rv_empty_0", R.layout.rv_empty);
    }
  }
}
