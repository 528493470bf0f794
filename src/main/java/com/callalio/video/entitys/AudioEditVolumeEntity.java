/*
 * Mutable holder for four integer audio edit settings: volume, tone, fade-in and fade-out. All
 * four are set together in the constructor and changed one at a time through setters. No range is
 * enforced; values are stored exactly as given.
 */
package com.callalio.video.entitys;

public class AudioEditVolumeEntity {

    /**
     * 音量
     */
    private int volumeProgress;
    /**
     * 音调
     */
    private int toneProgress;
    /**
     * 淡入
     */
    private int fadeIn;
    /**
     * 淡出
     */
    private int fadeOut;

    /**
     * Argument order is volume, tone, fade-in, fade-out; all are ints, so swapping two still
     * compiles.
     */
    public AudioEditVolumeEntity(int volumeProgress, int toneProgress, int fadeIn, int fadeOut) {
        this.volumeProgress = volumeProgress;
        this.toneProgress = toneProgress;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
    }

    public int getVolumeProgress() {
        return volumeProgress;
    }

    public void setVolumeProgress(int volumeProgress) {
        this.volumeProgress = volumeProgress;
    }

    public int getToneProgress() {
        return toneProgress;
    }

    public void setToneProgress(int toneProgress) {
        this.toneProgress = toneProgress;
    }

    public int getFadeIn() {
        return fadeIn;
    }

    public void setFadeIn(int fadeIn) {
        this.fadeIn = fadeIn;
    }

    public int getFadeOut() {
        return fadeOut;
    }

    public void setFadeOut(int fadeOut) {
        this.fadeOut = fadeOut;
    }
}
