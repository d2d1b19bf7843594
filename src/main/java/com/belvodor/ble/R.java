package com.belvodor.ble;

public final class R {
    public static final class string {
        public static final int measure_app_name = 2131820750;

        private string() {
        }
    }

    private R() {
    }
}
