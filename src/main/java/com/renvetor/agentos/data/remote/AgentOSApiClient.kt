/*
 * Builds one Retrofit instance on first access and exposes its AgentOSApiService proxy. Requests
 * pass through OkHttp with a body-level logger, and Gson converts the JSON. Properties initialize
 * top to bottom, so each builder must stay below what it uses.
 */
package com.renvetor.agentos.data.remote

import com.renvetor.agentos.BuildConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Singleton Retrofit client for AgentOS API
 */
object AgentOSApiClient {
    
    /**
     * Retrofit rejects a base URL whose path lacks a trailing slash. The relative paths in
     * AgentOSApiService append to it.
     */
    private const val BASE_URL = BuildConfig.AGENTOS_API_BASE_URL
    
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        // BODY logs headers and full bodies of every request and response.
        level = HttpLoggingInterceptor.Level.BODY
        // Keep credentials out of the request log
        redactHeader("x-agentos-password")
    }
    
    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .build()
    
    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    
    val apiService: AgentOSApiService = retrofit.create(AgentOSApiService::class.java)
}
