package model;

/**
 * An element of a list; Empty.INSTANCE marks an empty slot that filterValid drops.
 */
public abstract class Element {

    public static final class Empty extends Element {

        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
