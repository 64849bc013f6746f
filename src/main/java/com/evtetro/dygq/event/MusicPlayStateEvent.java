/*
 * Immutable event carrying whether music is playing; it is compared and hashed by that flag alone.
 */
package com.evtetro.dygq.event;

public class MusicPlayStateEvent {

    public boolean isPlaying() {
        return isPlaying;
    }

    private final boolean isPlaying;

    public MusicPlayStateEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MusicPlayStateEvent;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MusicPlayStateEvent)) return false;
        final MusicPlayStateEvent other = (MusicPlayStateEvent) o;
        // The other side's canEqual is consulted so that a subclass overriding it keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        if (this.isPlaying() != other.isPlaying()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // true adds 79 and false adds 97, so the only two possible hashes are 138 and 156.
        result = result * PRIME + (this.isPlaying() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return "MusicPlayStateEvent(isPlaying=" + this.isPlaying() + ")";
    }
}
