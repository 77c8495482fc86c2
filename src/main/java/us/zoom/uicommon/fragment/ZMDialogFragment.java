/* Base dialog fragment of the SDK's screens. */
package us.zoom.uicommon.fragment;

import androidx.fragment.app.DialogFragment;

public class ZMDialogFragment extends DialogFragment {
}
