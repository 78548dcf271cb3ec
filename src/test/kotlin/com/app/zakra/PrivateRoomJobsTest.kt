/*
 * Drives private-room and notification flows end to end through the app's screens. Each test logs
 * in as different users and checks both what the screens show and what api calls return. Every
 * test starts with startApp, builds activities with Robolectric and taps their views. startedBy
 * captures the Intent a tap starts, and the next screen is then built from that Intent, so extras
 * carry from one screen to the next. The top-level helpers after the class share row(), pick() and
 * waitFor-based polling. The extra variable remembers the fifth user, so extraUser only signs that
 * user up while extra is null.
 */
package com.app.zakra

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.homeSection.activities.AddParticipantsActivity
import com.app.zakra.homeSection.activities.CreatePrivateChatroomActivity
import com.app.zakra.homeSection.activities.EarningActivity
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.homeSection.activities.MembersActivity
import com.app.zakra.homeSection.activities.QuizActivity
import com.app.zakra.homeSection.activities.QuizInstructionsActivity
import com.app.zakra.homeSection.activities.NotificationActivity
import com.app.zakra.homeSection.fragments.sideNav.PrivateRoomsFragment
import com.app.zakra.utils.ProgressDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Private rooms and notifications: each job from its screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PrivateRoomJobsTest {

    @Test
    fun privateRoomsListOpensARoom() {
        startApp()
        // System.nanoTime keeps the name distinct from rooms that other tests create, so the
        // lookup by name below finds this room.
        val name = "Listed ${System.nanoTime()}"
        val roomId = createRoom("fadi@example.com", invitees(), name)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = showPrivateRooms(main).requireView().findViewById<RecyclerView>(R.id.rvPrivateRoom)!!
        // The adapter can be missing until the load returns. A missing adapter counts as 0 items,
        // so the condition stays false instead of throwing.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Scans rows by their shown name. first throws NoSuchElementException when the room is
        // absent, which fails the test.
        val position = (0 until list.adapter!!.itemCount)
            .first { list.row(it).findViewById<TextView>(R.id.tvProfilePrivateRooms)!!.text.toString() == name }
        val opened = startedBy { list.row(position).performClick() }
        assertEquals(PrivateRoomActivity::class.java.name, opened.component!!.className)
        // getIntExtra falls back to 0, so a missing detail extra fails against the real room id.
        assertEquals(roomId, opened.getIntExtra("detail", 0))
    }

    @Test
    fun createRoomInvitesAndPays() {
        startApp()
        // Makes sure the fourth invitee that invitees() names exists before the search looks for
        // it.
        extraUser()
        logIn("fadi@example.com")
        // The balance is read before the room is made, so the charge is checked as a difference
        // rather than as a fixed amount.
        val wallet = walletOf("fadi@example.com")
        val create = Robolectric.buildActivity(CreatePrivateChatroomActivity::class.java).setup().get()
        val spinner = create.findViewById<Spinner>(R.id.spinnerCreatePrivateChatroom)!!
        // Waits until the subjects have reached the adapter, which the condition counts as more
        // than one entry.
        waitFor { (spinner.adapter?.count ?: 0) > 1 }
        // Hands the activity a picture path without going through a picker. The PNG bytes are
        // written first so that the path exists.
        create.selectedImage(File(create.cacheDir, "pick.png").apply { writeBytes(PNG) }.path, 0)
        val name = "Maths ${System.nanoTime()}"
        create.findViewById<EditText>(R.id.etCrtPriChatroomName)!!.setText(name)
        // The selection reaches its listener through the main looper, so idling the looper lets
        // the form record the subject before submit.
        spinner.setSelection(2)
        ShadowLooper.idleMainLooper()
        create.findViewById<EditText>(R.id.description)!!.setText("Fractions together")
        val next = startedBy { create.findViewById<View>(R.id.btnCreatePrivateRoom)!!.performClick() }
        assertEquals(AddParticipantsActivity::class.java.name, next.component!!.className)

        // The started Intent carries the form's extras, so AddParticipantsActivity continues the
        // same room.
        val add = Robolectric.buildActivity(AddParticipantsActivity::class.java, next).setup().get()
        pick(add, invitees())
        // Four picked users plus the owner make the 5 in 5/5.
        assertEquals("Participants: 5/5", add.findViewById<TextView>(R.id.tvAddedUserCount)!!.text.toString())
        val main = startedBy { add.findViewById<View>(R.id.btnSaveParticipants)!!.performClick() }
        assertEquals(MainActivity::class.java.name, main.component!!.className)

        // A room costs 3.0, so 10.0 before leaves 7.0 after. The 0.001 delta absorbs
        // floating-point error.
        assertEquals(wallet - 3.0, walletOf("fadi@example.com"), 0.001)
        val room = roomNamed("fadi@example.com", name)
        // The subject at spinner position 2 is expected to be stored as subject_id 2.
        assertEquals(2, room.getInt("subject_id"))
        assertTrue(room.getString("image").endsWith(".png"))
        val members = room.getJSONArray("room_members")
        // The five members are the owner and the four invitees.
        assertEquals(5, members.length())
        // The invitee's notifications must hold an entry of type 2 for the new room's id.
        val notes = api("notificatin_list", tokenOf("badr@example.com")).getJSONArray("body")
        assertTrue((0 until notes.length()).any {
            notes.getJSONObject(it).run { getInt("type") == 2 && getInt("room_id") == room.getInt("id") }
        })
    }

    @Test
    fun creatingARoomNeedsThreeInTheWallet() {
        startApp()
        // A freshly signed-up user is expected to have less than 3.0, so the create tap shows the
        // price dialog instead of the form.
        val email = newUser("Hana Test")
        logIn(email)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var fragment = showPrivateRooms(main)
        val create = fragment.requireView().findViewById<View>(R.id.createRoom)!!
        // createRoom stays hidden until the fragment has loaded, so a tap made earlier would do
        // nothing.
        waitFor { create.visibility == View.VISIBLE }
        create.performClick()
        // Found by its price view, which skips the progress dialog that the same load shows.
        val dialog = shownDialog(R.id.price)
        assertEquals("3.0", dialog.findViewById<TextView>(R.id.price)!!.text.toString())
        dialog.findViewById<View>(R.id.btnDialogBuyNow)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Buy now replaces the home frame with the earnings fragment. It is compared by simple
        // name because that class is not imported here.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.home_main_frame)!!.javaClass.simpleName == "EarningsFragment")

        // Paying 3.0 brings the balance up to the price. A new fragment instance loads the balance
        // again, so the same tap now opens the create form.
        pay(tokenOf(email), 3.0)
        fragment = showPrivateRooms(main)
        val createAgain = fragment.requireView().findViewById<View>(R.id.createRoom)!!
        waitFor { createAgain.visibility == View.VISIBLE }
        assertEquals(CreatePrivateChatroomActivity::class.java.name, startedBy { createAgain.performClick() }.component!!.className)
    }

    @Test
    fun privateRoomShowsItsMembers() {
        startApp()
        val name = "Members ${System.nanoTime()}"
        val roomId = createRoom("fadi@example.com", invitees(), name)
        val room = openRoom(roomId)
        waitFor { room.findViewById<TextView>(R.id.textPvRoomName)!!.text.toString() == name }
        // The room's member strip holds four rows. All five members are checked on MembersActivity
        // below.
        assertEquals(4, room.findViewById<RecyclerView>(R.id.rvPvRoomChatRoom)!!.adapter!!.itemCount)
        val all = startedBy { room.findViewById<View>(R.id.tvPvRoomSeeAll)!!.performClick() }
        assertEquals(MembersActivity::class.java.name, all.component!!.className)
        val members = Robolectric.buildActivity(MembersActivity::class.java, all).setup().get()
        val list = members.findViewById<RecyclerView>(R.id.rvMembers)!!
        // The names are compared as a set because the order of the rows is not asserted.
        assertEquals(
            setOf("Fadi Test", "Amal Test", "Badr Test", "Dana Test", "Eman Test"),
            (0 until 5).map { list.row(it).findViewById<TextView>(R.id.tvParticipantName)!!.text.toString() }.toSet()
        )
        // opened from a push, the back arrow opens the main screen, as the system back does
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The from_push extra of "1" marks the room as opened from a notification, and that
        // changes where the back arrow leads.
        val pushed = Robolectric.buildActivity(PrivateRoomActivity::class.java, Intent(app, PrivateRoomActivity::class.java)
            .putExtra("detail", roomId).putExtra("from_push", "1")).setup().get()
        assertEquals(MainActivity::class.java.name, startedBy { pushed.findViewById<View>(R.id.imgBackPrivateRoom)!!.performClick() }.component!!.className)
    }

    @Test
    fun privateRoomQuizNeedsThreeInTheWallet() {
        startApp()
        val owner = newUser("Omar Test")
        // The owner pays exactly 3.0, which room creation spends, so the quiz tap finds the wallet
        // short.
        pay(tokenOf(owner), 3.0)
        val roomId = createRoom(owner, invitees())
        val room = openRoom(roomId)
        room.findViewById<View>(R.id.itemPvRoomTakeQuiz)!!.performClick()
        // Found by the buy-now button, so the progress dialog is never the one returned.
        val dialog = shownDialog(R.id.btnDialogBuyNow)
        assertEquals("3.0", dialog.findViewById<TextView>(R.id.price)!!.text.toString())
        // From the room screen, buy now opens EarningActivity, unlike the fragment swap on the
        // rooms list.
        assertEquals(EarningActivity::class.java.name,
            startedBy { dialog.findViewById<View>(R.id.btnDialogBuyNow)!!.performClick() }.component!!.className)

        // The second 3.0 covers the quiz. A freshly opened room reads the new balance.
        pay(tokenOf(owner), 3.0)
        val again = openRoom(roomId)
        val instructions = startedBy { again.findViewById<View>(R.id.itemPvRoomTakeQuiz)!!.performClick() }
        assertEquals(QuizInstructionsActivity::class.java.name, instructions.component!!.className)
        // The tap is expected to leave these values in QuizActivity's shared fields. The subject
        // "1" matches the subjectId that createRoom sends.
        assertEquals(roomId.toString(), QuizActivity.roomId)
        assertEquals("1", QuizActivity.from)
        assertEquals("1", QuizActivity.subjectId)
        assertTrue(QuizActivity.isAdmin)
    }

    /** A played quiz replayed from the room: charged once, its result takes the first one's place in the open round. */
    @Test
    fun privateRoomQuizReplayIsChargedOnceAndItsResultCountsInTheRound() {
        startApp()
        val owner = newUser("Omar Test")
        // 6.0 pays for the room (3.0) and the first play (3.0), so the wallet goes to 3.0 and then
        // to 0.0 below.
        pay(tokenOf(owner), 6.0)
        val roomId = createRoom(owner, invitees())
        // Amal accepts on her phone, so the round stays open after the owner's result
        api("roomAcceptReject", tokenOf("amal@example.com"), """{"room_id":"$roomId","acceptReject":"1"}""")
        // Reads the owner's results for this room from userPlayQuiz. single fails when there is no
        // round or more than one. Each call also asserts that is_declared is still 0, so the round
        // is still open.
        fun ownerResults(): List<JSONObject> {
            val rounds = api("userPlayQuiz", tokenOf(owner)).getJSONArray("body")
            val round = (0 until rounds.length()).map { rounds.getJSONObject(it) }.single { it.getInt("room_id") == roomId }
            assertEquals(0, round.getInt("is_declared"))
            val results = round.getJSONArray("resultArr")
            return (0 until results.length()).map { results.getJSONObject(it) }
        }
        playRoomQuiz(roomId)
        // After one play there is exactly one result, and its id is kept to compare with the
        // replay.
        val first = ownerResults().single().getInt("id")
        assertEquals(3.0, walletOf(owner), 0.001)

        playRoomQuiz(roomId)
        // The replay is charged 3.0, taking the wallet from 3.0 to 0.0.
        assertEquals(0.0, walletOf(owner), 0.001)
        // There is still one result, now with a new id, so the replay replaced the first result
        // instead of adding a second one.
        val replay = ownerResults().single().getInt("id")
        assertTrue(replay != first)
        // The accepted member's submission is the last one the round waits for, so the reply
        // reports it as declared.
        val amal = api("deafultRoomQuizSubmit", tokenOf("amal@example.com"), """{"room_id":"$roomId","arr":"[]","time":"00:00:10:000"}""")
        assertEquals(1, amal.getJSONObject("body").getInt("is_declared"))
    }

    @Test
    fun invitedUserAcceptsAndChats() {
        startApp()
        val name = "Chat ${System.nanoTime()}"
        val roomId = createRoom("fadi@example.com", invitees(), name)
        logIn("badr@example.com")
        // Accepting returns the room screen's Intent. The !! asserts that an activity was started.
        val opened = answerInvite(name, accept = true)!!
        assertEquals(PrivateRoomActivity::class.java.name, opened.component!!.className)
        assertEquals(roomId, opened.getIntExtra("detail", 0))
        val room = Robolectric.buildActivity(PrivateRoomActivity::class.java, opened).setup().get()
        waitFor { room.findViewById<TextView>(R.id.textPvRoomName)!!.text.toString() == name }
        room.findViewById<EditText>(R.id.etPvRoomMessage)!!.setText("Hello from Badr")
        room.findViewById<View>(R.id.imgPvRoomSendMessage)!!.performClick()
        // Messages arrive asynchronously. The list must equal this single line, so any other
        // message in the room fails the check.
        waitFor { messages(room) == listOf("Badr Test: Hello from Badr") }

        // After switching users, the room is reopened to show the same chat from the owner's side.
        logIn("fadi@example.com")
        val ownerRoom = openRoom(roomId)
        waitFor { messages(ownerRoom) == listOf("Badr Test: Hello from Badr") }
        ownerRoom.findViewById<EditText>(R.id.etPvRoomMessage)!!.setText("Welcome")
        ownerRoom.findViewById<View>(R.id.imgPvRoomSendMessage)!!.performClick()
        waitFor { messages(ownerRoom) == listOf("Badr Test: Hello from Badr", "Fadi Test: Welcome") }
    }

    @Test
    fun addParticipantsToARoom() {
        startApp()
        val name = "Add ${System.nanoTime()}"
        val roomId = createRoom("fadi@example.com", invitees(), name)
        logIn("dana@example.com")
        // The declining invitee leaves the room with four members, which shows imgAdd to the
        // owner.
        answerInvite(name, accept = false)

        logIn("fadi@example.com")
        val room = openRoom(roomId)
        val add = room.findViewById<View>(R.id.imgAdd)!!
        // imgAdd is only tapped once it is visible, which happens after the room and its members
        // have loaded.
        waitFor { add.visibility == View.VISIBLE }
        val next = startedBy { add.performClick() }
        val screen = Robolectric.buildActivity(AddParticipantsActivity::class.java, next).setup().get()
        // The user who declined is invited again.
        pick(screen, listOf("Dana Test"))
        screen.findViewById<View>(R.id.btnSaveParticipants)!!.performClick()
        // Idles the looper in 100 ms steps inside the condition, so the save's reply is delivered
        // and the screen finishes.
        waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); screen.isFinishing }
        val members = api("getRoomById", tokenOf("fadi@example.com"), """{"room_id":"$roomId"}""")
            .getJSONObject("body").getJSONArray("room_members")
        // The room has five members again as soon as the invite is sent, before the re-invited
        // user accepts it.
        assertEquals(5, members.length())
        logIn("dana@example.com")
        assertEquals(PrivateRoomActivity::class.java.name, answerInvite(name, accept = true)!!.component!!.className)
    }

    /** The create form's checks, in the order the screen makes them. */
    @Test
    fun createFormChecksInOrder() {
        startApp()
        logIn("fadi@example.com")
        val create = Robolectric.buildActivity(CreatePrivateChatroomActivity::class.java).setup().get()
        val spinner = create.findViewById<Spinner>(R.id.spinnerCreatePrivateChatroom)!!
        waitFor { (spinner.adapter?.count ?: 0) > 1 }
        val button = create.findViewById<View>(R.id.btnCreatePrivateRoom)!!
        // Taps create and returns the message of the newest alert. Each check below fills one
        // field, so the next refusal comes up.
        val refusal = { button.performClick(); shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString() }
        // With nothing filled, the image is the first thing checked.
        assertEquals(create.getString(R.string.please_select_image), refusal())
        create.selectedImage(File(create.cacheDir, "pick.png").apply { writeBytes(PNG) }.path, 0)
        assertEquals(create.getString(R.string.please_enter_chatroom_name), refusal())
        create.findViewById<EditText>(R.id.etCrtPriChatroomName)!!.setText("Checks")
        assertEquals(create.getString(R.string.please_select_subject), refusal())
        // Position 1 has to be a real subject, since the next refusal is about the description and
        // not the subject.
        spinner.setSelection(1)
        ShadowLooper.idleMainLooper()
        assertEquals(create.getString(R.string.please_enter_description), refusal())
    }

    /** Only invitees who accept join: a decline leaves them out, and each answer tells the owner. */
    @Test
    fun onlyInviteesWhoAcceptJoinTheRoom() {
        startApp()
        val name = "Join ${System.nanoTime()}"
        val roomId = createRoom("fadi@example.com", invitees(), name)
        logIn("badr@example.com")
        // Before answering, the invitee does not see the room in the list.
        assertTrue(name !in listedRooms())
        answerInvite(name, accept = true)
        assertTrue(name in listedRooms())
        // An answered invitation leaves the list, so no text in it ends with the room's name.
        assertTrue(invitations().none { it.endsWith(name) })

        logIn("dana@example.com")
        // A decline returns null, because answerInvite starts no screen in that case.
        assertEquals(null, answerInvite(name, accept = false))
        assertTrue(invitations().none { it.endsWith(name) })
        assertTrue(name !in listedRooms())
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Opening the room by its id as a non-member should end in an alert with this exact text.
        Robolectric.buildActivity(PrivateRoomActivity::class.java,
            Intent(app, PrivateRoomActivity::class.java).putExtra("detail", roomId)).setup()
        waitFor { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString() == "You are not a member of this room" }
    }

    /** A room holds five: four picked to create it, no sixth, and adding fills it up to five exactly. */
    @Test
    fun roomsHoldFiveMembers() {
        startApp()
        // Two more users give the search a sixth and a seventh candidate that must be refused.
        newUser("Gala Test")
        newUser("Hala Test")
        val name = "Five ${System.nanoTime()}"
        extraUser()
        logIn("fadi@example.com")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // These extras are the ones createRoom passes, so the create form is skipped.
        val intent = Intent(app, AddParticipantsActivity::class.java)
            .putExtra("selectedImage", File(app.cacheDir, "room.png").apply { writeBytes(PNG) })
            .putExtra("subjectId", "1").putExtra("description", "A room").putExtra("chatroomName", name)
            .putExtra("users_count", 1)
        val add = Robolectric.buildActivity(AddParticipantsActivity::class.java, intent).setup().get()
        // Three picks plus the owner make four, short of five, so saving is refused.
        pick(add, listOf("Amal Test", "Badr Test", "Dana Test"))
        add.findViewById<View>(R.id.btnSaveParticipants)!!.performClick()
        assertEquals(add.getString(R.string.please_select_member), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The fourth pick fills the room. The fifth pick is refused with the limit message and is
        // not counted.
        pick(add, listOf("Eman Test", "Gala Test"))
        assertEquals(add.getString(R.string.you_can_only_add_total_5_members_in_a_room),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals("Participants: 5/5", add.findViewById<TextView>(R.id.tvAddedUserCount)!!.text.toString())
        // the refused pick, cleared, leaves the room full: a tap on another row is refused too
        val list = add.findViewById<RecyclerView>(R.id.rvParticipants)!!
        val named = { i: Int -> list.row(i).findViewById<TextView>(R.id.tvParticipantName)!!.text.toString() }
        // The refused dialog is kept so that an identity check proves the next tap raised a new
        // alert, instead of the old one still showing.
        list.row((0 until list.adapter!!.itemCount).first { named(it) == "Gala Test" }).performClick()
        val refused = ShadowAlertDialog.getLatestAlertDialog()
        list.row((0 until list.adapter!!.itemCount).first { named(it) == "Hala Test" }).performClick()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() !== refused)
        assertEquals(add.getString(R.string.you_can_only_add_total_5_members_in_a_room),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals("Participants: 5/5", add.findViewById<TextView>(R.id.tvAddedUserCount)!!.text.toString())
        // With five members, saving goes through and the screen finishes.
        add.findViewById<View>(R.id.btnSaveParticipants)!!.performClick()
        waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); add.isFinishing }
        val roomId = roomNamed("fadi@example.com", name).getInt("id")
        val full = openRoom(roomId)
        // A full room hides imgAdd, and the quiz item has a click listener.
        assertEquals(View.GONE, full.findViewById<View>(R.id.imgAdd)!!.visibility)
        assertTrue(full.findViewById<View>(R.id.itemPvRoomTakeQuiz)!!.hasOnClickListeners())

        logIn("dana@example.com")
        // One decline leaves the room with four members. The add button shows again and the quiz
        // item loses its listener.
        answerInvite(name, accept = false)
        logIn("fadi@example.com")
        val four = openRoom(roomId)
        assertEquals(View.VISIBLE, four.findViewById<View>(R.id.imgAdd)!!.visibility)
        assertTrue(!four.findViewById<View>(R.id.itemPvRoomTakeQuiz)!!.hasOnClickListeners())
        val more = Robolectric.buildActivity(AddParticipantsActivity::class.java,
            startedBy { four.findViewById<View>(R.id.imgAdd)!!.performClick() }).setup().get()
        // The counter counts the four current members.
        assertEquals("Participants: 4/5", more.findViewById<TextView>(R.id.tvAddedUserCount)!!.text.toString())
        // Saving without a new pick also shows the limit message here.
        more.findViewById<View>(R.id.btnSaveParticipants)!!.performClick()
        assertEquals(more.getString(R.string.you_can_only_add_total_5_members_in_a_room),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    /** Each kind of notification opens its screen: a result the wallet, an answer the room. */
    @Test
    fun eachNotificationKindOpensItsScreen() {
        startApp()
        val name = "Kinds ${System.nanoTime()}"
        val roomId = createRoom("fadi@example.com", invitees(), name)
        // a quiz result for the owner, alone in the room so far, sent straight to the server
        api("deafultRoomQuizSubmit", tokenOf("fadi@example.com"), """{"room_id":"$roomId","arr":"[]","time":"00:00:10:000"}""")
        logIn("badr@example.com")
        answerInvite(name, accept = true)
        logIn("dana@example.com")
        answerInvite(name, accept = false)

        logIn("fadi@example.com")
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvNotification)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Finds a row by its exact text and returns the Intent that its tap starts. first throws
        // when the text is missing.
        val opens = { text: String ->
            val position = (0 until list.adapter!!.itemCount)
                .first { list.row(it).findViewById<TextView>(R.id.textView8)!!.text.toString() == text }
            startedBy { list.row(position).performClick() }
        }
        // The result notification's text holds the amount won, 12, and the room's name.
        assertEquals(EarningActivity::class.java.name, opens("You won 12 in $name").component!!.className)
        // Both answers share one wording: the user's name, accepted or declined, then "your
        // invitation to" and the room name.
        for (answer in listOf("Badr Test accepted", "Dana Test declined")) {
            val room = opens("$answer your invitation to $name")
            assertEquals(PrivateRoomActivity::class.java.name, room.component!!.className)
            assertEquals(roomId, room.getIntExtra("detail", 0))
        }
        // opened from a push, the back arrow opens the main screen, as the system back does
        val pushed = Robolectric.buildActivity(NotificationActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), NotificationActivity::class.java).putExtra("from_push", "1")).setup().get()
        assertEquals(MainActivity::class.java.name, startedBy { pushed.findViewById<View>(R.id.imgBackNotification)!!.performClick() }.component!!.className)
    }
}

