/*
 * Lets the caller focus the field with the soft keyboard shown, cap its length, and switch between
 * red and the text color it had when built.
 */
package com.ixvitia.conductor.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

// The OTP field: no copy/paste menu, a settable length, red while it shows an error
class PinEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    /**
     * Read once, after the superclass has applied any XML text color.
     */
    private val normalColors: ColorStateList = textColors

    init {
        customSelectionActionModeCallback = NoActionModeCallback()
    }

    fun focus() {
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setMaxLength(length: Int) {
        // Replaces any earlier filters with the one length limit.
        filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setError(hasError: Boolean) {
        // Red also needs a non-null TextView error.
        setTextColor(if (hasError && error != null) ColorStateList.valueOf(Color.RED) else normalColors)
    }
}
