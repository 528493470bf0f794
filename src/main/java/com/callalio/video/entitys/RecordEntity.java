package com.callalio.video.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved recording or edit. function is the list it belongs to: "recorder" or "edit".
 */
@Entity
public class RecordEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String path;
    private String name;
    private String duration;
    private long createTime;
    private String function;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
