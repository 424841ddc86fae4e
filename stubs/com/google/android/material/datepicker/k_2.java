// Stand-in for Material's MaterialCalendar (obfuscated k_2): z0 is the calendar selector (1 day grid, 2 year
// list), b0 sets it; its real members are package-private.
package com.google.android.material.datepicker;

public class k_2 {
    public int z0 = 1;

    public void b0(int selector) {
        z0 = selector;
    }
}
