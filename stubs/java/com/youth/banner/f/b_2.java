// Stand-in for Youth Banner 1.x (not served by Maven Central): told the position of a clicked banner page.
package com.youth.banner.f;

public interface b_2 {
    void a(int position);
}
