/* Gives a chat screen the messenger it works in. */
package us.zoom.zmsg;

import us.zoom.zmsg.msgapp.MessengerInst;

public interface ChatDataProvider {
    MessengerInst getMessengerInst();
}
