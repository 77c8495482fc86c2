/*
 * Lists the signed-in user's subscribed courses in a two-column grid and offers a side drawer with
 * account and logout actions. onCreate takes the user from the static cache in Models, shows a
 * blocking progress dialog and asks for the user's subscriptions. Their course ids are
 * deduplicated and each course is fetched by its own request, whose answer appends to myCourses
 * and rebuilds the grid. onCreateView binds the views, wires the drawer button and menu, writes
 * the greeting and attaches an adapter over myCourses. The lists and the drawerOpened flag are
 * shared between these callbacks and listeners.
 */
package xyz.belterio.edu_live.Fragments;

import static android.content.ContentValues.TAG;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import xyz.belterio.edu_live.Activities.LoginActivities.SplashActiviy;
import xyz.belterio.edu_live.Activities.MyAccountActivity;
import xyz.belterio.edu_live.Adapters.MyCoursesAdapter;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.UserSubcourseSubscription;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.CourseManager;
import xyz.belterio.edu_live.Utility.Result;
import xyz.belterio.edu_live.Utility.UserManager;
import xyz.belterio.edu_live.Utility.UserSubsciptionManager;

public class Dashboard extends Fragment {

    ProgressDialog progressDialog;
    //Recycler view
    private RecyclerView coursesRecyclerView;
    private TextView emptyCoursesTV;

    //User Information
    private User user;
    /**
     * Holds the course ids collected from subscriptions; the subscription callback appends to it
     * and then replaces it with its deduplicated copy.
     */
    private List<String> userCourseIds;
    /**
     * Holds the courses fetched so far; this same list reference is passed to every adapter built
     * in initCoursesRecyclerView.
     */
    private List<uCourse> myCourses;


    // Drawer Views
    private DrawerLayout drawerLayout;
    private NavigationView drawerNavView;
    private ImageView drawerNavigationBtn;
    /**
     * Records whether the button last opened the drawer, so each click toggles; the menu handler
     * resets it to false after closing the drawer.
     */
    private Boolean drawerOpened = false;

    //Views
    private TextView usernameGreetingTV;



    public Dashboard() {

        // Both lists start empty so the adapter and the empty-state check have a list before any
        // data arrives.
        this.userCourseIds = new ArrayList<String>();
        this.myCourses = new ArrayList<uCourse>();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Models.getUser_2() != null){
            this.user = Models.getUser_2();
        }else {
            FirebaseAuth.getInstance().getCurrentUser();
            UserManager.INSTANCE.getUser(user.getUId(), new Function1<Result<User, ? extends Exception>, Unit>() {
                @Override
                public Unit invoke(Result<User, ? extends Exception> result) {
                    if (result instanceof Result.Success) {
                        User user = (User) ((Result.Success) result).getValue();
                        Models.setUser(user);
                    }
                    return null;
                }
            });

            this.user = Models.getUser_2();
        }

        // The dialog is not cancelable, so the user waits until a subscription or course answer
        // dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.loading_list));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // This call needs this.user to be set, because its id selects which subscriptions are
        // loaded.
        UserSubsciptionManager.getUserSubscriptions(this.user.getUId(), new UserSubsciptionManager.GetUserSubscriptionsCallback() {
            @Override
            public void onCallback(List<UserSubcourseSubscription> subscriptions, int errorFlag) {
                // A fragment left before the answer came has no views or resources to fill.
                if (!isAdded()) {
                    progressDialog.dismiss();
                    return;
                }
                // Flag 0 means the subscriptions loaded; any other value dismisses the dialog and
                // shows a connection snackbar.
                if(errorFlag == 0) {
                    if (!subscriptions.isEmpty()) {
                        for (UserSubcourseSubscription usc : subscriptions) {
                            userCourseIds.add(usc.getCourseId());
                        }
                        // Two subscriptions to one course would give the same id twice, and
                        // deduplicating first stops that course from being fetched and shown
                        // twice.
                        userCourseIds = filterCourses(userCourseIds);

                        // Sends one request per course id, so the grid shows courses in the order
                        // their answers come back.
                        for (int i = 0; i < userCourseIds.size(); i++) {
                            CourseManager.getCourse(userCourseIds.get(i), new CourseManager.GetCourseCallback() {
                                @Override
                                public void onCallback(uCourse model, int errorFlag) {
                                    Log.e(TAG, "onCallback: error flag == " + errorFlag);
                                    if (!isAdded()) {
                                        progressDialog.dismiss();
                                        return;
                                    }
                                    // Flag 0 adds the course and rebuilds the adapter, flag 1
                                    // shows a connection snackbar, and any other flag does
                                    // neither. In every case the empty view is updated and the
                                    // dialog dismissed, so the first answer to arrive closes it.
                                    if (errorFlag == 0) {
                                        myCourses.add(model);
                                        initCoursesRecyclerView(myCourses, user);
                                    } else if (errorFlag == 1) {
                                        Snackbar.make(getView(), R.string.connection_error, Snackbar.LENGTH_LONG).show();

                                    }
                                    UpdateUI(myCourses);
                                    progressDialog.dismiss();

                                }
                            });
                        }
                    } else {
                        // With no subscriptions, an adapter over the empty list is set and
                        // UpdateUI shows the no-courses text.
                        initCoursesRecyclerView(myCourses, user);
                        UpdateUI(myCourses);
                        progressDialog.dismiss();

                    }
                }else{
                    progressDialog.dismiss();
                    Snackbar.make(getView(), R.string.connection_error, Snackbar.LENGTH_LONG).show();
                }

            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        //Views initialisation

        // Recycler View
        coursesRecyclerView = view.findViewById(R.id.courses_recycler_view_dashboard_pg);

        // TextView
        usernameGreetingTV = view.findViewById(R.id.greetings_tv_home_pg);
        emptyCoursesTV = view.findViewById(R.id.no_courses_available_tv_dashboard_pg);

        // Drawer
        drawerLayout = view.findViewById(R.id.drawer_layout);
        drawerNavigationBtn = view.findViewById(R.id.drawer_navigation_btn_home_pg);
        drawerNavView = view.findViewById(R.id.drawer_navigation_view);

        //  Onclicks
        drawerNavigationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening swaps the icon to a back arrow and turns it 180 degrees over 250 ms;
                // closing restores the menu icon and turns it back, so each open and close pair
                // nets zero rotation.
                if(!drawerOpened){
                    drawerNavigationBtn.setImageResource(R.drawable.ic_baseline_arrow_back_24);
                    drawerNavigationBtn.animate().rotationBy(180).setDuration(250);
                    drawerLayout.openDrawer(Gravity.END);
                    drawerOpened = true;
                }else{
                    drawerNavigationBtn.setImageResource(R.drawable.ic_side_menu);
                    drawerNavigationBtn.animate().rotationBy(-180).setDuration(250);
                    drawerLayout.closeDrawer(Gravity.END);
                    drawerOpened = false;
                }
            }
        });



