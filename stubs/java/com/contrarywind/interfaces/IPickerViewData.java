// Stand-in for WheelView's IPickerViewData (com.contrarywind:wheelview): an option that names its own picker text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
