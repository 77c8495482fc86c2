/*
 * Activity that hosts one fragment, named by class, with the given arguments. The show methods
 * start it from a fragment or an activity, for a result when a request code other than 0 is given.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import us.zoom.uicommon.activity.ZMActivity;

public class SimpleActivity extends ZMActivity {
    /**
     * Extra keys written into each intent by intentFor; onCreate reads the fragment name and
     * arguments back under the first two.
     */
    public static final String ARG_FRAGMENT_NAME = "fragmentClass";
    public static final String ARG_FRAGMENT_ARGS = "fragmentArgs";
    public static final String ARG_SUB_ACTIVITY = "subActivity";
    public static final String ARG_ANIMATED = "animated";

    /**
     * Builds the explicit intent that every show overload starts; args may be null, and onCreate
     * then passes null to setArguments.
     */
    private static Intent intentFor(Context context, String fragmentClass, Bundle args, boolean subActivity, boolean animated) {
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtra(ARG_FRAGMENT_NAME, fragmentClass);
        intent.putExtra(ARG_FRAGMENT_ARGS, args);
        intent.putExtra(ARG_SUB_ACTIVITY, subActivity);
        intent.putExtra(ARG_ANIMATED, animated);
        return intent;
    }

    /**
     * A requestCode of 0 means no result is wanted, so startActivity is used; any other value goes
     * through startActivityForResult, and the result comes back to this fragment. requireContext
     * throws if the fragment is not attached.
     */
    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode, boolean subActivity, boolean animated) {
        Intent intent = intentFor(fragment.requireContext(), fragmentClass, args, subActivity, animated);
        if (requestCode != 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    /**
     * Shorthand with subActivity false and animated true.
     */
    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode) {
        show(fragment, fragmentClass, args, requestCode, false, true);
    }

    /**
     * The same request-code choice as the fragment form, but the result returns to the activity;
     * subActivity and animated are fixed to false and true.
     */
    public static void show(ZMActivity activity, String fragmentClass, Bundle args, int requestCode) {
        Intent intent = intentFor(activity, fragmentClass, args, false, true);
        if (requestCode != 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        String fragmentClass = getIntent().getStringExtra(ARG_FRAGMENT_NAME);
        // Started without a fragment name, the activity has nothing to show and closes at once.
        if (fragmentClass == null) {
            finish();
            return;
        }
        // The fragment factory builds the class by name through its public no-argument
        // constructor; a name that cannot be instantiated throws here.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        fragment.setArguments(getIntent().getBundleExtra(ARG_FRAGMENT_ARGS));
        // The fragment fills the window content area and is tagged with its class name, so it can
        // be found by that name later.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, fragmentClass).commit();
    }
}
