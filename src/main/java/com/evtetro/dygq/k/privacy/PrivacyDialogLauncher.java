/*
 * Shows the privacy dialog when the stored settings report it has not been agreed to, otherwise
 * does nothing; no confirm listener is attached.
 */
package com.evtetro.dygq.k.privacy;

import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.prefs.SettingsStore;

public class PrivacyDialogLauncher {
    public static void launch(BaseActivity activity) {
        SettingsStore settingsStore = new SettingsStore(activity.getApplicationContext());
        if (!settingsStore.isPrivacyAgreed()) {
            PrivacyDialog privacyDialog = new PrivacyDialog(activity);
            privacyDialog.show();
        }
    }

}
