// Stand-in for a Material time-picker internal under its merged name.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
