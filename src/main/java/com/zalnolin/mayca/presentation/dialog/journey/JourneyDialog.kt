/*
 * Shows a dialog describing one ScheduleType. onCreateDialog inflates a data-bound layout, fetches
 * a JourneyViewModel shared through the hosting HomeActivity, passes it the schedule, and hides
 * every weekday row the schedule does not allow. onCreateView then removes the title bar and makes
 * the window background transparent. The schedule is read back from the fragment arguments on each
 * access.
 */
package com.zalnolin.mayca.presentation.dialog.journey

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.R
import com.zalnolin.mayca.databinding.DialogJournalBinding
import com.zalnolin.mayca.domain.entity.ScheduleType
import com.zalnolin.mayca.presentation.home.HomeActivity

class JourneyDialog() : DialogFragment() {

    // The schedule travels in the arguments, so the fragment manager can re-create the dialog
    // with the no-argument constructor after a rotation or process restore.
    constructor(scheduleType: ScheduleType) : this() {
        arguments = Bundle().apply { putSerializable("scheduleType", scheduleType) }
    }

    /**
     * Re-reads and casts the argument on every access; requireArguments throws if no arguments
     * were set, as happens with the bare constructor alone.
     */
    val scheduleType get() = requireArguments().getSerializable("scheduleType") as ScheduleType

    private lateinit var binding: DialogJournalBinding
    private lateinit var viewModel: JourneyViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host must be a HomeActivity, otherwise this cast throws ClassCastException.
        val activity = activity as HomeActivity
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_journal, null, false)
        // Scoping to the activity means the same JourneyViewModel instance outlives this dialog
        // and is shared with anything else in HomeActivity that requests it.
        viewModel = ViewModelProvider(activity, activity.viewModelFactory.get()!!).get(
            JourneyViewModel::class.java)

        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
        binding.vm = viewModel

        // Runs before the dialog is built so the bound views start from this schedule.
        viewModel.setValues(scheduleType)

        //dias
        binding.journalLay1.visibility = if(scheduleType.allowedMonday) View.VISIBLE else View.GONE
        // Rows journalLay1 to journalLay7 follow Monday to Sunday; GONE frees the row's space, so
        // a schedule allowing only Monday and Friday shows two rows.
        binding.journalLay2.visibility = if(scheduleType.allowedTuesday) View.VISIBLE else View.GONE
        binding.journalLay3.visibility = if(scheduleType.allowedWednesday) View.VISIBLE else View.GONE
        binding.journalLay4.visibility = if(scheduleType.allowedThursday) View.VISIBLE else View.GONE
        binding.journalLay5.visibility = if(scheduleType.allowedFriday) View.VISIBLE else View.GONE
        binding.journalLay6.visibility = if(scheduleType.allowedSaturday) View.VISIBLE else View.GONE
        binding.journalLay7.visibility = if(scheduleType.allowedSunday) View.VISIBLE else View.GONE


        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs after onCreateDialog has created the dialog and before it is shown, which is when
        // the title feature and transparent background can still take effect.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
