// Stand-in for XhsEmoticonsKeyboard (not served by Maven Central): told which emoticon was clicked, its action type, or that delete was pressed.
package sj.keyboard.interfaces;

public interface EmoticonClickListener {
    void onEmoticonClick(Object emoticon, int actionType, boolean isDelete);
}
