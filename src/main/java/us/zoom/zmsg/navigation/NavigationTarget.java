/* A place a chat screen can go; navigate goes there within the messenger given by getMessengerInst. */
package us.zoom.zmsg.navigation;

import us.zoom.zmsg.msgapp.MessengerInst;

public interface NavigationTarget {
    void navigate();

    MessengerInst getMessengerInst();
}
