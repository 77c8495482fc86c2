/* The activity that hosts one SDK page on its own. */
package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

public class SimpleActivity extends ZMActivity {
}
