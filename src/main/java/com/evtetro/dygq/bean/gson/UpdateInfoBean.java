// Update-check answer as AppUpdater.parseUpdateInfo reads it; no field of it is read yet.
package com.evtetro.dygq.bean.gson;

/**
 * Has no members, so an instance carries no data of its own.
 */
public class UpdateInfoBean {
}
