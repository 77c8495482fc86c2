/*
 * Binds attachment_item_layout, a ConstraintLayout with a text view and a pin image. inflate
 * builds the tree and hands its root to bind. bind finds both children by id and throws, naming
 * the first absent one, so a returned binding always holds two non-null views.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;

public final class AttachmentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentTextListItemTv;

  @NonNull
  public final ImageView pinImageviewAttachmentItem;

  /**
   * Private, so bind is the only caller, and it passes views already checked for null.
   */
  private AttachmentItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentTextListItemTv,
      @NonNull ImageView pinImageviewAttachmentItem) {
    this.rootView = rootView;
    this.attachmentTextListItemTv = attachmentTextListItemTv;
    this.pinImageviewAttachmentItem = pinImageviewAttachmentItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. Attaching by hand afterwards keeps
    // the returned view the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.attachment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first failure. If both children are absent, only
    // attachment_text_list_item_tv is reported, because id is set before each lookup.
    missingId: {
      id = R.id.attachment_text_list_item_tv;
      TextView attachmentTextListItemTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTextListItemTv == null) {
        break missingId;
      }

      id = R.id.pin_imageview_attachment_item;
      ImageView pinImageviewAttachmentItem = ViewBindings.findChildViewById(rootView, id);
      if (pinImageviewAttachmentItem == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so an absent child is reported before a wrong
      // root type would throw ClassCastException.
      return new AttachmentItemLayoutBinding((ConstraintLayout) rootView, attachmentTextListItemTv,
          pinImageviewAttachmentItem);
    }
    // Turns the failing numeric id into its resource name, so the thrown message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
