/*
 * Builds and shows a reusable alert dialog whose body is an inflated rationale layout with title,
 * message, OK and cancel views. create() inflates the layout once and gives it to the shared
 * AlertDialog.Builder. After that, the chained setters write text and click handlers into that
 * view; they do nothing while the view is still null. show() detaches the view from any earlier
 * parent, builds a fresh AlertDialog from the builder each time and sets isShowing, which
 * dismiss() clears. The OK and cancel handlers both end by calling dismiss().
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elrelin.freenote.R

class PermissionRationaleDialog(context: Context) {
    var builder: AlertDialog.Builder? = null
    var dialog: AlertDialog? = null
    var contentView: View? = null

    var isShowing: Boolean = false
        private set

    init {
        builder = AlertDialog.Builder(context)
    }

    /**
     * Does nothing before the first show(), since dialog is only assigned there.
     */
    fun dismiss() {
        if (dialog != null) {
            dialog!!.dismiss()
            isShowing = false
        }
    }

    private fun prepareContentView() {
        // Inflates only on the first call, so later calls keep the same view and any text or
        // listeners already set on it.
        if (builder != null && contentView == null) {
            val inflater = LayoutInflater.from(builder!!.context)
            contentView = inflater.inflate(R.layout.dialog_permission_rationale, null)
            builder!!.setView(contentView)
        }

        // The content view is reused across dialogs, so detach it from any previous parent
        if (contentView?.parent != null) {
            (contentView!!.parent as ViewGroup).removeView(contentView)
        }

        contentView?.findViewById<TextView>(R.id.btn_cancel)?.setOnClickListener { dismiss() }
    }

    fun setMessage(message: String): PermissionRationaleDialog {
        contentView?.findViewById<TextView>(R.id.tv_message)?.text = message
        return this
    }

    /**
     * Wraps the interface callback in a lambda so both forms register through the same OK handler
     * in setOkAction.
     */
    fun setOnClickOkListener(onClickOkListener: OkClickListener): PermissionRationaleDialog {
        return setOkAction { onClickOkListener.onClick() }
    }

    fun setOkAction(onOk: () -> Unit): PermissionRationaleDialog {
        contentView?.findViewById<TextView>(R.id.btn_ok)?.setOnClickListener {
            onOk.invoke()
            dismiss()
        }
        return this
    }

    fun setOkLabel(label: String): PermissionRationaleDialog {
        contentView?.findViewById<TextView>(R.id.btn_ok)?.text = label
        return this
    }

    fun setTitle(title: String): PermissionRationaleDialog {
        contentView?.findViewById<TextView>(R.id.tv_title)?.text = title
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

        // Each call builds a new AlertDialog from the same builder and replaces the previous
        // reference, so dismiss() only reaches the latest one.
        dialog = builder?.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        isShowing = true
    }

    fun setCancelable(b: Boolean): PermissionRationaleDialog {
        builder?.setCancelable(b)
        return this
    }

    companion object {
        fun create(context: Context): PermissionRationaleDialog {
            return PermissionRationaleDialog(context).apply { prepareContentView() }
        }
    }

    interface OkClickListener {
        fun onClick()
    }
}
