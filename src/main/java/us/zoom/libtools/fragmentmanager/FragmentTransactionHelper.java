/* Runs the given operations in one fragment transaction of the manager and commits it. */
package us.zoom.libtools.fragmentmanager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.function.Consumer;

public class FragmentTransactionHelper {
    private final FragmentManager fragmentManager;

    public FragmentTransactionHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void runTransaction(Consumer<FragmentTransaction> operations) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        operations.accept(transaction);
        transaction.commit();
    }
}
