/*
 * Groups empty nested classes named after Android resource kinds, and every class here has only a
 * private constructor, so none can be instantiated.
 */
package io.github.drararo.quickie;

public final class R_2 {

    private R_2() {}

    public static final class color {
        private color() {}

    }


    public static final class drawable {
        private drawable() {}

    }


    public static final class id {
        private id() {}

    }


    public static final class layout {
        private layout() {}

    }


    public static final class string {
        private string() {}

    }


    public static final class style {
        private style() {}

    }

}
