/*
 * Drives the app's main screens under Robolectric against a running test server, checking each job
 * end to end: the drawer, the home room and its chat, the room sheet, the quiz and its payment
 * rules, the leaderboards, the videos, and the shared socket across background and foreground.
 * Each test seeds server state through the HTTP helpers at the bottom (new members, full rooms,
 * payments), logs the app in, builds the activity, then waits for the UI or the server log to
 * reach an expected state. Server effects are counted by reading the server log line by line, so
 * each test takes a count before acting and compares after. Static fields on the quiz screen are
 * set before building it directly, and a socket opened as another member plays the other phone.
 */
package com.app.zakra

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.auth.LogInActivity
import com.app.zakra.base.MyApplication
import com.app.zakra.homeSection.activities.CreatePrivateChatroomActivity
import com.app.zakra.homeSection.activities.LeaderBoardsActivity
import com.app.zakra.homeSection.activities.LessonVideoActivity
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.homeSection.activities.MembersActivity
import com.app.zakra.homeSection.activities.PlayVideoActivity
import com.app.zakra.homeSection.activities.QuizActivity
import com.app.zakra.homeSection.activities.QuizInstructionsActivity
import com.app.zakra.homeSection.activities.SubjectLessonsActivity
import com.app.zakra.homeSection.activities.WatchVideosActivity
import com.app.zakra.homeSection.adapters.AllRoomAdapter
import com.app.zakra.homeSection.fragments.sideNav.EarningsFragment
import com.app.zakra.homeSection.fragments.sideNav.HelpFragment
import com.app.zakra.homeSection.fragments.sideNav.HomeFragment
import com.app.zakra.homeSection.fragments.sideNav.InviteFriendFragment
import com.app.zakra.homeSection.fragments.sideNav.LeaderBoardFragment
import com.app.zakra.homeSection.fragments.sideNav.MyProfileFragment
import com.app.zakra.homeSection.fragments.sideNav.PrivateRoomsFragment
import com.app.zakra.homeSection.fragments.sideNav.SettingsFragment
import com.app.zakra.socket.SocketManager
import com.app.zakra.viewmodel.AuthViewModel
import com.google.android.exoplayer2.ui.PlayerView
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/** The main screen's jobs: the main drawer, the home room and its chat, the quiz, the leaderboards and the videos. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {

    /**
     * Extra member sockets opened by otherPhone; tearDown disconnects each one so no connection
     * outlives its test.
     */
    private val sockets = ArrayList<Socket>()

    /**
     * The language key is written to the "device_token" preferences before each test. Screens read
     * it from there, so a test that skipped this would not start from the English strings its
     * assertions compare.
     */
    @Before
    fun setUp() {
        startApp()
        // the splash stores the language before any screen; English, as it does on a fresh install
        RuntimeEnvironment.getApplication().getSharedPreferences("device_token", Context.MODE_PRIVATE)
            .edit().putString("lang", "en").commit()
    }

    /**
     * Closes the extra sockets first, then the app's shared SocketManager, so the next test starts
     * with no live connection and no leftover listeners.
     */
    @After
    fun tearDown() {
        sockets.forEach { it.disconnect() }
        SocketManager.getInstance().onDisconnect()
    }

    // ---------- jobs ----------

    @Test
    fun drawerShowsPictureOpensEachSectionAndLogsOut() {
        // Logs in as the seeded account; its token is kept so that after logout the same token can
        // be checked against the server.
        logIn("amal@example.com")
        val token = MyApplication.prefs!!.getString("AUTH_KEY_value")!!
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The drawer header loads the user's picture from the server, so its request in the log
        // shows the header was bound.
        waitFor { serverLog().contains("GET /images/seed-user.png") }
        // Each drawer item is paired with the fragment class it should put in the home frame;
        // every item is clicked in turn and the looper is idled so the fragment transaction
        // commits before the check.
        val sections = mapOf(
            R.id.nav_home to HomeFragment::class, R.id.nav_MyProfile to MyProfileFragment::class,
            R.id.nav_PrivateRoom to PrivateRoomsFragment::class, R.id.nav_InviteFriend to InviteFriendFragment::class,
            R.id.nav_LeaderBoard to LeaderBoardFragment::class, R.id.nav_Earnings to EarningsFragment::class,
            R.id.nav_setting to SettingsFragment::class, R.id.nav_Help to HelpFragment::class
        )
        for ((item, fragment) in sections) {
            main.findViewById<View>(item)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(fragment, shown(main)::class)
        }
        // The goto_check extra picks the first section: "help" and "earning" open those sections,
        // and any other value falls back to Home.
        for ((extra, fragment) in listOf("help" to HelpFragment::class, "earning" to EarningsFragment::class, "other" to HomeFragment::class)) {
            val other = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("goto_check", extra)).setup().get()
            assertEquals(fragment, shown(other)::class)
        }

        // Logout asks for confirmation first. Confirming must open the login screen, clear the
        // login flag and the stored user, and end the session on the server, which then answers
        // the old token with 401.
        main.findViewById<View>(R.id.nav_Logout)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvYesLogout)!!.performClick()
        started(main, LogInActivity::class.java)
        assertFalse(MyApplication.prefs!!.retrieveisLogin())
        assertNull(MyApplication.prefs!!.retrieveUserModel())
        assertEquals(401, status("api/get_Profile", token))
    }

    @Test
    fun homeShowsTheRoomAndItsMembers() {
        logIn("amal@example.com")
        // The room the server seats this user in, read straight from the API so the screen can be
        // compared with it.
        val room = api("room_listing", MyApplication.prefs!!.getString("AUTH_KEY_value")).getJSONObject("body")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<TextView>(R.id.textRoomName)!!.text.toString() == room.getString("room_name") }
        val count = room.getJSONArray("roomMembersArr").length()
        // Home shows at most four members in its strip, for example five members in the room give
        // four rows and three give three.
        waitFor { main.findViewById<RecyclerView>(R.id.rvHomeChatRoom)!!.adapter!!.itemCount == minOf(count, 4) }

        main.findViewById<View>(R.id.tvHomeSeeAll)!!.performClick()
        // "See all" opens the members screen; it is built from the very intent Home started, so it
        // gets the same extras.
        val members = Robolectric.buildActivity(MembersActivity::class.java, started(main, MembersActivity::class.java)).setup().get()
        val list = members.findViewById<RecyclerView>(R.id.rvMembers)!!
        assertEquals(count, list.adapter!!.itemCount)
        val names = (0 until count).map { room.getJSONArray("roomMembersArr").getJSONObject(it).getJSONObject("user").getString("name") }
        // The full list must show every member, and their names must appear in the server's order;
        // other texts in the rows are filtered out.
        assertEquals(names, texts(laidOut(list)).filter { it in names })
    }

    @Test
    fun homeChangesTheRoomFromTheSheet() {
        // A fresh member seated in some room, a room known to be full, and a third room with space
        // are set up before the app logs in as the fresh member.
        val me = newMember()
        val mine = roomOf(me).getInt("id")
        val full = roomOf(fullRoom()[0])
        val target = otherRoomWithSpace(mine)
        logIn(me.email)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<TextView>(R.id.textRoomName)!!.text.isNotEmpty() }

        main.findViewById<View>(R.id.imgHomeExchange)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.selectChatRoomRecycler) != null }
        val sheet = ShadowDialog.getLatestDialog()
        val rooms = sheet.findViewById<RecyclerView>(R.id.selectChatRoomRecycler)!!
        val all = api("AllRoomListing", me.token).getJSONArray("body")
        val index = (0 until all.length()).first { all.getJSONObject(it).getInt("id") == target.getInt("id") }
        val fullIndex = (0 until all.length()).first { all.getJSONObject(it).getInt("id") == full.getInt("id") }
        // Picking the full room must show the "already full" alert and leave the member's room
        // unchanged on the server.
        laidOut(rooms).findViewHolderForAdapterPosition(fullIndex)!!.itemView.performClick()
        assertEquals(main.getString(R.string.room_is_already_full), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(mine, roomOf(me).getInt("id"))

        main.findViewById<View>(R.id.imgHomeExchange)!!.performClick()
        // The sheet is opened again, and the wait also requires a new dialog, so the stale sheet
        // from the first tap is not used.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.selectChatRoomRecycler) != null && ShadowDialog.getLatestDialog() != sheet }
        laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.selectChatRoomRecycler)!!)
            .findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Picking a room with space switches rooms: the home title changes and the server lists
        // the member in the target room.
        waitFor { main.findViewById<TextView>(R.id.textRoomName)!!.text.toString() == target.getString("room_name") }
        assertEquals(target.getInt("id"), roomOf(me).getInt("id"))
    }

    @Test
    fun homeChatShowsHistoryAndReachesTheOtherMember() {
        // amal (the app) and badr (another phone) share the seeded room 1
        val badr = signIn("badr@example.com")
        // Another member connected on a socket of their own. The message is sent before the app
        // opens, and the wait for its own echo makes sure the server stored it, so the app must
        // load it as history.
        val theirs = otherPhone(badr)
        val earlier = "history ${System.nanoTime()}"
        theirs.emit("send_message", JSONObject().put("user_id", badr.id).put("room_id", 1).put("messages", earlier).put("msgType", 1))
        waitFor { theirs.got.any { it.optString("messages") == earlier } }

        logIn("amal@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val chat = main.findViewById<RecyclerView>(R.id.rvHomeMessage)!!
        waitFor { earlier in texts(laidOut(chat)) }

        // A message typed in the app must reach the other phone with the app user's id as
        // senderId, and also show in the app's own chat list.
        val mine = "hello ${System.nanoTime()}"
        main.findViewById<EditText>(R.id.etHomeMessage)!!.setText(mine)
        main.findViewById<View>(R.id.imgSendMessage)!!.performClick()
        val amal = api("get_Profile", MyApplication.prefs!!.getString("AUTH_KEY_value")).getJSONObject("body")
        waitFor { theirs.got.any { it.optString("messages") == mine && it.optInt("senderId") == amal.getInt("id") } }
        waitFor { mine in texts(laidOut(chat)) }

        // A reply from the other phone must arrive in the open chat without a reload.
        val reply = "reply ${System.nanoTime()}"
        theirs.emit("send_message", JSONObject().put("user_id", badr.id).put("room_id", 1).put("messages", reply).put("msgType", 1))
        waitFor { reply in texts(laidOut(chat)) }

        // A message of only spaces is not sent: the field keeps its text, which it would not if
        // the send had gone through.
        main.findViewById<EditText>(R.id.etHomeMessage)!!.setText("   ")
        main.findViewById<View>(R.id.imgSendMessage)!!.performClick()
        assertEquals("   ", main.findViewById<EditText>(R.id.etHomeMessage)!!.text.toString())
    }

    @Test
    fun homeAsksToBuyWhenTheWalletIsShort() {
        // A fresh full room, whose first member has no money, so taking the quiz must offer to buy
        // instead.
        val room = fullRoom()
        val me = room[0]
        logIn(me.email)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<TextView>(R.id.textRoomName)!!.text.isNotEmpty() }
        main.findViewById<View>(R.id.itemHomeTakeQuiz)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.price) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The quiz price shown in the dialog is 2.5. Buy Now must switch Home to the Earnings
        // section, where money is added.
        assertEquals("2.5", dialog.findViewById<TextView>(R.id.price)!!.text.toString())
        dialog.findViewById<View>(R.id.btnDialogBuyNow)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(EarningsFragment::class, shown(main)::class)
    }

    @Test
    fun quizIsPlayedAndSubmitted() {
        val room = fullRoom()
        val me = room[0]
        // Five paid in; the quiz costs 2.5, so the wallet reads "5" before playing and "2.5"
        // after.
        pay(me.token, 5.0)
        logIn(me.email)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<TextView>(R.id.textRoomName)!!.text.isNotEmpty() }
        main.findViewById<View>(R.id.itemHomeTakeQuiz)!!.performClick()
        // Home starts the instructions screen and the instructions screen starts the quiz; each
        // step is built from the intent the previous screen started.
        val instructions = Robolectric.buildActivity(QuizInstructionsActivity::class.java, started(main, QuizInstructionsActivity::class.java)).setup().get()
        instructions.findViewById<View>(R.id.startQuiz)!!.performClick()
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, started(instructions, QuizActivity::class.java)).setup().get()

        assertEquals("5", wallet(me))
        // Submit calls counted before playing, so exactly one more is expected after the extra tap
        // on submit.
        val sent = calls("POST /api/deafultRoomQuizSubmit")
        playQuiz(quiz) { q -> listOf(q.correct) }
        // a second tap on submit sends the answers no second time
        quiz.findViewById<View>(R.id.btnNextQuestion)!!.performClick()
        waitFor { quizEnded(quiz) }
        // The submitted dialog stays for a while before the quiz returns to Home; two seconds of
        // looper time are enough for that hand-off.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNotNull(started(quiz, MainActivity::class.java))
        Thread.sleep(500)
        assertEquals(sent + 1, calls("POST /api/deafultRoomQuizSubmit"))
        val result = myResult(me)
        // All five answers right: a score of 5 out of 5 questions.
        assertEquals(5, result.getInt("score"))
        assertEquals(5, result.getInt("total_question"))
        assertEquals("2.5", wallet(me))
    }

    @Test
    fun leaderboardsListPlayedQuizzesAndPositions() {
        // A fresh full room: the other four submit from their own phones with 4, 3, 2 and 1 right,
        // and this member plays all five right.
        val room = fullRoom()
        val me = room[0]
        pay(me.token, 5.0)
        // the other four play on their phones: 4, 3, 2 and 1 right answers out of 5
        room.drop(1).forEachIndexed { i, other -> submit(other, room[0], right = 4 - i) }
        logIn(me.email)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.nav_LeaderBoard)!!.performClick()
        // Before this member has played, the leaderboard list is fetched and shows its empty
        // state.
        waitFor { serverLog().contains("GET /api/userPlayQuiz") && main.findViewById<View>(R.id.notFound)?.visibility == View.VISIBLE }
        // The quiz screen reads its room and mode from static fields, so they are set before it is
        // built without an intent.
        QuizActivity.roomId = roomOf(me).getInt("id").toString()
        QuizActivity.from = ""; QuizActivity.isAdmin = false
        val quiz = Robolectric.buildActivity(QuizActivity::class.java).setup().get()
        playQuiz(quiz) { q -> listOf(q.correct) }
        waitFor { quizEnded(quiz) }

        // shown where the quiz was made in the afternoon, its time reads on a 12-hour clock beside PM
        val zone = TimeZone.getDefault()
        // Picks a zone where it is now 3 PM, so the time must render with PM. Example: at 10:00
        // UTC, (15 − 10 + 36) % 24 − 12 = 5 gives GMT+05:00 and local 15:00; at 02:00 UTC, (49 %
        // 24) − 12 = −11 gives GMT−11:00, again 15:00. The result stays within −12 to +11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", (15 - ZonedDateTime.now(ZoneOffset.UTC).hour + 36) % 24 - 12)))
        // The default zone is restored in finally even if an assertion fails, so later tests do
        // not run in the shifted zone.
        val list = try {
            main.findViewById<View>(R.id.nav_LeaderBoard)!!.performClick()
            ShadowLooper.idleMainLooper()
            val list = main.findViewById<RecyclerView>(R.id.rvLeaderBoard)!!
            waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            // The server's ISO timestamp is parsed, then formatted as day-month-year with a
            // 12-hour clock and AM/PM in the shifted zone; the row's date must read the same.
            val made = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX").parse(api("userPlayQuiz", me.token).getJSONArray("body").getJSONObject(0).getString("createdAt"))
            assertEquals(SimpleDateFormat("dd-MM-yyyy hh:mm a").format(made),
                laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvDate)!!.text.toString())
            list
        } finally {
            TimeZone.setDefault(zone)
        }
        // Each played quiz row is named after its room; tapping it opens that room's leaderboard.
        val roomName = roomOf(me).getString("room_name")
        assertEquals(roomName, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txtQuizName)!!.text.toString())
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val board = Robolectric.buildActivity(LeaderBoardsActivity::class.java, started(main, LeaderBoardsActivity::class.java)).setup().get()
        waitFor { board.findViewById<TextView>(R.id.tvFirstPositionName)!!.text.isNotEmpty() }
        assertEquals(View.VISIBLE, board.findViewById<View>(R.id.layMain)!!.visibility)
        // Positions follow percent of right answers: this member 5/5 = 100%, then 4/5 = 80%, then
        // 3/5 in third place. Names are the "Member <id>" set by newMember.
        assertEquals("Member ${me.id}", board.findViewById<TextView>(R.id.tvFirstPositionName)!!.text.toString())
        assertEquals("100%", board.findViewById<TextView>(R.id.tvFirstPosPresentage)!!.text.toString())
        assertEquals("Member ${room[1].id}", board.findViewById<TextView>(R.id.tvSecondPositionName)!!.text.toString())
        assertEquals("80%", board.findViewById<TextView>(R.id.tvSecondPosPresentage)!!.text.toString())
        assertEquals("Member ${room[2].id}", board.findViewById<TextView>(R.id.tvThirdPositionName)!!.text.toString())
        val rest = laidOut(board.findViewById(R.id.rvListLeaderBoard)!!)
        // Places after the top three are listed with position, name and percent: 2/5 = 40% in
        // fourth place and 1/5 = 20% in fifth.
        assertEquals(listOf("4", "Member ${room[3].id}", "40%", "5", "Member ${room[4].id}", "20%"),
            texts(rest).filter { it.isNotEmpty() })
    }

    @Test
    fun videosFromSubjectsToThePlayer() {
        logIn("amal@example.com")
        val watch = Robolectric.buildActivity(WatchVideosActivity::class.java).setup().get()
        val subjects = watch.findViewById<RecyclerView>(R.id.rvWatchVideo)!!
        // The seeded subjects are three; the math subject's image is requested once the rows are
        // laid out.
        waitFor { subjects.adapter?.itemCount == 3 }
        laidOut(subjects)
        waitFor { serverLog().contains("GET /images/seed-math.png") }
        // A search that matches nothing hides the list, and "sci" matches Science alone, case
        // aside.
        watch.findViewById<EditText>(R.id.etSearchVideos)!!.setText("xyz")
        assertEquals(View.GONE, subjects.visibility)
        watch.findViewById<EditText>(R.id.etSearchVideos)!!.setText("sci")
        assertEquals(listOf("Science"), texts(laidOut(subjects)).filter { it.isNotEmpty() })
        subjects.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val subjectIntent = started(watch, SubjectLessonsActivity::class.java)
        // Science has id "2" and is passed on as a string extra.
        assertEquals("2", subjectIntent.getStringExtra("id"))

        val lessons = Robolectric.buildActivity(SubjectLessonsActivity::class.java, subjectIntent).setup().get()
        val chapters = lessons.findViewById<RecyclerView>(R.id.rvSubjectLessonVideos)!!
        waitFor { chapters.adapter?.itemCount == 2 }
        laidOut(chapters).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val lessonIntent = started(lessons, LessonVideoActivity::class.java)
        // Lesson links are full URLs built on the test server's address; the first chapter's link
        // goes through the lesson screen to the player unchanged.
        val link = TestServer.url + "videos/3.wav"
        assertEquals(link, lessonIntent.getStringExtra("videoLink"))

        val lesson = Robolectric.buildActivity(LessonVideoActivity::class.java, lessonIntent).setup().get()
        assertEquals("States of matter", lesson.findViewById<TextView>(R.id.tvVideoHeading)!!.text.toString())
        // The lesson screen shows its title and length, here 15 seconds as "15 sec".
        assertEquals("15 sec", lesson.findViewById<TextView>(R.id.tvVideoTime)!!.text.toString())
        lesson.findViewById<View>(R.id.LessonVideo)!!.performClick()
        val play = Robolectric.buildActivity(PlayVideoActivity::class.java, started(lesson, PlayVideoActivity::class.java)).setup().get()
        assertEquals("States of matter", play.findViewById<TextView>(R.id.txtPlayVideo)!!.text.toString())
        // The player must be set to the same link and start playing on its own.
        val player = play.findViewById<PlayerView>(R.id.idExoPlayerVIew)!!.player!!
        assertEquals(link, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
    }

    @Test
    fun socketFollowsTheAppToBackgroundAndBack() {
        logIn("amal@example.com")
        val manager = SocketManager.getInstance()
        // The shared manager connects once the user has logged in.
        waitFor { manager.isConnected }
        val heard = ConcurrentLinkedQueue<String>()
        val replies = ConcurrentLinkedQueue<String>()
        // An observer on the manager's events: the connect answer's payload is kept so the test
        // can check the socket id and user id, and each admin-reply event is counted.
        val observer = object : SocketManager.SocketInterface {
            override fun onSocketConnect(vararg args: Any?) {}
            override fun onSocketDisconnect(vararg args: Any?) {}
            override fun onError(event: String, vararg args: Any?) {}
            override fun onSocketCall(event: String, vararg args: Any?) {
                if (event == SocketManager.CONNECT_LISTENER) heard.add(args[0].toString())
                if (event == SocketManager.SEND_MESSAGE_LISTENER_HELP_WEB) replies.add(event)
            }
        }
        manager.onRegister(observer)
        // Trimming memory with UI_HIDDEN is how the app learns it went to the background; the
        // manager must drop its connection then.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        assertFalse(manager.isConnected)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opening Home reconnects; the wait also needs the server's answer for this very socket
        // id, so an answer meant for the old connection does not count.
        waitFor { manager.isConnected && answered(manager, heard) }
        val answer = JSONObject(heard.first())
        assertEquals(200, answer.getInt("code"))
        // The connect answer carries code 200 and the logged-in user's id.
        assertEquals(MyApplication.prefs!!.getString("USER_ID"), answer.get("user_id").toString())

        // Home registers again on a resume, and a new connection replaces the open one: the other
        // observers stay, and a message reaches the app once.
        main.pause().resume()
        // A second initSocket on top of Home's resume replaces the live connection. The wait needs
        // an answer for the newest socket before the server is asked to reply.
        manager.initSocket()
        waitFor { answered(manager, heard) }
        // The server sends an admin reply to this user; the observer must hear it once, since only
        // one connection should be live.
        TestServer.post("test/admin_reply", """{"userId": ${answer.get("user_id")}, "message": "Hello"}""")
        waitFor { replies.isNotEmpty() }
        // A pause and looper idle give any duplicate delivery time to arrive before the count is
        // checked.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertEquals(1, replies.size)
        manager.unRegister(observer)
    }

    // ---------- rules ----------

    @Test
    fun quizNeedsFiveMembersAndTheWalletItsPrice() {
        // A fresh full room; the first member pays exactly the quiz price, 2.5.
        val room = fullRoom()
        val me = room[0]
        pay(me.token, 2.5)
        // The fifth member moves to another room with space, leaving four.
        val away = roomOf(room[4]).getInt("id")
        api("manageMembers", room[4].token, JSONObject().put("room_id", otherRoomWithSpace(away).getInt("id")).toString())
        logIn(me.email)
        var main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home shows four members, so tapping the quiz must not go on to ask for the wallet: the
        // wallet call count stays the same.
        waitFor { main.findViewById<RecyclerView>(R.id.rvHomeChatRoom)!!.adapter!!.itemCount == 4 }
        val asked = calls("GET /api/wallet_amount")
        main.findViewById<View>(R.id.itemHomeTakeQuiz)!!.performClick()
        Thread.sleep(500); ShadowLooper.idleMainLooper()
        assertEquals(asked, calls("GET /api/wallet_amount"))

        // The fifth member returns; a new Home waits until the quiz item has a click listener
        // again.
        api("manageMembers", room[4].token, JSONObject().put("room_id", away).toString())
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<View>(R.id.itemHomeTakeQuiz)!!.hasOnClickListeners() }
        // 2.5: enough for the quiz, short of the 3.0 a private room costs
        main.findViewById<View>(R.id.itemHomeTakeQuiz)!!.performClick()
        started(main, QuizInstructionsActivity::class.java)
        // The private room costs 3.0, which 2.5 does not cover, so the price dialog shows "3.0".
        // Paying 0.5 more reaches 3.0 and the tap opens the room creator.
        main.findViewById<View>(R.id.itemHomeCreateRoom)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.price) != null }
        assertEquals("3.0", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.price)!!.text.toString())
        pay(me.token, 0.5)
        main.findViewById<View>(R.id.itemHomeCreateRoom)!!.performClick()
        started(main, CreatePrivateChatroomActivity::class.java)
    }

    @Test
    fun quizClosesAgainWhenTheRoomFallsToFourMembers() {
        // The quiz opens at five members and must close again if a member leaves while Home is
        // open.
        val room = fullRoom()
        val me = room[0]
        logIn(me.email)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val quiz = main.get().findViewById<View>(R.id.itemHomeTakeQuiz)!!
        waitFor { quiz.hasOnClickListeners() }
        // The fifth member moves to another room with space on the server, behind the app's back.
        api("manageMembers", room[4].token, JSONObject().put("room_id", otherRoomWithSpace(roomOf(me).getInt("id")).getInt("id")).toString())
        val loads = calls("GET /api/room_listing")
        // A pause and resume reloads the room; the wait sees a new room_listing call in the log.
        main.pause().resume()
        waitFor { calls("GET /api/room_listing") > loads }
        Thread.sleep(500); ShadowLooper.idleMainLooper()
        val asked = calls("GET /api/wallet_amount")
        // With four members now, the tap must not reach the wallet check.
        quiz.performClick()
        Thread.sleep(500); ShadowLooper.idleMainLooper()
        assertEquals(asked, calls("GET /api/wallet_amount"))
    }

    @Test
    fun drawerSectionsLeftBehindAreReleasedAndBackStaysWithTheShownOne() {
        logIn("amal@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each section left behind is held only weakly, and its AuthViewModel is kept, so the test
        // can see that the fragment is freed and no longer observes.
        val left = ArrayList<WeakReference<Fragment>>()
        val models = ArrayList<AuthViewModel>()
        // Walks through every section and ends on Home, recording whichever fragment was shown
        // before each click.
        for (item in listOf(R.id.nav_MyProfile, R.id.nav_PrivateRoom, R.id.nav_LeaderBoard, R.id.nav_Earnings,
                R.id.nav_setting, R.id.nav_Help, R.id.nav_home)) {
            left.add(WeakReference(shown(main)))
            models.add(ViewModelProvider(shown(main))[AuthViewModel::class.java])
            main.findViewById<View>(item)!!.performClick()
            ShadowLooper.idleMainLooper()
        }
        // the home screen's back goes to the launcher, with no crash from the screens left before
        main.onBackPressedDispatcher.onBackPressed()
        // Starts are drained until one carries the home category; only a launcher intent would.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.hasCategory(Intent.CATEGORY_HOME) })
        // No view model of a section left behind still has an observer on its error data.
        assertTrue(models.none { it.error.hasObservers() })
        // Garbage collection is asked for on each check until every weak reference is cleared.
        waitFor(5) { System.gc(); left.all { it.get() == null } }
    }

    @Test
    fun quizScoresTheAnswersAndSubmitsWhenTimeRunsOut() {
        val room = fullRoom()
        val me = room[0]
        pay(me.token, 2.5)
        logIn(me.email)
        QuizActivity.roomId = roomOf(me).getInt("id").toString()
        QuizActivity.from = ""; QuizActivity.isAdmin = false
        val quiz = Robolectric.buildActivity(QuizActivity::class.java).setup().get()
        // right, wrong, none, wrong then changed to right, right; and no submit
        val wrong = { q: Question -> q.options.first { it != q.correct } }
        val plan = arrayListOf<(Question) -> List<Int>>({ listOf(it.correct) }, { listOf(wrong(it)) }, { emptyList() },
            { listOf(wrong(it), it.correct) }, { listOf(it.correct) })
        // Answers are given without the final submit, so the clock alone must end the quiz.
        playQuiz(quiz, submit = false) { q -> plan.removeAt(0)(q) }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // The quiz clock starts at three minutes; five seconds later it reads 02:55, or 02:54 if a
        // tick lands on the edge.
        assertTrue(quiz.findViewById<TextView>(R.id.quizTime)!!.text.toString() in setOf("02:55", "02:54"))
        // Another 176 seconds make 181 in all, past the 180-second limit.
        ShadowLooper.idleMainLooper(176, TimeUnit.SECONDS)
        waitFor { quizEnded(quiz) }
        assertEquals("00:00", quiz.findViewById<TextView>(R.id.quizTime)!!.text.toString())
        val result = myResult(me)
        // Three right (the first, the fourth and the fifth), four attempted since one was left
        // blank, 3/5 = 60 percent, and the full three minutes recorded as the time.
        assertEquals(3, result.getInt("score"))
        assertEquals(4, result.getInt("attempt_que"))
        assertEquals(60.0, result.getDouble("parentage"), 0.001)
        assertEquals("00:03:00:000", result.getString("time"))
    }

    @Test
    fun playedCheckSkipsThePaymentOnceAndBuyNowRefusesAShortWallet() {
        val room = fullRoom()
        val me = room[0]
        logIn(me.email)
        QuizActivity.roomId = roomOf(me).getInt("id").toString()
        // In admin mode the first play skips the purchase: no buy_now call, and the wallet stays
        // at 0.
        QuizActivity.from = ""; QuizActivity.isAdmin = true
        val bought = calls("POST /api/buy_now")
        val first = Robolectric.buildActivity(QuizActivity::class.java).setup().get()
        playQuiz(first) { emptyList() }
        waitFor { quizEnded(first) }
        assertEquals(bought, calls("POST /api/buy_now"))
        assertEquals("0", wallet(me))

        // A second play is no longer free. After the six-second lead-in the purchase is refused
        // with "Insufficient wallet balance", and the clock and next button stay hidden.
        val again = Robolectric.buildActivity(QuizActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() == "Insufficient wallet balance" } ?: false }
        assertEquals(View.GONE, again.findViewById<View>(R.id.quizTime)!!.visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.btnNextQuestion)!!.visibility)
    }

    /** A rotated quiz leaves no timer behind: the old screen asks for no questions and submits nothing. */
    @Test
    fun quizTimersEndWithTheScreen() {
        // The member pays for two plays, so the rotated screens are not stopped by the wallet.
        val room = fullRoom()
        val me = room[0]
        pay(me.token, 5.0)
        logIn(me.email)
        QuizActivity.roomId = roomOf(me).getInt("id").toString()
        QuizActivity.from = ""; QuizActivity.isAdmin = false
        val asked = calls("POST /api/quizList")
        val quiz = Robolectric.buildActivity(QuizActivity::class.java).setup()
        // Rotated three seconds into the six-second lead-in, so the old screen's lead-in must not
        // finish and fetch questions.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        quiz.recreate()
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        val next = quiz.get().findViewById<TextView>(R.id.btnNextQuestion)!!
        waitFor { next.visibility == View.VISIBLE }
        Thread.sleep(500)
        // One question fetch in all, from the new screen.
        assertEquals(asked + 1, calls("POST /api/quizList"))

        // rotated during the quiz, only the new screen's clock (started again at once) submits when it runs out
        val sent = calls("POST /api/deafultRoomQuizSubmit")
        // Rotated again mid-quiz; 181 seconds on the looper run out the clock, and only one submit
        // may follow.
        quiz.recreate()
        ShadowLooper.idleMainLooper(181, TimeUnit.SECONDS)
        Thread.sleep(500); ShadowLooper.idleMainLooper()
        assertEquals(sent + 1, calls("POST /api/deafultRoomQuizSubmit"))
    }

    /** A room row reused for a room of five shows its three avatars and "+2", whatever room it showed before. */
    @Test
    fun roomSheetRowsShowEachRoomsMembers() {
        // A full room's id, and a fresh member who sits alone in a room, retrying sign-ups until
        // one does.
        val full = roomOf(fullRoom()[0]).getInt("id")
        var solo = newMember()
        while (roomOf(solo).getInt("memberCount") != 1) solo = newMember()
        logIn(solo.email)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<TextView>(R.id.textRoomName)!!.text.isNotEmpty() }
        main.findViewById<View>(R.id.imgHomeExchange)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.selectChatRoomRecycler) != null }
        val rooms = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.selectChatRoomRecycler)!!)
        val all = api("AllRoomListing", solo.token).getJSONArray("body")
        val index = { id: Int -> (0 until all.length()).first { all.getJSONObject(it).getInt("id") == id } }
        // The row for the member's own room shows one avatar, so the second is gone.
        val row = rooms.findViewHolderForAdapterPosition(index(roomOf(solo).getInt("id"))) as AllRoomAdapter.MyViewHolder
        assertEquals(View.GONE, row.binding.profileImage2.visibility)
        (rooms.adapter as AllRoomAdapter).bindViewHolder(row, index(full))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(row.binding.profileImage2, row.binding.profileImage3, row.binding.imageCount).map { it.visibility })
        assertEquals("+2", row.binding.totalUser.text.toString())
    }

    // ---------- helpers ----------

    private class Member(val id: Int, val email: String, val token: String)

    /**
     * A connection that is not the app's; got is filled from the socket's own thread, hence a
     * concurrent queue.
     */
    private class OtherPhone(val socket: Socket) {
        val got = ConcurrentLinkedQueue<JSONObject>()
        fun emit(event: String, data: JSONObject) { socket.emit(event, data) }
    }

    /**
     * A question's id, its option ids in the order the server sends them, and the correct option
     * id.
     */
    private data class Question(val id: Int, val options: List<Int>, val correct: Int)

    /** Another member's phone: a socket of its own, connected as that member. */
    private fun otherPhone(member: Member): OtherPhone {
        /**
         * forceNew gives this member a connection separate from the app's manager, which would
         * otherwise share one.
         */
        val socket = IO.socket(TestServer.url, IO.Options().apply { forceNew = true })
        val phone = OtherPhone(socket)
        val connected = ConcurrentLinkedQueue<Any>()
        socket.on(SocketManager.SEND_MESSAGE_LISTENER) { phone.got.add(it[0] as JSONObject) }
        socket.on(SocketManager.CONNECT_LISTENER) { connected.add(it[0]) }
        /**
         * On connect the socket names its member, the same event the app sends; the server's
         * answer on CONNECT_LISTENER is awaited before the phone is returned.
         */
        socket.on(Socket.EVENT_CONNECT) { socket.emit(SocketManager.CONNECT_USER, JSONObject().put("user_id", member.id)) }
        socket.connect()
        sockets.add(socket)
        waitFor { connected.isNotEmpty() }
        return phone
    }

    /** Whether the stand-in has answered the manager's current connection, and so sends to it. */
    private fun answered(manager: SocketManager, heard: Collection<String>): Boolean {
        // The manager's socket is private, so it is read by reflection; null before any
        // connection.
        val id = (SocketManager::class.java.getDeclaredField("mSocket").apply { isAccessible = true }.get(manager) as Socket?)?.id()
        // An answer counts only if its socket_id matches the manager's current socket, so answers
        // for replaced connections are ignored.
        return id != null && heard.any { JSONObject(it).optString("socket_id") == id }
    }

    /** The screen an activity started, found among the started intents. */
    private fun started(from: Activity, screen: Class<out Activity>): Intent {
        var intent: Intent? = null
        // Each call to nextStartedActivity takes one intent off the queue, so started intents for
        // other screens are dropped while looking.
        waitFor { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == screen.name }?.also { intent = it } != null }
        return intent!!
    }

    /**
     * The fragment now in Home's main frame; a null fails the test at once.
     */
    private fun shown(main: FragmentActivity) = main.supportFragmentManager.findFragmentById(R.id.home_main_frame)!!

    /**
     * The whole server log is read on every call, so counts always reflect the file as it stands.
     */
    private fun serverLog() = java.io.File("target/server.log").readText()

    /**
     * Counts exact matches, so a line such as "POST /api/quizList" does not match longer paths.
     */
    private fun calls(line: String) = serverLog().lines().count { it == line }

    /**
     * The quiz has ended once the latest alert shows the submitted message; false when no alert
     * exists.
     */
    private fun quizEnded(quiz: Activity) = ShadowAlertDialog.getLatestAlertDialog()?.let {
        shadowOf(it).message.toString() == quiz.getString(R.string.quiz_submitted)
    } ?: false

    /** Plays the quiz on its screen: the lead-in, then each question's taps from [choose], next, and submit. */
    private fun playQuiz(quiz: QuizActivity, submit: Boolean = true, choose: (Question) -> List<Int>) {
        // Six seconds of looper time cover the lead-in before the first question appears.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        val next = quiz.findViewById<TextView>(R.id.btnNextQuestion)!!
        waitFor { next.visibility == View.VISIBLE }
        // Questions come from the API by text, so the one on screen is found by its text, whatever
        // order the screen uses.
        val questions = questions()
        val seen = HashSet<Int>()
        for (i in questions.indices) {
            val item = laidOut(quiz.findViewById(R.id.tvQuizQuestion)!!).findViewHolderForAdapterPosition(0)!!.itemView
            val shownText = item.findViewById<TextView>(R.id.tvQuizQuestion)!!.text.toString()
            val q = questions.first { it.text == shownText }.q
            // Each question may be shown only once across the quiz.
            assertTrue("question ${q.id} shown again", seen.add(q.id))
            val picks = choose(q)
            for (option in picks) {
                val options = laidOut(item.findViewById(R.id.tvQuizOption)!!)
                // An option is tapped at its position in the server's option list.
                options.findViewHolderForAdapterPosition(q.options.indexOf(option))!!.itemView.performClick()
                ShadowLooper.idleMainLooper()
                laidOut(options)
            }
            // rebound (a scroll, a layout pass), the options still show the last pick alone
            val options = item.findViewById<RecyclerView>(R.id.tvQuizOption)!!
            // Rebinding all options checks that the selection lives in the data and not in reused
            // views: only the last pick still shows its mark.
            options.adapter!!.notifyDataSetChanged()
            laidOut(options)
            assertEquals(listOfNotNull(picks.lastOrNull()), q.options.filterIndexed { index, _ ->
                options.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.select)!!.visibility == View.VISIBLE })
            // The next button reads "Submit" only on the last question.
            assertEquals(i == questions.size - 1, next.text.toString() == quiz.getString(R.string.submit))
            // The last tap is skipped when submit is false, so a timeout must end the quiz.
            if (submit || i < questions.size - 1) next.performClick()
            ShadowLooper.idleMainLooper()
        }
    }

    private class Shown(val text: String, val q: Question)

    private fun questions(): List<Shown> {
        /**
         * Questions for the default room in language 1, fetched as the seeded account.
         */
        val body = api("quizList", tokenOf("amal@example.com"), JSONObject().put("room_type", "0").put("subject_id", "0").put("language", "1").toString())
            .getJSONArray("body")
        val seed = JSONObject(java.io.File("stubs/server/seed.json").readText()).getJSONArray("questions")
        /**
         * Correct answers come from the server's seed file, keyed by question id.
         */
        val answers = (0 until seed.length()).associate { seed.getJSONObject(it).getInt("id") to seed.getJSONObject(it).getInt("answer") }
        return (0 until body.length()).map { body.getJSONObject(it) }.map { q ->
            val opts = q.getJSONArray("quiz_options")
            Shown(q.getString("question"), Question(q.getInt("id"), (0 until opts.length()).map { opts.getJSONObject(it).getInt("id") }, answers[q.getInt("id")]!!))
        }
    }

    /** A member's submit from their own phone, [right] answers right of the five. */
    private fun submit(member: Member, inRoomOf: Member, right: Int) {
        val arr = JSONArray()
        questions().forEachIndexed { i, s ->
            val q = s.q
            // The first right questions get the correct option; the rest get the first wrong one.
            // Example: right = 3 gives three right and two wrong.
            arr.put(JSONObject().put("question_id", q.id).put("options", if (i < right) q.correct else q.options.first { it != q.correct }))
        }
        // The submit is sent as the member's own request with one minute as its time; a code other
        // than 200 fails the test with the server's reply as its message.
        val r = api("deafultRoomQuizSubmit", member.token, JSONObject().put("room_id", roomOf(inRoomOf).getInt("id"))
            .put("arr", arr.toString()).put("time", "00:01:00:000").put("is_back", "0").toString())
        assertEquals(r.toString(), 200, r.getInt("code"))
    }

    private fun myResult(m: Member): JSONObject {
        // The last played quiz in the list is the newest, and its results are searched for this
        // member's row.
        val played = api("userPlayQuiz", m.token).getJSONArray("body")
        val results = played.getJSONObject(played.length() - 1).getJSONArray("resultArr")
        return (0 until results.length()).map { results.getJSONObject(it) }.first { it.getInt("user_id") == m.id }
    }

    /**
     * The wallet is read as a string, which is what the screens and assertions compare.
     */
    private fun wallet(m: Member) = api("wallet_amount", m.token).getJSONObject("body").getString("add_money")

    /** A new verified user, who the server seats in a default room; money goes in through a paid payment. */
    private fun newMember(money: Double = 0.0): Member {
        // Every new member gets the name "Member <id>", which the leaderboard assertions expect.
        val member = signIn(newUser("Member"))
        api("editProfile", member.token, JSONObject().put("name", "Member ${member.id}").toString())
        if (money > 0) pay(member.token, money)
        return member
    }

    private fun signIn(email: String): Member {
        // Every account shares one password; the reply gives the id and the token used as
        // auth_key.
        val body = api("signin", json = JSONObject().put("email", email).put("password", "pass1234").toString()).getJSONObject("body")
        return Member(body.getInt("id"), email, body.getString("token"))
    }

    private fun roomOf(m: Member) = api("room_listing", m.token).getJSONObject("body")

    /** Five new members alone in one default room. */
    private fun fullRoom(): List<Member> {
        // Sign-ups repeat until one member sits alone, so the room holds only the members made
        // here.
        var first = newMember()
        while (roomOf(first).getInt("memberCount") != 1) first = newMember()
        val id = roomOf(first).getInt("id")
        val room = arrayListOf(first)
        while (room.size < 5) {
            val m = newMember()
            // New members seated elsewhere are moved into the first member's room; those already
            // there are just added to the list.
            if (roomOf(m).getInt("id") != id) api("manageMembers", m.token, JSONObject().put("room_id", id).toString())
            room.add(m)
        }
        assertEquals(5, roomOf(first).getInt("memberCount"))
        return room
    }

    private fun otherRoomWithSpace(mine: Int): JSONObject {
        while (true) {
            // Each pass signs up another member, who is seated in some room, and looks for a room
            // other than mine with fewer than five members.
            val all = api("AllRoomListing", newMember().token).getJSONArray("body")
            (0 until all.length()).map { all.getJSONObject(it) }
                .firstOrNull { it.getInt("id") != mine && it.getInt("memberCount") < 5 }?.let { return it }
        }
    }

    private fun status(path: String, token: String): Int {
        // Only the response code is read: after logout this is 401 for the old token.
        val connection = URL(TestServer.url + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("auth_key", token)
        return connection.responseCode
    }
}
