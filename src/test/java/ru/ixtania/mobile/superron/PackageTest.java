/*
 * Runs aapt on the built package and checks that each field of each nested R class is listed with
 * its id, package and type, and that the version code and name match BuildConfig.
 */
package ru.ixtania.mobile.superron;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class PackageTest {
    @Test
    public void packageFitsRAndBuildConfig() throws Exception {
        // All of aapt's output is read into one string before any check runs.
        String list = new String(new ProcessBuilder("aapt", "list", "-a", "target/superron.ap_").start()
                .getInputStream().readAllBytes());
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field id : type.getDeclaredFields()) {
                // Underscores in style field names become dots, so Theme_Dark is looked up as
                // Theme.Dark.
                String name = type == R.style.class ? id.getName().replace('_', '.') : id.getName();
                String entry = String.format("resource 0x%x %s:%s/%s:", id.getInt(null),
                        BuildConfig.APPLICATION_ID, type.getSimpleName(), name);
                assertTrue(entry, list.contains(entry));
            }
        }
        // The version code is compared in hex, so 10 must appear as 0xa.
        assertTrue(list.contains("versionCode(0x0101021b)=(type 0x10)0x" + Integer.toHexString(BuildConfig.VERSION_CODE)));
        assertTrue(list.contains("versionName(0x0101021c)=\"" + BuildConfig.VERSION_NAME + "\""));
    }
}
