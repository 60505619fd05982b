/*
 * A plain AppCompatTextView subclass that adds no behaviour of its own.
 */
package com.zenreria.zdzq.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TypeTextView1(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
