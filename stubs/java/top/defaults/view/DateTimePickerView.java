// Stand-in for duanhong169 PickerView (not served by Maven Central): year, month and day wheels up to an end date; the selected date starts at the end date.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePickerView extends LinearLayout {
    private static final int YEARS = 100;
    private final WheelView year, month, day;
    private Calendar end = Calendar.getInstance();

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        year = wheel(context);
        month = wheel(context);
        day = wheel(context);
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) months.add(m + "月");
        month.setItems(months);
        setEndDate(end);
    }

    private WheelView wheel(Context context) {
        WheelView wheel = new WheelView(context, null);
        wheel.setOnItemSelectedListener(index -> fillDays());
        addView(wheel, new LayoutParams(0, -1, 1));
        return wheel;
    }

    public void setEndDate(Calendar endDate) {
        end = (Calendar) endDate.clone();
        List<String> years = new ArrayList<>();
        for (int y = end.get(Calendar.YEAR) - YEARS; y <= end.get(Calendar.YEAR); y++) years.add(y + "年");
        year.setItems(years);
        year.setCurrentItem(YEARS);
        month.setCurrentItem(end.get(Calendar.MONTH));
        fillDays();
        day.setCurrentItem(end.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private void fillDays() {
        Calendar first = date(1);
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= first.getActualMaximum(Calendar.DAY_OF_MONTH); d++) days.add(d + "日");
        day.setItems(days);
    }

    private Calendar date(int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(end.get(Calendar.YEAR) - YEARS + year.getCurrentItem(), month.getCurrentItem(), dayOfMonth);
        return date;
    }

    public Calendar getSelectedDate() {
        Calendar selected = date(day.getCurrentItem() + 1);
        return selected.after(end) ? (Calendar) end.clone() : selected;
    }
}
