/*
 * Keeps one shared sound manager that queues every game sound in a libGDX AssetManager and plays
 * them by key. The expected order is: call getInstance, call init with a manager, let that manager
 * finish loading, and only then call playSound or loadBgMusic. playSound fetches the Music or
 * Sound already loaded under the same key and is silenced entirely by soundOn. The static
 * Play…Sound helpers pick one of several voice lines at random and route them through the same
 * instance.
 */
package com.valtavik.other;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.valtavik.main.eSounds;

public class SoundMgr
{
    /**
     * Supplied by init and used by every lookup; it stays null until init runs, so playSound or
     * loadBgMusic called earlier fails on a null reference.
     */
    private AssetManager manager;
    /**
     * Created on the first getInstance call and then shared by the static helpers, so all callers
     * see the same flags and manager.
     */
    private static SoundMgr instance = null;

    /**
     * Holds the background track only after loadBgMusic has fetched it; setmusicOn checks it for
     * null.
     */
    private Music bgMusic;
    /**
     * Checked at the start of playSound; when false, every sound request returns before touching
     * the manager.
     */
    public boolean soundOn = true;
    public boolean musicOn = true;

    public static SoundMgr getInstance(){
        if(instance == null){
            instance = new SoundMgr();
        }
        return instance;
    }

    /**
     * AssetManager.load only queues each file, and get needs the asset already loaded, so the
     * manager must be updated until loading finishes before playSound or loadBgMusic runs. Each
     * key is queued as either Music or Sound here, and playSound must ask for the same type.
     */
    public void init(AssetManager manager) {
        this.manager = manager;

        this.manager.load("main/music/win.mp3", Sound.class);
        this.manager.load("main/music/add.mp3", Sound.class);
        this.manager.load("main/music/knock.mp3", Sound.class);
        this.manager.load("main/music/to.mp3", Sound.class);
        this.manager.load("main/music/binhlung.mp3", Sound.class);
        this.manager.load("main/music/finished.mp3", Sound.class);

        // The background track and the countdown are queued as Music, so libGDX streams them
        // instead of decoding them fully into memory as it does with Sound.
        this.manager.load(eSounds.SOUND_BG_MUSIC, Music.class);
        this.manager.load(eSounds.SOUND_COUNT_DOWN, Music.class);

        this.manager.load(eSounds.SOUND_START, Sound.class);
        this.manager.load(eSounds.SOUND_THANG, Sound.class);
        this.manager.load(eSounds.SOUND_THUA, Sound.class);

        this.manager.load(eSounds.SOUND_NHAT, Sound.class);
        this.manager.load(eSounds.SOUND_NHI, Sound.class);
        this.manager.load(eSounds.SOUND_BA, Sound.class);
        this.manager.load(eSounds.SOUND_BET, Sound.class);

        this.manager.load(eSounds.SOUND_CONG, Sound.class);
        this.manager.load(eSounds.SOUND_U, Sound.class);
        this.manager.load(eSounds.SOUND_MOM, Sound.class);

        this.manager.load(eSounds.SOUND_AN_BAI, Sound.class);
        this.manager.load(eSounds.SOUND_GUI_BAI, Sound.class);
        this.manager.load(eSounds.SOUND_RUT_BAI, Sound.class);
        this.manager.load(eSounds.SOUND_CHIA_BAI, Sound.class);

        this.manager.load(eSounds.SOUND_HA_BAI, Sound.class);
        this.manager.load(eSounds.SOUND_SOBAI, Sound.class);
        this.manager.load(eSounds.SOUND_BUTTON_CLICK, Sound.class);
        this.manager.load(eSounds.SOUND_XEP_BAI, Sound.class);
        this.manager.load(eSounds.SOUND_VUT_BAI, Sound.class);
        this.manager.load(eSounds.SOUND_SUDDENWIN, Sound.class);

        this.manager.load(eSounds.SOUND_EVENT_CARD_SELECT, Sound.class);

        this.manager.load(eSounds.SOUND_EVENT_QUYNH_HAINE, Sound.class);
        this.manager.load(eSounds.SOUND_EVENT_QUYNH_GIOITHICHATDI, Sound.class);
        this.manager.load(eSounds.SOUND_EVENT_QUYNH_CHETNE, Sound.class);

        this.manager.load(eSounds.SOUND_EVENT_THANG_MAYHABUOI, Sound.class);
        this.manager.load(eSounds.SOUND_EVENT_THANG_THUADICUNG, Sound.class);

        this.manager.load(eSounds.SOUND_EVENT_USER_JOIN_ROOM, Sound.class);
        this.manager.load(eSounds.SOUND_EVENT_USER_QUIT_ROOM, Sound.class);

        this.manager.load(eSounds.SOUND_PLAY_HD1, Sound.class);
        this.manager.load(eSounds.SOUND_PLAY_HD2, Sound.class);
        this.manager.load(eSounds.SOUND_PLAY_HD3, Sound.class);
        this.manager.load(eSounds.SOUND_PLAY_HD4, Sound.class);
        this.manager.load(eSounds.SOUND_PLAY_HD5, Sound.class);
        this.manager.load(eSounds.SOUND_PLAY_HD6, Sound.class);
        this.manager.load(eSounds.SOUND_PLAY_HD7, Sound.class);
        this.manager.load(eSounds.SOUND_PLAY_HD8, Sound.class);
        this.manager.load(eSounds.SOUND_PLAY_HD9, Sound.class);
        this.manager.load(eSounds.SOUND_PLAY_HD10, Sound.class);
        this.manager.load(eSounds.SOUND_PLAY_HD11, Sound.class);
        this.manager.load(eSounds.SOUND_PLAY_HD1213, Sound.class);
        this.manager.load(eSounds.SOUND_PLAY_HD14, Sound.class);

    }

