/*
 * Loads the bundled region JSON and flattens every province, city and (optionally) area
 * combination into one list of labels for a single-wheel OptionsPickerView. The matching name
 * triples go into regions at the same indexes, and the picker callback turns the chosen index back
 * into names. Call order matters: setShowArea, then initProvinceCityData, then optionally
 * setDefaultAddre and uploadDefaultLocation, then show; the last two use pickerView, which only
 * initProvinceCityData creates.
 */
package com.garberex.aks.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker over assets/province.json (provinces -> cities -> areas). Each option is one
 * "province city area" line ("province city" when areas are off); the pick goes to the listener,
 * with an empty area when areas are off. uploadDefaultLocation preselects the default region.
 */
public class ProvincePickerUtil {
    private Context context;
    /**
     * Read by initProvinceCityData and again by uploadDefaultLocation, so it should not change
     * between them: if built with false, every area is "", and switching to true afterwards makes
     * no area match, which leaves the first option selected.
     */
    private boolean showArea = true;
    private String defProvince, defCity, defArea;
    /** province, city, area of each option, in option order. */
    private List<String[]> regions = new ArrayList<>();
    private OptionsPickerView<String> pickerView;
    private OnPickerListener onPickerListener;

    public ProvincePickerUtil(Context context) {
        this.context = context;
    }

    public void setDefaultAddre(String province, String city, String area) {
        defProvince = province;
        defCity = city;
        defArea = area;
    }

    public void setShowArea(boolean showArea) {
        this.showArea = showArea;
    }

    public void setOnPickerListener(OnPickerListener listener) {
        onPickerListener = listener;
    }

    /**
     * Loads the region data and builds the picker; call after setShowArea.
     */
    public void initProvinceCityData() {
        String json = new GetJsonDataUtil().getJson(context, "province.json");
        List<Province> provinces = new Gson().fromJson(json, new TypeToken<List<Province>>() {
        }.getType());
        List<String> options = new ArrayList<>();
        // Cleared so that a repeated call rebuilds regions in step with the new options list;
        // index i of both always describes the same choice.
        regions.clear();
        for (Province p : provinces) {
            for (City c : p.city) {
                if (!showArea) {
                    regions.add(new String[]{p.name, c.name, ""});
                    options.add(p.name + " " + c.name);
                    continue;
                }
                for (String a : c.area) {
                    regions.add(new String[]{p.name, c.name, a});
                    options.add(p.name + " " + c.name + " " + a);
                }
            }
        }
        // Only options1 is used: with one label list the picker has a single wheel, and its index
        // is the index into regions.
        pickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            String[] region = regions.get(options1);
            if (onPickerListener != null) {
                onPickerListener.onPicker(region[0], region[1], region[2]);
            }
        }).setTitleText("选择地区").build();
        pickerView.setPicker(options);
    }

    /**
     * Preselects the option of the default region: the same province and city, and the same area
     * where areas are shown; the first option when there is none.
     */
    public void uploadDefaultLocation() {
        int selected = 0;
        for (int i = 0; i < regions.size(); i++) {
            String[] r = regions.get(i);
            // equals is called on the stored names, so a null default never matches; for example,
            // a null area while areas are shown leaves the selection at 0.
            if (r[0].equals(defProvince) && r[1].equals(defCity) && (!showArea || r[2].equals(defArea))) {
                selected = i;
                break;
            }
        }
        pickerView.setSelectOptions(selected);
    }

    public void show() {
        pickerView.show();
    }

    private static class Province {
        String name;
        List<City> city;
    }

    private static class City {
        String name;
        List<String> area;
    }

    public interface OnPickerListener {
        void onPicker(String province, String city, String area);
    }
}
