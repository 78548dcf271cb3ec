/*
 * Holds the app's fixed configuration: server, socket and image base URLs, string keys, and
 * endpoint paths. The URLs switch to a host given at launch and otherwise fall back to fixed
 * defaults. Each endpoint name is a relative path resolved against BASE_URL.
 */
package com.app.zakra.base

/**
 * Endpoint names below have no leading slash, so they resolve under /api/ only while this base
 * keeps its trailing slash.
 */
// The JVM system property zakra.server (e.g. http://127.0.0.1:8080/) points the app at another server.
private val SERVER: String? = System.getProperty("zakra.server")
val BASE_URL = SERVER?.let { "${it}api/" } ?: "https://api-host.example/api/"
/**
 * The socket base is the bare server root with no api/ segment.
 */
val SOCKET_BASE_URL = SERVER ?: "https://api-host.example/"
val IMAGE_URL = SERVER?.let { "${it}images/" } ?: "https://api-host.example/images/"

const val UNUSUAL_ERROR = "Something went wrong"
const val SUCCESS_API = "success"
const val AUTH_KEY = "auth_key"
const val USERID = "userId"
const val LANGUAGE = "language"
const val SECRET_KEY = "secret_key"
const val PUBLISH_KEY = "publish_key"

/**
 * Holds the same string as GET_WALLET_AMOUNT below, although they are separate constants.
 */
const val WALLET_AMOUNT = "wallet_amount"

const val SECRET_KEY_VALUE = ""
const val PUBLISH_KEY_VALUE = ""

//login
const val LOGIN = "signin"
const val SIGN_UP = "singup"
const val CHANGE_LANGUAGE = "change_language"
const val CMS = "cms"
const val FORGOT_PASSWORD = "forgotpassword"
const val OTP_VERIFY = "otpVerify"
const val RESEND_OTP = "resendOtp"
const val CHANGE_PASSWORD = "changePassword"
const val EDIT_PROFILE = "editProfile"
const val PLAY_QUIZ = "PlayQuiz"
const val GET_WALLET_AMOUNT = "wallet_amount"
const val BUY_NOW = "buy_now"
const val ADD_MONEY = "add_money"
const val WITHDRAW_AMOUNT = "withdraw_amount"
const val DELETE_ACCOUNT = "delete_account"
const val LOGOUT = "logout"
const val ROOM_LISTING = "room_listing"
/**
 * The {id} segment is a placeholder that has to be filled in before the path is requested.
 */
const val CHAPTER_LISTING = "chapter_listing/{id}"
const val SUBJECT_LISTING = "subjet_listing"
const val CREATE_ROOM = "createRoom"
const val ACCEPT_REJECT = "roomAcceptReject"
const val GET_ALL_ROOMS = "AllRoomListing"
const val GET_ROOM_BY_ID = "getRoomById"
const val ADD_PARTICIPANTS = "add_participants"
const val GET_PRIVATE_ROOMS = "privateRoom_listing"
const val NOTIFICATION_LIST = "notificatin_list"
const val NOTIFICATION_STATUS = "notificatin_status"
const val DELETE_NOTIFICATION = "deleteNotification"
const val GET_LEADER_BOARD = "getLeaderboard"
const val GET_PROFILE = "get_Profile"
const val GET_CHAT = "reply"
const val GET_QUESTION_OPTIONS_LIST = "quizList"
const val CHANGE_ROOM = "manageMembers"
const val USER_PLAY_QUIZ = "userPlayQuiz"
const val DEFAULT_ROOM_QUIZ = "deafultRoomQuizSubmit"
const val ROOM_QUIZ_WINNER = "roomQuizeWinner"

const val GET_USER = "search_user"