    public static void PlayChatBaiSound(){
        // MathUtils.random(int, int) includes both ends, so each of the three lines has a
        // one-in-three chance; for example, a roll of 2 plays SOUND_EVENT_THANG_MAYHABUOI.
        int choose = MathUtils.random(1, 3);
        switch (choose){
            case 1:getInstance().playSound(eSounds.SOUND_EVENT_THANG_THUADICUNG);break;
            case 2:getInstance().playSound(eSounds.SOUND_EVENT_THANG_MAYHABUOI);break;
            case 3:getInstance().playSound(eSounds.SOUND_EVENT_QUYNH_CHETNE);break;
        }
    }

    public static void PlayDanhBaiSound(){
        // Picks one of two lines with equal chance; SOUND_EVENT_THANG_THUADICUNG is shared with
        // PlayChatBaiSound.
        int choose = MathUtils.random(1, 2);
        switch (choose){
            case 1:getInstance().playSound(eSounds.SOUND_EVENT_QUYNH_GIOITHICHATDI);break;
            case 2:getInstance().playSound(eSounds.SOUND_EVENT_THANG_THUADICUNG);break;
        }
    }

    public void loadSound(String fileName){
    }

    public void playSound(String fileName){
        if(!soundOn){
            return;
        }
        // countdown sounds are loaded as Music, everything else as Sound
        if(fileName.equals("CountDown") || fileName.equals("timecount")){
            Music sound = manager.get(fileName);
            sound.play();
        }
        else{
            // Each Sound.play starts a new instance, so rapid repeated calls overlap rather than
            // restart the same sound.
            Sound sound = manager.get(fileName);
            sound.play();
        }

    }

    public void loadBgMusic(){
        // This must run after the manager has finished loading SOUND_BG_MUSIC; it only stores the
        // reference and does not start playback.
        bgMusic = manager.get(eSounds.SOUND_BG_MUSIC);
    }

    public void setmusicOn(boolean on) {

        musicOn = on;
        if(musicOn){
            if(bgMusic != null){
            }
        }
    }

    public boolean getmusicOn(){
        return musicOn;
    }


    /**
     * Takes effect on the next playSound call; sounds that are already playing keep going.
     */
    public void setsoundOn(boolean on) {
        soundOn = on;
    }

    public boolean getsoundOn(){
        return soundOn;
    }

}
