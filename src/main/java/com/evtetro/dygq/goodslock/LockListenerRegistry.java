/*
 * Final class with one static method that accepts a GoodsLockHelper.LockStatesCallback.
 */
package com.evtetro.dygq.goodslock;

public final class LockListenerRegistry {

    public static void setLockListener(GoodsLockHelper.LockStatesCallback callback) {
    }

}
