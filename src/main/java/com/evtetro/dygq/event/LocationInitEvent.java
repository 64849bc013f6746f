/*
 * Immutable event carrying an int code; equality and hash depend on that code alone.
 */
package com.evtetro.dygq.event;

public class LocationInitEvent {

    public int getCode() {
        return code;
    }

    private final int code;

    public LocationInitEvent(int code) {
        this.code = code;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof LocationInitEvent;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LocationInitEvent)) return false;
        final LocationInitEvent other = (LocationInitEvent) o;
        // canEqual is asked of the other object, so a subclass that overrides it can decline
        // equality in both directions.
        if (!other.canEqual((Object) this)) return false;
        if (this.getCode() != other.getCode()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Example: code 3 gives 59 * 1 + 3 = 62, so equal codes always give equal hashes.
        result = result * PRIME + this.getCode();
        return result;
    }

    @Override
    public String toString() {
        return "LocationInitEvent(code=" + this.getCode() + ")";
    }
}
