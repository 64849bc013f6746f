/*
 * A toolbar view with back, title, share, tuner and beat icons, plus a full-screen beat popup for
 * editing speed, numerator and note value, sound, and a countdown in minutes. The host calls init
 * to store the activity and an OnBeatStatusListener, then calls setBean. setBean parses the speed
 * and the "n/d" signature, clamps them, and builds the popup, which the beat icon then opens.
 * Speed, numerator, sound and countdown edits are written into fields and reported through the
 * listener. Start and stop go through startBeat and stopBeat, which keep isBeat, start and both
 * icons in step. While the popup is shown, mainView is kept awake until the popup is dismissed.
 */
package com.evtetro.dygq.ui.self.topbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.IndexActivity;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.manager.ActivityStack;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.dialog.BeatCountDownDialog;
import com.evtetro.dygq.dialog.BeatSoundDialog;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.share.ShareHelper;
import com.lihang.ShadowLayout;

import java.text.DecimalFormat;

public class  ScoreTopbar  extends Topbar {
    /**
     * Shared two-digit formatter for the countdown text, e.g. 7 becomes "07" and 125 stays "125".
     * It is used only inside the Runnable that showCountdown posts to the UI thread.
     */
    private static final DecimalFormat df = new DecimalFormat("00");
    View backView;
    BaseActivity activity;
    /**
     * Set true by setBean. When not beating, updateView uses it to choose the white beat icon over
     * the default one.
     */
    boolean isEnable;
    /**
     * Filled by setBean. Speed falls back to 60 when the text parses to 0, beat ends up in 1..16
     * (values below 1 become 4), and noteIndex ends up at least 1. showPopupWindow copies beat and
     * noteIndex into paihao and ygIndex when it builds the popup.
     */
    int speed, beat, noteIndex;
    ImageView mBeatIcon;
    ImageView mShareIcon;
    OnBeatStatusListener mOnBeatStatusListener;
    ImageView mTunerIcon;
    TextView titleView;
    /**
     * True while the beat runs. updateView copies it into start, and the play button reads start
     * to decide whether to stop or to start.
     */
    boolean isBeat = false;
    /**
     * When true, tapping the beat icon only shows a toast and the popup stays closed.
     */
    private boolean isNeedBuy = false;
    /**
     * rootView and contentLayout belong to the popup. mainView comes from setRootView, and its
     * keep-screen-on flag follows the popup.
     */
    private ViewGroup rootView, contentLayout, mainView;
    private ImageView playIcon, currentSoundIcon, playActiveIcon;
    /**
     * The animation started by setTryListenState(true); it is kept so that
     * setTryListenState(false) can stop it.
     */
    private AnimationDrawable tryListeningIcon;
    private BeatSoundDialog soundDialog;
    private boolean start = false;
    private View playBtn, setSoundBtn, tryListenBtn, setCountDownBtn, tryListenState;
    private ShadowLayout tabSudu, tabPaihao;
    private ViewGroup suduLayout, paihaoLayout;
    /**
     * 0 while suduLayout is visible, 1 while paihaoLayout is visible. The tab listeners skip
     * restyling when the tapped tab is already active.
     */
    private int tab = 0;
    private TextView labelSudu, labelPaihao;
    /**
     * Index into yingaoIndexs for the note value shown after the slash. The +/- buttons keep it
     * within 0..5.
     */
    private int ygIndex = 0;
    /**
     * Numerator shown before the slash. The +/- buttons keep it within 1..16, and the presets set
     * values between 2 and 12.
     */
    private int paihao = 1;
    private TextView paihaoText, jiepaiText, yingaoText, countDownText;
    private ImageView yingaoIcon, jiepaiJia, jiepaiJian, yingaoJia, yingaoJian;
    private ShadowLayout paihaoBtn1, paihaoBtn2, paihaoBtn3, paihaoBtn4, paihaoBtn5, paihaoBtn6, paihaoBtn7, paihaoBtn8;
    private TextView paihaoText1, paihaoText2, paihaoText3, paihaoText4, paihaoText5, paihaoText6, paihaoText7, paihaoText8;
    /**
     * Note values as powers of two. getNoteIndex maps a denominator to its position here, e.g. 8
     * maps to 3.
     */
    private int[] yingaoIndexs = new int[]{1, 2, 4, 8, 16, 32};
    /**
     * Selected sound key, replaced in showPopupWindow by the key stored in mStore when that key is
     * valid. The keys "jpq", "my", "dzy" and "zwrs" each select a grey icon.
     */
    private String currentSound = "jpq";
    /**
     * The preset button and label currently highlighted. Both are null when no preset is selected,
     * for instance after the numerator or note value was changed with +/-.
     */
    private ShadowLayout currentPaihaoBtn = null;
    private TextView cuttentPaihaoText = null;
    private BeatCountDownDialog countDownTimeDialog;
    private View clearCountDownBtn;
    private View countDownLayout;
    private SettingsStore mStore;
    /**
     * Clears whatever the Topbar constructor added and fills the bar with view_topbar_bbs, then
     * collects its views. The popup is not built here; setBean builds it later, and that is also
     * when mStore is first read.
     */
    public ScoreTopbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_topbar_bbs, null);
        removeAllViews();
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        initView(view);
        setBackgroundResource(R.color.theme_red);
        mStore = new SettingsStore(context);
    }

    // 清空拍号选择
    private void clearPaihaoSelect(){
        // Restores the highlighted preset's button and label to their unselected colours and
        // forgets them, so the next preset click has nothing left to reset. It runs whenever the
        // numerator or note value is changed with +/-.
        if (currentPaihaoBtn != null){
            currentPaihaoBtn.setLayoutBackground(0xff302e3c);
            currentPaihaoBtn = null;
        }
        if (cuttentPaihaoText != null){
            cuttentPaihaoText.setTextColor(0xff8c8b96);
            cuttentPaihaoText = null;
        }
    }

    /**
     * Takes the text before the last "/" as the numerator, so "6/8" gives "6" and then 6. With no
     * "/", substring(0, -1) throws; that, like a null argument, ends in -1, which setBean turns
     * into 4.
     */
    private int getBeat(String time_signature) {
        try {
            return CommonUtil.parseIntSafe(time_signature.substring(0, time_signature.lastIndexOf("/")));
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Looks a drawable up by resource name in the activity's package. It returns null when init
     * has not stored an activity or when no drawable has that name (identifier 0).
     */
    private Drawable getDrawableByName(String imageName) {
        if (activity != null) {
            int resId = getResources().getIdentifier(imageName, "drawable", activity.getPackageName());
            if (resId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(activity,resId);
                return drawable;
            }
        }
        return null;
    }

    /**
     * Parses the text after the last "/" and returns the power of two it equals, so "6/8" gives 8
     * and then 3, and "3/2" gives 1. Without a "/", lastIndexOf returns -1 and the whole string is
     * parsed. A denominator other than 1, 2, 4, 8, 16 or 32, or a null input, returns -1, which
     * setBean replaces with 2.
     */
    private int getNoteIndex(String time_signature) {
        try {
            int beat = CommonUtil.parseIntSafe(time_signature.substring(time_signature.lastIndexOf("/") + 1, time_signature.length()));
            for (int i = 0; i < 6; i++) {
                if (Math.pow(2, i) == beat) {
                    return i;
                }
            }
        } catch (Exception e) {
        }
        return -1;
    }

    // 判断触摸点是否在View的区域内
    private boolean isOutsideComponent(MotionEvent event, View view) {
        // Coordinates come relative to the view that received the touch, and every caller passes
        // that same view, so the test is just against 0..width and 0..height. A true result means
        // the finger is outside.
        int x = (int) event.getX();
        int y = (int) event.getY();
        int areaWidth = view.getWidth();
        int areaHeight = view.getHeight();

        return x < 0 || x > areaWidth || y < 0 || y > areaHeight;
    }

    /**
     * Inflates dialog_beat into a focusable PopupWindow that fills its parent, caches its widgets
     * in fields, and seeds the displays from speed, beat and noteIndex. It wires every control and
     * returns the window without showing it. It relies on init having run, because both dialogs
     * receive the activity field here and getDrawableByName needs it.
     */
    private PopupWindow showPopupWindow(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_beat, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        // Returning false lets every touch pass on to the popup's own views unchanged.
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.translate));
        rootView = view.findViewById(R.id.root_view);
        contentLayout = view.findViewById(R.id.content_layout);
        TextView speedText = view.findViewById(R.id.speed_text);
        SeekBar speedSeek = view.findViewById(R.id.seekspeed);
        ImageView plusBtn = view.findViewById(R.id.plus);
        ImageView minusBtn = view.findViewById(R.id.minus);
        setSoundBtn = view.findViewById(R.id.yinxiao_btn);
        setCountDownBtn = view.findViewById(R.id.daojishi_btn);
        clearCountDownBtn = view.findViewById(R.id.close_count_down);
        countDownLayout = view.findViewById(R.id.count_down_layout);
        currentSoundIcon = view.findViewById(R.id.yinxiao_icon);
        countDownText = view.findViewById(R.id.count_down_text);
        playBtn = view.findViewById(R.id.play_btn);
        playIcon = view.findViewById(R.id.play_icon);
        playActiveIcon = view.findViewById(R.id.play_active);
        tabSudu = view.findViewById(R.id.tab_sudu);
        tabPaihao = view.findViewById(R.id.tab_paihao);
        suduLayout = view.findViewById(R.id.shezhi_sudu);
        paihaoLayout = view.findViewById(R.id.shezhi_paihao);
        labelSudu = view.findViewById(R.id.labe_sudu);
        labelPaihao = view.findViewById(R.id.label_paihao);
        yingaoIcon = view.findViewById(R.id.yin_gao_icon);

//        设置拍号
        paihaoText = view.findViewById(R.id.tab_paihao_text);
        jiepaiText = view.findViewById(R.id.jeipai_text);
        yingaoText = view.findViewById(R.id.yingao_text);
        jiepaiJia = view.findViewById(R.id.jiepai_jia);
        jiepaiJian = view.findViewById(R.id.jiepai_jian);
        yingaoJia = view.findViewById(R.id.yingao_jia);
        yingaoJian = view.findViewById(R.id.yingao_jian);
        paihaoBtn1 = view.findViewById(R.id.jeipai_1);
        paihaoBtn2 = view.findViewById(R.id.jeipai_2);
        paihaoBtn3 = view.findViewById(R.id.jeipai_3);
        paihaoBtn4 = view.findViewById(R.id.jeipai_4);
        paihaoBtn5 = view.findViewById(R.id.jeipai_5);
        paihaoBtn6 = view.findViewById(R.id.jeipai_6);
        paihaoBtn7 = view.findViewById(R.id.jeipai_7);
        paihaoBtn8 = view.findViewById(R.id.jeipai_8);
        paihaoText1 = view.findViewById(R.id.jeipai_text_1);
        paihaoText2 = view.findViewById(R.id.jeipai_text_2);
        paihaoText3 = view.findViewById(R.id.jeipai_text_3);
        paihaoText4 = view.findViewById(R.id.jeipai_text_4);
        paihaoText5 = view.findViewById(R.id.jeipai_text_5);
        paihaoText6 = view.findViewById(R.id.jeipai_text_6);
        paihaoText7 = view.findViewById(R.id.jeipai_text_7);
        paihaoText8 = view.findViewById(R.id.jeipai_text_8);

//        拍号 音高 默认值设置
        final int dyingao = 2;
        // dyingao above is index 2 of yingaoIndexs (value 4); the presets use it or dyingao + 1
        // (value 8). Here updateBeta runs before updateNote, so the combined label ends with the
        // exact note value from ygIndex.
        if (this.beat > 0) {
            paihao = this.beat;
        }
        updateBeta();
        ygIndex = this.noteIndex;
        updateNote();

        // ACTION_DOWN shows playActiveIcon as a pressed overlay, and moving outside hides it.
        // ACTION_UP hides it and toggles the beat only when the finger is released inside.
        // Returning true consumes the gesture, so the MOVE and UP events keep arriving here.
        playBtn.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        playActiveIcon.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        boolean isOutside = isOutsideComponent(event, playBtn);
                        if (isOutside) {
                            playActiveIcon.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        playActiveIcon.setVisibility(View.GONE);
                        boolean isOutside_up = isOutsideComponent(event, playBtn);
                        if (!isOutside_up) {
                            // start, not isBeat, picks the action; updateView keeps the two equal
                            // once the popup exists.
                            if (start) {
                                stopBeat();
                            } else {
                                startBeat();
                            }
                        }

                        break;
                }
                return true;
            }
        });

        // Tab 0 brightens its own background and label and shows suduLayout. Tab 1 does the mirror
        // image for paihaoLayout.
        tabSudu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tab != 0) {
                    tab = 0;
                    tabSudu.setLayoutBackground(0xff403d50);
                    tabPaihao.setLayoutBackground(0x40403d50);
                    labelSudu.setTextColor(0xff201e2c);
                    labelSudu.setBackgroundResource(R.drawable.qupu_jiepaiqi_tab_xuanzhong);
                    labelPaihao.setTextColor(Color.WHITE);
                    labelPaihao.setBackgroundResource(R.drawable.qupu_jiepaiqi_tab_weixuanzhong);
                    suduLayout.setVisibility(View.VISIBLE);
                    paihaoLayout.setVisibility(View.GONE);
                }
            }
        });
        tabPaihao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tab != 1) {
                    tab = 1;
                    tabSudu.setLayoutBackground(0x40403d50);
                    tabPaihao.setLayoutBackground(0xff403d50);
                    labelPaihao.setTextColor(0xff201e2c);
                    labelPaihao.setBackgroundResource(R.drawable.qupu_jiepaiqi_tab_xuanzhong);
                    labelSudu.setTextColor(Color.WHITE);
                    labelSudu.setBackgroundResource(R.drawable.qupu_jiepaiqi_tab_weixuanzhong);
                    suduLayout.setVisibility(View.GONE);
                    paihaoLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        View yxFg = view.findViewById(R.id.yinxiao_active);
        View djsFg = view.findViewById(R.id.daojishi_active);
        // A stored key that matches none of the cases leaves the icon set by the layout.
        if (CommonUtil.isValidString(mStore.getBeatSoundKey())) {
            currentSound = mStore.getBeatSoundKey();
        }
        switch (currentSound) {
            case "jpq":
                currentSoundIcon.setImageResource(R.drawable.jiepaiqi_jpq_hui);
                break;
            case "my":
                currentSoundIcon.setImageResource(R.drawable.jiepaiqi_my_hui);
                break;
            case "dzy":
                currentSoundIcon.setImageResource(R.drawable.jiepaiqi_dzs_hui);
                break;
            case "zwrs":
                currentSoundIcon.setImageResource(R.drawable.jiepaiqi_zwrs_hui);
                break;
        }
        soundDialog = new BeatSoundDialog(activity, new BeatSoundDialog.SoundSelectListener() {

            @Override
            public void onSelected(String soundKey) {
                // The picked key replaces currentSound, its icon is shown, and the key is
                // forwarded through setSoundKey.
                currentSound = soundKey;
                if (currentSound == null)
                    return;
                switch (currentSound) {
                    case "jpq":
                        currentSoundIcon.setImageResource(R.drawable.jiepaiqi_jpq_hui);
                        break;
                    case "my":
                        currentSoundIcon.setImageResource(R.drawable.jiepaiqi_my_hui);
                        break;
                    case "dzy":
                        currentSoundIcon.setImageResource(R.drawable.jiepaiqi_dzs_hui);
                        break;
                    case "zwrs":
                        currentSoundIcon.setImageResource(R.drawable.jiepaiqi_zwrs_hui);
                        break;
                }
                if (mOnBeatStatusListener != null) {
                    mOnBeatStatusListener.setSoundKey(currentSound);
                }
            }
        });

        countDownTimeDialog = new BeatCountDownDialog(activity, new BeatCountDownDialog.TimeSetListener() {
            @Override
            public void onSet(int min) {
                // Minutes from the dialog become seconds, e.g. 5 gives 300, shown as "05:00". A
                // value of 0 or less is ignored, so no countdown row appears.
                if (min > 0) {
                    int seconds = min * 60;
                    showCountdown(seconds);
                    countDownLayout.setVisibility(View.VISIBLE);
                    if (mOnBeatStatusListener != null) {
                        mOnBeatStatusListener.onSetCountdown(seconds);
                    }
                }
            }
        });

        setSoundBtn.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        yxFg.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        boolean isOutside = isOutsideComponent(event, setSoundBtn);
                        if (isOutside) {
                            yxFg.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        yxFg.setVisibility(View.GONE);
                        boolean isOutside_up = isOutsideComponent(event, setSoundBtn);
                        if (!isOutside_up) {
                            soundDialog.showWithSound(currentSound);
                        }
                        break;
                }
                return true;
            }
        });

        setCountDownBtn.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        djsFg.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        boolean isOutside = isOutsideComponent(event, setCountDownBtn);
                        if (isOutside) {
                            djsFg.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        djsFg.setVisibility(View.GONE);
                        boolean isOutside_up = isOutsideComponent(event, setCountDownBtn);
                        if (!isOutside_up) {
                            countDownTimeDialog.show();
                        }
                        break;
                }
                return true;
            }
        });

        clearCountDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing empties the text and hides the row, and the host is told through
                // onClearCountdown.
                countDownText.setText("");
                countDownLayout.setVisibility(View.GONE);
                if (mOnBeatStatusListener != null) {
                    mOnBeatStatusListener.onClearCountdown();
                }
            }
        });

        // The seek bar spans 0..198 and speed is progress + 10, so speeds run 10..208; progress 50
        // is speed 60. This first setProgress runs before the listener is attached, so it does not
        // call onSpeed.
        speedText.setText("=" + speed);
        speedSeek.setMax(198);
        speedSeek.setProgress(speed - 10);
        speedSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Fires both for drags and for the setProgress calls from the +/- buttons, so
                // speed, its text and onSpeed are updated in this one place. The listener is
                // called here without a null check.
                speed = progress + 10;
                speedText.setText("=" + speed);
                mOnBeatStatusListener.onSpeed(speed);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        plusBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps speed up by 1 to at most 208 and moves the seek bar, whose change handler
                // then refreshes the text and notifies the listener. At 208 the progress stays at
                // 198, so nothing fires.
                final int max = 208;
                if (speed + 1 > max) {
                    speed = max;
                } else {
                    speed += 1;
                }
                speedSeek.setProgress(speed - 10);
            }
        });

        minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps speed down by 1 to at least 10 (progress 0). As with plus, the seek bar
                // handler does the reporting, and nothing fires when progress does not change.
                final int min = 10;
                if (speed - 1 < min) {
                    speed = min;
                } else {
                    speed -= 1;
                }
                speedSeek.setProgress(speed - 10);
            }
        });

        /*拍号事件*/
        jiepaiJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numerator steps within 1..16. updateBeta shows it and reports it via onBeat,
                // and the preset highlight is dropped because the value may no longer match it.
                if (paihao < 16) {
                    paihao++;
                    updateBeta();
                    clearPaihaoSelect();
                }
            }
        });

        jiepaiJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paihao > 1) {
                    paihao--;
                    updateBeta();
                    clearPaihaoSelect();
                }

            }
        });
        /*音高事件*/
        yingaoJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note index steps within 0..5 (values 1..32). updateNote refreshes the text
                // and icon, and no listener callback is made for a note value change.
                if (ygIndex < yingaoIndexs.length -1) {
                    ygIndex++;
                    updateNote();
                    clearPaihaoSelect();
                }
            }
        });

        yingaoJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ygIndex > 0) {
                    ygIndex--;
                    updateNote();
                    clearPaihaoSelect();
                }
            }
        });

        /*拍号选择*/
        paihaoBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each preset unhighlights the previous choice, records its own button and label,
                // sets the numerator and note index, and redraws both. This one gives 2/4: paihao
                // 2, ygIndex 2.
                if (currentPaihaoBtn!=null){
                    currentPaihaoBtn.setLayoutBackground(0xff302e3c);
                }
                if (cuttentPaihaoText!= null){
                    cuttentPaihaoText.setTextColor(0xff8c8b96);
                }
                currentPaihaoBtn = paihaoBtn1;
                cuttentPaihaoText = paihaoText1;
                paihao = 2;
                ygIndex = dyingao;
                currentPaihaoBtn.setLayoutBackground(0xff8c8b96);
                cuttentPaihaoText.setTextColor(0xff24212f);
                updateBeta();
                updateNote();
            }
        });

        paihaoBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preset 3/4: paihao 3 with note index 2.
                if (currentPaihaoBtn!=null){
                    currentPaihaoBtn.setLayoutBackground(0xff302e3c);
                }
                if (cuttentPaihaoText!= null){
                    cuttentPaihaoText.setTextColor(0xff8c8b96);
                }
                currentPaihaoBtn = paihaoBtn2;
                cuttentPaihaoText = paihaoText2;
                paihao = 3;
                ygIndex = dyingao;
                currentPaihaoBtn.setLayoutBackground(0xff8c8b96);
                cuttentPaihaoText.setTextColor(0xff24212f);
                updateBeta();
                updateNote();
            }
        });
        paihaoBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preset 4/4: paihao 4 with note index 2.
                if (currentPaihaoBtn!=null){
                    currentPaihaoBtn.setLayoutBackground(0xff302e3c);
                }
                if (cuttentPaihaoText!= null){
                    cuttentPaihaoText.setTextColor(0xff8c8b96);
                }
                currentPaihaoBtn = paihaoBtn3;
                cuttentPaihaoText = paihaoText3;
                paihao = 4;
                ygIndex = dyingao;
                currentPaihaoBtn.setLayoutBackground(0xff8c8b96);
                cuttentPaihaoText.setTextColor(0xff24212f);
                updateBeta();
                updateNote();
            }
        });
        paihaoBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preset 5/4: paihao 5 with note index 2.
                if (currentPaihaoBtn!=null){
                    currentPaihaoBtn.setLayoutBackground(0xff302e3c);
                }
                if (cuttentPaihaoText!= null){
                    cuttentPaihaoText.setTextColor(0xff8c8b96);
                }
                currentPaihaoBtn = paihaoBtn4;
                cuttentPaihaoText = paihaoText4;
                paihao = 5;
                ygIndex = dyingao;
                currentPaihaoBtn.setLayoutBackground(0xff8c8b96);
                cuttentPaihaoText.setTextColor(0xff24212f);
                updateBeta();
                updateNote();
            }
        });

        paihaoBtn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preset 12/8: ygIndex 3 is note value 8.
                if (currentPaihaoBtn!=null){
                    currentPaihaoBtn.setLayoutBackground(0xff302e3c);
                }
                if (cuttentPaihaoText!= null){
                    cuttentPaihaoText.setTextColor(0xff8c8b96);
                }
                currentPaihaoBtn = paihaoBtn8;
                cuttentPaihaoText = paihaoText8;
                paihao = 12;
                ygIndex = dyingao + 1;
                currentPaihaoBtn.setLayoutBackground(0xff8c8b96);
                cuttentPaihaoText.setTextColor(0xff24212f);
                updateBeta();
                updateNote();
            }
        });

        paihaoBtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preset 3/8: paihao 3 with note index 3.
                if (currentPaihaoBtn!=null){
                    currentPaihaoBtn.setLayoutBackground(0xff302e3c);
                }
                if (cuttentPaihaoText!= null){
                    cuttentPaihaoText.setTextColor(0xff8c8b96);
                }
                currentPaihaoBtn = paihaoBtn5;
                cuttentPaihaoText = paihaoText5;
                paihao = 3;
                ygIndex = dyingao + 1;
                currentPaihaoBtn.setLayoutBackground(0xff8c8b96);
                cuttentPaihaoText.setTextColor(0xff24212f);
                updateBeta();
                updateNote();
            }
        });

        paihaoBtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preset 7/8: paihao 7 with note index 3.
                if (currentPaihaoBtn!=null){
                    currentPaihaoBtn.setLayoutBackground(0xff302e3c);
                }
                if (cuttentPaihaoText!= null){
                    cuttentPaihaoText.setTextColor(0xff8c8b96);
                }
                currentPaihaoBtn = paihaoBtn6;
                cuttentPaihaoText = paihaoText6;
                paihao = 7;
                ygIndex = dyingao + 1;
                currentPaihaoBtn.setLayoutBackground(0xff8c8b96);
                cuttentPaihaoText.setTextColor(0xff24212f);
                updateBeta();
                updateNote();
            }
        });

        paihaoBtn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preset 6/8: paihao 6 with note index 3.
                if (currentPaihaoBtn!=null){
                    currentPaihaoBtn.setLayoutBackground(0xff302e3c);
                }
                if (cuttentPaihaoText!= null){
                    cuttentPaihaoText.setTextColor(0xff8c8b96);
                }
                currentPaihaoBtn = paihaoBtn7;
                cuttentPaihaoText = paihaoText7;
                paihao = 6;
                ygIndex = dyingao + 1;
                currentPaihaoBtn.setLayoutBackground(0xff8c8b96);
                cuttentPaihaoText.setTextColor(0xff24212f);
                updateBeta();
                updateNote();
            }
        });

        // The empty listener makes contentLayout clickable, so taps on its blank areas stop there.
        // Otherwise they would reach rootView, whose click dismisses the popup.
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing clears the keep-screen-on flag that showAsDropDown set on mainView.
                if (mainView != null) {
                    mainView.setKeepScreenOn(false);
                }
            }
        });
        return popupWindow;
    }

    private void startBeat() {
        // Pauses music that is playing, then calls stopBeat, so the listener always gets
        // onState(false) just before onState(true). The listener is used without a null check, so
        // init must have supplied one.
        if (MyApp.isPlaying) {
            MusicService.pauseMusic(activity);
        }
        stopBeat();
        isBeat = true;
        mOnBeatStatusListener.onState(true);
        updateView();
    }

    private void stopBeat() {
        // Clears isBeat, tells the listener and redraws. onDestory uses it, so the listener also
        // receives onState(false) at teardown.
        isBeat = false;
        mOnBeatStatusListener.onState(false);
        updateView();
    }

    private void updateBeta() {
        // Shows the numerator alone and with a denominator. ygIndex 0 falls back to index 2, e.g.
        // paihao 3 with ygIndex 0 shows "3/4". This is the only place onBeat is called, and it
        // sends the numerator only.
        int noteIndex = ygIndex>0 ? ygIndex : 2;
        jiepaiText.setText(paihao+"");
        paihaoText.setText(paihao + "/" + yingaoIndexs[noteIndex]);
        if (mOnBeatStatusListener != null) {
            mOnBeatStatusListener.onBeat(paihao);
        }
    }

    private void updateNote() {
        // Shows yingaoIndexs[ygIndex] and rebuilds the combined label, then loads the drawable
        // named after the value, e.g. ygIndex 3 gives "qupu_jiepaiqi_y_8". When no such drawable
        // resolves, the previous icon stays. ygIndex must be within 0..5.
        yingaoText.setText(yingaoIndexs[ygIndex] + "");
        paihaoText.setText(paihao + "/" + yingaoIndexs[ygIndex]);
        Drawable icon = getDrawableByName("qupu_jiepaiqi_y_" + yingaoIndexs[ygIndex]);
        if (icon != null) {
            yingaoIcon.setImageDrawable(icon);
        }
    }

    private void updateView() {
        // playIcon is null until the popup is built, so start and the play/pause icon are only
        // synced after that. The top-bar icon is always set: red while beating, white once setBean
        // has enabled the bar, default otherwise.
        if (playIcon != null) {
            if (isBeat) {
                start = true;
                playIcon.setImageResource(R.drawable.qupu_jiepaiqi_zanting);
            } else {
                start = false;
                playIcon.setImageResource(R.drawable.qupu_jiepaiqi_bofang);
            }
        }
        mBeatIcon.setImageResource(isBeat ? R.drawable.icon_beat_r : (isEnable ? R.drawable.icon_beat_w : R.drawable.icon_beat));
    }

    public ImageView getTunerIcon(){
        return mTunerIcon;
    }

    public void init(final BaseActivity activity, OnBeatStatusListener listener) {
        // Stores the activity and listener used by the popup, the dialogs, showCountdown and the
        // start/stop paths, so init must be called before setBean.
        this.activity = activity;
        this.mOnBeatStatusListener = listener;
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this activity is the only one on the stack, IndexActivity is launched
                // before finishing, so the app keeps a screen.
                if (ActivityStack.activities.size() == 1) {
                    IndexActivity.launch(activity);
                }
                activity.finish();
            }
        });
    }

    protected void initView(View v) {
        backView = v.findViewById(R.id.back);
        titleView = (TextView) v.findViewById(R.id.title);
        mBeatIcon = (ImageView) v.findViewById(R.id.beaticon);
        mShareIcon = (ImageView) v.findViewById(R.id.shareicon);
        mTunerIcon = (ImageView) v.findViewById(R.id.tuner_btn);
        // The try-listen views are looked up on the bar itself, which already contains v after the
        // constructor's addView.
        tryListenBtn = findViewById(R.id.try_listen_btn);
        tryListenState = findViewById(R.id.try_listen_state);
    }

    public void onDestory() {
        stopBeat();
    }

    public void setBean(final Activity activity, final String speedstr, final String time_signature,
                        final ShareHelper.ShareBean toShareBean) {
        // Parses and clamps the values: a speed that parses to 0 with "20/3" gives speed 60, beat
        // 16, and noteIndex 2 because 3 is not a power of two. The popup is then built once and
        // reused on every icon tap.
        speed = CommonUtil.parseIntSafe(speedstr);
        if (speed == 0) {
            speed = 60;
        }
        this.beat = getBeat(time_signature);
        noteIndex = getNoteIndex(time_signature);
        if (beat < 1) {    //拍号太低
            beat = 4;
        } else if (beat > 16) {    //拍号太高
            beat = 16;
        }
        if (noteIndex < 1) { //音高太低
            this.noteIndex = 2;
        }
        this.isEnable = true;

        mBeatIcon.setImageResource(R.drawable.icon_beat_w);
        final PopupWindow beatWindow = showPopupWindow(activity);
        mBeatIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNeedBuy) {
                    CommonUtil.showShortToast(getContext(), "请先购买曲谱");
                } else {
                    // Opens the popup below the bar, shifted up by the p8 dimension, and tells the
                    // host through onShow.
                    showAsDropDown(beatWindow, ScoreTopbar.this, 0, -getResources().getDimensionPixelOffset(R.dimen.p8));
                    if (mOnBeatStatusListener != null) {
                        mOnBeatStatusListener.onShow();
                    }
                }
            }
        });
        mShareIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareHelper.showShareDialog(activity, toShareBean);
            }
        });
        if (mOnBeatStatusListener != null) {
            // Reports the clamped speed and beat, which may differ from the strings passed in.
            mOnBeatStatusListener.onData(speed, beat);
        }
    }

    public void setNeedBuy(boolean needBuy) {
        this.isNeedBuy = needBuy;
    }

    public void setPlay(boolean isPlay) {
        // Syncs isBeat and the icons from outside without calling the listener, unlike startBeat
        // and stopBeat.
        this.isBeat = isPlay;
        updateView();
    }

    public void setRootView(ViewGroup view) {
        // The view whose keep-screen-on flag follows the popup. While it is null, that step is
        // skipped in both showAsDropDown and the dismiss listener.
        this.mainView = view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTryListenBtnClickListener(View.OnClickListener onClickListener) {
        tryListenBtn.setOnClickListener(onClickListener);
    }

    public void setTryListenState(boolean start) {
        // true swaps in ic_try_listening and starts it, and the cast needs that drawable to
        // inflate as an AnimationDrawable. false stops the remembered animation before restoring
        // ic_try_listen_btn.
        if (start) {
            tryListenState.setBackgroundResource(R.drawable.ic_try_listening);
            tryListeningIcon = (AnimationDrawable) tryListenState.getBackground();
            if (tryListeningIcon != null) {
                tryListeningIcon.start();
            }
        } else {
            if (tryListeningIcon != null) {
                tryListeningIcon.stop();
            }
            tryListenState.setBackgroundResource(R.drawable.ic_try_listen_btn);
        }
    }

    // 兼容 7.0 设备
    public void showAsDropDown(final PopupWindow pw, final View anchor, final int xoff, final int yoff) {
        // From API 24 the height is set explicitly to the space below the anchor: the real screen
        // height minus the anchor height minus yoff, e.g. 2000 - 150 - (-10) = 1860 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);

            Activity activity = CommonUtil.findBaseActivity(anchor.getContext());
            if (activity != null) {
                DisplayMetrics dm = new DisplayMetrics();
                //通过WindowManager获取
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                int height = dm.heightPixels - anchor.getHeight() - yoff;
                pw.setHeight(height);
            } else {
                // Without an activity it measures from the anchor's visible bottom on the display
                // instead, e.g. 2000 - 150 - (-10) = 1860 px when the bar's bottom is at 150.
                int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom - yoff;
                pw.setHeight(height);
            }
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
        // 保持屏幕不暗
        if (mainView != null) {
            // For the beat popup, its dismiss listener later clears this flag.
            mainView.setKeepScreenOn(true);
        }
    }

    public void showCountdown(int totalSeconds) {
        // Does nothing until the popup has supplied these views.
        if (countDownLayout != null && countDownText != null) {
            // Splits the seconds into minutes and seconds, e.g. 125 gives "02:05", and hides the
            // row at 0. The update is posted through runOnUiThread, so callers may be on another
            // thread, but activity must have been set by init.
            final int min = totalSeconds / 60;
            final int s = totalSeconds % 60;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    countDownText.setText(df.format(min) + ":" + df.format(s));
                    if (totalSeconds == 0){
                        countDownLayout.setVisibility(GONE);
                    }
                }
            });
        }
    }

    public void showTryListenBtn(boolean show) {
        tryListenBtn.setVisibility(show ? VISIBLE : GONE);

    }

    /**
     * Host callbacks: onSpeed carries 10..208 from the seek bar, onBeat carries only the
     * numerator, and onState fires on start and stop. onShow fires when the popup opens, and
     * onData carries setBean's clamped values. The countdown is reported as set (in seconds) or
     * cleared, and setSoundKey carries the chosen key.
     */
    public interface OnBeatStatusListener {
        void onSpeed(int speed);

        void onBeat(int paihao);

        void onState(boolean isBeat);

        void onShow();

        void onData(int speed, int beat);

        void onSetCountdown(int seconds);

        void onClearCountdown();

        void setSoundKey(String keySound);
    }


}
