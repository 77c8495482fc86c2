/* The meeting's service for documents shared in it. */
package us.zoom.module.api.meeting;

public interface IZmMeetingService {
    /** Starts a download into dir/name and returns its request id, or "" when it could not start. */
    String doDownloadDocumentByUrl(String url, String dir, String name, String cfg);
}
