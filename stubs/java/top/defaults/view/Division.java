// Stand-in for duanhong169 PickerView (not served by Maven Central): an administrative division with its name, parent and children.
package top.defaults.view;

import java.util.List;

public interface Division {
    String getName();

    String getText();

    Division getParent();

    List<? extends Division> getChildren();
}
