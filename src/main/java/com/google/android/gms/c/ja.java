package com.google.android.gms.c;

/**
 * One round over a shared state; jf, jh and jl implement it.
 */
interface ja {
    /**
     * RoundsTest calls each round with null for both arrays.
     */
    void a(byte[] first, byte[] second);
}
