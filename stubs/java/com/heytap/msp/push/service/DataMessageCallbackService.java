// Stand-in for OPPO (HeyTap) push (needs the ColorOS push service, not rebuilt): service base; nothing is ever pushed.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
