/*
 * Main screen that forces an Arabic locale, checks storage read and write permissions, and takes a
 * User from its launch intent, storing it in Models.user. onCreate reads the user first, requests
 * any missing permissions, then sets up the bottom navigation. Each tab tap builds a new
 * fragment carrying the user in its arguments and swaps it into the bottom_fragment container. The
 * permission answer returns in onRequestPermissionsResult, which may show a rationale dialog that
 * asks again with the same request code.
 */
package xyz.belterio.edu_live.Activities

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale
import xyz.belterio.edu_live.FirebaseModels.Models
import xyz.belterio.edu_live.Fragments.ContactUsFragment
import xyz.belterio.edu_live.Fragments.Dashboard
import xyz.belterio.edu_live.Fragments.FaqFragment
import xyz.belterio.edu_live.Fragments.HomeFragment
import xyz.belterio.edu_live.Fragments.ShoppingCartFragment
import xyz.belterio.edu_live.Locale.ContextUtils
import xyz.belterio.edu_live.Locale.LocalizationActivity
import xyz.belterio.edu_live.Models.User
import xyz.belterio.edu_live.R

class MainActivity : LocalizationActivity() {

    var user = User()
    /**
     * Order matters: index 0 is write and index 1 is read, and both the check and the result
     * handler rely on these positions.
     */
    private  val permissions = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )
    private val PERMISSION_REQUEST_CODE =100
    private val TAG="MainActivity"

    private fun checkStoragePermissions(): Boolean {
        val write = ContextCompat.checkSelfPermission(this, permissions[0])
        val read = ContextCompat.checkSelfPermission(this, permissions[1])
        // Both must be granted; if either is missing, onCreate requests the pair again.
        return write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED
    }


    private fun requestPermissions() {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE)
    }

    /**
     * OK runs the callback, while Cancel only dismisses, so no further request is made.
     */
    private fun showPermissionRationale(message: String, callback: DialogInterface.OnClickListener) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(message)
            .setPositiveButton("OK", callback)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }


     override  fun onRequestPermissionsResult(permsRequestCode: Int, permissions: Array<String?>,grantResults: IntArray) {
         // Any request code other than PERMISSION_REQUEST_CODE throws IllegalStateException.
         when (permsRequestCode) {
            PERMISSION_REQUEST_CODE -> {
                if (grantResults.size < 2) return
                // grantResults follows the order of the requested array, so index 0 is write and
                // index 1 is read.
                val writeAccepted: Boolean = grantResults[0] == PackageManager.PERMISSION_GRANTED
                Log.e(TAG, "onRequestPermissionsResult: writeAccepted = $writeAccepted", )
                val readAccepted: Boolean = grantResults[1] == PackageManager.PERMISSION_GRANTED
                Log.e(TAG, "onRequestPermissionsResult: readAccepted = $readAccepted", )
                // Only the write result decides the outcome; the read result is only logged.
                if (writeAccepted) {
                    Log.e(TAG, "onRequestPermissionsResult: Permission Granted", )
                } else {
                    // The rationale is shown only when the system reports that the user denied the
                    // permission earlier without choosing not to be asked again; otherwise nothing
                    // happens.
                    if (shouldShowRequestPermissionRationale(permissions[0]!!)) {
                        // This calls the Activity's requestPermissions with the array passed to
                        // this method, not the private no-argument helper.
                        showPermissionRationale("You need to allow access to both the permissions to save the Invoice", DialogInterface.OnClickListener { dialog, which -> requestPermissions(permissions,PERMISSION_REQUEST_CODE) })
                    }
                }
            }
            else -> throw IllegalStateException("Unexpected value: $permsRequestCode")
        }
    }
    override fun attachBaseContext(newBase: Context?) {
        // Always use the Arabic locale for this activity.
        super.attachBaseContext(ContextUtils.updateLocale(newBase, Locale("ar")))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The launching intent must carry a User under "user", because the cast fails otherwise.
        user = intent.extras?.get("user") as User
        // Publishes the user to other code through Models, before super.onCreate and the layout
        // create the tab fragments that read it there.
        Models.user  = user
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // A builder with no detections enabled produces a VM policy that checks nothing, replacing
        // any VM policy set earlier.
        val StrictModeClass: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(StrictModeClass.build())

        // The request is asynchronous, so onCreate continues without waiting for the user's
        // answer.
        if (!checkStoragePermissions()) {
            requestPermissions()
        }

        Log.e("HOME:::", user.username.toString())
        Log.e("HOME:::", "onCreateView: " + user.uId)


        val bottomNav:BottomNavigationView = findViewById(R.id.bottom_navigation_view)

        // Get the NavController associated with the bottom navigation view
        val navController = findNavController(R.id.bottom_fragment)

        bottomNav.setupWithNavController(navController)
      // Setting this listener replaces the one installed by setupWithNavController, so tab taps
      // are handled by the fragment transactions below.
      bottomNav.setOnNavigationItemSelectedListener { menuItem: MenuItem ->

            val bundle = Bundle()
            // A new Bundle is built on every tap, so each fragment gets its own serialized copy of
            // the user.
            bundle.putSerializable("user", user)
            when (menuItem.itemId) {

                R.id.dashboard2 -> {
                    showFragment(Dashboard(), bundle)
                }
                R.id.homeFragment -> {
                    showFragment(HomeFragment(), bundle)
                }
                R.id.shoppingCartFragment -> {
                    showFragment(ShoppingCartFragment(), bundle)
                }

                R.id.contactUsFragment -> {
                    showFragment(ContactUsFragment(), bundle)
                }
                R.id.faqFragment -> {
                    showFragment(FaqFragment(), bundle)
                }
            }
            // Returning true marks the tapped item as selected, including for ids not matched
            // above.
            true
        }
    }

    /**
     * replace removes whatever fragment is in the container; addToBackStack is never called, so
     * Back does not return to the previous tab.
     */
    private fun showFragment(fragment: Fragment, bundle: Bundle) {
        fragment.arguments = bundle
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.bottom_fragment, fragment)
        ft.setTransition(FragmentTransaction.TRANSIT_NONE)
        // commit is asynchronous, so the new fragment is attached after this method returns.
        ft.commit()


    }

}
