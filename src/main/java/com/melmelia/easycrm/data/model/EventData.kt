/*
 * Pairs a typed payload with a string key; both stay mutable.
 */
package com.melmelia.easycrm.data.model

class EventData<T>(var key: String, var data: T)
