// Stand-in for vivo push (needs the Funtouch push service, not rebuilt): state callback.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
