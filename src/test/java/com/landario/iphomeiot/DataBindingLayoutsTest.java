/*
 * Checks the generated data-binding code of three modules by reflection. For every layout key in
 * each module's DataBinderMapperImpl lookup it inflates the layout inside a BaseActivity. It then
 * checks that the result is the binding class derived from the layout name and that no public
 * field of that binding is null. Faults are collected into one list, so a single run reports all
 * of them. A second test checks that setContentView with activity_coach makes the binding's root
 * the first child of the content view.
 */
package com.landario.iphomeiot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.databinding.ActivityCoachBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    // the app's base activity: the fragment in activity_smart_ir_register sets its toolbar on one
    private final AppCompatActivity activity = Robolectric.buildActivity(com.landario.iphomeiot.base.BaseActivity.class).setup().get();

    /** Each mapped layout inflates into the binding class its name gives, with every view field found. */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        List<String> faults = new ArrayList<>();
        int count = 0;
        for (String module : new String[] {"com.landario.iphomeiot", "com.landario.commonlibrary", "com.landario.sample"}) {
            // sKeys is a private static map in the generated InnerLayoutIdLookup, from a key such
            // as layout/activity_coach_0 to the layout id; setAccessible makes it readable.
            Field keys = Class.forName(module + ".DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
            keys.setAccessible(true);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) keys.get(null)).entrySet()) {
                // The regex drops the folder part up to the slash and a trailing _0, so
                // layout-land/activity_coach_0 becomes activity_coach.
                String name = ((String) entry.getKey()).replaceAll("^layout[^/]*/|_0$", "");
                Class<?> expected = Class.forName(module + ".databinding." + bindingName(name));
                // The layout is inflated with a FrameLayout parent but not attached to it, so it
                // gets layout params without being added to any screen.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), (Integer) entry.getValue(), new FrameLayout(activity), false);
                count++;
                if (!expected.isInstance(binding)) {
                    faults.add(name + " gave " + binding);
                    continue;
                }
                for (Field field : expected.getDeclaredFields()) {
                    // Public fields of a binding are its view fields; a null one means no view
                    // with that id was found when the layout was inflated.
                    if (Modifier.isPublic(field.getModifiers()) && field.get(binding) == null) {
                        faults.add(name + "." + field.getName() + " not found");
                    }
                }
            }
        }
        // Requiring more than 120 layouts keeps an empty lookup from passing with no faults.
        assertTrue(count > 120);
        assertEquals(new ArrayList<String>(), faults);
    }

    @Test
    public void setContentViewBindsTheActivityLayout() {
        ActivityCoachBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_coach);
        assertNotNull(binding.viewPager);
        assertNotNull(binding.includeToolbar);
        assertEquals(binding.getRoot(), ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Turns a snake-case layout name into its binding class name: activity_smart_ir_register gives
     * ActivitySmartIrRegisterBinding. An empty part, as from a double underscore, would throw at
     * charAt(0).
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
