/*
 * Drives a metronome screen. In onStart it starts and binds a MetronomeService, and once
 * onServiceConnected delivers the service, it copies the service's beats per bar, note index and
 * tempo into the display and control views. Input from the control views, the beat/note picker,
 * and the sound and countdown dialogs flows through listener objects into setter calls on the
 * service, mostly guarded by isServiceReady. The service calls back through MetronomeListener to
 * highlight the current beat, toggle the play button and tick the countdown text. onExit and
 * onDestroy stop playback, unbind and stop the service.
 */
package com.evtetro.dygq.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.dialog.BeatCountDownDialog;
import com.evtetro.dygq.dialog.BeatSoundDialog;
import com.evtetro.dygq.module.beat.MetronomeService;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.blur.BlurImageLoader;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.self.beat.CandSView;
import com.evtetro.dygq.ui.self.beat.ControlView;
import com.evtetro.dygq.ui.self.beat.ControlbnView;
import com.evtetro.dygq.ui.self.beat.ShowView;

import java.text.DecimalFormat;

public class BeatActivity extends ImmesionTransActivity implements ServiceConnection, MetronomeService.MetronomeListener {

    private ShowView showView;
    private CandSView candSView;
    private ControlbnView controlbnView;
    private ControlView speedControl;

    private RelativeLayout helperView;
    private ImageView helperClose;

    // ----- 默认声音 -----
    private String soundKey = "jpq";

    /**
     * Created in onCreate before initViews, because initViews reads the saved sound key from it;
     * swapping that order would hit a null store.
     */
    private SettingsStore beatSettings;

    // ----- 服务相关 -----
    private MetronomeService metronomeService;
    /**
     * True from onServiceConnected until onServiceDisconnected or unbindMetronome; isServiceReady
     * pairs it with a non-null service reference.
     */
    private boolean serviceBound;

    // ----- 节拍声音选择区 -----
    private View setSoundBtn;
    private BeatSoundDialog soundDialog;
    private ImageView currentSoundIcon;

    /**
     * Applies a picker result to both views at once. The views change even before the binding
     * completes, while the service only receives the values once isServiceReady holds.
     */
    ControlbnView.OnChooseListener chooseListener = new ControlbnView.OnChooseListener() {
        @Override
        public void onChoose(int beat, int note) {
            hideControlbn();
            showView.setBeat(beat);
            showView.setNoteIndex(note);

            candSView.setBeat(beat);
            candSView.setNoteIndex(note);

            if (isServiceReady()) {
                metronomeService.setBeatsPerBar(beat);
                metronomeService.setNoteIndex(note);
            }
        }
    };

    private void hideControlbn() {
        controlbnView.setVisibility(View.GONE);
    }

