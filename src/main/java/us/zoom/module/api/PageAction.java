/* What the main service does with a fragment page. */
package us.zoom.module.api;

public enum PageAction {
    SHOW,
    HIDE,
    REMOVE
}
