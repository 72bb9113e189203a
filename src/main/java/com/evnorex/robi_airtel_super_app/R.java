package com.evnorex.robi_airtel_super_app;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}
    }

    public static final class color {
        private color() {}
    }

    public static final class drawable {
        private drawable() {}
    }

    public static final class font {
        private font() {}
    }

    public static final class mipmap {
        private mipmap() {}
    }

    public static final class plurals {
        private plurals() {}
    }

    public static final class raw {
        private raw() {}
    }

    public static final class string {
        private string() {}
    }

    public static final class style {
        private style() {}
    }

    public static final class xml {
        private xml() {}
    }
}
