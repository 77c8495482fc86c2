/*
 * Binds class_spinner_item, a ConstraintLayout wrapping one required text view. inflate builds the
 * tree and passes its root to bind. bind returns a binding holding that text view, or throws
 * naming its id when the view is absent.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;

public final class ClassSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classYearTvSpinnerItem;

  private ClassSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classYearTvSpinnerItem) {
    this.rootView = rootView;
    this.classYearTvSpinnerItem = classYearTvSpinnerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. Attaching separately means bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.class_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassSpinnerItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The single lookup means a break can only leave id set to class_year_tv_spinner_item.
    missingId: {
      id = R.id.class_year_tv_spinner_item;
      TextView classYearTvSpinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (classYearTvSpinnerItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the text view is found, so a wrong root
      // type throws ClassCastException here.
      return new ClassSpinnerItemBinding((ConstraintLayout) rootView, classYearTvSpinnerItem);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
