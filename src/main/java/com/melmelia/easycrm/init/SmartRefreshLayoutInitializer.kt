/*
 * When run by androidx.startup, registers global default header and footer factories for
 * SmartRefreshLayout, so layouts built afterwards get a MaterialHeader and a ClassicsFooter; it
 * has no prerequisites.
 */
package com.melmelia.easycrm.init

import android.content.Context

import androidx.startup.Initializer

import com.melmelia.easycrm.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SmartRefreshLayoutInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.apply {
                // Each time a header is made, the layout's primary colours are set to the main
                // text colour and white.
                setPrimaryColorsId(R.color.main_text_color, android.R.color.white)
            }
            MaterialHeader(context)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }

    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList() // No dependencies
    }
}
