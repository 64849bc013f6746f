// Stand-in for XhsEmoticonsKeyboard (not served by Maven Central): told which emoticon was clicked, its action type, or that delete was pressed.
package sj.keyboard.d;

public interface a_2 {
    void a(Object emoticon, int actionType, boolean isDelete);
}
