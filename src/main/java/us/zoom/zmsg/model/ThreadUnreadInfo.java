/* How many replies of a thread are unread, and the first unread one. */
package us.zoom.zmsg.model;

import java.io.Serializable;

public class ThreadUnreadInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int unreadCount;
    public String firstUnreadMsgId;
}
