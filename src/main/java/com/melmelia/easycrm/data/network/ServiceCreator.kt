package com.melmelia.easycrm.data.network

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.melmelia.easycrm.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services. The server is BuildConfig.APILOC unless the system property
 * "easycrm.api" names another base URL. The server's field names are the models' property names
 * with a capital first letter (ResValue, ListData, HasNext, ...).
 */
object ServiceCreator {

    private val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(PrivacySafeLoggingInterceptor())
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("easycrm.api") ?: BuildConfig.APILOC)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()))
        .build()

    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)
}
