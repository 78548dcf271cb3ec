package com.app.zakra.socket

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.app.zakra.base.MyApplication
import com.app.zakra.base.SOCKET_BASE_URL
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException
import org.json.JSONObject

/**
 * Keeps one Socket.IO client, forwards its events to registered observers on the main thread, and
 * sends data to the server through the same socket.
 */
class SocketManager {

    /**
     * The socket listeners below post to the main looper, so every callback here runs on the main
     * thread.
     */
    interface SocketInterface {
        fun onSocketConnect(vararg args: Any?)
        fun onSocketDisconnect(vararg args: Any?)
        fun onSocketCall(event: String, vararg args: Any?)
        fun onError(event: String, vararg args: Any?)
    }

    /**
     * Each call to createSocketOptions replaces this client; it stays null only if the first
     * IO.socket call throws.
     */
    private var mSocket: Socket? = null
    private var observerList: MutableList<SocketInterface>? = null
    /**
     * Set to true by the connect listener and to false by the disconnect listener and
     * onDisconnect, so isConnected reflects the last event handled on the main thread.
     */
    private var isConnect: Boolean = false

    /**
     * Building the client does not connect it; nothing is listened for or sent until initSocket
     * runs onConnect.
     */
    init {
        try {
            createSocketOptions()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    fun initSocket() {
        try {
            // The socket being replaced is closed first, so it keeps no connection or listeners.
            onDisconnect()
            createSocketOptions()
            // Must follow createSocketOptions, since it registers listeners on and connects the
            // newly built client.
            onConnect()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    val isConnected: Boolean
        get() = isConnect

    @Throws(URISyntaxException::class)
    private fun createSocketOptions() {
        val options = IO.Options()
        // With reconnection on, the library retries after a drop, and each new connect fires
        // onConnectListener again.
        options.reconnection = true
        mSocket = IO.socket(SOCKET_BASE_URL, options)

        // The list is only replaced when it is null or empty, so observers registered before a
        // rebuild keep receiving events.
        if (observerList == null || observerList!!.size == 0) {
            observerList = ArrayList()
        }

    }

    private fun onConnect() {
        if (mSocket == null) return
        // An already connected client gets no second set of listeners; the call only logs its id.
        if (!mSocket!!.connected()) {
            mSocket!!.on(Socket.EVENT_CONNECT, onConnectListener)
            mSocket!!.on(Socket.EVENT_DISCONNECT, onDisconnectListener)
            mSocket!!.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
            mSocket!!.on(CONNECT_LISTENER, onConnectUserListener)
            mSocket!!.on(GET_CHAT_LISTENER, getChatsListener)
            mSocket!!.on(SEND_MESSAGE_LISTENER, sendMessageListener)
            mSocket!!.on(SEND_MESSAGE_LISTENER_HELP, sendMessageListenerHelp)
            mSocket!!.on(SEND_MESSAGE_LISTENER_HELP_WEB, sendMessageListenerHelpWeb)
            // Connecting is asynchronous; the result arrives later through EVENT_CONNECT or
            // EVENT_CONNECT_ERROR.
            mSocket!!.connect()
        } else {
            Log.e("info", "Socket connected: " + mSocket?.id())
        }

    }

    fun onDisconnect() {
        Log.e("onDisconnect", "Socket disconnected: " + mSocket?.id())
        if (mSocket == null) return
        isConnect = false
        // The listeners are fields, so off receives the same instances that on registered and
        // removes exactly those.
        mSocket!!.off(Socket.EVENT_CONNECT, onConnectListener)
        mSocket!!.off(Socket.EVENT_DISCONNECT, onDisconnectListener)
        mSocket!!.off(Socket.EVENT_CONNECT_ERROR, onConnectError)
        mSocket!!.off(CONNECT_LISTENER, onConnectUserListener)
        mSocket!!.off(GET_CHAT_LISTENER, getChatsListener)
        mSocket!!.off(SEND_MESSAGE_LISTENER, sendMessageListener)
        mSocket!!.off(SEND_MESSAGE_LISTENER_HELP, sendMessageListenerHelp)
        mSocket!!.off(SEND_MESSAGE_LISTENER_HELP_WEB, sendMessageListenerHelpWeb)
        mSocket!!.disconnect()
    }

    // listener

    private val onConnectUserListener = Emitter.Listener { args ->
        Handler(Looper.getMainLooper()).post {
            Log.e("onConnectUserListener", args[0].toString())
            for (observer in observerList!!) {
                // Arguments are spread, so each payload value reaches the observer as its own
                // vararg.
                observer.onSocketCall(CONNECT_LISTENER, *args)
            }
        }
    }

    private val onConnectListener = Emitter.Listener { args ->
        Log.e("onConnectListener", "Socket connected: " + mSocket?.id())
        // Socket callbacks arrive off the main thread; posting moves the flag change, the user
        // emit and the observer calls onto it.
        Handler(Looper.getMainLooper()).post {
            Log.e(TAG, "socket connected")
            isConnect = true
            try {
                // When a stored USER_ID is non-empty, every connect or reconnect sends
                // CONNECT_USER with a body like {"user_id": "42"}.
                val user_id = MyApplication.prefs?.getString("USER_ID")
                if (user_id?.isNotEmpty() == true) {
                    val data = JSONObject()
                    data.put("user_id", user_id)
                    // sendDataToServer posts again, so the emit runs only after this runnable
                    // ends, after the observers below have been told of the connection.
                    sendDataToServer(CONNECT_USER, data)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            for (observer in observerList!!) {
                observer.onSocketConnect(*args)
            }
        }
    }

    private val onDisconnectListener = Emitter.Listener { args ->
        Handler(Looper.getMainLooper()).post {
            Log.e(TAG, "socket disconnected")
            isConnect = false
            for (observer in observerList!!) {
                observer.onSocketDisconnect(*args)
            }
        }
    }

    private val onConnectError = Emitter.Listener { args ->
        Handler(Looper.getMainLooper()).post {
            for (observer in observerList!!) {
                // Connection errors always reach observers under the event name "ERROR".
                observer.onError("ERROR", *args)
            }
            Log.e(TAG, "Run" + args[0])
            Log.e(TAG, "socket Error connecting")
        }
    }

    // The raw args array is handed on as a single argument
    private val sendMessageListener = Emitter.Listener { args ->
        Handler(Looper.getMainLooper()).post {
            for (observer in observerList!!) {
                observer.onSocketCall(SEND_MESSAGE_LISTENER, args)
            }
        }
    }

    private val sendMessageListenerHelp = Emitter.Listener { args ->
        Handler(Looper.getMainLooper()).post {
            for (observer in observerList!!) {
                observer.onSocketCall(SEND_MESSAGE_LISTENER_HELP, args)
            }
        }
    }

    private val sendMessageListenerHelpWeb = Emitter.Listener { args ->
        Handler(Looper.getMainLooper()).post {
            for (observer in observerList!!) {
                observer.onSocketCall(SEND_MESSAGE_LISTENER_HELP_WEB, args)
            }
        }
    }

    private val getChatsListener = Emitter.Listener { args ->
        Handler(Looper.getMainLooper()).post {
            for (observer in observerList!!) {
                // Observers are told which event fired by the constant passed here, and they get
                // the payload as one array.
                observer.onSocketCall(GET_CHAT_LISTENER, args)
            }
        }
    }

    /**
     * Posting keeps emits in main-thread order with the listener callbacks; a null client sends
     * nothing.
     */
    fun sendDataToServer(methodName: String?, mObject: Any) {
        Handler(Looper.getMainLooper()).post {
            mSocket?.emit(methodName, mObject)
            Log.e(methodName,mObject.toString())
        }
    }


    fun onRegister(observer: SocketInterface) {
        // Duplicates are filtered with contains, which uses equals, so an equal observer is added
        // only once.
        if (observerList != null && !observerList!!.contains(observer)) {
            observerList!!.add(observer)
        } else if (observerList == null) {
            observerList = ArrayList()
            observerList!!.add(observer)
        }
    }


    fun unRegister(observer: SocketInterface) {
        if (observerList != null && observerList!!.isNotEmpty()) {
            // Observers are compared by identity; the size check on the next line keeps the index
            // within range after a removal shortens the list.
            for (i in 0 until observerList!!.size) {
                if( i< observerList?.size ?: 0) {
                    if (observerList!!.get(i) === observer) observerList!!.remove(
                        observerList!!.get(i)
                    )
                }
            }
        }
    }

    companion object {

        private val TAG = SocketManager::class.java.canonicalName
        private var mSocketManager: SocketManager? = null
        /**
         * The first call creates the shared instance, which also runs init and builds the client.
         */
        fun getInstance(): SocketManager {
            if (mSocketManager == null) mSocketManager = SocketManager()
            return mSocketManager!!
        }

        /**
         * Event names the server sends, which onConnect subscribes to.
         */
        const val CONNECT_LISTENER = "connect_listener"
        const val SEND_MESSAGE_LISTENER = "send_message_listener"
        const val SEND_MESSAGE_LISTENER_HELP = "send_message_listner"
        const val SEND_MESSAGE_LISTENER_HELP_WEB = "user_send_message_listner"
        const val GET_CHAT_LISTENER = "get_chat_list_listener"


        /**
         * Event names to emit; in this class only CONNECT_USER is sent, from the connect listener.
         */
        const val SEND_MESSAGE = "send_message"
        const val SEND_MESSAGE_HELP = "admin_send_message"
        const val GET_CHAT = "get_chat_list"
        const val CONNECT_USER = "connect_user"

    }
}
