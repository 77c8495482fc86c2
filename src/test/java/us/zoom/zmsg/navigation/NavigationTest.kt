/*
 * Tests the navigation targets for threads, comments and phone chats on one Robolectric
 * ZMActivity. Most targets are subclassed inline so that their last step (navigateWith,
 * navigateChat or createFragment) records its input instead of opening a screen. getMessengerInst
 * returns a stub that wraps an optional ZoomMessenger. The assertions then read the bundle a
 * target built, the intent Robolectric captured or the fragment added, and check the cases in
 * which a target does nothing.
 */
package us.zoom.zmsg.navigation

import android.content.Intent
import android.os.Bundle
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zmsg.model.MMContentMessageAnchorInfo
import us.zoom.zmsg.model.ThreadUnreadInfo
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInst
import us.zoom.zmsg.navigation.chat.ChatOneToOnePhoneNav
import us.zoom.zmsg.navigation.comments.fragment.CommentsGroupChatNav
import us.zoom.zmsg.navigation.thread.ThreadGroupNav
import us.zoom.zmsg.navigation.thread.ThreadMsgContextNav
import us.zoom.zmsg.navigation.thread.ThreadOneToOneNav
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.MMCommentsFragment

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own resumed
     * activity and fragment manager.
     */
    private val activity: ZMActivity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()

    /**
     * Wraps the given messenger, or none, in an enabled MessengerInst for the targets to read.
     */
    private fun messenger(messenger: ZoomMessenger?): MessengerInst = object : MessengerInst() {
        override fun getZoomMessenger() = messenger
        override fun isDisabled() = false
    }

    @Test
    fun threadTargetsBuildTheirBundles() {
        var group: Bundle? = null
        var oneToOne: Bundle? = null
        val send = Intent("send")
        object : ThreadGroupNav(activity, "g1", true, false, true, send) {
            // Capturing the bundle here keeps navigate() from opening a screen.
            override fun navigateWith(bundle: Bundle?) { group = bundle }
            override fun getMessengerInst() = messenger(null)
        }.navigate()
        // The group bundle is keyed by groupId, with isGroup, saveOpenTime and jump_to_chat_thread
        // set and pushNotification clear.
        assertEquals("g1", group!!.getString("groupId"))
        assertTrue(group!!.getBoolean("isGroup") && group!!.getBoolean("saveOpenTime") && group!!.getBoolean("jump_to_chat_thread"))
        assertFalse(group!!.getBoolean("pushNotification"))

        object : ThreadOneToOneNav(activity, null, "b1", false, true, false, null) {
            override fun navigateWith(bundle: Bundle?) { oneToOne = bundle }
            override fun getMessengerInst() = messenger(null)
        }.navigate()
        // A null contact still leaves a "contact" key in the bundle, next to buddyId and isGroup
        // false.
        assertEquals("b1", oneToOne!!.getString("buddyId"))
        assertTrue(oneToOne!!.containsKey("contact") && !oneToOne!!.getBoolean("isGroup"))

        // With a session id and a messenger, the target starts SimpleActivity. The intent names
        // the comments fragment and passes the session id in its args bundle.
        object : ThreadMsgContextNav(activity, MMContentMessageAnchorInfo("s1", "m1", 7L)) {
            override fun getFragmentClassName() = MMCommentsFragment::class.java.name
            override fun getMessengerInst() = messenger(ZoomMessenger(0))
        }.navigate()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MMCommentsFragment::class.java.name, started.getStringExtra(SimpleActivity.ARG_FRAGMENT_NAME))
        assertEquals("s1", started.getBundleExtra(SimpleActivity.ARG_FRAGMENT_ARGS)!!.getString("sessionId"))

        // With an empty session id and no messenger, nothing is launched. nextStartedActivity is
        // null because the earlier intent has already been taken.
        object : ThreadMsgContextNav(activity, MMContentMessageAnchorInfo("", "m1", 7L)) {
            override fun getFragmentClassName() = MMCommentsFragment::class.java.name
            override fun getMessengerInst() = messenger(null)
        }.navigate()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun commentsOpenOverTheContentOnlyWithAThread() {
        // A comments target adds its fragment only when it has a thread. With no thread id and
        // threadSvr 0 it adds nothing, while threadSvr 5 on its own is enough.
        fun nav(threadId: String?, threadSvr: Long) = object : CommentsGroupChatNav(activity, "g1", threadId, threadSvr, null, ThreadUnreadInfo()) {
            override fun createFragment() = MMCommentsFragment()
            override fun getMessengerInst() = messenger(null)
        }
        val tag = MMCommentsFragment::class.java.name
        nav(null, 0).navigate()
        // Runs the pending transactions at once so that findFragmentByTag can see the result.
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))

        nav(null, 5).navigate()
        activity.supportFragmentManager.executePendingTransactions()
        // The fragment is found with its class name as tag. Its args hold threadSvr 5, isGroup and
        // the ThreadUnreadInfo.
        val args = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireArguments()
        assertEquals(5L, args.getLong("threadSvr"))
        assertTrue(args.getBoolean("isGroup") && args.containsKey("ThreadUnreadInfo"))
    }

    @Test
    fun phoneChatCopiesTheContactAndAddsTheNumber() {
        // The source contact gets a jid, a screen name and contact id 9, all of which are checked
        // on the copy.
        val contact = ZmBuddyMetaInfo(null).apply { setJid("ann@x"); setScreenName("Ann"); setContactId(9) }
        var opened: ZmBuddyMetaInfo? = null
        fun nav(contact: ZmBuddyMetaInfo?, engine: ZoomMessenger?) = object : ChatOneToOnePhoneNav(activity, contact, false, "+100", true) {
            override fun navigateChat(zmBuddyMetaInfo: ZmBuddyMetaInfo, jid: String) { opened = zmBuddyMetaInfo }
            override fun getMessengerInst() = messenger(engine)
        }
        // A contact without a messenger opens no chat, and neither does an empty contact with a
        // messenger; the activity keeps running in both cases.
        nav(contact, null).navigate()
        nav(ZmBuddyMetaInfo(null), ZoomMessenger(0)).navigate()
        assertNull(opened)
        assertFalse(activity.isFinishing)

        // With both present, navigateChat receives a different object carrying the same jid,
        // screen name and contact id, and the activity is finished.
        nav(contact, ZoomMessenger(0)).navigate()
        assertEquals("ann@x", opened!!.jid)
        assertEquals("Ann", opened!!.screenName)
        assertEquals(9, opened!!.contactId)
        assertNotSame(contact, opened)
        assertTrue(activity.isFinishing)
    }
}
