// Stand-in for com.choices.divider: a divider's thickness (px) and colour.
package com.choices.divider;

public class Divider {
    final int size;
    final int color;

    private Divider(int size, int color) {
        this.size = size;
        this.color = color;
    }

    public static class Builder {
        private int size = 1;
        private int color = 0xFFDDDDDD;

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Divider build() {
            return new Divider(size, color);
        }
    }
}
