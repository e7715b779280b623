/*
 * Holds the package's custom C2D_MESSAGE permission name as a string constant.
 */
package info.norvolor.orbitschool;

public final class Manifest {
    public final static class permission {
        public static final String C2D_MESSAGE = "info.norvolor.orbitschool.permission.C2D_MESSAGE";
    }
}
