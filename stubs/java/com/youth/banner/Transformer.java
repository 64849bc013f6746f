// Stand-in for Youth Banner 1.x (not served by Maven Central): the page-animation constants.
package com.youth.banner;

public class Transformer {
    public static final int Default = 0;
}
