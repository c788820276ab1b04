/*
 * Declares reads of the selected province, city and area, plus hideArea.
 */
package com.garvonix.qlbuy.view.wheelpicker.widgets;

public interface IWheelAreaPicker {

	String getProvince();

	String getCity();

	String getArea();

	void hideArea();
}
