// Stand-in for the LAN casting SDK and the TV it casts to (this machine has no TV): finds the TVs on its LAN (none until one is attached), connects to one and plays the video cast to it, telling the page's Handler in arg1: 1 casting, 2 playing, 4 completed, 9 failed, 11 progress (obj: Duration and Position in seconds).
package cast;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MirrorTv {
    private static final List<MirrorTv> lan = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static MirrorTv connected;
    public final String name;
    private Handler listener;
    private long duration, position;
    private int session;

    public interface BrowseListener {
        void onFound(List<MirrorTv> tvs);
    }

    public MirrorTv(String name) {
        this.name = name;
    }

    /** A TV joins the LAN. */
    public static synchronized void attach(MirrorTv tv) {
        lan.add(tv);
    }

    public static synchronized void detachAll() {
        lan.clear();
        if (connected != null) connected.session++;
        connected = null;
    }

    public static void browse(BrowseListener l) {
        final List<MirrorTv> found;
        synchronized (MirrorTv.class) {
            found = new ArrayList<>(lan);
        }
        main.post(() -> l.onFound(found));
    }

    public static synchronized boolean connect(MirrorTv tv) {
        if (!lan.contains(tv)) return false;
        if (connected != null && connected != tv) connected.session++;
        connected = tv;
        return true;
    }

    public static synchronized MirrorTv connected() {
        return connected;
    }

    /** Casts url to the connected TV from positionSec; without a TV or a URL it reports failure. */
    public static void cast(String url, int positionSec, Handler l) {
        MirrorTv tv = connected();
        if (tv == null || url == null || url.isEmpty()) send(l, 9, null);
        else tv.play(url, positionSec, l);
    }

    public static void stop() {
        MirrorTv tv = connected();
        if (tv != null) tv.session++;
    }

    private void play(final String url, int positionSec, Handler l) {
        final int s = ++session;
        listener = l;
        position = Math.max(0, positionSec);
        send(l, 1, null);
        new Thread(() -> {
            long d = 0;
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(url, new HashMap<>());
                String v = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (v != null) d = Long.parseLong(v) / 1000;
            } catch (Throwable ignored) {
            } finally {
                try {
                    r.release();
                } catch (Throwable ignored) {
                }
            }
            final long seconds = d;
            main.post(() -> {
                if (s != session) return;
                duration = seconds;
                send(listener, 2, null);
                tick(s);
            });
        }).start();
    }

    private void tick(int s) {
        if (s != session) return;
        HashMap<String, Long> p = new HashMap<>();
        p.put("Duration", duration);
        p.put("Position", position);
        send(listener, 11, p);
        if (duration > 0 && position >= duration) {
            session++;
            send(listener, 4, null);
            return;
        }
        position++;
        main.postDelayed(() -> tick(s), 1000);
    }

    private static void send(Handler l, int state, Object obj) {
        if (l == null) return;
        Message m = l.obtainMessage();
        m.arg1 = state;
        m.obj = obj;
        l.sendMessage(m);
    }
}
