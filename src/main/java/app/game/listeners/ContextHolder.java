package app.game.listeners;

import android.content.Context;

import b.b.r3;

/**
 * Holder class for Context.
 */
public class ContextHolder implements r3.x {
    /**
     * Public and mutable; holds whatever context was given.
     */
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
