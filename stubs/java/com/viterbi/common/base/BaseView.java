package com.viterbi.common.base;

/** Stand-in for com.viterbi.common: base of the screens' view contracts. */
public interface BaseView {
    void hideLoading();
}
