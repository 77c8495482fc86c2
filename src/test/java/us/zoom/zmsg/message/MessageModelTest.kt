/*
 * Tests message-building and protocol model types without a live messaging engine.
 * MessageSendBuilder, given a messenger that wraps handle 0, sorts files into videos, images and
 * plain files, and carries its settings into new builders through create. Other tests send a span
 * and an error code through a Parcel. The last test checks that StatusFlags reports only fields
 * whose value changed, and only once per take.
 */
package us.zoom.zmsg.message

import android.os.Parcel
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.zmsg.message.send.model.MessageFile
import us.zoom.zmsg.message.send.model.MessageSendBuilder
import us.zoom.zmsg.message.send.model.MsgResponse
import us.zoom.zmsg.message.send.model.SendMessageSource
import us.zoom.zmsg.msgapp.MessengerInst
import us.zoom.zmsg.msgapp.model.AtNotInChannelSpan
import us.zoom.zmsg.msgapp.model.ChatProtEventType
import us.zoom.zmsg.msgapp.model.UrlLaunchErrorCode
import us.zoom.zmsg.proto.ChatEnums
import us.zoom.zmsg.proto.StatusFlags
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class MessageModelTest {
    @Test
    fun sendBuilderCollectsFilesAndCreatesCopiesFromArguments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A MessengerInst whose messenger wraps handle 0 and that reports itself enabled.
        val noEngine = object : MessengerInst() {
            override fun getZoomMessenger() = ZoomMessenger(0)
            override fun isDisabled() = false
        }
        val builder = MessageSendBuilder("s1", activity, null, noEngine)
        // A new builder for s1 starts with all four chat flags false.
        assertFalse(builder.isGroup || builder.isE2EChat || builder.isMyNote || builder.isExternalUser)

        // The type passed in does not decide the group. clip.mp4, given type 1, comes back in
        // videos as type 4; pic.png keeps type 2 and its id in images; the single-argument addFile
        // gives doc.pdf type 5.
        builder.addFilesByMimeType(listOf(MessageFile("/a/clip.mp4", 1, null, 0), MessageFile("/a/pic.png", 2, "id", 0)))
        builder.addFile("/a/doc.pdf")
        assertEquals(listOf(MessageFile("/a/clip.mp4", 4, null, 0)), builder.videos)
        assertEquals(listOf(MessageFile("/a/pic.png", 2, "id", 0)), builder.images)
        assertEquals(5, builder.files.single().mimeType)

        // create takes every setting by position. The helper fixes all of them except the thread
        // id and the owner, so the two results differ only in those two values.
        fun create(threadId: String?, owner: String?) = builder.create(
            "s2", threadId, 42L, owner, true, true, false, false, null, null, 10, 3, false, "d", null, true,
            null, null, builder.files, emptyList(), emptyList(), 100, null, null, false, false, true, listOf("x"))
        // Without an owner, the thread id is dropped and threadSvr becomes 0, even though 42 is
        // passed.
        val orphan = create("t", null)
        assertNull(orphan.threadId)
        assertEquals(0L, orphan.threadSvr)
        // With an owner, the same values form a CommentStruct of "t", 42 and "owner". The two
        // leading true flags come back as isGroup and isE2EChat.
        val reply = create("t", "owner")
        assertEquals(SendMessageSource.CommentStruct("t", 42L, "owner"), reply.threadInfo)
        assertTrue(reply.isGroup && reply.isE2EChat)
        assertEquals(listOf("x"), reply.dismissedLinks)
        assertEquals(builder.files, reply.files)
        // When create is given only the id, the state comes back as 8.
        assertEquals(MsgResponse("s", state = 8), MsgResponse.create("s"))
    }

    @Test
    fun spansAndCodesCrossParcelsByTheirOwnRules() {
        val span = AtNotInChannelSpan("jid@x", "Ann")
        var clicks = 0
        span.setOnClickListener { clicks++ }
        val parcel = Parcel.obtain()
        span.writeToParcel(parcel, 0)
        // Rewinds the parcel so that reading starts at the first value written.
        parcel.setDataPosition(0)
        val back = AtNotInChannelSpan.CREATOR.createFromParcel(parcel)
        assertEquals("jid@x", back.jId)
        assertEquals("Ann", back.getLabel())
        // The parcel copy, the copy() result and the original are each clicked once, and only one
        // of these three clicks is counted.
        back.onClick(View(Robolectric.buildActivity(FragmentActivity::class.java).get()))
        span.copy().onClick(null)
        span.onClick(null)
        assertEquals(1, clicks)

        // fromNumber maps 10 to SubCMCNotInChannel and returns null for 7.
        assertEquals(UrlLaunchErrorCode.UrlLaunchError_SubCMCNotInChannel, UrlLaunchErrorCode.fromNumber(10))
        assertNull(UrlLaunchErrorCode.fromNumber(7))
        val codeParcel = Parcel.obtain()
        // An error code goes into a parcel as a single int, 8 for Unknown, which readInt reads
        // back.
        UrlLaunchErrorCode.UrlLaunchError_Unknown.writeToParcel(codeParcel, 0)
        codeParcel.setDataPosition(0)
        assertEquals(8, codeParcel.readInt())
        assertEquals(ChatProtEventType.PT_CHATPROTOCOL_ACTIVATCONTACT, ChatProtEventType.fromNumber(4))
    }

    @Test
    fun statusFlagsMarkOnlyRealChangesDirty() {
        // StatusFlags is extended anonymously with no overrides. Four setter calls leave only two
        // dirty indices, 0 and 6, and setting the same value again adds nothing.
        val flags = object : StatusFlags() {}
        flags.setPinned(true)
        flags.setPinned(true)
        flags.setType(ChatEnums.Type.GROUP)
        flags.setSendStatus(null)
        assertEquals("{0, 6}", flags.takeDirtyFields().toString())
        // takeDirtyFields clears what it returns, so a second take is empty.
        assertTrue(flags.takeDirtyFields().isEmpty)

        val other = object : StatusFlags() {}
        // copyFrom copies the values but marks nothing dirty. The two real changes that follow
        // report indices 4 and 5, out of 7 fields in all.
        other.copyFrom(flags)
        assertTrue(other.isPinned)
        assertEquals(ChatEnums.Type.GROUP, other.type)
        assertTrue(other.takeDirtyFields().isEmpty)
        other.setUnread(true)
        other.setSendStatus(ChatEnums.Status.SENT)
        assertEquals("{4, 5}", other.takeDirtyFields().toString())
        assertEquals(7, other.fieldCount)
    }
}
