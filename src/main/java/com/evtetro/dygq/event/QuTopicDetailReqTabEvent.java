/*
 * Immutable event carrying an int tab index; equality and hash depend on the index alone.
 */
package com.evtetro.dygq.event;

public class QuTopicDetailReqTabEvent {

    public int getIndex() {
        return index;
    }

    private final int index;

    public QuTopicDetailReqTabEvent(int index) {
        this.index = index;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QuTopicDetailReqTabEvent;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QuTopicDetailReqTabEvent)) return false;
        final QuTopicDetailReqTabEvent other = (QuTopicDetailReqTabEvent) o;
        // canEqual is checked on the other object so that a subclass overriding it can refuse
        // equality symmetrically.
        if (!other.canEqual((Object) this)) return false;
        if (this.getIndex() != other.getIndex()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Example: index 2 gives 59 * 1 + 2 = 61, and each distinct index gives a distinct hash.
        result = result * PRIME + this.getIndex();
        return result;
    }

    @Override
    public String toString() {
        return "QuTopicDetailReqTabEvent(index=" + this.getIndex() + ")";
    }
}
