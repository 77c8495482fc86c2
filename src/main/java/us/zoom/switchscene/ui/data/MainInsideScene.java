/*
 * Scenes of the meeting's main screen.
 */
package us.zoom.switchscene.ui.data;

public enum MainInsideScene {
    WhiteboardScene
}
