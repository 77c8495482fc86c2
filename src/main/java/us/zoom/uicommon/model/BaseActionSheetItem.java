/*
 * A row of an action sheet.
 */
package us.zoom.uicommon.model;

public class BaseActionSheetItem {
}
