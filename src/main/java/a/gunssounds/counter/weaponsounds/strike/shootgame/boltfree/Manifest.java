/*
 * Holds the full name of this package's C2D_MESSAGE permission as a compile-time string constant.
 */
package a.gunssounds.counter.weaponsounds.strike.shootgame.boltfree;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="a.gunssounds.counter.weaponsounds.strike.shootgame.boltfree.permission.C2D_MESSAGE";
    }
}
