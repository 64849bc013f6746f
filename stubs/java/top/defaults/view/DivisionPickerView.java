// Stand-in for duanhong169 PickerView (not served by Maven Central): three wheels for province, city and county; each wheel lists the children of the one before it.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Three WheelView columns are chained: choosing an item on one wheel refills every later wheel
 * from the chosen division's children and resets them to the first item, and getSelectedDivision
 * returns the deepest division selected.
 */
public class DivisionPickerView extends LinearLayout {
    private final WheelView[] wheels = new WheelView[3];
    private final List<List<? extends Division>> levels = new ArrayList<>();

    public DivisionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new WheelView(context, null);
            wheels[i].setOnItemSelectedListener(index -> fill(level + 1));
            addView(wheels[i], new LayoutParams(0, -1, 1));
            levels.add(Collections.<Division>emptyList());
        }
    }

    public void setDivisions(List<? extends Division> divisions) {
        levels.set(0, divisions == null ? Collections.<Division>emptyList() : divisions);
        wheels[0].setCurrentItem(0);
        fill(0);
    }

    private void fill(int level) {
        for (int i = level; i < 3; i++) {
            if (i > 0) {
                Division parent = selected(i - 1);
                List<? extends Division> children = parent == null ? null : parent.getChildren();
                levels.set(i, children == null ? Collections.<Division>emptyList() : children);
            }
            List<String> names = new ArrayList<>();
            for (Division division : levels.get(i)) names.add(division.getText());
            wheels[i].setItems(names);
            if (i > level) wheels[i].setCurrentItem(0);
        }
    }

    private Division selected(int level) {
        List<? extends Division> divisions = levels.get(level);
        int index = wheels[level].getCurrentItem();
        return index < divisions.size() ? divisions.get(index) : null;
    }

    public Division getSelectedDivision() {
        Division result = null;
        for (int i = 0; i < 3 && selected(i) != null; i++) result = selected(i);
        return result;
    }
}
