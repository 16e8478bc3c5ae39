/*
 * Picks a Glide load model from a LocalMedia's availablePath: paths that PictureMimeType.isContent
 * accepts become a parsed Uri, and any other path is returned as the plain String.
 */
package com.melmelia.easycrm.util

import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * LocalMedia.availablePath toGlideModel for Glide load
 */
fun LocalMedia.toGlideModel(): Any {
    val availablePath = this.availablePath
    return if (PictureMimeType.isContent(availablePath)) {
       Uri.parse(availablePath)
    } else {
        availablePath
    }
}
