/*
 * Shows a list of room members in one RecyclerView, built from a serializable extra on the
 * launching intent. The list is read in onResume, so the adapter is rebuilt each time the screen
 * comes to the front. A "roomMembersList" extra carries HomeFragment.MyData and feeds
 * SeeAllMembersAdapter. Otherwise the "roomMembersListPrivate" extra carries
 * PrivateRoomActivity.MyData and feeds SeeAllPrivateRoomMembers. The back image only finishes the
 * activity.
 */
package com.app.zakra.homeSection.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.zakra.PrivateRoomActivity
import com.app.zakra.databinding.ActivityMembersBinding
import com.app.zakra.homeSection.adapters.SeeAllMembersAdapter
import com.app.zakra.homeSection.adapters.SeeAllPrivateRoomMembers
import com.app.zakra.homeSection.fragments.sideNav.HomeFragment
import com.app.zakra.models.GetPrivateRoomMembersResponse
import com.app.zakra.models.HomeRoomDataResponse

class MembersActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMembersBinding
    private var homeRoomMembers = ArrayList<HomeRoomDataResponse.Body.RoomMembersArr.User>()
    private var roomMembersArr = ArrayList<GetPrivateRoomMembersResponse.Body.RoomMember.User>()
    private lateinit var seeAllMembersAdapter: SeeAllMembersAdapter
    private lateinit var seeAllPrivateRoomAdapter: SeeAllPrivateRoomMembers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMembersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBackMembers.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // The home-room extra is checked first, so if both extras are present the home list is the
        // one shown.
        if (intent?.getSerializableExtra("roomMembersList") != null) {
            homeRoomMembers = (intent?.getSerializableExtra("roomMembersList") as (HomeFragment.MyData)).list!!
            seeAllMembersAdapter = SeeAllMembersAdapter(homeRoomMembers)
            binding.rvMembers.adapter = seeAllMembersAdapter
        } else {
            // This branch expects the private-room extra whenever the home-room extra is absent.
            roomMembersArr = (intent?.getSerializableExtra("roomMembersListPrivate") as (PrivateRoomActivity.MyData)).list!!
            seeAllPrivateRoomAdapter = SeeAllPrivateRoomMembers(roomMembersArr)
            binding.rvMembers.adapter = seeAllPrivateRoomAdapter
        }
    }
}
