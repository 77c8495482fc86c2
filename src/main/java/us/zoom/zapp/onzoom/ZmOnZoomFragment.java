/* The page of the OnZoom events app, which the main service shows, hides and removes. */
package us.zoom.zapp.onzoom;

import androidx.fragment.app.Fragment;

public class ZmOnZoomFragment extends Fragment {
}
