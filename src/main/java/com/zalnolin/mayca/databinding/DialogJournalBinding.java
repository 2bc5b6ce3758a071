/*
 * Binding base for the dialog_journal layout. The constructor receives the already-located views
 * and stores them in final public fields, while the JourneyViewModel variable lives in mVm.
 * Subclasses supply setVm, and getVm reads the field back.
 */
package com.zalnolin.mayca.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnolin.mayca.presentation.dialog.journey.JourneyViewModel;

/**
 * Abstract base for dialog_journal: eight day rows, their eight labels, the title and a
 * JourneyViewModel variable. DialogJournalBindingImpl implements the binding.
 */
public abstract class DialogJournalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout journalLay1;

  @NonNull
  public final LinearLayout journalLay2;

  @NonNull
  public final LinearLayout journalLay3;

  @NonNull
  public final LinearLayout journalLay4;

  @NonNull
  public final LinearLayout journalLay5;

  @NonNull
  public final LinearLayout journalLay6;

  @NonNull
  public final LinearLayout journalLay7;

  @NonNull
  public final LinearLayout journalLay8;

  @NonNull
  public final TextView journalLbl1;

  @NonNull
  public final TextView journalLbl2;

  @NonNull
  public final TextView journalLbl3;

  @NonNull
  public final TextView journalLbl4;

  @NonNull
  public final TextView journalLbl5;

  @NonNull
  public final TextView journalLbl6;

  @NonNull
  public final TextView journalLbl7;

  @NonNull
  public final TextView journalLbl8;

  @NonNull
  public final TextView journalTitle;

  @Bindable
  protected JourneyViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks, and the
   * remaining arguments fill the view fields in parameter order.
   */
  protected DialogJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout journalLay1, LinearLayout journalLay2, LinearLayout journalLay3,
      LinearLayout journalLay4, LinearLayout journalLay5, LinearLayout journalLay6,
      LinearLayout journalLay7, LinearLayout journalLay8, TextView journalLbl1,
      TextView journalLbl2, TextView journalLbl3, TextView journalLbl4,
      TextView journalLbl5, TextView journalLbl6, TextView journalLbl7,
      TextView journalLbl8, TextView journalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.journalLay1 = journalLay1;
    this.journalLay2 = journalLay2;
    this.journalLay3 = journalLay3;
    this.journalLay4 = journalLay4;
    this.journalLay5 = journalLay5;
    this.journalLay6 = journalLay6;
    this.journalLay7 = journalLay7;
    this.journalLay8 = journalLay8;
    this.journalLbl1 = journalLbl1;
    this.journalLbl2 = journalLbl2;
    this.journalLbl3 = journalLbl3;
    this.journalLbl4 = journalLbl4;
    this.journalLbl5 = journalLbl5;
    this.journalLbl6 = journalLbl6;
    this.journalLbl7 = journalLbl7;
    this.journalLbl8 = journalLbl8;
    this.journalTitle = journalTitle;
  }

  /**
   * Abstract, so each implementation decides how setting the vm leads to a rebind.
   */
  public abstract void setVm(@Nullable JourneyViewModel Vm);

  @Nullable
  public JourneyViewModel getVm() {
    return mVm;
  }
}
