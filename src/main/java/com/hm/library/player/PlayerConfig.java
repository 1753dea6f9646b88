package com.hm.library.player;

/**
 * How IjkVideoView plays: built by PlayerConfig.Builder.
 */
public class PlayerConfig {

    /**
     * Whether the player's extra options (looping off, buffering on) are on.
     */
    public final boolean enableOption;

    private PlayerConfig(Builder builder) {
        this.enableOption = builder.enableOption;
    }

    public static class Builder {

        private boolean enableOption;

        public Builder enableOption() {
            enableOption = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
