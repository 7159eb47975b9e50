/*
 * Shows a priority picker dialog with rows for urgent, high, normal, low and clear, built around
 * one inflated layout that is reused between shows. create() inflates the layout and attaches it
 * to the builder. setOnSelectListener and selectPriority then configure rows and check marks on
 * that view, so they take effect only after inflation. show() builds a new AlertDialog from the
 * builder each time, sizes its window to a fraction of the visible display width and marks it
 * showing until dismiss().
 */
package app.dialog

import android.graphics.Rect
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elrelin.freenote.R
import com.elrelin.freenote.model.Priority

class PriorityDialog(context: Context) {
    var dialog: AlertDialog? = null
    var builder: AlertDialog.Builder? = null
    var contentView: View? = null

    var isShowing: Boolean = false
        private set

    init {
        builder = AlertDialog.Builder(context)
    }

    fun dismiss() {
        if (dialog != null) {
            dialog!!.dismiss()
            isShowing = false
        }
    }

    private fun prepareContentView() {
        if (builder != null && contentView == null) {
            val inflater = LayoutInflater.from(builder!!.context)
            contentView = inflater.inflate(R.layout.dialog_priority, null)
            builder!!.setView(contentView)
        }

        // The content view is reused across dialogs, so detach it from any previous parent
        if (contentView?.parent != null) {
            (contentView!!.parent as ViewGroup).removeView(contentView)
        }

        contentView?.findViewById<TextView>(R.id.btn_cancel)?.setOnClickListener { dismiss() }
    }

    /**
     * Each row passes its Priority constant to the callback first and then closes the dialog, so
     * the callback runs while isShowing is still true.
     */
    fun setOnSelectListener(onSelect: (Priority) -> Unit): PriorityDialog {
        contentView?.findViewById<RelativeLayout>(R.id.ly_urgent)?.setOnClickListener {
            onSelect.invoke(Priority.URGENT)
            dismiss()
        }

        contentView?.findViewById<RelativeLayout>(R.id.ly_high)?.setOnClickListener {
            onSelect.invoke(Priority.HIGH)
            dismiss()
        }

        contentView?.findViewById<RelativeLayout>(R.id.ly_normal)?.setOnClickListener {
            onSelect.invoke(Priority.NORMAL)
            dismiss()
        }

        contentView?.findViewById<RelativeLayout>(R.id.ly_low)?.setOnClickListener {
            onSelect.invoke(Priority.LOW)
            dismiss()
        }

        contentView?.findViewById<RelativeLayout>(R.id.ly_clear)?.setOnClickListener {
            onSelect.invoke(Priority.CLEAR)
            dismiss()
        }

        return this
    }

    /**
     * Takes the raw Int stored for a priority and compares it with each constant's value; at most
     * one of the four check marks ends up visible.
     */
    fun selectPriority(priority: Int): PriorityDialog {
        contentView?.let {
            val lyClear = it.findViewById<RelativeLayout>(R.id.ly_clear)!!
            val line = it.findViewById<View>(R.id.line)!!
            val imgCheck1 = it.findViewById<ImageView>(R.id.img_check_1)!!
            val imgCheck2 = it.findViewById<ImageView>(R.id.img_check_2)!!
            val imgCheck3 = it.findViewById<ImageView>(R.id.img_check_3)!!
            val imgCheck4 = it.findViewById<ImageView>(R.id.img_check_4)!!

            // Reset first so a reused view does not keep the previous selection's check mark or
            // hidden clear row.
            lyClear.visibility = View.VISIBLE
            line.visibility = View.VISIBLE
            listOf(imgCheck1, imgCheck2, imgCheck3, imgCheck4).forEach { check -> check.visibility = View.GONE }
            when (priority) {
                Priority.URGENT.value -> {
                    imgCheck1.visibility = View.VISIBLE
                }
                Priority.HIGH.value -> {
                    imgCheck2.visibility = View.VISIBLE
                }
                Priority.NORMAL.value -> {
                    imgCheck3.visibility = View.VISIBLE
                }
                Priority.LOW.value -> {
                    imgCheck4.visibility = View.VISIBLE
                }
                else -> {
                    // A value matching none of the four levels leaves every check hidden and also
                    // hides the clear row and its divider.
                    lyClear.visibility = View.GONE
                    line.visibility = View.GONE
                }
            }
        }

        return this
    }

    fun show() {
        try {
            if (contentView?.parent != null) {
                (contentView!!.parent as ViewGroup).removeView(contentView)
            }
            prepareContentView()
        } catch (e: NullPointerException) {
            prepareContentView()
        }

        dialog = builder?.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Filled from the decor view's visible frame, the area not covered by system decorations;
        // with a 1080 px wide frame the width becomes (1080 * 0.86).toInt() = 928 px, truncated
        // rather than rounded.
        val displayRect = Rect()
        dialog?.window?.let { window ->
            // Dialog takes 86% of the visible display width
            window.decorView.getWindowVisibleDisplayFrame(displayRect)
            window.setLayout(
                (displayRect.width() * 0.86).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        // A transparent window background means only the layout's own drawing is visible around
        // the content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        isShowing = true
    }

    fun setCancelable(b: Boolean): PriorityDialog {
        builder?.setCancelable(b)
        return this
    }

    companion object {
        fun create(context: Context): PriorityDialog {
            // Runs prepareContentView up front so the chained setters find their views before
            // show() is called.
            return PriorityDialog(context).apply { prepareContentView() }
        }
    }
}
