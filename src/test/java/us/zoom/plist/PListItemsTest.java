/*
 * Robolectric tests that build participant list items and ordering fields from FakeUser and check
 * which user state each one exposes. They cover the search match, the display rules for
 * multi-stream and companion users and for custom labels, and the fallbacks when audio is missing.
 */
package us.zoom.plist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.plist.newplist.comparetor.ComparablePItemFields;
import us.zoom.plist.newplist.item.PListUserItem;
import us.zoom.plist.newplist.item.ViewOnlyPItem;

@RunWith(RobolectricTestRunner.class)
public class PListItemsTest {

    @Test
    public void userRowTakesTheUsersStateAndMatchesSearch() throws Exception {
        FakeUser user = new FakeUser();
        user.audio = FakeUser.audio(1, false);
        user.sendingVideo = true;
        PListUserItem item = new PListUserItem(user);

        assertEquals("Anna", item.getScreenName());
        // The e2e id is the conference user id followed by the device id: "u1" plus "d9".
        assertEquals("u1d9", item.getUserE2eId());
        assertEquals("she/her", item.getPronouns());
        // Audio type 1 with muted false is expected to count as audio on.
        assertTrue(item.isAudioOn());
        assertEquals(1, item.getAudioType());
        assertTrue(item.isVideoOn());
        // Camera availability follows hasCamera, true by default in FakeUser.
        assertTrue(item.isCameraAvailable());
        assertEquals(0, item.getUnreadChatCount());
        assertTrue(item.isSameUser(user));
        // "ann" matches the name Anna but "Ann" does not, so the match is case-sensitive on the
        // query side. A null query is expected to match.
        assertTrue(item.matchesSearch("ann"));
        assertFalse(item.matchesSearch("Ann"));
        assertTrue(item.matchesSearch(null));
    }

    @Test
    public void displayRulesFollowMultiStreamCompanionAndLabels() {
        FakeUser plain = new FakeUser();
        // A plain user with no multi-stream, companion or labels is expected not to be
        // displayable.
        assertFalse(new PListUserItem(plain).isDisplayable());

        FakeUser stream = new FakeUser();
        stream.multiStream = true;
        stream.parentId = 3;
        PListUserItem streamItem = new PListUserItem(stream);
        // The parent is not in the meeting's user list, so the stream is shown on its own.
        assertTrue(streamItem.isMultiStreamUser());
        assertTrue(streamItem.isDisplayable());

        FakeUser companion = new FakeUser();
        companion.companion = true;
        companion.parentId = 3;
        // A companion-mode user with a non-zero parent id counts as attached.
        assertTrue(new PListUserItem(companion).isCompanionAttached());

        // With a title and subtitle, the item reports its parent as the user's own node id, 7, and
        // is displayable although the same user alone was not.
        PListUserItem labelled = new PListUserItem(plain, "Title", "Sub");
        assertTrue(labelled.hasCustomLabels());
        assertEquals(7, labelled.getParentUserId());
        assertTrue(labelled.isDisplayable());
    }

    @Test
    public void orderingFieldsTakeAudioAndRaisedHand() throws Exception {
        ComparablePItemFields fields = new ComparablePItemFields();
        FakeUser user = new FakeUser();
        user.audio = FakeUser.audio(0, false);
        user.raiseHand = true;
        user.raiseHandTime = 1234;
        // updateFromUser copies mute state, audio type and raised-hand state and time from the
        // user. Type 0 with muted false leaves fields unmuted.
        fields.updateFromUser(user);
        assertFalse(fields.isMuted());
        assertEquals(0, fields.getAudioType());
        assertTrue(fields.isRaiseHand());
        assertEquals(1234, fields.getRaiseHandTimestamp());

        // A lowered hand carries no time; a user without audio falls back to muted, type 2.
        user.audio = null;
        user.raiseHand = false;
        fields.updateFromUser(user);
        assertTrue(fields.isMuted());
        assertEquals(2, fields.getAudioType());
        assertEquals(0, fields.getRaiseHandTimestamp());

        // Without an answer from the meeting, the raised hand stays as it was.
        fields.refreshRaiseHandState();
        assertFalse(fields.isRaiseHand());

        // A null user is accepted and leaves no audio status.
        fields.updateFromUser(null);
        assertEquals(null, fields.getAudioStatus());
    }

    @Test
    public void viewOnlyItemKeepsDefaultsForUsersWhoCannotTalk() {
        // For a view-only user, Q&A and unmuting are expected to be false and the audio type 2 by
        // default.
        ViewOnlyPItem item = new ViewOnlyPItem(new FakeUser());
        assertEquals("Anna", item.getScreenName());
        assertFalse(item.isQaAllowed());
        assertFalse(item.isUnmuted());
        assertEquals(2, item.getAudioType());
    }
}
