package com.melmelia.easycrm.util

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Data-binding adapters used by the layouts (the generated *BindingImpl classes call them
 * statically through BindingAdaptersKt).
 */

/** Tints the refresh spinner with the given colour resource; 0 (an unset resource) is ignored. */
@BindingAdapter("colorSchemeResources")
fun colorSchemeResources(view: SwipeRefreshLayout, resId: Int) {
    if (resId != 0) view.setColorSchemeResources(resId)
}

/** Shows the view when [visible] is true, otherwise removes it from the layout (GONE). */
@BindingAdapter("goneUnless")
fun View.goneUnless(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Removes the view (GONE) when [content] is null or empty, otherwise shows it. */
@BindingAdapter("goneEmpty")
fun goneEmpty(view: View, content: String?) {
    view.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Loads a picture URL into the image view, cropped to a circle when [circle] is true. A relative
 * path is resolved against the photo domain, as for commodity pictures.
 */
@BindingAdapter(value = ["loadUrlPic", "circle"], requireAll = false)
fun loadUrlPic(view: ImageView, url: String?, circle: Boolean) {
    val path = when {
        url.isNullOrEmpty() -> null
        url.startsWith("http") || url.startsWith("/") || url.startsWith("content:") || url.startsWith("file:") -> url
        else -> "$PHOTODOMIAN$url"
    }
    loadPic(view, path, circle)
}
