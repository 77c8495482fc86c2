/*
 * Tests the cart tab of MainActivity. Pending subcourse and live items are stored through their
 * managers, the cart is opened, and its lists are laid out so their rows can be read and tapped.
 * Confirmation is answered through the latest AlertDialog. Results are checked by reading the
 * stored subscriptions and cart items back and by inspecting the invoice dialog and the viewer
 * intent it starts. Native graphics mode lets the invoice screenshot be drawn into a real bitmap,
 * whose saved file must be non-empty.
 */
package xyz.belterio.edu_live.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import xyz.belterio.edu_live.Activities.MainActivity;
import xyz.belterio.edu_live.MainScreens;
import xyz.belterio.edu_live.NewModels.LiveShopListItem;
import xyz.belterio.edu_live.NewModels.LiveSubscriptionItem;
import xyz.belterio.edu_live.NewModels.SubcourseShopListItem;
import xyz.belterio.edu_live.NewModels.SubcourseSubscriptionItem;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.LiveShoplistManager;
import xyz.belterio.edu_live.Utility.LiveSubscriptionManager;
import xyz.belterio.edu_live.Utility.SubcourseShopListManager;
import xyz.belterio.edu_live.Utility.SubcourseSubscriptionManger;

/** The cart: pending items, removal, checkout and the invoice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShoppingCartFragmentTest {

    /**
     * Builds a "Pending" subcourse item and stores it. The settle that follows lets the write land
     * before the cart loads.
     */
    private static void inCart(String userId, String courseId, String subcourseId, String creatorId, String price) {
        SubcourseShopListItem item = new SubcourseShopListItem();
        item.setUserId(userId);
        item.setCourseId(courseId);
        item.setSubcourseId(subcourseId);
        item.setCreatorId(creatorId);
        item.setPrice(price);
        item.setState("Pending");
        SubcourseShopListManager.addShoplistItem(item, (added, result) -> { });
        MainScreens.settle();
    }

    /**
     * Every live item has the same course, creator and price "200", so adding it twice gives two
     * identical entries.
     */
    private static void liveInCart(String userId) {
        LiveShopListItem item = new LiveShopListItem();
        item.setUserId(userId);
        item.setCourseId("course-physics-3");
        item.setCreatorId("teacher-mona");
        item.setPrice("200");
        item.setState("Pending");
        LiveShoplistManager.addLiveShoplistItem(item, (added, state) -> { });
        MainScreens.settle();
    }

    private static View cart(MainActivity activity) {
        return MainScreens.showTab(activity, R.id.shoppingCartFragment, ShoppingCartFragment.class).getView();
    }

    /**
     * AT_MOST lets the list take its content's height, then layout uses that measured height. This
     * binds rows without forcing the full 1280 pixels.
     */
    private static RecyclerView list(View cart, int id) {
        RecyclerView list = cart.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the given button of the newest dialog. The cast fails if that dialog is not an
     * AlertDialog.
     */
    private static void answerConfirmation(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        MainScreens.settle();
    }

    @Test
    public void checkoutWritesPendingSubscriptionsConfirmsTheCartAndSavesTheInvoice() throws Exception {
        MainActivity activity = MainScreens.startMain(MainScreens.storedUser("user-cart", MainScreens.GRADE_1));
        // The three subcourse items span two courses, so the cart groups them into two rows. Math
        // gives 150 + 150 = "300 EGP" with a count of 2, and chemistry gives "250 EGP" with a
        // count of 1. Row order is not fixed, so both are checked with contains.
        inCart("user-cart", "course-math-1", "sub-math-algebra", "teacher-ahmed", "150");
        inCart("user-cart", "course-math-1", "sub-math-geometry", "teacher-ahmed", "150");
        inCart("user-cart", "course-chemistry-1", "sub-chemistry-atoms", "teacher-mona", "250");
        liveInCart("user-cart");
        View cart = cart(activity);

        RecyclerView subcourses = list(cart, R.id.questions_recycler_view_faq_pg);
        assertEquals(2, subcourses.getAdapter().getItemCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View row = subcourses.findViewHolderForAdapterPosition(i).itemView;
            rows.add(text(row, R.id.price_tag_tv_checkout_pg) + "/" + text(row, R.id.subcourses_count_tv_checkout_pg));
        }
        assertTrue(rows.toString(), rows.contains("300 EGP/2") && rows.contains("250 EGP/1"));
        assertEquals(1, list(cart, R.id.live_shoplists_recyler_view).getAdapter().getItemCount());
        View checkout = cart.findViewById(R.id.proceed_to_checkout_btn_shopping_cart);
        assertTrue(checkout.isClickable());

        // The first confirmation is declined, which must show the denial toast. The second is
        // accepted.
        checkout.performClick();
        answerConfirmation(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Subscription Denied", ShadowToast.getTextOfLatestToast());
        checkout.performClick();
        answerConfirmation(DialogInterface.BUTTON_POSITIVE);

        // All three reads are issued first and a single settle runs their callbacks. Three Pending
        // subscriptions, one Pending live subscription and three Confirmed cart items are
        // expected.
        List<SubcourseSubscriptionItem> subscriptions = new ArrayList<>();
        SubcourseSubscriptionManger.getUserSubscriptions("user-cart", (found, code) -> subscriptions.addAll(found));
        List<LiveSubscriptionItem> lives = new ArrayList<>();
        LiveSubscriptionManager.getUserLiveSubscriptions("user-cart", (found, state) -> lives.addAll(found));
        List<SubcourseShopListItem> shoplists = new ArrayList<>();
        SubcourseShopListManager.getUserShoplistItems("user-cart", (found, result) -> shoplists.addAll(found));
        MainScreens.settle();
        assertEquals(3, subscriptions.size());
        assertEquals("Pending", subscriptions.get(0).getState());
        assertEquals(1, lives.size());
        assertEquals("Pending", lives.get(0).getState());
        assertEquals(3, shoplists.size());
        for (SubcourseShopListItem item : shoplists) {
            assertEquals("Confirmed", item.getState());
        }
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_cart_layout_shopping_pg).getVisibility());
        assertFalse(checkout.isClickable());

        Dialog invoice = ShadowDialog.getLatestDialog();
        assertEquals(new SimpleDateFormat("dd.MM.yy").format(new Date()), text(invoice.getWindow().getDecorView(), R.id.date_tv_invoice_dialog));
        assertEquals("user-cart", text(invoice.getWindow().getDecorView(), R.id.invoice_id_tv_invoice_dialog));
        assertEquals("Sara", text(invoice.getWindow().getDecorView(), R.id.username_tv_invoice_dialog));
        assertEquals("+201011111111", text(invoice.getWindow().getDecorView(), R.id.userphone_tv_invoice_dialog));
        // The total is 150 + 150 + 250 from the subcourses plus 200 from the live item, which
        // makes 750.
        assertEquals("750 EGP ", text(invoice.getWindow().getDecorView(), R.id.total_price_tv_invoice_dialog));

        // The invoice keeps its rows after the cart's lists are cleared.
        assertEquals(2, ((RecyclerView) invoice.findViewById(R.id.subscription_list_rv_invoice_dialog)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) invoice.findViewById(R.id.live_subscription_rv_invoice_dialog)).getAdapter().getItemCount());
        // The screenshot button must save a non-empty JPEG in the "Edu_Live" folder of the app's
        // external files dir, then open it with an image ACTION_VIEW intent.
        invoice.findViewById(R.id.screenshot_btn_invoice_dialog).performClick();
        Intent viewer = MainScreens.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
        File saved = new File(viewer.getData().getPath());
        assertEquals(new File(activity.getExternalFilesDir(null), "Edu_Live"), saved.getParentFile());
        assertTrue(saved.getName().endsWith("_EDU_LIVE_RECIEPT.jpg") && saved.length() > 0);
    }

    @Test
    public void removingACourseDeletesAllItsItemsAndAnEmptyCartDisablesCheckout() throws Exception {
        MainActivity activity = MainScreens.startMain(MainScreens.storedUser("user-remove", MainScreens.GRADE_1));
        inCart("user-remove", "course-math-1", "sub-math-algebra", "teacher-ahmed", "150");
        inCart("user-remove", "course-math-1", "sub-math-geometry", "teacher-ahmed", "150");
        liveInCart("user-remove");
        View cart = cart(activity);

        // The first row stands for course-math-1. Both of that course's stored items must be
        // deleted, leaving none. Checkout stays clickable because the live item is still there.
        list(cart, R.id.questions_recycler_view_faq_pg).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.remove_item_btn_checkout_pg).performClick();
        MainScreens.settle();
        List<SubcourseShopListItem> left = new ArrayList<>();
        SubcourseShopListManager.getUserShoplistItems("user-remove", (found, result) -> left.addAll(found));
        MainScreens.settle();
        assertTrue(left.isEmpty());
        assertEquals(0, list(cart, R.id.questions_recycler_view_faq_pg).getAdapter().getItemCount());
        assertTrue(cart.findViewById(R.id.proceed_to_checkout_btn_shopping_cart).isClickable());

        // Removing the last live item empties the cart, so the empty layout shows and checkout
        // stops being clickable.
        list(cart, R.id.live_shoplists_recyler_view).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.remove_im_live_shoplitst_item).performClick();
        MainScreens.settle();
        assertEquals(0, list(cart, R.id.live_shoplists_recyler_view).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_cart_layout_shopping_pg).getVisibility());
        assertFalse(cart.findViewById(R.id.proceed_to_checkout_btn_shopping_cart).isClickable());
        // The removal snackbars time out, so the app-wide snackbar queue is free for the next screen.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void checkoutAfterARemovalConfirmsEveryItemLeft() throws Exception {
        MainActivity activity = MainScreens.startMain(MainScreens.storedUser("user-remove-pay", MainScreens.GRADE_1));
        // The cart holds two subcourse items in different courses and two identical live items.
        // One row of each list is removed, and only the one item left in each list must become
        // "Confirmed". Removing a live row takes away a single entry, unlike a course row.
        inCart("user-remove-pay", "course-math-1", "sub-math-algebra", "teacher-ahmed", "150");
        inCart("user-remove-pay", "course-chemistry-1", "sub-chemistry-atoms", "teacher-mona", "250");
        liveInCart("user-remove-pay");
        liveInCart("user-remove-pay");
        View cart = cart(activity);
        list(cart, R.id.questions_recycler_view_faq_pg).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.remove_item_btn_checkout_pg).performClick();
        MainScreens.settle();
        list(cart, R.id.live_shoplists_recyler_view).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.remove_im_live_shoplitst_item).performClick();
        MainScreens.settle();

        cart.findViewById(R.id.proceed_to_checkout_btn_shopping_cart).performClick();
        answerConfirmation(DialogInterface.BUTTON_POSITIVE);

        List<SubcourseShopListItem> shoplists = new ArrayList<>();
        SubcourseShopListManager.getUserShoplistItems("user-remove-pay", (found, result) -> shoplists.addAll(found));
        List<LiveShopListItem> lives = new ArrayList<>();
        LiveShoplistManager.getUserLiveShoplistItems("user-remove-pay", (found, state) -> lives.addAll(found));
        MainScreens.settle();
        assertEquals(1, shoplists.size());
        assertEquals("Confirmed", shoplists.get(0).getState());
        assertEquals(1, lives.size());
        assertEquals("Confirmed", lives.get(0).getState());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_cart_layout_shopping_pg).getVisibility());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }
}
