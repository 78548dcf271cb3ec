package com.app.zakra.network

/**
 * Created on first access only; lazy synchronizes by default, so all threads share one instance.
 */
val retrofitService: RetrofitInterface by lazy { RetrofitClient.create() }
