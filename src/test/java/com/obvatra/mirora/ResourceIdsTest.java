/*
 * Loads each listed package's R class and compares its fields with the resource table the app runs
 * with. Plain int fields must name a resource of the same type and name, and styleable arrays must
 * hold only attr ids in ascending order. Every package is checked against the single
 * com.obvatra.mirora table.
 */
package com.obvatra.mirora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every field of the app's hand-written R classes names the resource that the aapt-built table has at that id. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    private static final String[] PACKAGES = {
        "com.obvatra.mirora", "com.lorvirix.leplay.main", "com.lorvirix.leplay.login", "com.lorvirix.leplay.control",
        "com.lorvirix.leplay.core.res", "com.lorvirix.leplay.game.detail", "com.lorvirix.leplay.keyboard",
        "com.lorvirix.play.core.base",
    };

    @Test
    public void everyFieldResolvesToItsOwnTypeAndName() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (String pkg : PACKAGES) {
            for (Class<?> type : Class.forName(pkg + ".R").getDeclaredClasses()) {
                String kind = type.getSimpleName();
                // styleable holds attr-id arrays and indices
                if (kind.equals("styleable")) continue;
                for (Field f : type.getDeclaredFields()) {
                    if (f.getType() != int.class) continue;
                    String expected = "com.obvatra.mirora:" + kind + "/" + f.getName();
                    // R field names use underscores where resource names have dots, so dots become
                    // underscores and then the package name is restored. For example,
                    // com.obvatra.mirora:style/Theme.Dialog becomes
                    // com.obvatra.mirora:style/Theme_Dialog.
                    assertEquals(pkg + ".R." + kind + "." + f.getName(), expected,
                            res.getResourceName(f.getInt(null)).replace('.', '_').replace("com_obvatra_mirora", "com.obvatra.mirora"));
                    checked++;
                }
            }
        }
        // A floor on the count, so the test fails if almost no fields were checked.
        assertTrue(checked > 1000);
    }

    @Test
    public void styleableArraysNameAttributesInIdOrder() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (String pkg : PACKAGES) {
            for (Class<?> type : Class.forName(pkg + ".R").getDeclaredClasses()) {
                if (!type.getSimpleName().equals("styleable")) continue;
                for (Field f : type.getDeclaredFields()) {
                    // The int fields of styleable are indices into these arrays and are skipped.
                    if (f.getType() != int[].class) continue;
                    int[] ids = (int[]) f.get(null);
                    for (int i = 0; i < ids.length; i++) {
                        assertEquals(f.getName(), "attr", res.getResourceTypeName(ids[i]));
                        // Each id must exceed the one before it, so duplicates fail as well.
                        assertTrue(f.getName() + " sorted", i == 0 || ids[i - 1] < ids[i]);
                    }
                }
            }
        }
    }
}
