/* The PT process's service as seen from a business-line process. */
package us.zoom.component.blbase.blcore.messenger.interfaces;

public interface PtService {
    void send(int businessLine, byte[] message, int ipcMode, int threadMode);
}
