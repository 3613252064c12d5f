/*
 * Runnable that asks the host to invalidate the target view group when it runs. Both are fixed at
 * construction.
 */
package com.quatavo.sdk.view;

final class InvalidateTask implements Runnable {
    private final RedPacketViewGroup target; //目标
    private RedPacketViewGroup host;
    InvalidateTask(RedPacketViewGroup host, RedPacketViewGroup target) {
    	this.host = host;
        this.target = target;
    }

    @Override
    public final void run() {
        host.invalidateView(target);
    }
}
