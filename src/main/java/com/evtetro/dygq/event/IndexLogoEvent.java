/*
 * Immutable event carrying an int type and a url, with value equality. Two events are equal when
 * their types match and their urls are both null or equal.
 */
package com.evtetro.dygq.event;

public class IndexLogoEvent {

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    private final int type;
    private final String url;

    public IndexLogoEvent(int type, String url) {
        this.type = type;
        this.url = url;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof IndexLogoEvent;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof IndexLogoEvent)) return false;
        final IndexLogoEvent other = (IndexLogoEvent) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with this class, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        if (this.getType() != other.getType()) return false;
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getType();
        final Object $url = this.getUrl();
        // A null url adds 43. Example: type 2 with a null url gives (59 + 2) * 59 + 43 = 3642.
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "IndexLogoEvent(type=" + this.getType() + ", url=" + this.getUrl() + ")";
    }
}
