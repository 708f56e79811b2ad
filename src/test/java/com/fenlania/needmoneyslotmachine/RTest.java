/*
 * Runs aapt to regenerate target/R.java, then checks that every public field of each nested class
 * of the compiled R appears there with the same value.
 */
package com.fenlania.needmoneyslotmachine;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesEachResourceItsId() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target", "-F", "target/needmoneyslotmachine.ap_")
                .inheritIO().start();
        // A nonzero exit fails here, before target/R.java is read.
        assertEquals(0, aapt.waitFor());
        String generated = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getClasses())
            for (Field field : type.getFields()) {
                // The leading space and the semicolon stop one name from matching inside a longer
                // one; 2130837504 prints as 0x7f020000.
                String entry = String.format(" %s=0x%08x;", field.getName(), field.getInt(null));
                assertTrue(type.getSimpleName() + entry, generated.contains(entry));
            }
    }
}
