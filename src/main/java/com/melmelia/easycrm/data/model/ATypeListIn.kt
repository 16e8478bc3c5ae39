package com.melmelia.easycrm.data.model

class ATypeListIn(val Type: Int, val VchType: Int, val ATypeID: String) : BaseListIN()
