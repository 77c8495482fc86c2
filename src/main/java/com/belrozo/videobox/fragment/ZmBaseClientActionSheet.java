/*
 * An action sheet whose rows come from an adapter the subclass fills: the subclass names the
 * layout, creates the adapter and its data in initDataSet, and answers taps in onActionClick; a
 * tap the subclass handles closes the sheet, and so does the cancel button.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.uicommon.adapter.ZmZRActionSheetAdapter;
import us.zoom.uicommon.fragment.ZmBaseActionSheet;
import us.zoom.uicommon.model.BaseActionSheetItem;
import us.zoom.videomeetings.R;

public abstract class ZmBaseClientActionSheet extends ZmBaseActionSheet implements View.OnClickListener {

    protected ZmZRActionSheetAdapter<BaseActionSheetItem> mMenuAdapter;

    protected abstract int onGetlayout();

    protected abstract void initDataSet();

    protected abstract void setData(Context ctx);

    public abstract boolean onActionClick(Object item);

    public abstract RecyclerView.ItemDecoration getItemDecoration(@NonNull Context ctx);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(onGetlayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDataSet();
        RecyclerView menuList = view.findViewById(R.id.menuList);
        menuList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        menuList.addItemDecoration(getItemDecoration(view.getContext()));
        if (mMenuAdapter != null) {
            mMenuAdapter.setOnItemClickListener(item -> {
                if (onActionClick(item)) {
                    dismiss();
                }
            });
            menuList.setAdapter(mMenuAdapter);
        }
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            dismiss();
        }
    }
}
