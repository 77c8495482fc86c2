/*
 * Keeps process-wide meeting start-up state in static fields: the raw command line, the key and
 * value flags parsed from it, and a conf mode and status set by callers. isF2FMeeting and
 * isNewMeetingUi read the parsed map, so both return false until parseConfParam2 has stored the
 * matching flag.
 */
package com.belrozo.videobox.utils;

import java.util.HashMap;

import us.zoom.core.helper.Logger;
import us.zoom.libtools.utils.ZmStringUtils;

public class ConfInstanceUtils {

    public static final String NEW_MEETING_UI_ARG = "--new-meeting-ui";

    private static final String TAG = "ZmConfInstanceUtils";

    public final static String VOICE_RECORDER_ARG = "--isvoicerecorder";

    public final static String TRUE_VALUE = "TRUE";

    public final static String FALSE_VALUE = "FALSE";

    private static String confCommandLine = "";
    private static HashMap<String, String> confParams = new HashMap<>();
    private static int confStatus = 0;
    private static int confMode = 0;
    private static boolean confFlag = false;
    private static boolean confActive = false;

    /**
     * Splits on runs of whitespace. A token with exactly one '=' gives a key and a value, a bare
     * token maps to TRUE, and any other token is dropped. For example, " --new-meeting-ui a=b=c
     * k=" yields only --new-meeting-ui=TRUE: the leading empty token, the three-part split and the
     * one-part split of "k=" are all skipped. Each call replaces the previous map.
     */
    public static void parseConfParam2(String utf8Commandline) {
        Logger.verbose(TAG, "parseConfParam() called with: commandLine = [" + utf8Commandline + "]");
        confParams.clear();
        confCommandLine = ZmStringUtils.safeString(utf8Commandline);
        String[] args = confCommandLine.split("\\s+");
        for (String arg : args) {
            String param = "";
            String value = "";
            if (arg.contains("=")) {
                String[] keyAndValue = arg.split("=");
                if (keyAndValue.length == 2) {
                    param = keyAndValue[0];
                    value = keyAndValue[1];
                }
            } else {
                param = arg;
                // If no value is assigned, the value is "TRUE"
                value = TRUE_VALUE;
            }
            if (!param.isEmpty() && !value.isEmpty()) {
                confParams.put(param, value);
            }
        }
    }

    public static boolean isConfSupported() {
        return true;
    }

    public static boolean isF2FMeeting() {
        // The value must be exactly the string TRUE, so a value such as true or 1 reads as false.
        Logger.verbose(TAG, "isF2FMeeting: " + TRUE_VALUE.equals(confParams.get(VOICE_RECORDER_ARG)));
        return TRUE_VALUE.equals(confParams.get(VOICE_RECORDER_ARG));
    }

    public static boolean isNewMeetingUi() {
        return TRUE_VALUE.equals(confParams.get(NEW_MEETING_UI_ARG));
    }

    public static void setConfMode(int confMode) {
        ConfInstanceUtils.confMode = confMode;
    }

    public static void setConfFlag(boolean confFlag) {
        ConfInstanceUtils.confFlag = confFlag;
    }

    public static int getConfMode() {
        return confMode;
    }

    public static void setConfStatus(int status) {
        confStatus = status;
    }

    public static String getConfCommandLine() {
        return confCommandLine;
    }

    public static int getConfStatus() {
        return confStatus;
    }
}
