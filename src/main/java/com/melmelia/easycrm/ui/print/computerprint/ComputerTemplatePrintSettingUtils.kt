/*
 * Stores per-vchType settings for computer template printing in a key-value store through the util
 * encode and decode helpers. There are three settings: an enable flag, a template name and a whole
 * PrintTemplateRv. Each key is a constant prefix, a hyphen and vchType, so each vchType gets its
 * own entry.
 */
package com.melmelia.easycrm.ui.print.computerprint

import com.melmelia.easycrm.data.model.PrintTemplateRv
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.decodeString
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.removeValueForKey

object ComputerTemplatePrintSettingUtils {
    private const val ENABLE_COMPUTER_TEMPLATE_PRINT = "ComputerTemplatePrint"

    /**
     * The key for vchType 3 is "ComputerTemplatePrint-3"; the value decodeBool reports for an
     * unset key comes from that helper.
     */
    @JvmStatic
    fun isEnableComputerTemplatePrint(vchType: Int): Boolean =
        decodeBool("$ENABLE_COMPUTER_TEMPLATE_PRINT-$vchType")

    @JvmStatic
    fun setEnableComputerTemplatePrint(vchType: Int, enable: Boolean) {
        encode("$ENABLE_COMPUTER_TEMPLATE_PRINT-$vchType", enable)
    }


    private const val COMPUTER_TEMPLATE_NAME = "ComputerTemplateName"
    @JvmStatic
    fun getComputerTemplateName(vchType: Int): String? {
        // A stored empty string comes back as null, so callers can treat an empty name and a
        // missing name the same way.
        val str = decodeString("$COMPUTER_TEMPLATE_NAME-$vchType")
        return if (str.isEmpty()) {
            null
        } else {
            str
        }
    }

    @JvmStatic
    fun saveComputerTemplateName(vchType: Int, name: String) {
        encode("$COMPUTER_TEMPLATE_NAME-$vchType", name)
    }

    /**
     * Removes the key rather than storing an empty string; getComputerTemplateName then reads
     * whatever decodeString yields for a missing key.
     */
    @JvmStatic
    fun clearComputerTemplateName(vchType: Int) {
        removeValueForKey("$COMPUTER_TEMPLATE_NAME-$vchType")
    }


    private const val COMPUTER_TEMPLATE = "ComputerTemplate"
    /**
     * The key for vchType 3 is "ComputerTemplate-3"; decodeClass rebuilds the object as
     * PrintTemplateRv.
     */
    @JvmStatic
    fun getComputerTemplate(vchType: Int) =
        decodeClass("$COMPUTER_TEMPLATE-$vchType", PrintTemplateRv::class.java)

    @JvmStatic
    fun saveComputerTemplate(vchType: Int, entity: PrintTemplateRv) {
        encode("$COMPUTER_TEMPLATE-$vchType", entity)
    }

    @JvmStatic
    fun clearComputerTemplate(vchType: Int) {
        removeValueForKey("$COMPUTER_TEMPLATE-$vchType")
    }

}
