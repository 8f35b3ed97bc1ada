/*
 * Robolectric tests that walk the generated R drawable, mipmap, color and style classes by
 * reflection and check that every id resolves through the application's Resources. The shared id
 * helper reads each field's int value. Each test then queries the same Resources instance: for
 * resource names, colour values, loadable drawables, or the background a theme gets from a style.
 */
package com.google.android.apps.plus.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /**
     * R fields are public static ints, so a null receiver is enough; a non-static field would make
     * getInt throw.
     */
    private static int id(Field field) throws IllegalAccessException {
        return field.getInt(null);
    }

    @Test
    public void everyIdNamesItsOwnResource() throws Exception {
        int count = 0;
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class, R.color.class, R.style.class}) {
            for (Field field : type.getFields()) {
                // R turns dots in style names into underscores, so a field such as Theme_Foo is
                // checked against the resource name Theme.Foo.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                // The expected full name has the form package:type/name, e.g. a drawable field foo
                // must resolve to pkg:drawable/foo.
                assertEquals(BuildConfig.class.getPackage().getName() + ":" + type.getSimpleName() + "/" + name,
                        resources.getResourceName(id(field)));
                count++;
            }
        }
        // The total covers all four classes, so adding or removing any of these resources changes
        // it.
        assertEquals(543, count);
    }

    @Test
    public void coloursResolveAndNamedOnesCarryTheirValue() throws Exception {
        for (Field field : R.color.class.getFields()) {
            // The value is discarded; the loop fails only if getColor throws for an id it cannot
            // resolve.
            resources.getColor(id(field), null);
        }
        assertEquals(0xffffffff, resources.getColor(R.color.white, null));
        assertEquals(0xff000000, resources.getColor(R.color.black, null));
        assertEquals(0x00000000, resources.getColor(R.color.transparent, null));
        assertEquals(0x8a000000, resources.getColor(R.color.black_alpha54, null));
        assertEquals(0xccffffff, resources.getColor(R.color.white_alpha80, null));
        assertEquals(0x66ffffff, resources.getColor(R.color.text_white_40_percent, null));
        assertEquals(0xffdb4437, resources.getColor(R.color.quantum_googred500, null));
        assertEquals(0xff4285f4, resources.getColor(R.color.quantum_googblue, null));
        assertEquals(0xff263238, resources.getColor(R.color.material_blue_grey_900, null));
    }

    @Test
    public void drawablesAndMipmapsLoad() throws Exception {
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
            for (Field field : type.getFields()) {
                assertNotNull(field.getName(), resources.getDrawable(id(field), null));
            }
        }
        // The cast throws ClassCastException unless this drawable is a plain colour.
        ColorDrawable normal = (ColorDrawable) resources.getDrawable(R.drawable.action_bar_bg_normal, null);
        assertEquals(resources.getColor(R.color.action_bar_background, null), normal.getColor());
        assertTrue(resources.getDrawable(R.drawable.action_bar_bg_fullscreen, null) instanceof ColorDrawable);
    }

    @Test
    public void stylesApplyWithTheirParents() throws Exception {
        for (Field field : R.style.class.getFields()) {
            // A fresh theme per style stops attributes from an earlier style leaking into this
            // check; true forces overwriting.
            Resources.Theme theme = resources.newTheme();
            theme.applyStyle(id(field), true);
            TypedArray values = theme.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
            // Theme.Holo.Light's background, not the base platform theme's black.
            assertEquals(field.getName(), 0xfff3f3f3, values.getColor(0, 0));
            values.recycle();
        }
    }
}
