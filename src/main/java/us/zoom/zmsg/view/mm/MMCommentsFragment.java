/* The screen of a thread's comments, shown over a chat; its arguments name the thread. */
package us.zoom.zmsg.view.mm;

import us.zoom.uicommon.fragment.ZMDialogFragment;

public class MMCommentsFragment extends ZMDialogFragment {
}
