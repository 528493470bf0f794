package com.viterbi.common.entitys;

/** Stand-in for com.viterbi.common: one choice of a single-selection list. */
public class SingleSelectedEntity {
    private final String key;
    private final String name;

    public SingleSelectedEntity(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
