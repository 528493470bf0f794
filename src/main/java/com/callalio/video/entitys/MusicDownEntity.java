package com.callalio.video.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A downloaded sound effect, keyed by its download URL.
 */
@Entity
public class MusicDownEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String downUrl;
    private String savePath;
    private String name;
    private int time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
