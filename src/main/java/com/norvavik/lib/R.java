package com.norvavik.lib;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int dog_lib_fb = 0x7f120096;
        public static final int dog_lib_fb_token = 0x7f120097;

        private string() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 0x7f150002;

        private xml() {
        }
    }
}
