/*
 * Maps a layout id and its inflated root view to a new binding for dialog_journal, nav_header or
 * fragment_schedule. An unknown id returns null, and a known id whose root has the wrong tag
 * throws.
 */
package com.zalnolin.mayca;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnolin.mayca.databinding.DialogJournalBindingImpl;
import com.zalnolin.mayca.databinding.FragmentScheduleBindingImpl;
import com.zalnolin.mayca.databinding.NavHeaderBindingImpl;

/**
 * Picks the binding class for a layout id; the view must be that layout's root, still carrying its
 * "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The id is compared before the tag, so checkTag runs only for these three layouts. For
    // example, fragment_schedule with the tag "layout/fragment_schedule_0" yields a
    // FragmentScheduleBindingImpl.
    if (layoutId == R.layout.dialog_journal && checkTag(view, "dialog_journal")) {
      return new DialogJournalBindingImpl(component, view);
    }
    if (layoutId == R.layout.nav_header && checkTag(view, "nav_header")) {
      return new NavHeaderBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_schedule && checkTag(view, "fragment_schedule")) {
      return new FragmentScheduleBindingImpl(component, view);
    }
    return null;
  }

  /**
   * Returns true or throws and never returns false, so a mismatched or null tag surfaces as an
   * IllegalArgumentException that names the received tag.
   */
  private static boolean checkTag(View view, String layoutName) {
    Object tag = view.getTag();
    if (("layout/" + layoutName + "_0").equals(tag)) {
      return true;
    }
    throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
  }
}
