// Stand-in for Material's date picker (shrunk name com.google.android.material.datepicker.m_2): P() reads the
// selection, which fails here as no date selector is set.
package com.google.android.material.datepicker;

public final class m_2 {
    public Object P() {
        throw new IllegalStateException("No date selector is set");
    }
}
