/*
 * Declares the view fields, the bindable HomeViewModel and the factory methods for the
 * fragment_schedule layout. A subclass casts each mapped view and passes it to the constructor,
 * which stores it in a public final field, so callers reach views directly. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_schedule. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). setVm is
 * abstract, and getVm returns whatever mVm currently holds.
 */
package com.zalnolin.mayca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnolin.mayca.R;
import com.zalnolin.mayca.presentation.home.HomeViewModel;

/**
 * Abstract, so instances come only from the static inflate and bind methods or from a concrete
 * subclass.
 */
public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final Button scheduleBtnChk1;

  @NonNull
  public final Button scheduleBtnChk2;

  @NonNull
  public final Button scheduleBtnChk3;

  @NonNull
  public final Button scheduleBtnChk4;

  @NonNull
  public final LinearLayout scheduleLayDay1;

  @NonNull
  public final LinearLayout scheduleLayDay2;

  @NonNull
  public final LinearLayout scheduleLayDay3;

  @NonNull
  public final LinearLayout scheduleLayDay4;

  @NonNull
  public final LinearLayout scheduleLayDay5;

  @NonNull
  public final LinearLayout scheduleLayDay6;

  @NonNull
  public final LinearLayout scheduleLayDay7;

  @NonNull
  public final LinearLayout scheduleLayDays;

  @NonNull
  public final TextView scheduleLbl1;

  @NonNull
  public final TextView scheduleLbl2;

  @NonNull
  public final TextView scheduleLbl3;

  @NonNull
  public final TextView scheduleLblAddress;

  @NonNull
  public final TextView scheduleLblChk1;

  @NonNull
  public final TextView scheduleLblChk2;

  @NonNull
  public final TextView scheduleLblChk3;

  @NonNull
  public final TextView scheduleLblChk4;

  @NonNull
  public final TextView scheduleLblChkHr1;

  @NonNull
  public final TextView scheduleLblChkHr2;

  @NonNull
  public final TextView scheduleLblChkHr3;

  @NonNull
  public final TextView scheduleLblChkHr4;

  @NonNull
  public final TextView scheduleLblDay1;

  @NonNull
  public final TextView scheduleLblDay2;

  @NonNull
  public final TextView scheduleLblDay3;

  @NonNull
  public final TextView scheduleLblDay4;

  @NonNull
  public final TextView scheduleLblDay5;

  @NonNull
  public final TextView scheduleLblDay6;

  @NonNull
  public final TextView scheduleLblDay7;

  @NonNull
  public final TextView scheduleLblExcept;

  @NonNull
  public final TextView scheduleLblMonth;

  @NonNull
  public final TextView scheduleLblName;

  @NonNull
  public final TextView scheduleLblNumDay1;

  @NonNull
  public final TextView scheduleLblNumDay2;

  @NonNull
  public final TextView scheduleLblNumDay3;

  @NonNull
  public final TextView scheduleLblNumDay4;

  @NonNull
  public final TextView scheduleLblNumDay5;

  @NonNull
  public final TextView scheduleLblNumDay6;

  @NonNull
  public final TextView scheduleLblNumDay7;

  @NonNull
  public final TextView scheduleLblWorkplace;

  @NonNull
  public final ImageView schedulePicture;

  @NonNull
  public final SwipeRefreshLayout scheduleSwiper;

  @Bindable
  protected HomeViewModel mVm;

  /**
   * _localFieldCount sizes ViewDataBinding's per-field observer slots. The view parameters arrive
   * in the order the subclass passes them, and each is copied into the field of the same name.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button scheduleBtnChk1, Button scheduleBtnChk2, Button scheduleBtnChk3,
      Button scheduleBtnChk4, LinearLayout scheduleLayDay1, LinearLayout scheduleLayDay2,
      LinearLayout scheduleLayDay3, LinearLayout scheduleLayDay4, LinearLayout scheduleLayDay5,
      LinearLayout scheduleLayDay6, LinearLayout scheduleLayDay7, LinearLayout scheduleLayDays,
      TextView scheduleLbl1, TextView scheduleLbl2, TextView scheduleLbl3,
      TextView scheduleLblAddress, TextView scheduleLblChk1, TextView scheduleLblChk2,
      TextView scheduleLblChk3, TextView scheduleLblChk4, TextView scheduleLblChkHr1,
      TextView scheduleLblChkHr2, TextView scheduleLblChkHr3, TextView scheduleLblChkHr4,
      TextView scheduleLblDay1, TextView scheduleLblDay2, TextView scheduleLblDay3,
      TextView scheduleLblDay4, TextView scheduleLblDay5, TextView scheduleLblDay6,
      TextView scheduleLblDay7, TextView scheduleLblExcept, TextView scheduleLblMonth,
      TextView scheduleLblName, TextView scheduleLblNumDay1, TextView scheduleLblNumDay2,
      TextView scheduleLblNumDay3, TextView scheduleLblNumDay4, TextView scheduleLblNumDay5,
      TextView scheduleLblNumDay6, TextView scheduleLblNumDay7, TextView scheduleLblWorkplace,
      ImageView schedulePicture, SwipeRefreshLayout scheduleSwiper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleBtnChk1 = scheduleBtnChk1;
    this.scheduleBtnChk2 = scheduleBtnChk2;
    this.scheduleBtnChk3 = scheduleBtnChk3;
    this.scheduleBtnChk4 = scheduleBtnChk4;
    this.scheduleLayDay1 = scheduleLayDay1;
    this.scheduleLayDay2 = scheduleLayDay2;
    this.scheduleLayDay3 = scheduleLayDay3;
    this.scheduleLayDay4 = scheduleLayDay4;
    this.scheduleLayDay5 = scheduleLayDay5;
    this.scheduleLayDay6 = scheduleLayDay6;
    this.scheduleLayDay7 = scheduleLayDay7;
    this.scheduleLayDays = scheduleLayDays;
    this.scheduleLbl1 = scheduleLbl1;
    this.scheduleLbl2 = scheduleLbl2;
    this.scheduleLbl3 = scheduleLbl3;
    this.scheduleLblAddress = scheduleLblAddress;
    this.scheduleLblChk1 = scheduleLblChk1;
    this.scheduleLblChk2 = scheduleLblChk2;
    this.scheduleLblChk3 = scheduleLblChk3;
    this.scheduleLblChk4 = scheduleLblChk4;
    this.scheduleLblChkHr1 = scheduleLblChkHr1;
    this.scheduleLblChkHr2 = scheduleLblChkHr2;
    this.scheduleLblChkHr3 = scheduleLblChkHr3;
    this.scheduleLblChkHr4 = scheduleLblChkHr4;
    this.scheduleLblDay1 = scheduleLblDay1;
    this.scheduleLblDay2 = scheduleLblDay2;
    this.scheduleLblDay3 = scheduleLblDay3;
    this.scheduleLblDay4 = scheduleLblDay4;
    this.scheduleLblDay5 = scheduleLblDay5;
    this.scheduleLblDay6 = scheduleLblDay6;
    this.scheduleLblDay7 = scheduleLblDay7;
    this.scheduleLblExcept = scheduleLblExcept;
    this.scheduleLblMonth = scheduleLblMonth;
    this.scheduleLblName = scheduleLblName;
    this.scheduleLblNumDay1 = scheduleLblNumDay1;
    this.scheduleLblNumDay2 = scheduleLblNumDay2;
    this.scheduleLblNumDay3 = scheduleLblNumDay3;
    this.scheduleLblNumDay4 = scheduleLblNumDay4;
    this.scheduleLblNumDay5 = scheduleLblNumDay5;
    this.scheduleLblNumDay6 = scheduleLblNumDay6;
    this.scheduleLblNumDay7 = scheduleLblNumDay7;
    this.scheduleLblWorkplace = scheduleLblWorkplace;
    this.schedulePicture = schedulePicture;
    this.scheduleSwiper = scheduleSwiper;
  }

  /**
   * Left to the concrete subclass, which holds the dirty-flag logic that a new view model must
   * trigger.
   */
  public abstract void setVm(@Nullable HomeViewModel Vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component. root supplies the layout parameters, and with attachToRoot true it
   * also becomes the inflated view's parent.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed layout id and the given component straight to inflateInternal. This is the
   * overload the three-argument form delegates to.
   */
  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false here, matching the parentless overload above.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. The view is expected to be the
   * root of a fragment_schedule layout.
   */
  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a generic ViewDataBinding, so the result is cast to this type.
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
