/*
 * Describes one report entry: a name and type, plus an id, image resource, fragment class and
 * argument bundle.
 */
package com.melmelia.easycrm.data.model

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.melmelia.easycrm.ui.base.BaseFragment

import kotlin.reflect.KClass

class ReportSettingData(var name: String, var type: Int) {

    var id: Int = 0
    var imgRes: Int = 0
    /**
     * Stays BaseFragment unless the secondary constructor or a caller sets another class.
     */
    var fragment: KClass<out Fragment> = BaseFragment::class
    var bundle: Bundle = Bundle()

    /**
     * Runs the primary constructor first, then sets the extra fields; leaving out the bundle gives
     * a new empty one.
     */
    constructor(
        name: String,
        type: Int,
        id: Int,
        imgRes: Int,
        fragment: KClass<out Fragment>,
        bundle: Bundle = Bundle()
    ) : this(name, type) {
        this.imgRes = imgRes
        this.id = id
        this.fragment = fragment
        this.bundle = bundle
    }
}
