/*
 * Shows a bottom action sheet that offers to open an app on a paired room or on this device, and
 * reports the tap through a listener. showOpenZappSheet puts the transfer flag and an optional
 * room name into the fragment arguments, attaches the listener and shows the sheet under a fixed
 * tag. initDataSet creates the adapter and fills it through setData, which builds the rows from
 * those arguments. onActionClick turns the tapped row's action code into an integer for the
 * listener, and dismissOpenZappSheet removes the sheet by the same tag.
 */
package com.belrozo.videobox.zr;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.fragment.ZmBaseClientActionSheet;

import java.util.ArrayList;
import java.util.List;

import us.zoom.module.api.zr.IZmZRService;
import us.zoom.uicommon.adapter.ZmZRActionSheetAdapter;
import us.zoom.uicommon.fragment.ZmBaseActionSheet;
import us.zoom.uicommon.model.ActionSheetItem;
import us.zoom.uicommon.model.BaseActionSheetItem;
import us.zoom.videomeetings.R;

public class ZmZROpenZappActionSheet extends ZmBaseClientActionSheet {
  /**
   * Used as the fragment tag both when showing and when dismissing, so the two static helpers must
   * keep using the same value.
   */
  private static final String TAG = "ZmZROpenZappActionSheet" ;
  private static final String KEY_ZOOM_NAME = "zr_zoom_name" ;
  private static final String KEY_SUPPORT_TRANSFER = "support_transfer" ;
  /**
   * Re-read from the arguments on every setData call and stays false when there are no arguments,
   * which gives the disabled room row.
   */
  private boolean supportTransfer = false;
  /**
   * Kept only in this field and not in the arguments, so a sheet recreated through the no-arg
   * constructor has a null listener and taps produce no callback.
   */
  private IZmZRService.OnItemSelectedListener onItemSelectedListener;


  /**
   * The fragment framework recreates the sheet through this constructor, so every input except the
   * listener has to travel in the arguments bundle.
   */
  public ZmZROpenZappActionSheet() {
  }

  public static void showOpenZappSheet(FragmentManager fragmentManager, boolean supportTransfer, String zoomName, IZmZRService.OnItemSelectedListener listener) {
    // Nothing is created or shown when the base shouldShow check fails for this tag.
    if (ZmBaseActionSheet.shouldShow(fragmentManager, TAG, null)) {
      ZmZROpenZappActionSheet sheet = new ZmZROpenZappActionSheet();
      Bundle bundle = new Bundle();
      bundle.putBoolean(KEY_SUPPORT_TRANSFER, supportTransfer);
      // A null or empty name is not stored, so setData reads back "" and uses the generic room
      // text.
      if (!TextUtils.isEmpty(zoomName)) {
        bundle.putString(KEY_ZOOM_NAME, zoomName);
      }
      sheet.setOnItemSelectedListener(listener);
      sheet.setArguments(bundle);
      // showNow commits at once, so the sheet is attached before this method returns.
      sheet.showNow(fragmentManager, TAG);
    }
  }

  @Override
  public RecyclerView.ItemDecoration getItemDecoration(@NonNull Context ctx) {
    DividerItemDecoration divider = new DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL);
    divider.setDrawable(getResources().getDrawable(R.drawable.zm_divider_large_line_decoration));
    return divider;
  }

  @Override
  protected void initDataSet() {
    Context mContext = getContext();
    // Without a context the adapter stays null, and setData then returns early without building
    // any rows.
    if (mContext == null) {
      return;
    }
    this.mMenuAdapter = new ZmZRActionSheetAdapter<>(mContext);
    setData(mContext);
  }

  @Override
  public boolean onActionClick(Object item) {
    if (!(item instanceof ActionSheetItem)) {
      return false;
    }
    // Action 122 calls the listener with 1 and action 123 calls it with 0. Any other code gives no
    // callback. The method returns true for every ActionSheetItem and false only when the item is
    // not one.
    int action = ((ActionSheetItem) item).getAction();
    // 122: open on this device, 123: open on the room
    if (action == 122) {
      if (onItemSelectedListener != null) {
        onItemSelectedListener.onItemSelected(1);
      }
    } else if (action == 123) {
      if (onItemSelectedListener != null) {
        onItemSelectedListener.onItemSelected(0);
      }
    }
    return true;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public void setOnItemSelectedListener(IZmZRService.OnItemSelectedListener listener) {
    this.onItemSelectedListener = listener;
  }

  @Override
  protected int onGetlayout() {
    return R.layout.zm_pair_zr_open_zapp_action_sheet;
  }

  /**
   * Builds the room row first and the device row last. With supportTransfer true and name "Room
   * A", the rows are the named room text (action 123) and then the device text (action 122). With
   * supportTransfer false, the room row is a greyed, disabled item that still carries action 123.
   */
  @Override
  protected void setData(Context ctx) {
    if (this.mMenuAdapter == null) {
      return;
    }
    String zoomName = null;
    Bundle arguments = getArguments();
    if (arguments != null) {
      supportTransfer = arguments.getBoolean(KEY_SUPPORT_TRANSFER, false);
      // The default "" covers the case where showOpenZappSheet left the key out for an empty name.
      zoomName = arguments.getString(KEY_ZOOM_NAME, "");
    }
    List<BaseActionSheetItem> dataList = new ArrayList<>();
    if (supportTransfer) {
      if (TextUtils.isEmpty(zoomName)) {
        dataList.add(new ActionSheetItem(ctx.getString(R.string.zm_zr_open_zoom_app_on_zr_438588)
                , 123, 0));
      } else {
        dataList.add(new ActionSheetItem(ctx.getString(R.string.zm_zr_open_zoom_app_on_zr_name_438588, zoomName)
                , 123, 0));
      }
    } else {
      // Stays 0 when there is no context, which is the same colour value the enabled rows pass.
      int textColor = 0;
      if (getContext() != null) {
        textColor = getContext().getColor(R.color.zm_highlight_disabled);
      }
      ActionSheetItem item = new ActionSheetItem(ctx.getString(R.string.zm_zr_zoom_room_not_support_438588),
              123, textColor);
      if (TextUtils.isEmpty(zoomName)) {
        dataList.add(item);
      } else {
        // The description joins the name, a space and the not-supported text, for example "Room A
        // " followed by that string.
        item.setDescription(zoomName + " " + ctx.getString(R.string.zm_zr_open_zoom_app_not_support_438588));
        dataList.add(item);
      }
      // The list holds this same object, so disabling it after adding it still affects the shown
      // row.
      item.setDisabled(true);
    }
    // The device row is added in every case, whether or not transfer is supported.
    dataList.add(new ActionSheetItem(ctx.getString(R.string.zm_zr_open_zoom_app_on_this_device_438588),
            122, 0));
    if (this.mMenuAdapter != null) {
      this.mMenuAdapter.setData(dataList);
    }
  }

  public static boolean dismissOpenZappSheet(@NonNull FragmentManager fragmentManager) {
    // Returns whatever the base dismiss reports for this tag.
    return ZmBaseActionSheet.dismiss(fragmentManager, TAG);
  }


}
