/*
 * Pairs a LoginEmployee with the fields inherited from BaseReturnValue.
 */
package com.melmelia.easycrm.data.model

class CPPUpdateEmployeeInfoRv(
    val employee : LoginEmployee
) :BaseReturnValue()