// ---------- this class's helpers ----------

private val PNG = android.util.Base64.decode(
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0
)

/**
 * The screen that [action] opens: the last activity started after it (screens may open theirs after a
 * delay, which this lets pass).
 */
private fun startedBy(action: () -> Unit): Intent {
    // Drains the activities already started, so what is captured below comes from the action
    // alone.
    val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
    while (app.nextStartedActivity != null) Unit
    action()
    // Idles the looper in 100 ms steps until an activity is queued. peek leaves it in the queue.
    waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); app.peekNextStartedActivity() != null }
    // Pops until the queue is empty and keeps the last one, so a screen that passes straight on to
    // another yields the final screen.
    var last = app.nextStartedActivity
    while (true) last = app.nextStartedActivity ?: break
    return last
}

/** [PrivateRoomActivity] for room [roomId], opened as the private rooms list does, its members and wallet loaded. */
private fun openRoom(roomId: Int): PrivateRoomActivity {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val room = Robolectric.buildActivity(PrivateRoomActivity::class.java,
        Intent(app, PrivateRoomActivity::class.java).putExtra("detail", roomId)).setup().get()
    // The name is filled once the room's load returns, so a non-empty name means the room is
    // loaded.
    waitFor { room.findViewById<TextView>(R.id.textPvRoomName)!!.text.isNotEmpty() }
    // then the wallet, which the members' answer asks for
    waitFor { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }
    return room
}

