/*
 * Declares the nav_header binding: the imageView and navHeaderTxt2 fields, a bindable User, and
 * inflate and bind overloads. Each overload passes R.layout.nav_header to ViewDataBinding and uses
 * the default component when none is given.
 */
package com.zalnolin.mayca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnolin.mayca.R;
import com.zalnolin.mayca.domain.entity.User;

public abstract class NavHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView navHeaderTxt2;

  /**
   * Protected so the concrete setUser can store it. It is null until a user is set.
   */
  @Bindable
  protected User mUser;

  protected NavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView navHeaderTxt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.navHeaderTxt2 = navHeaderTxt2;
  }

  /**
   * Abstract; the concrete subclass stores the user and schedules the label update.
   */
  public abstract void setUser(@Nullable User User);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate forms end in this call, which has the fixed nav_header layout id.
    return ViewDataBinding.<NavHeaderBinding>inflateInternal(inflater, R.layout.nav_header, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NavHeaderBinding>inflateInternal(inflater, R.layout.nav_header, null, false, component);
  }

  /**
   * Wraps an already inflated nav_header root view, using the default component.
   */
  public static NavHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavHeaderBinding)bind(component, view, R.layout.nav_header);
  }
}
