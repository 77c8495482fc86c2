/*
 * Immutable pair of an integer connection type and a name, set once in the constructor; toString
 * prints both for logging.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class AudioConnectInfo {
    private final int type;
    private final String name;

    public AudioConnectInfo(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public String toString() {
        return "ZmAudioConnectInfo{" +
                "mAudioConnectType=" + type +
                ", name='" + name + '\'' +
                '}';
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
