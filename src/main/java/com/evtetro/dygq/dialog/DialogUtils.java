/*
 * Final static holder with a registration method that takes a PrivacyDialog agreement callback.
 */
package com.evtetro.dygq.dialog;

/**
 * Dialog的工具类
 */
public final class DialogUtils {
    public static void registerCallback(PrivacyDialog.AgreementCallback callback){

    }
}
