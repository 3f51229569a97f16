/*
 * Checks two rules for filters. The editor fills FilterRegistry.filters in FilterType order.
 * FilterFactory returns a lookup filter for lookup types, a group for FILTER_GROUP and a separate
 * class for every other type.
 */
package com.drarerix.selfie_camera.candy.cam002.camera;

import static com.drarerix.selfie_camera.candy.cam002.camera.FilterType.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;

import com.drarerix.selfie_camera.candy.cam002.camera.activity.Constants;
import com.drarerix.selfie_camera.candy.cam002.camera.activity.PhotoEditActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.*;

import jp.co.cyberagent.android.gpuimage.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The filter rules the editor rests on: its buttons pick filters by position, and each type gets its kind of filter. */
@RunWith(RobolectricTestRunner.class)
public class FilterRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Constants.secondBitmap = null;
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void eachEditorListsTheFiltersInTheOrderItsButtonsPickThemBy() {
        Constants.secondBitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        // A second editor checks that the static list does not grow: after both are built it must
        // still hold the FilterType values exactly once.
        Robolectric.buildActivity(PhotoEditActivity.class).setup();
        Robolectric.buildActivity(PhotoEditActivity.class).setup();
        // the editor adds them in FilterType's order; its filter buttons pick them by position
        assertEquals(asList(FilterType.values()), FilterRegistry.filters);
    }

    @Test
    public void factoryGivesEachKindOfTypeItsFilter() {
        Set<Class<?>> plain = new HashSet<>();
        for (FilterType type : FilterType.values()) {
            GPUImageFilter filter = FilterFactory.createFilter(context, type);
            // Types whose names start with I_, and LOOKUP_AMATORKA, must give a
            // GPUImageLookupFilter.
            if (type.name().startsWith("I_") || type == LOOKUP_AMATORKA) {
                assertEquals(type.name(), GPUImageLookupFilter.class, filter.getClass());
            } else if (type != FILTER_GROUP) {
                // Every other type needs a class of its own: add returns false on a repeat, and
                // the failure names the type.
                assertTrue(type.name(), plain.add(filter.getClass()) && filter.getClass() != GPUImageLookupFilter.class);
            }
        }
        // The non-lookup types must yield 14 different classes.
        assertEquals(14, plain.size());
        assertEquals(GPUImageFilterGroup.class, FilterFactory.createFilter(context, FILTER_GROUP).getClass());
    }
}
