/*
 * Connects an EditText to a Debouncer built with delayMillis: after each edit, the callback is
 * handed to the debouncer with the latest text instead of being called directly. When the view
 * detaches from its window, the watcher is removed, debouncer.cancel() is called and the attach
 * listener removes itself. The setup therefore lasts for one attachment and has to be added again
 * after reattaching.
 */
package com.melmelia.easycrm.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Add listener to EditText, 当用户持续输入的时候，会持续清空上一次任务，属于防抖，只有当用户停止输入delayMills毫秒，才下一步。
 * @param editText the text
 * @param delayMillis 防抖延时 milliseconds
 * @param onTextChanged the next task,the latest text String
 */
fun addDelayTextChangedListener(editText: EditText?,  delayMillis: Long, onTextChanged: (String) -> Unit) {
    val debouncer=Debouncer(delayMillis)
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            debouncer.run { onTextChanged(s.toString()) }
        }
    }
    // A null EditText skips both registrations, leaving nothing attached.
    editText?.addTextChangedListener(textWatcher)
    editText?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            editText.removeTextChangedListener(textWatcher)
            debouncer.cancel()
            editText.removeOnAttachStateChangeListener(this)
        }
    })
}

@JvmName("addDelayTextChangedListenerExt")
fun EditText?.addDelayTextChangedListener(delayMillis: Long, onTextChanged: (String) -> Unit) =
    addDelayTextChangedListener(this, delayMillis, onTextChanged)
