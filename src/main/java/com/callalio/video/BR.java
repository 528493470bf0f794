/*
 * Integer ids for bindable variables, which setVariable and notifyPropertyChanged compare against.
 */
package com.callalio.video;

public class BR {
    public static final int _all = 0;

    public static final int onClickListener = 1;
}
