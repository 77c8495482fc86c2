/*
 * View model shared by the team chat screens. startNewChat asks the screen to open a new chat; the
 * request is kept in startNewChatRequest until the screen handles it.
 */
package us.zoom.zimmsg.teamchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TeamChatViewModel : ViewModel() {
    private val mutableStartNewChatRequest = MutableLiveData(false)
    val startNewChatRequest: LiveData<Boolean> = mutableStartNewChatRequest

    fun startNewChat() {
        mutableStartNewChatRequest.value = true
    }
}
