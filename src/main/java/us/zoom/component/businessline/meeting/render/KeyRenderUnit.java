/* The key unit of a meeting render view. */
package us.zoom.component.businessline.meeting.render;

import us.zoom.common.render.units.ZmBaseRenderUnit;

public class KeyRenderUnit extends ZmBaseRenderUnit {
}