/** The logged-in user plays room [roomId]'s quiz from its button, answering nothing, and submits it. */
private fun playRoomQuiz(roomId: Int) {
    // Each startedBy captures the next screen's Intent, and the screen is built from it, so extras
    // flow from the room to the instructions to the quiz.
    val instructions = Robolectric.buildActivity(QuizInstructionsActivity::class.java,
        startedBy { openRoom(roomId).findViewById<View>(R.id.itemPvRoomTakeQuiz)!!.performClick() }).setup().get()
    val quiz = Robolectric.buildActivity(QuizActivity::class.java,
        startedBy { instructions.findViewById<View>(R.id.startQuiz)!!.performClick() }).setup().get()
    val next = quiz.findViewById<TextView>(R.id.btnNextQuestion)!!
    // The next button only appears once the questions have loaded.
    waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); next.visibility == View.VISIBLE }
    // Taps through the questions unanswered until the button reads submit. Idling after each tap
    // lets the screen move on.
    while (next.text.toString() != quiz.getString(R.string.submit)) { next.performClick(); ShadowLooper.idleMainLooper() }
    // This final tap submits the quiz, and the wait that follows lasts until the quiz screen
    // finishes.
    next.performClick()
    waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); quiz.isFinishing }
}

/** The room's chat as shown: "sender: message" a row. */
private fun messages(room: Activity): List<String> {
    val list = room.findViewById<RecyclerView>(R.id.rvPvRoomMessage)!!
    return (0 until (list.adapter?.itemCount ?: 0)).map {
        // row() scrolls first, so rows further down still have views to read.
        val row = list.row(it)
        row.findViewById<TextView>(R.id.tvHomeMsgUserName)!!.text.toString() + ": " +
            row.findViewById<TextView>(R.id.tvHomeUserMsg)!!.text.toString()
    }
}

