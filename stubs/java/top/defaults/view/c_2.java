// Stand-in for duanhong169 PickerView (not served by Maven Central): an administrative division with its name, parent and children.
package top.defaults.view;

import java.util.List;

public interface c_2 {
    String getName();

    String getText();

    c_2 getParent();

    List<? extends c_2> getChildren();
}
