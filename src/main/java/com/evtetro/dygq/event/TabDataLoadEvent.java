/*
 * Immutable event carrying a state, an index and a hasMore flag. Two events are equal only when
 * all three match, and the hash folds them in that same order.
 */
package com.evtetro.dygq.event;

public class TabDataLoadEvent {

    public int getIndex() {
        return index;
    }

    public int getState() {
        return state;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    private final int state;
    private final int index;
    private final boolean hasMore;

    public TabDataLoadEvent(int state, int index, boolean hasMore) {
        this.state = state;
        this.index = index;
        this.hasMore = hasMore;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TabDataLoadEvent;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TabDataLoadEvent)) return false;
        final TabDataLoadEvent other = (TabDataLoadEvent) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // while keeping equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        if (this.getState() != other.getState()) return false;
        if (this.getIndex() != other.getIndex()) return false;
        if (this.isHasMore() != other.isHasMore()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getState();
        result = result * PRIME + this.getIndex();
        // The flag adds 79 for true and 97 for false. Example: state 1, index 2 and hasMore true
        // give ((59 + 1) * 59 + 2) * 59 + 79 = 209057.
        result = result * PRIME + (this.isHasMore() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return "TabDataLoadEvent(state=" + this.getState() + ", index=" + this.getIndex() + ", hasMore=" + this.isHasMore() + ")";
    }
}