/**
 * The logged-in user answers the invitation to room [roomName] on NotificationActivity; gives the
 * screen an accept opens (a decline opens none, the list reloads without it).
 */
private fun answerInvite(roomName: String, accept: Boolean): Intent? {
    val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
    val list = screen.findViewById<RecyclerView>(R.id.rvNotification)!!
    waitFor { (list.adapter?.itemCount ?: 0) > 0 }
    val position = (0 until list.adapter!!.itemCount)
        .first { list.row(it).findViewById<TextView>(R.id.textView8)!!.text.endsWith(roomName) }
    val row = list.row(position)
    if (accept) return startedBy { row.findViewById<View>(R.id.accept)!!.performClick() }
    // A decline reloads the list. The reload shows as a new adapter instance, or as the list
    // hidden when nothing remains.
    val before = list.adapter
    row.findViewById<View>(R.id.decline)!!.performClick()
    waitFor { list.adapter !== before || list.visibility == View.GONE }
    return null
}

/** The private rooms the logged-in user's PrivateRoomsFragment lists. */
private fun listedRooms(): List<String> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val list = showPrivateRooms(main).requireView().findViewById<RecyclerView>(R.id.rvPrivateRoom)!!
    // Waits only for an adapter, so an empty list yields no names instead of a wait that never
    // ends.
    waitFor { list.adapter != null }
    return (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.tvProfilePrivateRooms)!!.text.toString() }
}