        // While locked closed, the drawer cannot be swiped open, but openDrawer from the button
        // still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerNavView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                Intent intent;
                menuItem.getItemId();

                switch (menuItem.getItemId()) {
                    case R.id.myAccountFragment:
                        intent = new Intent(getActivity(), MyAccountActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.logout:
                        // Sign out and go back to the splash activity
                        FirebaseAuth.getInstance().signOut();
                        startActivity(new Intent(getActivity(), SplashActiviy.class));
                        // Finishing the host activity removes it, so Back from the splash screen
                        // does not return to this dashboard.
                        getActivity().finish();
                        break;
                    default:
                        break;
                }

                //Closing Side menu
                drawerNavigationBtn.setImageResource(R.drawable.ic_side_menu);
                drawerNavigationBtn.animate().rotationBy(-180).setDuration(250);
                drawerLayout.closeDrawer(Gravity.END);
                drawerOpened = false;

                // Returning true marks the item as handled and shows it as selected.
                return true;
            }
        });

        // The username is appended to the greeting string with no added space, so any separator
        // must come from the resource; this reads the this.user set in onCreate.
        String greeting= getResources().getString(R.string.greetings)+user.getUsername();
        usernameGreetingTV.setText(greeting);

        // Attaches an adapter right away so the grid has one before any course answer arrives.
        initCoursesRecyclerView(myCourses,user);


        return view;
    }

    /**
     * <h1>private List<String> filterCourses(List<String> list)</h1>
     * <p>Gets a list of course ids and removes the duplicate ids.</p>
     * <p>It then returns an Id list without any duplicates</p>
     * @param listWithDuplicates is a list of ids of type <code>String</code> that may have duplicates
     * @return the return value is an id list with no duplicates
     */
    private List<String> filterCourses(List<String> listWithDuplicates){
        // The set drops repeated ids but does not keep their order; for example ["a", "b", "a"]
        // becomes a two-element list of "a" and "b" in set order.
        HashSet hashSet = new HashSet(listWithDuplicates);
        return new ArrayList<String>(hashSet);

    }

    /**
     * Shows the no-courses text and hides the grid when the list is empty, and does the reverse
     * otherwise; it is called after each course answer so the view follows myCourses.
     */
    private void UpdateUI(List<uCourse> courses){
        if(courses.isEmpty()){
            emptyCoursesTV.setVisibility(View.VISIBLE);
            coursesRecyclerView.setVisibility(View.GONE);
        }else{
            emptyCoursesTV.setVisibility(View.GONE);
            coursesRecyclerView.setVisibility(View.VISIBLE);

        }
    }



    /**
     * Builds a new two-column vertical staggered grid manager and a new adapter on every call,
     * replacing the old ones, so each new course redraws the whole grid.
     */
    private void initCoursesRecyclerView(List<uCourse> courses, User user){

        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        coursesRecyclerView.setLayoutManager(layoutManager);


        MyCoursesAdapter myCoursesAdapter = new MyCoursesAdapter(getContext(),courses,user);
        Log.e(TAG, "initTeachersRecyclerView: View Created");

        coursesRecyclerView.setAdapter(myCoursesAdapter);
        myCoursesAdapter.notifyDataSetChanged();

    }
}
