// Stand-in for the wheel picker data interface (not served by Maven Central): an item giving the text a wheel shows for it.
package wheel.picker.data;

public interface PickerViewData {
    String getPickerViewText();
}
