/*
 * Compound label that inflates an icon, a headline and a body text view into itself and exposes
 * setters for their text and colours. The constructor reads the starting icon text, headline, body
 * and icon colour from XML attributes. Every setter writes to a view looked up in init, so setters
 * work only after init has run outside edit mode.
 */
package com.ixvitia.conductor.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixvitia.conductor.R
import com.lorsaza.base.ui.customviews.IconView

class IconTextViewLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var iconTextView: AppCompatTextView
    private lateinit var headlineTextView: AppCompatTextView
    private lateinit var bodyTextView: AppCompatTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.icon_textview_lebel_layout, this, true)
        // In the layout editor the lookups and attribute reads are skipped and the lateinit fields
        // stay unset, so any setter called there would throw.
        if (!isInEditMode) {
            iconTextView = findViewById<IconView>(R.id.icon_text_view)
            headlineTextView = findViewById(R.id.headline_text_view)
            bodyTextView = findViewById(R.id.body_text_view)
            val array =context.obtainStyledAttributes(attrs, R.styleable.IconTextViewLabel)
            setIcon(array.getString(R.styleable.IconTextViewLabel_iconText))
            setHeadline(array.getString(R.styleable.IconTextViewLabel_headline))
            // Without an iconColor attribute, the icon falls back to the black_overlay colour
            // resource.
            setIconColor(array.getInt(R.styleable.IconTextViewLabel_iconColor, ContextCompat.getColor(context, R.color.black_overlay)))
            setBody(array.getString(R.styleable.IconTextViewLabel_body))
            // Recycled only after all four reads, because the typed array must not be read once
            // recycled.
            array.recycle()
        }
    }


    fun setIcon(icon: String?) {
        iconTextView.setText(icon)
    }

    /**
     * The Int overloads pass a string resource ID to setText, not a number to display.
     */
    fun setIcon(icon: Int) {
        iconTextView.setText(icon)
    }

    fun setIconColor(color: Int) {
        iconTextView.setTextColor(color)
    }

    fun setHeadline(headline: String?) {
        headlineTextView.setText(headline)
    }

    fun setHeadline(headline: Int) {
        headlineTextView.setText(headline)
    }

    fun setBody(body: String?) {
        bodyTextView.setText(body)
    }

    fun setBody(body: Int) {
        bodyTextView.setText(body)
    }

    fun setBodyColor(color: Int) {
        bodyTextView.setTextColor(color)
    }

}
