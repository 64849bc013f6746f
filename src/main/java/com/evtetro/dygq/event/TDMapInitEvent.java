/*
 * Immutable event carrying an int state; equality and hash use only that state.
 */
package com.evtetro.dygq.event;

public class TDMapInitEvent {

    public int getState() {
        return state;
    }

    private final int state;

    public TDMapInitEvent(int state) {
        this.state = state;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TDMapInitEvent;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TDMapInitEvent)) return false;
        final TDMapInitEvent other = (TDMapInitEvent) o;
        // The other object's canEqual decides, so that a subclass overriding it keeps equality
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        if (this.getState() != other.getState()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Example: state 0 hashes to 59 and state 1 hashes to 60.
        result = result * PRIME + this.getState();
        return result;
    }

    @Override
    public String toString() {
        return "TDMapInitEvent(state=" + this.getState() + ")";
    }
}
