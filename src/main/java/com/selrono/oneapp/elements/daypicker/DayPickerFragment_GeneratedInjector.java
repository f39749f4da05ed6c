package com.selrono.oneapp.elements.daypicker;

/**
 * Hook through which a DayPickerFragment has its injectable fields set.
 */
public interface DayPickerFragment_GeneratedInjector {
  void injectDayPickerFragment(DayPickerFragment dayPickerFragment);
}
