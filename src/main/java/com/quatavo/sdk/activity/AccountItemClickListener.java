/*
 * Handles a tap on a row in the personal-center sub-account list. It marks only the tapped entry
 * with setVisible(true), pushes the list back into the adapter, and records the choice on the
 * owning activity before calling its onPermissionReady.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quatavo.sdk.bean.BrushLittleBean;

import java.util.Iterator;

final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    private AGPersonalCenterBrushLittleActivity activity;

    AccountItemClickListener(AGPersonalCenterBrushLittleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // A tap on the row at currentPosition is ignored, so no flags are reset. Only
        // selectedPosition changes here, never currentPosition.
        if (i != this.activity.currentPosition) {
            Iterator it = this.activity.accountBeans.iterator();
            while (it.hasNext()) {
                ((BrushLittleBean) it.next()).setVisible(false);
            }
            this.activity.accountBeans.get(i).setVisible(true);
            this.activity.adapter.setBrushList(this.activity.accountBeans);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.selectedPosition = i;
            this.activity.onPermissionReady();
        }
    }
}
