/*
 * Shows the home screen: a greeting, a two-column grid of the courses for the stored user's grade,
 * and an end-side drawer with logout and account items. onCreate reads the user from Models and
 * may subscribe it to the "general_notification" topic. It then starts the course load and a
 * subscription query before any view exists. onCreateView inflates the layout and binds the views.
 * The course callback fills those views later. The open/closed state of the drawer is kept in
 * drawerOpened, which the menu button and the menu items both update.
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
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import xyz.belterio.edu_live.Activities.LoginActivities.SplashActiviy;
import xyz.belterio.edu_live.Activities.MyAccountActivity;
import xyz.belterio.edu_live.Adapters.TeacherWidgetAdapter;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.NewModels.uCourse;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.CourseManager;
import xyz.belterio.edu_live.Utility.Result;
import xyz.belterio.edu_live.Utility.UserManager;

public class HomeFragment extends Fragment {
    /**
     * Firestore collection queried by getShoppingListAvailable.
     */
    private static final String SUBSCRIPTION_COLLECTION = "subscription";
    //UI

    private TeacherWidgetAdapter teacherWidgetAdapter;
    private RecyclerView teacherWidgetsRV;
    private TextView teacherEmptyListTV;
    private TextView usernameGreetingTV;
    private DrawerLayout drawerLayout;
    private NavigationView drawerNavView;
    private ImageView drawerNavigationBtn;
    /**
     * Must match the real drawer state, because each click rotates the button by +180 or -180
     * depending on this flag.
     */
    private Boolean drawerOpened = false;

    private ProgressDialog progressDialog;
    //Data
    private User user;
    /**
     * The Firestore instance is taken when the fragment is constructed, before onCreate runs.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The topic subscription runs only when the flag is null or false, and the flag is then
        // saved through UserManager. Models is replaced only on Result.Success; on any other
        // result only this local copy holds true. The callback must return a value, so it returns
        // null.
        if (Models.getUser_2() != null) {
            user = Models.getUser_2();
            if (user.getNotificationSubscribed() == null || !user.getNotificationSubscribed()) {
                FirebaseMessaging.getInstance().subscribeToTopic("general_notification");
                user.setNotificationSubscribed(true);
                UserManager.INSTANCE.updateUser(user, result -> {
                    if (result instanceof Result.Success) {
                        Models.setUser(user);
                    }
                    return null;
                });
            }


        }

        Log.e(TAG, "onCreate: USER GRADE = " + user.getGrade());

        // The grade read just above decides which courses getAllCourses loads.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.loading_list));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        // The dialog cannot be cancelled, so it stays up until the course callback dismisses it,
        // which happens before the status is checked, whatever the outcome.
        progressDialog.show();

        // status 0 = success, 1 = connection failure
        CourseManager.getAllCourses(user.getGrade(), (courseList, statusCode) -> {
            progressDialog.dismiss();
            // A fragment left before the answer came has no views or resources to fill.
            if (!isAdded()) {
                return;
            }
            // Status 0 with an empty list shows the empty-state text. A non-empty list builds the
            // grid with the user read from Models again at callback time, which may already be the
            // updated copy. Status 1 shows a snackbar, and any other code only dismisses the
            // dialog.
            if (statusCode == 0) {
                Log.e(TAG, "onCallback: Courses Count = " + courseList.size());
                if (courseList.isEmpty()) {
                    teacherEmptyListTV.setVisibility(View.VISIBLE);
                    teacherWidgetsRV.setVisibility(View.GONE);
                } else {
                    initTeachersRecyclerView(courseList, Models.getUser_2());
                    teacherEmptyListTV.setVisibility(View.GONE);
                }
            } else {
                if (statusCode == 1) {
                    // The snackbar is anchored to the fragment's root view.
                    Snackbar.make(getView(), getResources().getString(R.string.connection_error), Snackbar.LENGTH_LONG).show();
                }
            }
        });

        // Runs alongside the course load, and neither call waits for the other.
        getShoppingListAvailable(user);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);


        teacherWidgetsRV = rootView.findViewById(R.id.teacher_widgets_recycler_view_home_pg);
        teacherEmptyListTV = rootView.findViewById(R.id.teachers_list_empty_tv_teachers_pg);
        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        drawerNavigationBtn = rootView.findViewById(R.id.drawer_navigation_btn_home_pg);
        drawerNavView = rootView.findViewById(R.id.drawer_navigation_view);
        drawerNavigationBtn.setOnClickListener(view -> {
            if (!drawerOpened) {
                drawerNavigationBtn.setImageResource(R.drawable.ic_baseline_arrow_back_24);
                // rotationBy is relative, so one open (+180) and one close (-180) bring the icon
                // back to its start angle over 250 ms.
                drawerNavigationBtn.animate().rotationBy(180).setDuration(250);
                drawerLayout.openDrawer(Gravity.END);
                drawerOpened = true;
            } else {
                drawerNavigationBtn.setImageResource(R.drawable.ic_side_menu);
                drawerNavigationBtn.animate().rotationBy(-180).setDuration(250);
                drawerLayout.closeDrawer(Gravity.END);
                drawerOpened = false;
            }
        });

        // Locked closed, the drawer cannot be opened by swiping, so only openDrawer changes it and
        // drawerOpened cannot fall out of step through gestures.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        drawerNavView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()) {
                    // Finishing the host activity after starting the splash screen keeps Back from
                    // returning to this signed-out screen.
                    case R.id.logout:
                        FirebaseAuth.getInstance().signOut();
                        Intent intent = new Intent(getActivity(), SplashActiviy.class);
                        startActivity(intent);
                        getActivity().finish();
                        break;
                    case R.id.myAccountFragment:

                        //Profile Activity
                        Intent intent2 = new Intent(getActivity(), MyAccountActivity.class);
                        startActivity(intent2);
                        break;
                }
                // Any item, including unhandled ones, resets the icon, closes the drawer and
                // clears the flag, just as the button's close branch does. Returning true marks
                // the item as handled.
                drawerNavigationBtn.setImageResource(R.drawable.ic_side_menu);
                drawerNavigationBtn.animate().rotationBy(-180).setDuration(250);
                drawerLayout.closeDrawer(Gravity.END);
                drawerOpened = false;
                return true;
            }
        });

        usernameGreetingTV = rootView.findViewById(R.id.greetings_tv_home_pg);
        // The username is joined to the greeting resource directly, with no separator added here.
        String greeting = getResources().getString(R.string.greetings) + user.getUsername();
        usernameGreetingTV.setText(greeting);


        return rootView;
    }



    /**
     * Finds subscription documents whose "user" field equals the given object. Success only logs
     * each document and failure only logs a message, so nothing on screen changes.
     */
    private void getShoppingListAvailable(User user) {


        db.collection(SUBSCRIPTION_COLLECTION).
                whereEqualTo("user", user)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // An empty result skips the loop, and nothing is logged.
                        for (QueryDocumentSnapshot q : queryDocumentSnapshots) {
                            Log.e(TAG, "onSuccess: " + q.toString());
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e(TAG, "onFailure: ShoppingList is Empty");
            }
        });
    }


    private void initTeachersRecyclerView(List<uCourse> courses, User user) {
        // Two columns, with items flowing vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        teacherWidgetsRV.setLayoutManager(staggeredGridLayoutManager);
        teacherWidgetAdapter = new TeacherWidgetAdapter(getContext(), courses, user);
        Log.e(TAG, "initTeachersRecyclerView: View Created");


        teacherWidgetsRV.setAdapter(teacherWidgetAdapter);
        teacherWidgetAdapter.notifyDataSetChanged();

    }

}
