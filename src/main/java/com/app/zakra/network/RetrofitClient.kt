package com.app.zakra.network

import com.app.zakra.base.AUTH_KEY
import com.app.zakra.base.BASE_URL
import com.app.zakra.base.MyApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Created on first access only; lazy synchronizes by default, so all threads share one instance.
 */
val retrofitService: RetrofitInterface by lazy { RetrofitClient.create() }

object RetrofitClient {

    /**
     * Every request carries the token saved at login/sign-up under "AUTH_KEY_value", read afresh
     * for each request so a new login takes effect at once.
     */
    fun create(): RetrofitInterface {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = MyApplication.prefs?.getString("AUTH_KEY_value").orEmpty()
                chain.proceed(chain.request().newBuilder().header(AUTH_KEY, token).build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitInterface::class.java)
    }
}
