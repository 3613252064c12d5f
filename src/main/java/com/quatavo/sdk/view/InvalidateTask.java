package com.quatavo.sdk.view;

final class InvalidateTask implements Runnable {
    private final RedPacketViewGroup target; //目标
    private RedPacketViewGroup host;
    InvalidateTask(RedPacketViewGroup param, RedPacketViewGroup paramHostess) {
    	this.host = param;
        target = paramHostess;
    }

    @Override
    public final void run() {
        host.invalidateView(target);
    }
}
