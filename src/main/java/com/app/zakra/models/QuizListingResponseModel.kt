/*
 * Models a response as a nested data tree: a list of Body entries plus the status fields code,
 * message and success. Each Body links a Room, a list of ResultArr records and a list of
 * UserQuesAn records. Each of those records embeds its own copy of a room, result or user shape.
 * Every property is nullable with a null default, so any subset of fields may be missing and
 * callers must null-check at every level. All classes implement java.io.Serializable, so the whole
 * tree can be passed around as one serialized object.
 */
package com.app.zakra.models

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM, and QuizListingResponseModel() gives an instance whose fields are all null. A null body and
 * an empty body list are different states, and callers may need to treat them alike.
 */
data class QuizListingResponseModel(
    val body: List<Body>? = null,
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null
) : Serializable {

    /**
     * Body holds both room_id and a nested room, and nothing here keeps them in step, so either
     * may be null while the other is set. The generated equals and hashCode use all ten properties
     * and compare the lists element by element.
     */
    data class Body(
        val createdAt: String? = null,
        val id: Int? = null,
        val is_declared: Int? = null,
        val resultArr: List<ResultArr>? = null,
        val room: Room? = null,
        val room_id: Int? = null,
        val room_type: Int? = null,
        val updatedAt: String? = null,
        val user_id: Int? = null,
        val user_ques_ans: List<UserQuesAn>? = null
    ) : Serializable {

        /**
         * ResultArr has the same property names and types as UserQuesAn.Result but is a separate
         * class. A value of one cannot be passed where the other is expected, and equals between
         * them is always false.
         */
        data class ResultArr(
            val attempt_que: Int? = null,
            val createdAt: String? = null,
            val earningAmount: String? = null,
            val id: Int? = null,
            val is_back: Int? = null,
            val is_declared: Int? = null,
            val parentage: Double? = null,
            val room_id: Int? = null,
            val score: Int? = null,
            val status: Int? = null,
            val time: String? = null,
            val total_question: Int? = null,
            val updatedAt: String? = null,
            val userObj: UserObj? = null,
            val user_id: Int? = null
        ) : Serializable {

            /**
             * Three classes in this tree share this exact field list: this one, Result.UserObj and
             * UserQuesAn.User. A field added to one must be added to the others to keep the shapes
             * matching. Java serialization of this object succeeds only if the values held in the
             * Any? fields are null or themselves Serializable.
             */
            data class UserObj(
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

        /**
         * Body.Room is the only class here with mutable properties, since room_name and route are
         * var and can change after construction. The data class hashCode includes them. Changing
         * either while this Room, or a Body holding it, is a HashMap key or HashSet element makes
         * that entry impossible to find. This class has route, which UserQuesAn.Room lacks.
         */
        data class Room(
            val createdAt: String? = null,
            val created_by: Int? = null,
            val description: Any? = null,
            val id: Int? = null,
            val image: String? = null,
            val room_id: String? = null,
            var room_name: String? = null,
            var route: String? = null,
            val room_type: Int? = null,
            val subject_id: Int? = null,
            val updatedAt: String? = null,
            val user_id: Int? = null
        ) : Serializable


        /**
         * Each UserQuesAn nests its own result, room and user objects rather than pointing to
         * those under Body, so the same data may appear several times. The fields result_id,
         * room_id and user_id are the only values here that relate an entry to the others.
         */
        data class UserQuesAn(
            val quiz_option_id: Int? = null,
            val createdAt: String? = null,
            val hidden_quiz_id: Int? = null,
            val id: Int? = null,
            val question_id: Int? = null,
            val result: Result? = null,
            val result_id: Int? = null,
            val room: Room? = null,
            val room_id: Int? = null,
            val room_type: Int? = null,
            val updatedAt: String? = null,
            val user: User? = null,
            val user_id: Int? = null
        ) : Serializable {
            /**
             * Result's userObj is typed as the UserObj nested just below, not ResultArr.UserObj,
             * even though the two match field for field.
             */
            data class Result(
                val attempt_que: Int? = null,
                val createdAt: String? = null,
                val earningAmount: String? = null,
                val id: Int? = null,
                val is_back: Int? = null,
                val is_declared: Int? = null,
                val parentage: Double? = null,
                val room_id: Int? = null,
                val score: Int? = null,
                val status: Int? = null,
                val time: String? = null,
                val total_question: Int? = null,
                val updatedAt: String? = null,
                val userObj: UserObj? = null,
                val user_id: Int? = null
            ) : Serializable{
                /**
                 * Mirrors ResultArr.UserObj field for field, with the same serialization rule: the
                 * Any? fields must hold null or Serializable values.
                 */
                data class UserObj(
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

            /**
             * Unlike Body.Room, every property here is val and there is no route. A Room from this
             * list cannot be changed in place and cannot be assigned to Body.room without copying
             * each field into a new Body.Room.
             */
            data class Room(
                val createdAt: String? = null,
                val created_by: Int? = null,
                val description: Any? = null,
                val id: Int? = null,
                val image: String? = null,
                val room_id: String? = null,
                val room_name: String? = null,
                val room_type: Int? = null,
                val subject_id: Int? = null,
                val updatedAt: String? = null,
                val user_id: Int? = null
            ) : Serializable

            /**
             * User has the same fields as the UserObj classes but shares no supertype with them
             * other than Serializable. Moving data between them means copying each property one by
             * one.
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
}
