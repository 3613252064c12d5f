/*
 * Handles the cancel button of the switch dialog on the brush little screen. It dismisses the
 * dialog and clears the visible flag on every bean. It then sets the flag only on the bean at
 * currentPosition and refreshes the adapter, which restores the earlier selection.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

import com.quatavo.sdk.bean.BrushLittleBean;

import java.util.Iterator;

final class CancelSwitchListener implements DialogInterface.OnClickListener {
    private AGPersonalCenterBrushLittleActivity brushLittleActivity;

    CancelSwitchListener(AGPersonalCenterBrushLittleActivity brushLittleActivity) {
        this.brushLittleActivity = brushLittleActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        for (Iterator iterator = this.brushLittleActivity.visibleBeans.iterator(); iterator.hasNext();) {
            BrushLittleBean visible = (BrushLittleBean) iterator.next();
            visible.setVisible(false);
        }
        this.brushLittleActivity.visibleBeans.get(this.brushLittleActivity.currentPosition).setVisible(true);
        this.brushLittleActivity.adapter.setBrushList(this.brushLittleActivity.visibleBeans);
        this.brushLittleActivity.adapter.notifyDataSetChanged();
    }
}