/** The texts NotificationActivity lists for the logged-in user. */
private fun invitations(): List<String> {
    val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
    val list = screen.findViewById<RecyclerView>(R.id.rvNotification)!!
    // Either an adapter or the visible noNotification view ends the wait. Without an adapter the
    // result is an empty list.
    waitFor { list.adapter != null || screen.findViewById<View>(R.id.noNotification)!!.visibility == View.VISIBLE }
    return (0 until (list.adapter?.itemCount ?: 0)).map { list.row(it).findViewById<TextView>(R.id.textView8)!!.text.toString() }
}

/** A row of a list, laid out (scrolled to) as a person would see it. */
private fun RecyclerView.row(position: Int): View {
    // RecyclerView only binds rows near what is shown. Scrolling and then waiting for the holder
    // lets findViewById work on rows far down the list.
    scrollToPosition(position)
    waitFor { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Holds the fifth user's name once that user is signed up, and is null until extraUser first runs.
 */
private var extra: String? = null

/** A fifth verified user besides the seed's, signed up once (a new room needs four invitees). */
private fun extraUser(): String = extra ?: "Eman Test".also { newUser("Eman Test"); extra = it }

/** The four users a new room invites, by the names the search finds them under. */
private fun invitees() = listOf("Amal Test", "Badr Test", "Dana Test", extraUser())

/**
 * [owner] logs in and makes a room through AddParticipantsActivity, as CreatePrivateChatroomActivity
 * hands it on, picking [invitees] by name; returns the room's id.
 */
private fun createRoom(owner: String, invitees: List<String>, name: String = "Room ${System.nanoTime()}"): Int {
    extraUser()
    logIn(owner)
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val picture = File(app.cacheDir, "room.png").apply { writeBytes(PNG) }
    // These extras copy what the create form passes on, so the room can be made without that
    // screen.
    val intent = Intent(app, AddParticipantsActivity::class.java).putExtra("selectedImage", picture)
        .putExtra("subjectId", "1").putExtra("description", "A room").putExtra("chatroomName", name)
        .putExtra("users_count", 1)
    val add = Robolectric.buildActivity(AddParticipantsActivity::class.java, intent).setup().get()
    pick(add, invitees)
    add.findViewById<View>(R.id.btnSaveParticipants)!!.performClick()
    // Polls with looper idling until the save's reply finishes the screen.
    waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); add.isFinishing }
    // The id comes from the server listing, matched by the room's name, which the caller keeps
    // distinct.
    return roomNamed(owner, name).getInt("id")
}

