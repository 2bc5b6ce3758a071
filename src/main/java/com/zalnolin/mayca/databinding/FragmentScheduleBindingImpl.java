/*
 * Binds fragment_schedule. The constructor walks the inflated tree once, collecting 44 views into
 * an array by slot, and hands them to FragmentScheduleBinding. After that it tracks the vm
 * variable with two dirty bits. Setting vm or invalidating sets a bit and asks for a rebind, and
 * the rebind pass clears the bits without writing to any view, so hasPendingBindings is true only
 * between those steps.
 */
package com.zalnolin.mayca.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnolin.mayca.BR;
import com.zalnolin.mayca.R;

/**
 * fragment_schedule has no expressions: this only maps its views and keeps the vm.
 */
public class FragmentScheduleBindingImpl extends FragmentScheduleBinding  {

    /**
     * No layouts are pulled in with include, so mapBindings has nothing extra to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 43 come from
     * this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, schedule_swiper; every other id'd view follows in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.schedule_picture, 1);
        sViewsWithIds.put(R.id.schedule_lbl_name, 2);
        sViewsWithIds.put(R.id.schedule_lbl_workplace, 3);
        sViewsWithIds.put(R.id.schedule_lbl_address, 4);
        sViewsWithIds.put(R.id.schedule_lbl1, 5);
        sViewsWithIds.put(R.id.schedule_lbl_month, 6);
        sViewsWithIds.put(R.id.schedule_lay_days, 7);
        sViewsWithIds.put(R.id.schedule_lay_day1, 8);
        sViewsWithIds.put(R.id.schedule_lbl_day1, 9);
        sViewsWithIds.put(R.id.schedule_lbl_num_day1, 10);
        sViewsWithIds.put(R.id.schedule_lay_day2, 11);
        sViewsWithIds.put(R.id.schedule_lbl_day2, 12);
        sViewsWithIds.put(R.id.schedule_lbl_num_day2, 13);
        sViewsWithIds.put(R.id.schedule_lay_day3, 14);
        sViewsWithIds.put(R.id.schedule_lbl_day3, 15);
        sViewsWithIds.put(R.id.schedule_lbl_num_day3, 16);
        sViewsWithIds.put(R.id.schedule_lay_day4, 17);
        sViewsWithIds.put(R.id.schedule_lbl_day4, 18);
        sViewsWithIds.put(R.id.schedule_lbl_num_day4, 19);
        sViewsWithIds.put(R.id.schedule_lay_day5, 20);
        sViewsWithIds.put(R.id.schedule_lbl_day5, 21);
        sViewsWithIds.put(R.id.schedule_lbl_num_day5, 22);
        sViewsWithIds.put(R.id.schedule_lay_day6, 23);
        sViewsWithIds.put(R.id.schedule_lbl_day6, 24);
        sViewsWithIds.put(R.id.schedule_lbl_num_day6, 25);
        sViewsWithIds.put(R.id.schedule_lay_day7, 26);
        sViewsWithIds.put(R.id.schedule_lbl_day7, 27);
        sViewsWithIds.put(R.id.schedule_lbl_num_day7, 28);
        sViewsWithIds.put(R.id.schedule_lbl2, 29);
        sViewsWithIds.put(R.id.schedule_lbl_chk1, 30);
        sViewsWithIds.put(R.id.schedule_lbl_chk_hr1, 31);
        sViewsWithIds.put(R.id.schedule_btn_chk1, 32);
        sViewsWithIds.put(R.id.schedule_lbl_chk2, 33);
        sViewsWithIds.put(R.id.schedule_lbl_chk_hr2, 34);
        sViewsWithIds.put(R.id.schedule_btn_chk2, 35);
        sViewsWithIds.put(R.id.schedule_lbl_chk3, 36);
        sViewsWithIds.put(R.id.schedule_lbl_chk_hr3, 37);
        sViewsWithIds.put(R.id.schedule_btn_chk3, 38);
        sViewsWithIds.put(R.id.schedule_lbl_chk4, 39);
        sViewsWithIds.put(R.id.schedule_lbl_chk_hr4, 40);
        sViewsWithIds.put(R.id.schedule_btn_chk4, 41);
        sViewsWithIds.put(R.id.schedule_lbl3, 42);
        sViewsWithIds.put(R.id.schedule_lbl_except, 43);
    }

    public FragmentScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array size: slot 0 for the root plus the 43 slots listed above. A smaller
        // number would put slot 43 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows FragmentScheduleBinding's constructor, grouped by view type
        // rather than by slot. The four buttons come from slots 32, 35, 38 and 41, then the seven
        // day rows from slots 8 to 26, then their container from slot 7. The 0 means no observable
        // fields are tracked, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[41]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // The root still carries its layout tag after mapping, so it is cleared, and setRootTag
        // then stores this binding on the root.
        this.scheduleSwiper.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, turning the all-ones starting value
                // into 0x2, flag 1. Any nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that writers hold, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zalnolin.mayca.presentation.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalnolin.mayca.presentation.home.HomeViewModel Vm) {
        // The lock covers mDirtyFlags. ORing in 0x1 keeps any bit already set by invalidateAll,
        // and then vm observers are notified and a rebind is requested.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the local field count is 0), so no field change
        // leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
