package com.drarerix.selfie_camera.candy.cam002.camera;

import java.util.ArrayList;
import java.util.List;

public class FilterRegistry {

    // The filters in the order they were added; the editor picks them by position.
    public static List<FilterType> filters = new ArrayList<FilterType>();

    public FilterRegistry() {
        filters = new ArrayList<FilterType>();
    }

    public void addFilter(String name, FilterType type) {
        filters.add(type);
    }
}
