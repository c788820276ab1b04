/*
 * Builds a three-wheel chooser for province, city and district from a JSON resource, which Gson
 * parses into Province objects that hold cities, which in turn hold district names. The wheels
 * cascade: a province change refills the city wheel, and that refills the district wheel, with
 * each new list starting at its first entry. The getters turn the three wheel positions back into
 * names from the parsed data.
 */
package com.garvonix.qlbuy.view.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.view.wheelpicker.WheelPicker;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三级地区选择器，数据来自 res/raw/area.json。
 */
public class WheelAreaPicker extends LinearLayout implements IWheelAreaPicker, NumberPicker.OnValueChangeListener {

    private Province[] mProvinces;
    private WheelPicker mProvince;
    private WheelPicker mCity;
    private WheelPicker mArea;

    public WheelAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Gson matches the JSON keys name, city and area to the nested classes' fields by name.
        mProvinces = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.area)), Province[].class);
        mProvince = addWheel();
        mCity = addWheel();
        mArea = addWheel();
        List<String> names = new ArrayList<>();
        for (Province province : mProvinces) {
            names.add(province.name);
        }
        mProvince.setData(names);
        // All three wheels must exist before this call, because updateCities reads the province
        // wheel's position and then fills the other two wheels.
        updateCities();
    }

    private WheelPicker addWheel() {
        WheelPicker picker = new WheelPicker(getContext());
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateCities() {
        List<String> names = new ArrayList<>();
        for (City city : mProvinces[mProvince.getValue()].city) {
            names.add(city.name);
        }
        mCity.setData(names);
        updateAreas();
    }

    /**
     * District names are plain strings, so they go to setData unchanged.
     */
    private void updateAreas() {
        mArea.setData(currentCity().area);
    }

    private City currentCity() {
        return mProvinces[mProvince.getValue()].city.get(mCity.getValue());
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == mProvince) {
            updateCities();
        } else if (picker == mCity) {
            updateAreas();
        }
    }

    @Override
    public String getProvince() {
        return mProvinces[mProvince.getValue()].name;
    }

    @Override
    public String getCity() {
        return currentCity().name;
    }

    @Override
    public String getArea() {
        // Still reads the district wheel after hideArea has hidden it, so a name is returned
        // either way.
        return currentCity().area.get(mArea.getValue());
    }

    @Override
    public void hideArea() {
        mArea.setVisibility(View.GONE);
    }

    private static class Province {
        String name;
        List<City> city;
    }

    private static class City {
        String name;
        List<String> area;
    }
}
