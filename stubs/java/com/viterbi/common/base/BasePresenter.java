package com.viterbi.common.base;

/** Stand-in for com.viterbi.common: marker interface of presenters. */
public interface BasePresenter {
}
