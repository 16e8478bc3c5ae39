/*
 * Shared path prefixes, declared const so Retrofit annotations accept them.
 */
@file:JvmName("RequestInterfaceKt")

package com.melmelia.easycrm.data.network

const val DOMAIN = "CPPService/"
const val FileDOMAIN = "FileService/"
