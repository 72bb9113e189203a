/*
 * Groups constants by resource kind into nested final classes, each with a private constructor so
 * none can be instantiated. Only styleable carries values, as public static int arrays read
 * directly by name.
 */
package com.vallevel.rbtsdkui;

public final class AppResources {
    private AppResources() {
    }

    public static final class anim {
        private anim() {
        }
    }

    public static final class animator {
        private animator() {
        }
    }

    public static final class array {
        private array() {
        }
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class bool {
        private bool() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class interpolator {
        private interpolator() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class menu {
        private menu() {
        }
    }

    public static final class plurals {
        private plurals() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    public static final class styleable {
        /**
         * Three zero-length arrays, so any loop over them does nothing.
         */
        public static final int[] emptyAttrsFirst = {};

        public static final int[] emptyAttrsSecond = {};

        public static final int[] emptyAttrsThird = {};

        /**
         * Eight values that rise by one from each element to the next, so an element's index
         * equals its offset from the first value; for example, index 3 holds the first value plus
         * 3.
         */
        public static final int[] attrsGroupOne = {
                2130969676,
                2130969677,
                2130969678,
                2130969679,
                2130969680,
                2130969681,
                2130969682,
                2130969683,
        };

        /**
         * Also eight values rising by one per element, all above every value in attrsGroupOne.
         */
        public static final int[] attrsGroupTwo = {
                2130969710,
                2130969711,
                2130969712,
                2130969713,
                2130969714,
                2130969715,
                2130969716,
                2130969717,
        };

        /**
         * Three values in ascending order but not consecutive, unlike the two groups above.
         */
        public static final int[] attrsGroupThree = {
                2130969119,
                2130969223,
                2130969242,
        };

        /**
         * Private constructor, like those of the other nested classes, blocks instantiation.
         */
        private styleable() {
        }
    }
}
