/*
 * Models a leaderboard reply as three nested serializable data classes: an envelope with status
 * fields, a list of entries, and an optional user record on each entry. Since each class is a data
 * class, equality, hashing and copy() compare every constructor property, including the nested
 * user.
 */
package com.app.zakra.models

import java.io.Serializable

/**
 * Every property is nullable with a null default, so callers must null-check each one. The body
 * list itself holds no null entries.
 */
data class LeaderBoardResponseModel(
    val body: List<Body>? = null,
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
) : Serializable {
    /**
     * One leaderboard entry. Amounts and timestamps such as earningAmount and createdAt are held
     * as String, so they must be parsed before any arithmetic or ordering, while position and
     * score are already Int.
     */
    data class Body(
        val attempt_que: Int? = null,
        val createdAt: String? = null,
        val earningAmount: String? = null,
        val hidden_quiz_id: Int? = null,
        val id: Int? = null,
        val is_back: Int? = null,
        val is_declared: Int? = null,
        val parentage: String? = null,
        val position: Int? = null,
        val room_id: Int? = null,
        val score: Int? = null,
        val status: Int? = null,
        val time: String? = null,
        val total_question: Int? = null,
        val updatedAt: String? = null,
        val user: User? = null,
        val user_id: Int? = null
    ) : Serializable {
        /**
         * User record attached to an entry. Java serialization of the whole response reaches this
         * class, so any non-null value in an Any? field must itself be Serializable, or writing
         * throws NotSerializableException.
         */
        data class User(
            val add_money: String? = null,
            val country_code: String? = null,
            val createdAt: String? = null,
            val device_token: String? = null,
            val device_type: Int? = null,
            val email: String? = null,
            val forgetEmailPass: Any? = null,
            val forgotPasswordHash: Any? = null,
            val hasAccountId: Int? = null,
            val id: Int? = null,
            val image: String? = null,
            val is_verified: Int? = null,
            val language: Int? = null,
            val latitude: Int? = null,
            val location: String? = null,
            val login_time: String? = null,
            val longitude: Int? = null,
            val name: String? = null,
            val notification: Int? = null,
            val otp: Int? = null,
            val password: String? = null,
            val phone_number: Long? = null,
            val promoCode: String? = null,
            val role_id: Int? = null,
            val socialID: Any? = null,
            val social_type: Int? = null,
            val status: Int? = null,
            val stripeAccountId: String? = null,
            val subscription_id: Any? = null,
            val total_amount: String? = null,
            val updatedAt: String? = null
        ) : Serializable
    }
}
