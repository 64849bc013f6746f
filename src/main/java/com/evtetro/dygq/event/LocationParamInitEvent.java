/*
 * Immutable event carrying an int state; two events are equal exactly when their states match.
 */
package com.evtetro.dygq.event;

public class LocationParamInitEvent {

    public int getState() {
        return state;
    }

    private final int state;

    public LocationParamInitEvent(int state) {
        this.state = state;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof LocationParamInitEvent;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LocationParamInitEvent)) return false;
        final LocationParamInitEvent other = (LocationParamInitEvent) o;
        // Checking the other side's canEqual keeps equals symmetric if a subclass narrows it.
        if (!other.canEqual((Object) this)) return false;
        if (this.getState() != other.getState()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Example: state 5 hashes to 59 + 5 = 64; different states give different hashes here,
        // since the state is simply added to 59.
        result = result * PRIME + this.getState();
        return result;
    }

    @Override
    public String toString() {
        return "LocationParamInitEvent(state=" + this.getState() + ")";
    }
}
