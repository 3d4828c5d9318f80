package app.game.listeners;

import b.b.r3;

/**
 * Has no members, so the shared INSTANCE serves every caller equally.
 */
public final class EmptyListener implements r3.y {
    public static final EmptyListener INSTANCE = new EmptyListener();

    public EmptyListener() {
    }
}
