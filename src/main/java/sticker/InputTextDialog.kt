package sticker

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import com.zenreria.zdzq.R

/** Asks for a line of text; the confirm button hands the dialog to the listener, which dismisses it. */
class InputTextDialog(context: Context) : Dialog(context) {
    private var listener: OnConfirmListener? = null

    fun interface OnConfirmListener {
        fun onConfirm(dialog: InputTextDialog)
    }

    init {
        setContentView(R.layout.dialog_input_text)
        // listener is read at click time, so it may be set after construction. With none set, the
        // click does nothing.
        findViewById<View>(R.id.btn_confirm).setOnClickListener { listener?.onConfirm(this) }
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    fun setOnConfirmListener(l: OnConfirmListener): InputTextDialog {
        listener = l
        return this
    }

    fun getInputText(): String? = findViewById<EditText>(R.id.et_input).text?.toString()
}
