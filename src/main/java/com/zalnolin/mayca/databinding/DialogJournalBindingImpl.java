/*
 * Shows a JourneyViewModel's schedule in a dialog as eight text labels: seven day time ranges and
 * one break-time label. setVm or setVariable stores the model, sets a dirty bit and requests a
 * rebind. A change to the model's scheduleType LiveData arrives through onFieldChange and sets
 * another bit. executeBindings swaps the bits to zero under the object lock, re-registers the
 * LiveData observer, reads the current schedule and writes journalLbl1 to journalLbl8. The bits in
 * mDirtyFlags are the only state shared between the setters and the rebind pass.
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
 * Concrete binding for the journal dialog layout. The constructor hands every mapped view to the
 * superclass, and the superclass exposes those views as fields.
 */
public class DialogJournalBindingImpl extends DialogJournalBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag. Slot 9 is the title and slots 10 to 17 are the eight layouts. Slot 0 is the root and
     * slots 1 to 8 are the bound labels, as the constructor's casts show.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.journal_title, 9);
        sViewsWithIds.put(R.id.journal_lay1, 10);
        sViewsWithIds.put(R.id.journal_lay2, 11);
        sViewsWithIds.put(R.id.journal_lay3, 12);
        sViewsWithIds.put(R.id.journal_lay4, 13);
        sViewsWithIds.put(R.id.journal_lay5, 14);
        sViewsWithIds.put(R.id.journal_lay6, 15);
        sViewsWithIds.put(R.id.journal_lay7, 16);
        sViewsWithIds.put(R.id.journal_lay8, 17);
    }
    /**
     * Root FrameLayout from slot 0. It is kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Asks for 18 slots: the root (0), eight labels (1 to 8), the title (9) and eight layouts (10
     * to 17). A new view in the layout needs both a higher count and a slot here.
     */
    public DialogJournalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogJournalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observer slot, id 0, for the scheduleType LiveData. The
        // argument order (layouts 10 to 17, then labels 1 to 8, then title 9) must match the
        // superclass constructor's parameter order, or the casts land on the wrong fields.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The tags on bound views are cleared once mapBindings has used them to locate each view.
        this.journalLbl1.setTag(null);
        this.journalLbl2.setTag(null);
        this.journalLbl3.setTag(null);
        this.journalLbl4.setTag(null);
        this.journalLbl5.setTag(null);
        this.journalLbl6.setTag(null);
        this.journalLbl7.setTag(null);
        this.journalLbl8.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the binding to its root view so a later lookup from the root finds this instance.
        setRootTag(root);
        // Schedules the first full bind, so the labels are filled even before any view model is
        // set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4 alone. executeBindings tests the mask 0x7, so this bit by
     * itself recomputes every label.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter, field change or invalidateAll until the next executeBindings zeroes
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than vm's leaves the binding untouched and returns false.
        if (BR.vm == variableId) {
            // An object of another type passed under BR.vm throws ClassCastException at this cast.
            setVm((com.zalnolin.mayca.presentation.dialog.journey.JourneyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mVm is assigned before the dirty bit is set, so the rebind that requestRebind schedules
     * reads the new model. Passing null is allowed and leaves every label with its null-model
     * text.
     */
    @Override
    public void setVm(@Nullable com.zalnolin.mayca.presentation.dialog.journey.JourneyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Local id 0 is the LiveData registered in executeBindings through
     * updateLiveDataRegistration(0, ...). Any other id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmScheduleType((androidx.lifecycle.MutableLiveData<com.zalnolin.mayca.domain.entity.ScheduleType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmScheduleType(androidx.lifecycle.MutableLiveData<com.zalnolin.mayca.domain.entity.ScheduleType> VmScheduleType, int fieldId) {
        // Only BR._all, a change of the whole value, marks the binding dirty. Any other id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step. A setter that runs during this pass then
     * sets a fresh bit and triggers another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmScheduleTypeMondayRange = null;
        java.lang.String vmScheduleTypeTuesdayRange = null;
        java.lang.String vmScheduleTypeWednesdayRange = null;
        java.lang.String vmScheduleTypeThursdayRange = null;
        java.lang.String vmScheduleTypeFridayRange = null;
        java.lang.String vmScheduleTypeSaturdayRange = null;
        java.lang.String vmScheduleTypeSundayRange = null;
        java.lang.String vmScheduleTypeBreakTimeString = null;
        double vmScheduleTypeBreakTime = 0d;
        java.lang.String vmScheduleTypeInitTimeMonday = null;
        java.lang.String vmScheduleTypeEndTimeMonday = null;
        java.lang.String vmScheduleTypeInitTimeTuesday = null;
        java.lang.String vmScheduleTypeEndTimeTuesday = null;
        java.lang.String vmScheduleTypeInitTimeWednesday = null;
        java.lang.String vmScheduleTypeEndTimeWednesday = null;
        java.lang.String vmScheduleTypeInitTimeThursday = null;
        java.lang.String vmScheduleTypeEndTimeThursday = null;
        java.lang.String vmScheduleTypeInitTimeFriday = null;
        java.lang.String vmScheduleTypeEndTimeFriday = null;
        java.lang.String vmScheduleTypeInitTimeSaturday = null;
        java.lang.String vmScheduleTypeEndTimeSaturday = null;
        java.lang.String vmScheduleTypeInitTimeSunday = null;
        java.lang.String vmScheduleTypeEndTimeSunday = null;
        com.zalnolin.mayca.domain.entity.ScheduleType vmScheduleType = null;
        androidx.lifecycle.MutableLiveData<com.zalnolin.mayca.domain.entity.ScheduleType> vmScheduleType1 = null;
        // The model is read once into a local, so the whole pass uses one consistent reference.
        com.zalnolin.mayca.presentation.dialog.journey.JourneyViewModel vm = mVm;

        // Any of the three bits (vm, scheduleType, invalidateAll) recomputes every label. No bit
        // narrows the work to a subset of labels.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (vm != null) {
                        // read vm.scheduleType
                        vmScheduleType1 = vm.getScheduleType();
                    }
                    // Runs even when vm is null. With null the slot-0 observer is dropped, and
                    // with a new LiveData it moves to that object, so only the current model's
                    // scheduleType is watched.
                    updateLiveDataRegistration(0, vmScheduleType1);


                    if (vmScheduleType1 != null) {
                        // read vm.scheduleType.getValue()
                        vmScheduleType = vmScheduleType1.getValue();
                    }


                    // With no schedule, every string stays null and breakTime stays 0d. The day
                    // labels then read "null a null" and the break label reads "0.0 min". A break
                    // of 30 gives "30.0 min", because a double always prints with a decimal part.
                    if (vmScheduleType != null) {
                        vmScheduleTypeEndTimeThursday = vmScheduleType.getEndTimeThursday();
                        vmScheduleTypeEndTimeSunday = vmScheduleType.getEndTimeSunday();
                        vmScheduleTypeBreakTime = vmScheduleType.getBreakTime();
                        vmScheduleTypeEndTimeFriday = vmScheduleType.getEndTimeFriday();
                        vmScheduleTypeEndTimeSaturday = vmScheduleType.getEndTimeSaturday();
                        vmScheduleTypeEndTimeMonday = vmScheduleType.getEndTimeMonday();
                        vmScheduleTypeInitTimeWednesday = vmScheduleType.getInitTimeWednesday();
                        vmScheduleTypeInitTimeFriday = vmScheduleType.getInitTimeFriday();
                        vmScheduleTypeInitTimeMonday = vmScheduleType.getInitTimeMonday();
                        vmScheduleTypeEndTimeWednesday = vmScheduleType.getEndTimeWednesday();
                        vmScheduleTypeEndTimeTuesday = vmScheduleType.getEndTimeTuesday();
                        vmScheduleTypeInitTimeThursday = vmScheduleType.getInitTimeThursday();
                        vmScheduleTypeInitTimeTuesday = vmScheduleType.getInitTimeTuesday();
                        vmScheduleTypeInitTimeSunday = vmScheduleType.getInitTimeSunday();
                        vmScheduleTypeInitTimeSaturday = vmScheduleType.getInitTimeSaturday();
                    }

                    // read (vm.scheduleType.breakTime + " min")
                    vmScheduleTypeBreakTimeString = vmScheduleTypeBreakTime + " min";
                    // each day reads as "<init time> a <end time>"
                    vmScheduleTypeMondayRange = vmScheduleTypeInitTimeMonday + " a " + vmScheduleTypeEndTimeMonday;
                    // Each day's range is built from that day's own init and end getters. With
                    // "08:00" and "17:00", Tuesday reads "08:00 a 17:00".
                    vmScheduleTypeTuesdayRange = vmScheduleTypeInitTimeTuesday + " a " + vmScheduleTypeEndTimeTuesday;
                    vmScheduleTypeWednesdayRange = vmScheduleTypeInitTimeWednesday + " a " + vmScheduleTypeEndTimeWednesday;
                    vmScheduleTypeThursdayRange = vmScheduleTypeInitTimeThursday + " a " + vmScheduleTypeEndTimeThursday;
                    vmScheduleTypeFridayRange = vmScheduleTypeInitTimeFriday + " a " + vmScheduleTypeEndTimeFriday;
                    vmScheduleTypeSaturdayRange = vmScheduleTypeInitTimeSaturday + " a " + vmScheduleTypeEndTimeSaturday;
                    vmScheduleTypeSundayRange = vmScheduleTypeInitTimeSunday + " a " + vmScheduleTypeEndTimeSunday;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Labels 1 to 7 take Monday to Sunday in order, and label 8 takes the break time. The
            // title and the layouts are never written here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journalLbl1, vmScheduleTypeMondayRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journalLbl2, vmScheduleTypeTuesdayRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journalLbl3, vmScheduleTypeWednesdayRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journalLbl4, vmScheduleTypeThursdayRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journalLbl5, vmScheduleTypeFridayRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journalLbl6, vmScheduleTypeSaturdayRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journalLbl7, vmScheduleTypeSundayRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journalLbl8, vmScheduleTypeBreakTimeString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.scheduleType
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