/** [email]'s private room of that name, as the server lists it. */
private fun roomNamed(email: String, name: String): JSONObject {
    val rooms = api("privateRoom_listing", tokenOf(email)).getJSONArray("body")
    // first throws when no room has that name.
    return (0 until rooms.length()).map { rooms.getJSONObject(it) }.first { it.getString("room_name") == name }
}

/**
 * add_money comes back as a string and is parsed here. A value that is not a number throws
 * NumberFormatException.
 */
private fun walletOf(email: String) = api("wallet_amount", tokenOf(email)).getJSONObject("body").getString("add_money").toDouble()

/** The dialog on screen that holds the view [id] (the progress dialog is shown and hidden too). */
private fun shownDialog(id: Int): Dialog {
    // When several dialogs still hold the view, last returns the most recently shown one.
    waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
    return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
}

private fun showPrivateRooms(main: MainActivity): PrivateRoomsFragment {
    // A new instance each time, so its data loads again. commitNow makes its view ready by the
    // time it returns.
    val fragment = PrivateRoomsFragment()
    main.supportFragmentManager.beginTransaction().replace(R.id.home_main_frame, fragment).commitNow()
    return fragment
}

/** Picks users on AddParticipantsActivity by searching each name and tapping its row. */
private fun pick(add: Activity, names: List<String>) {
    val list = add.findViewById<RecyclerView>(R.id.rvParticipants)!!
    waitFor { (list.adapter?.itemCount ?: 0) > 0 }
    val search = add.findViewById<EditText>(R.id.etSearchParticipants)!!
    for (name in names) {
        // The search box filters the list before the row for each name is looked up.
        search.setText(name)
        val position = (0 until list.adapter!!.itemCount)
            .first { list.row(it).findViewById<TextView>(R.id.tvParticipantName)!!.text.toString() == name }
        list.row(position).performClick()
    }
    // Clears the search so the full list is back for later taps.
    search.setText("")
}
