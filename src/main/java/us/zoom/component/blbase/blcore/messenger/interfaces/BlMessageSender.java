/* Sends messages from the PT process to one business-line process. */
package us.zoom.component.blbase.blcore.messenger.interfaces;

public interface BlMessageSender {
    void send(int businessLine, byte[] message, int ipcMode, int threadMode);
}
