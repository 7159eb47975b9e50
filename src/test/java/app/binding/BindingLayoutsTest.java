/*
 * Lists the folder that holds the compiled binding classes, found through the class loader. It
 * loads each class there whose name ends in Binding and calls its static inflate(LayoutInflater)
 * reflectively with an inflater themed by AppTheme. Each failure's message is collected, so one
 * run reports every layout that fails.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.elrelin.freenote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding class inflates its layout and finds each view it names. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyLayoutInflatesThroughItsBindingClass() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Layouts that resolve theme attributes need a theme on the inflater's context.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // ItemBackupFileBinding only serves to locate the directory; its parent folder is the one
        // listed.
        File folder = new File(ViewBinding.class.getClassLoader()
                .getResource("app/binding/ItemBackupFileBinding.class").toURI()).getParentFile();

        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : folder.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("app.binding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertTrue(binding.getRoot() != null);
                inflated++;
            } catch (Exception e) {
                // Reflection wraps the error thrown by inflate, so the cause is recorded when
                // there is one.
                failures.add(type.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        assertEquals(new ArrayList<String>(), failures);
        // Guards against the lookup finding too few classes, since an empty failure list alone
        // would still pass.
        assertTrue(inflated > 90);
    }
}