    private void initViews() {
        LinearLayout topbar = findViewById(R.id.topbar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // Pushes the top bar down by the status bar height so it is not drawn underneath the
        // status bar.
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        topbar.requestLayout();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleHelper();
            }
        });


        showView = findViewById(R.id.show);
        controlbnView = findViewById(R.id.cnb);
        candSView = findViewById(R.id.cands);
        speedControl = findViewById(R.id.speedControl);
        helperView = findViewById(R.id.helper_view);
        helperClose = findViewById(R.id.helper_close);

        // The listener fields are set by field initializers, which run when the instance is
        // constructed and so before onCreate; they are already non-null here even though they are
        // declared further down.
        controlbnView.setOnChooseListener(chooseListener);
        candSView.setControlListener(candSListener);
        speedControl.setControlListener(controlListener);
        helperClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helperView.setVisibility(View.GONE);
            }
        });

        // ===== 设置声音按钮 =====
        setSoundBtn = findViewById(R.id.set_sound_btn);
        setCountDownBtn = findViewById(R.id.set_count_down_btn);
        closeCountDownBtn = findViewById(R.id.close_count_down);
        countDownLayout = findViewById(R.id.count_down_layout);
        currentSoundIcon = findViewById(R.id.current_sound_icon);
        countDownText = findViewById(R.id.count_down_text);


        // The stored key replaces the default "jpq" only when CommonUtil accepts it as valid. A
        // key matching none of the four cases below leaves the icon the layout set.
        if (CommonUtil.isValidString(beatSettings.getBeatSoundKey())) {
            // 有保存的声音 key 时读取
            soundKey = beatSettings.getBeatSoundKey();
        }

        // 根据当前声音设置图标
        switch (soundKey) {
            case "my":
                currentSoundIcon.setImageResource(R.drawable.shengyin_muyusheng);
                break;
            case "dzy":
                currentSoundIcon.setImageResource(R.drawable.shengyin_dianziyin);
                break;
            case "jpq":
                currentSoundIcon.setImageResource(R.drawable.shengyin_jiepaiqi);
                break;
            case "zwrs":
                currentSoundIcon.setImageResource(R.drawable.shengyin_zhongwenrensheng);
                break;
        }
        // A selection updates the cached key and the icon, then pushes the key to the service. A
        // null key is ignored entirely.
        soundDialog = new BeatSoundDialog(context, new BeatSoundDialog.SoundSelectListener() {
            @Override
            public void onSelected(String key) {
                soundKey = key;
                if (soundKey != null) {
                    switch (soundKey) {
                        case "my":
                            currentSoundIcon.setImageResource(R.drawable.shengyin_muyusheng);
                            break;
                        case "dzy":
                            currentSoundIcon.setImageResource(R.drawable.shengyin_dianziyin);
                            break;
                        case "jpq":
                            currentSoundIcon.setImageResource(R.drawable.shengyin_jiepaiqi);
                            break;
                        case "zwrs":
                            currentSoundIcon.setImageResource(R.drawable.shengyin_zhongwenrensheng);
                            break;
                    }
                    // 立即应用到服务
                    metronomeService.setSoundKey(key);

                }
            }
        });
        // Converts the chosen minutes to seconds: for example, 5 becomes 300, which shows as
        // "05:00". It then reveals the countdown bar and hands the seconds to the service. Zero or
        // negative values do nothing.
        countDownDialog = new BeatCountDownDialog(
                context,
                new BeatCountDownDialog.TimeSetListener() {
                    @Override
                    public void onSet(int minutes) {
                        if (minutes > 0) {
                            int seconds = minutes * 60;
                            showCountDown(seconds);
                            countDownLayout.setVisibility(View.VISIBLE);
                            // 通知服务开启倒计时
                            metronomeService.setCountdownTime(seconds);
                        }
                    }
                });

        View fg_yin_xiao = findViewById(R.id.btn_fg_yin_xiao);
        View fg_dao_ji_shi = findViewById(R.id.btn_fg_dao_ji_shi);
        // Shows the overlay view as a pressed state while a finger is down. The dialog opens only
        // if the finger is released inside the button, so pressing, dragging off and releasing
        // cancels it.
        setSoundBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下时显示按压效果
                        fg_yin_xiao.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 松开时隐藏按压效果，未移出按钮时弹出选择框
                        fg_yin_xiao.setVisibility(View.GONE);
                        if (!isOutsideView(event, setSoundBtn)) {
                            // 弹出音效选择
                            soundDialog.showWithSound(soundKey);
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isOutsideView(event, setSoundBtn)) {
                            fg_yin_xiao.setVisibility(View.GONE);
                        }
                        break;
                }
                // Consuming ACTION_DOWN is what makes Android deliver the later MOVE and UP events
                // of the same gesture; returning false would lose the release handling.
                return true;
            }
        });
        // Uses the same press-overlay and release-inside pattern as the sound button, but opens
        // the countdown picker.
        setCountDownBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下时显示按压效果
                        fg_dao_ji_shi.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 松开时隐藏按压效果，未移出按钮时弹出选择框
                        fg_dao_ji_shi.setVisibility(View.GONE);
                        if (!isOutsideView(event, setCountDownBtn)) {
                            // 弹出倒计时选择器
                            countDownDialog.show();
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isOutsideView(event, setCountDownBtn)) {
                            fg_dao_ji_shi.setVisibility(View.GONE);
                        }
                        break;
                }
                return true;
            }
        });


        // Clears and hides the countdown display, then ends both the service's countdown and the
        // playback itself.
        closeCountDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownText.setText("");
                countDownLayout.setVisibility(View.GONE);
                metronomeService.stopCountdown();
                metronomeService.stop();
            }
        });

        // 帮助区
        final View rootView = findViewById(R.id.root_view);
        final ImageView helpBg = findViewById(R.id.help_bg);
        final BlurImageLoader blurImageLoader = new BlurImageLoader(context, helpBg, 8, 2);
        // Posting defers the snapshot until after layout, when the root has real dimensions;
        // Bitmap.createBitmap rejects a zero width or height. The whole screen is drawn into the
        // bitmap and blurred into the help background.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);
                blurImageLoader.blurBitmap(bitmap);
            }
        });

    }

    private boolean isServiceReady() {
        return serviceBound && metronomeService != null;
    }

    /**
     * Each plus or minus callback carries the new value already computed by the view. That value
     * is forwarded to the service and the display only when the service is ready.
     */
    CandSView.ControlListener candSListener = new CandSView.ControlListener() {
        @Override
        public void onNoteMinus(int note) {

            if (isServiceReady()) {
                metronomeService.setNoteIndex(note);
                showView.setNoteIndex(note);
            }
        }

        @Override
        public void onNotePlus(int note) {
            if (isServiceReady()) {
                metronomeService.setNoteIndex(note);
                showView.setNoteIndex(note);
            }
        }

        @Override
        public void onBeatMinus(int beat) {
            if (isServiceReady()) {
                metronomeService.setBeatsPerBar(beat);
                showView.setBeat(beat);
            }
        }

        @Override
        public void onBeatPlus(int beat) {
            if (isServiceReady()) {
                metronomeService.setBeatsPerBar(beat);
                showView.setBeat(beat);
            }
        }

        @Override
        public void onChoose(int beat, int note) {
            if (controlbnView.getVisibility() == View.VISIBLE) {
                hideControlbn();
            } else {
                // Seeds the picker from the service's live values so it opens on the current
                // setting rather than on stale view state.
                controlbnView.setBN(metronomeService.getBeatsPerBar(), metronomeService.getNoteIndex());
                controlbnView.setVisibility(View.VISIBLE);
            }
        }
    };

    ControlView.ControlListener controlListener = new ControlView.ControlListener() {
        @Override
        public void onRorate(float delta) {
            // Integer division truncates toward zero, so small turns are dropped. Examples: a
            // delta of 20 gives +3 bpm, 5 gives 0, and -13 gives -2. The result is clamped to
            // 10..208, so 206 + 3 becomes 208.
            int deltaSpeed = (int) (delta / 6.0f);
            if (isServiceReady()) {
                int newSpeed = metronomeService.getBpm() + deltaSpeed;
                if (newSpeed > 208) newSpeed = 208;
                else if (newSpeed < 10) newSpeed = 10;
                showView.setSpeed(newSpeed);
                metronomeService.setBpm(newSpeed);
            }
        }

        @Override
        public void onplay() {
            // Only starts when idle. The play button's state is not changed here; it follows the
            // service's onStart2 callback.
            if (isServiceReady() && !metronomeService.isPlaying()) {
                metronomeService.start();
            }
        }

        @Override
        public void onPause() {
            if (isServiceReady() && metronomeService.isPlaying()) {
                metronomeService.stop();
            }
        }

        @Override
        public void onMinus() {
            if (isServiceReady()) {
                // Only the lower bound of 10 is checked, since this path only decreases the tempo;
                // onPlus checks the upper bound of 208 instead.
                int newSpeed = metronomeService.getBpm() - 1;
                if (newSpeed < 10) newSpeed = 10;
                showView.setSpeed(newSpeed);
                metronomeService.setBpm(newSpeed);
            }
        }

        @Override
        public void onPlus() {
            if (isServiceReady()) {
                int newSpeed = metronomeService.getBpm() + 1;
                if (newSpeed > 208) newSpeed = 208;
                showView.setSpeed(newSpeed);
                metronomeService.setBpm(newSpeed);
            }
        }
    };


    // 判断触摸点是否落在节拍选择区域或显示区域内
    private boolean isTouchInViews(float x, float y) {
        // Builds two rectangles in window coordinates. The first is the beat/note strip, centred
        // horizontally with the width of the bg_beat_note bitmap and placed directly below
        // showView. The second is showView itself. Both start below the top offset, which is the
        // p45 dimension plus the status bar height on API 21 and later. For example, a 1080 px
        // screen with a 600 px bitmap gives x from 240 to 840.
        int screenWidth = DisplayUtils.getScreenWidth(this);
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bg_beat_note);
        Bitmap bitmap = drawable.getBitmap();
        int bmwidth = bitmap.getWidth();
        int sm = (screenWidth / 2) - (bmwidth / 2);
        int lg = (screenWidth / 2) + (bmwidth / 2);
        int beatNote_y = (int) ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getStatusBarHeight() : 0) + getResources().getDimension(R.dimen.p45) + showView.getHeight());
        int beatNote_h = beatNote_y + candSView.getHeight();

        int sm1 = (screenWidth / 2) - (showView.getWidth() / 2);
        int lg1 = (screenWidth / 2) + (showView.getWidth() / 2);
        int show_y = (int) ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getStatusBarHeight() : 0) + getResources().getDimension(R.dimen.p45));
        int show_h = show_y + showView.getHeight();
        if ((x >= sm && x <= lg && y >= beatNote_y && y <= beatNote_h) || (x >= sm1 && x <= lg1 && y >= show_y && y <= show_h))
            return true;

        return false;
    }

    @Override
    public void onExit() {
        // Releases the service here as well as in onDestroy. The readiness guard in
        // unbindMetronome turns the second call into a no-op.
        super.onExit();
        unbindMetronome();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Every touch event outside both regions hides the picker. The event is still dispatched
        // normally, so the touched control also receives it.
        if (!isTouchInViews(ev.getX(), ev.getY())) {
            hideControlbn();
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBeat2(boolean isMainBeat, int beatNumber) {
        // Called by the service on each tick to highlight the beat now sounding.
        showView.setCbeat(beatNumber);
    }

    @Override
    public void onStop2() {
        // Keeps the play button in step with the service when playback stops, including a stop
        // triggered from outside this screen.
        speedControl.setPlay(false);
    }


    @Override
    public void onStart2() {
        speedControl.setPlay(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beat);
        beatSettings = new SettingsStore(context);

        initViews();
        pageName = "节拍器";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindMetronome();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

        // The cast works only for the in-process LocalBinder. Registering as listener before
        // refreshing means no later beat callback is missed.
        metronomeService = ((MetronomeService.LocalBinder) service).getService();
        metronomeService.setListener(this);
        serviceBound = true;
        // 刷新界面
        showView.setBeat(metronomeService.getBeatsPerBar());
        showView.setNoteIndex(metronomeService.getNoteIndex());
        showView.setSpeed(metronomeService.getBpm());
        controlbnView.setBN(metronomeService.getBeatsPerBar(), metronomeService.getNoteIndex());
        candSView.setNoteIndex(metronomeService.getNoteIndex());
        candSView.setBeat(metronomeService.getBeatsPerBar());

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only clears the flag, which is enough for isServiceReady to block further calls; the
        // service reference itself is kept.
        serviceBound = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The service is both started and bound, so a started service stays alive beyond the
        // binding. From Android 8.0 it must be started with startForegroundService, and the extra
        // tells the service which mode was used.
        Intent intent = new Intent(this, MetronomeService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("isForeground", true);
            startForegroundService(intent);// Android 8.0 后台启动前台服务,在onStartCommand()中必须调用 startForeground()
        } else {
            intent.putExtra("isForeground", false);
            startService(intent);
        }
        bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    /**
     * The order is: stop playback, unbind, then stopSelf. stopSelf is needed because a started
     * service does not end when its last client unbinds. Nulling the reference makes later calls
     * skip the block.
     */
    private void unbindMetronome() {
        if (isServiceReady()) {
            metronomeService.stop();
            unbindService(this);
            metronomeService.stopSelf();
            serviceBound = false;
            metronomeService = null;
        }
    }

    // ======================= 倒计时部分 =======================
    private View setCountDownBtn;
    private View closeCountDownBtn;
    private TextView countDownText;
    private View countDownLayout;
    private BeatCountDownDialog countDownDialog;

    /**
     * Splits seconds into minutes and seconds, for example 125 into "02:05". The text is posted
     * with runOnUiThread so service ticks from another thread reach the views. A value of 0 hides
     * the countdown bar.
     */
    private void showCountDown(final int sec) {
        final int min = sec / 60;
        final int secs = sec % 60;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countDownText.setText(timeFormat.format(min) + ":" + timeFormat.format(secs));
                if (sec == 0) {
                    countDownLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The "00" pattern zero-pads to two digits without truncating, so 6000 seconds prints as
     * "100:00".
     */
    private static final DecimalFormat timeFormat = new DecimalFormat("00");

    private void toggleHelper() {
        // Toggles the overlay opened by the help button; the close icon inside it only hides it.
        if (helperView.getVisibility() == View.VISIBLE) {

            helperView.setVisibility(View.GONE);
        } else {
            helperView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCountdownTick(int remainingSeconds) {
        // Routes each service tick through showCountDown, which also hides the bar when it reaches
        // zero.
        showCountDown(remainingSeconds);
    }

    private boolean isOutsideView(MotionEvent event, View view) {
        // The event coordinates are relative to the touched view, so they are compared against
        // 0..width and 0..height; points exactly on an edge count as inside.
        int x = (int) event.getX();
        int y = (int) event.getY();
        int width = view.getWidth();
        int height = view.getHeight();
        return x < 0 || x > width || y < 0 || y > height;
    }

    /**
     * Convenience launcher that builds the explicit intent for this screen from any caller's
     * context.
     */
    public static void start(Context c) {
        Intent intent = new Intent(c, BeatActivity.class);
        c.startActivity(intent);
    }
}
