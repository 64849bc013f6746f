// Stand-in for Youth Banner 1.x (not served by Maven Central): the page-animation constants under their shortened name.
package com.youth.banner;

public class d_2 {
    public static final int a = 0;
}
