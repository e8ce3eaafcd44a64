/*
 * Maps layout resource ids and layout tags to the data-binding classes for eleven visit-screen
 * layouts. A layout id is first translated through a sparse table into a small local constant. The
 * single-view getDataBinder then switches on that constant, checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching binding. getLayoutId runs the
 * reverse lookup from tag to resource id, and collectDependencies lists three further mappers.
 */
package com.dralerix.visit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerix.visit.databinding.ActivityVisitHomeBindingImpl;
import com.dralerix.visit.databinding.ActivityVisitSearchBindingImpl;
import com.dralerix.visit.databinding.ActivityVisitSortBindingImpl;
import com.dralerix.visit.databinding.ActivityVisitSortSearchBindingImpl;
import com.dralerix.visit.databinding.FragmentVisitSortBindingImpl;
import com.dralerix.visit.databinding.ItemSortSelectPatientBindingImpl;
import com.dralerix.visit.databinding.ItemVisitHomeBindingImpl;
import com.dralerix.visit.databinding.ItemVisitHomeDateBindingImpl;
import com.dralerix.visit.databinding.ItemVisitHomeDoctorBindingImpl;
import com.dralerix.visit.databinding.ItemVisitSearchBindingImpl;
import com.dralerix.visit.databinding.ItemVisitSortBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown layout ids or tags give 0 or null, while a known layout with a missing or mismatched tag
 * throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYVISITHOME = 1;

  private static final int LAYOUT_ACTIVITYVISITSEARCH = 2;

  private static final int LAYOUT_ACTIVITYVISITSORT = 3;

  private static final int LAYOUT_ACTIVITYVISITSORTSEARCH = 4;

  private static final int LAYOUT_FRAGMENTVISITSORT = 5;

  private static final int LAYOUT_ITEMSORTSELECTPATIENT = 6;

  private static final int LAYOUT_ITEMVISITHOME = 7;

  private static final int LAYOUT_ITEMVISITHOMEDATE = 8;

  private static final int LAYOUT_ITEMVISITHOMEDOCTOR = 9;

  private static final int LAYOUT_ITEMVISITSEARCH = 10;

  private static final int LAYOUT_ITEMVISITSORT = 11;

  /**
   * Translates R.layout resource ids into the constants 1 to 11 so the switch below can branch on
   * small fixed values; the initial capacity matches the eleven entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each put pairs one layout resource with its constant; a layout given a switch case but no
    // entry here would never reach that case, since its lookup would yield 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visit_home, LAYOUT_ACTIVITYVISITHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visit_search, LAYOUT_ACTIVITYVISITSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visit_sort, LAYOUT_ACTIVITYVISITSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visit_sort_search, LAYOUT_ACTIVITYVISITSORTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit_sort, LAYOUT_FRAGMENTVISITSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_select_patient, LAYOUT_ITEMSORTSELECTPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_home, LAYOUT_ITEMVISITHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_home_date, LAYOUT_ITEMVISITHOMEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_home_doctor, LAYOUT_ITEMVISITHOMEDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_search, LAYOUT_ITEMVISITSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_sort, LAYOUT_ITEMVISITSORT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_visit_sort yields 11, while an id absent from the table yields 0
    // and skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVISITHOME: {
          // The tag must equal this exact string, including the trailing _0, so a view tagged for
          // any other name or suffix reaches the IllegalArgumentException below.
          if ("layout/activity_visit_home_0".equals(tag)) {
            return new ActivityVisitHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visit_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITSEARCH: {
          if ("layout/activity_visit_search_0".equals(tag)) {
            return new ActivityVisitSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visit_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITSORT: {
          if ("layout/activity_visit_sort_0".equals(tag)) {
            return new ActivityVisitSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visit_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITSORTSEARCH: {
          if ("layout/activity_visit_sort_search_0".equals(tag)) {
            return new ActivityVisitSortSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visit_sort_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITSORT: {
          if ("layout/fragment_visit_sort_0".equals(tag)) {
            return new FragmentVisitSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTSELECTPATIENT: {
          if ("layout/item_sort_select_patient_0".equals(tag)) {
            return new ItemSortSelectPatientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_select_patient is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITHOME: {
          if ("layout/item_visit_home_0".equals(tag)) {
            return new ItemVisitHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITHOMEDATE: {
          if ("layout/item_visit_home_date_0".equals(tag)) {
            return new ItemVisitHomeDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_home_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITHOMEDOCTOR: {
          if ("layout/item_visit_home_doctor_0".equals(tag)) {
            return new ItemVisitHomeDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_home_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITSEARCH: {
          if ("layout/item_visit_search_0".equals(tag)) {
            return new ItemVisitSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITSORT: {
          if ("layout/item_visit_sort_0".equals(tag)) {
            return new ItemVisitSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visit_sort is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids absent from the table, because each of the eleven cases
    // either returns or throws.
    return null;
  }

  /**
   * This multi-view variant does the same table lookup and null-tag check but has no layout cases,
   * so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unrecognised tag, so callers cannot
    // tell the two apart.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the switch above: for instance "layout/item_visit_home_0" gives
    // R.layout.item_visit_home, and unboxing is guarded so a missing key gives 0 instead of a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 7 comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, holding the library's base adapters mapper and the common
    // and xbaselib mappers; capacity 3 matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dralerix.common.DataBinderMapperImpl());
    result.add(new com.dralerix.xbaselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder's static table is filled only when convertBrIdToString first touches it, keeping
   * that work out of the outer class's initialisation.
   */
  private static class InnerBrLookup {
    /**
     * The table holds eight entries for ids 0 through 7, keyed by int so lookups need no boxing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "data");
      sKeys.put(3, "enabled");
      sKeys.put(4, "inquiryType");
      sKeys.put(5, "isEmpty");
      sKeys.put(6, "stream");
      sKeys.put(7, "type");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switch in getDataBinder compares against, so the two lists
     * must stay in step for tag and layout round trips to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_visit_home_0", com.dralerix.visit.R.layout.activity_visit_home);
      sKeys.put("layout/activity_visit_search_0", com.dralerix.visit.R.layout.activity_visit_search);
      sKeys.put("layout/activity_visit_sort_0", com.dralerix.visit.R.layout.activity_visit_sort);
      sKeys.put("layout/activity_visit_sort_search_0", com.dralerix.visit.R.layout.activity_visit_sort_search);
      sKeys.put("layout/fragment_visit_sort_0", com.dralerix.visit.R.layout.fragment_visit_sort);
      sKeys.put("layout/item_sort_select_patient_0", com.dralerix.visit.R.layout.item_sort_select_patient);
      sKeys.put("layout/item_visit_home_0", com.dralerix.visit.R.layout.item_visit_home);
      sKeys.put("layout/item_visit_home_date_0", com.dralerix.visit.R.layout.item_visit_home_date);
      sKeys.put("layout/item_visit_home_doctor_0", com.dralerix.visit.R.layout.item_visit_home_doctor);
      sKeys.put("layout/item_visit_search_0", com.dralerix.visit.R.layout.item_visit_search);
      sKeys.put("layout/item_visit_sort_0", com.dralerix.visit.R.layout.item_visit_sort);
    }
  }
}
