// Stand-in for notchlib (not served by Maven Central): the notch-screen types under their shortened names (callback and notch info).
package com.smarx.notchlib;

import android.graphics.Rect;

import java.util.List;

public interface b_2 {
    interface b_3 {
        void a(c_2 info);
    }

    class c_2 {
        public boolean a;
        public List<Rect> b;
    }
}
