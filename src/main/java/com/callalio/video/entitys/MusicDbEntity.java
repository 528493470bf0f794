/*
 * Plain mutable record of one music item, holding remote image and audio URLs, play statistics and
 * a local savePath. It only carries data, with no validation or I/O. Every field starts as Java's
 * default until a setter assigns it.
 */
package com.callalio.video.entitys;

public class MusicDbEntity {
    /**
     * Boxed Long, unlike the int id below, so it stays null until assigned; the two identifiers
     * are separate fields.
     */
    private Long _id;
    private int id;
    private String title;
    /**
     * play_times, duration and time default to 0 when never set.
     */
    private int play_times;
    private int duration;
    private String chaper;
    private String large_img;
    private String small_img;
    private String audio_url;
    private String mp3_url;
    /**
     * time is kept apart from duration; MusicDownloadAdapder shows time, not duration, as the row
     * length through VTBStringUtils.durationToString.
     */
    private int time;
    /**
     * Null or empty means no local copy; MusicDownloadAdapder uses that test both to hide the
     * downloaded mark and to let a download tap through.
     */
    private String savePath;
    private String intro;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlay_times() {
        return play_times;
    }

    public void setPlay_times(int play_times) {
        this.play_times = play_times;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getChaper() {
        return chaper;
    }

    public void setChaper(String chaper) {
        this.chaper = chaper;
    }

    public String getLarge_img() {
        return large_img;
    }

    public void setLarge_img(String large_img) {
        this.large_img = large_img;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getMp3_url() {
        return mp3_url;
    }

    public void setMp3_url(String mp3_url) {
        this.mp3_url = mp3_url;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
