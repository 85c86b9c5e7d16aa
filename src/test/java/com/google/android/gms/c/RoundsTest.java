package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * Each round ends in the relation that its last lines state, whatever the state it starts from.
 */
public class RoundsTest {

    /**
     * Seed 1 gives every field the same value on each run, so a failing relation repeats.
     */
    private static iy state(long seed) throws IllegalAccessException {
        iy state = new iy();
        Random random = new Random(seed);
        for (Field field : iy.class.getDeclaredFields()) {
            field.setInt(state, random.nextInt());
        }
        return state;
    }

    @Test
    public void jfEndsWithCbAsTAndNotAb() throws Exception {
        iy state = state(1);
        new jf(state).a(null, null);
        // The relations are read after the round because the round changes these fields in place.
        assertEquals(state.T & ~state.ab, state.cb);
        assertEquals(state.ab & ~state.T, state.aL);
    }

    @Test
    public void jhEndsWithBAAsBVOrAf() throws Exception {
        iy state = state(1);
        new jh(state).a(null, null);
        assertEquals((state.B | state.J) ^ state.aT, state.bV);
        assertEquals(state.bV | state.af, state.bA);
    }

    @Test
    public void jlEndsWithCvAsEXorANotCz() throws Exception {
        iy state = state(1);
        new jl(state).a(null, null);
        assertEquals(state.e ^ (state.A & ~state.cz), state.cv);
    }
}
