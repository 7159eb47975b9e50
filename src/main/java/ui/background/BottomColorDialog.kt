/*
 * Shows the colors of list_background_color in a bottom sheet and passes each tapped color to the
 * listener given through setColorSelectListener. onCreateDialog inflates the binding, sets it as
 * content and fills the list before returning the dialog. Expansion and the transparent parent are
 * applied only once the dialog is shown.
 */
package ui.background

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.elrelin.freenote.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.BottomSheetColorBinding

/**
 * Bottom color dialog fragment to display colors for selecting
 * If you want to listen the selected color, you can set the listener via [setColorSelectListener]
 */
class BottomColorDialog : BottomSheetDialogFragment() {

    /**
     * Inflated on first access, which happens in onCreateDialog.
     */
    private val binding by lazy {
        BottomSheetColorBinding.inflate(layoutInflater)
    }
    private var colorAdapter: ColorAdapter? = null
    private var listener: ColorSelectListener? = null

    /**
     * Runs when the dialog is shown: it forces the sheet fully expanded and clears the background
     * of the binding root's parent, and the dialog argument is not used. The cast throws if
     * design_bottom_sheet is not found.
     */
    private fun onShowSetup(baseDialog: BottomSheetDialog, dialog: DialogInterface) {
        val bottomSheet = baseDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        val parent = binding.root.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun setupColorList() {
        // Without an attached context, no adapter is set and the list stays empty.
        context?.let {
            // The lambda reads listener at tap time, so a listener set after the dialog is created
            // still receives colors, and taps while it is null are dropped.
            colorAdapter = ColorAdapter(it.resources.getIntArray(R.array.list_background_color).toList()) { color ->
                listener?.onColorSelected(color)
            }
            binding.rcBgColor.adapter = colorAdapter
        }
    }

    fun setColorSelectListener(listener: ColorSelectListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { onShowSetup(dialog, it) }
        dialog.setContentView(binding.root)
        setupColorList()
        return dialog
    }

    companion object {

        const val TAG = "BottomColorDialog"

        fun newInstance(): BottomColorDialog {
            return BottomColorDialog()
        }
    }

    interface ColorSelectListener {
        fun onColorSelected(color: Int)
    }
}
