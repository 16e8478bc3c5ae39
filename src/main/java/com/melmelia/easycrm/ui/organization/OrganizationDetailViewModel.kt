/*
 * Holds the organization entity that the detail fragment displays and replaces after edits.
 */
package com.melmelia.easycrm.ui.organization

import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.ui.base.BaseViewModel

class OrganizationDetailViewModel : BaseViewModel() {

    var bType: BTypeEntity? = null
}
