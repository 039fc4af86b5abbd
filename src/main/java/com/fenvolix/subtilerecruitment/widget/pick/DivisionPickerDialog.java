/*
 * Two-column province and city picker. addContent parses the whole asset into the parallel lists
 * provinces and cities, which share one index per province. It then adds two equal-width
 * NumberPickers, and changing the province refills the city column from that index.
 * getSelectedDivision reads both pickers' values to build a city Division whose parent is the
 * province.
 */
package com.fenvolix.subtilerecruitment.widget.pick;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import top.defaults.view.Division;

/**
 * Province and city from assets/division.json: [{"name": province, "city": [city, ...]}, ...].
 */
public class DivisionPickerDialog extends BaseDialogFragment {
    /**
     * Index i here and index i in cities describe the same province; both lists grow together in
     * addContent.
     */
    private List<String> provinces = new ArrayList<>();
    private List<String[]> cities = new ArrayList<>();
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;

    public static DivisionPickerDialog newInstance(int theme, ActionListener listener) {
        return init(new DivisionPickerDialog(), theme, listener);
    }

    @Override
    protected void addContent(LayoutInflater inflater, LinearLayout content) {
        try (InputStream in = getActivity().getAssets().open("division.json")) {
            // The \A delimiter makes Scanner return the whole stream as one token; an empty file
            // makes next() throw.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject province = array.getJSONObject(i);
                JSONArray city = province.getJSONArray("city");
                String[] names = new String[city.length()];
                for (int j = 0; j < names.length; j++) {
                    names[j] = city.getString(j);
                }
                provinces.add(province.getString("name"));
                cities.add(names);
            }
        } catch (Exception e) {
            // Any I/O or JSON failure, including a missing "city" or "name" key, aborts view
            // creation.
            throw new IllegalStateException(e);
        }
        provincePicker = picker(content);
        cityPicker = picker(content);
        fill(provincePicker, provinces.toArray(new String[0]));
        // Starts on the first province's cities; an empty province array makes cities.get(0)
        // throw.
        fill(cityPicker, cities.get(0));
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is the province index, since the province picker's range is 0..n-1 over
                // its displayed names.
                fill(cityPicker, cities.get(newVal));
            }
        });
    }

    private NumberPicker picker(LinearLayout content) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Width 0 with weight 1 splits the row evenly between the two pickers.
        content.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void fill(NumberPicker picker, String[] values) {
        // Clears the old names before changing the range, so the range and the displayed array
        // never disagree in between. Value 0 puts the selection back at the top. An empty city
        // array gives max -1, which NumberPicker rejects.
        picker.setDisplayedValues(null);
        picker.setValue(0);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
    }

    /**
     * The picked city; its parent is the province.
     */
    public Division getSelectedDivision() {
        // p also indexes cities, so the city is looked up within the chosen province; province 1
        // with city 2 reads cities.get(1)[2].
        int p = provincePicker.getValue();
        // The province gets a null parent, so the result is a two-level chain.
        Division province = new Division(provinces.get(p), null);
        return new Division(cities.get(p)[cityPicker.getValue()], province);
    }
}
