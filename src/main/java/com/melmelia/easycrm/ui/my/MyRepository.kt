/*
 * Provides one shared MyRepository, created lazily under double-checked locking on the companion
 * object.
 */
package com.melmelia.easycrm.ui.my

class MyRepository {

    companion object {
        @Volatile
        private var instance: MyRepository? = null
        fun getInstance(): MyRepository {
            return instance ?: synchronized(this) {
                instance ?: MyRepository().also { instance = it }
            }
        }
    }
}
