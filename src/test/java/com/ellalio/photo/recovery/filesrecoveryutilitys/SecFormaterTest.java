/*
 * Checks a round trip: generateHashString of the app name, read back by getIdFromHash with the
 * same string resource, gives the name again. It also checks that verifyPackageAntiB accepts the
 * hash of the app's own package name and rejects the hash of any other name.
 */
package com.ellalio.photo.recovery.filesrecoveryutilitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ellalio.photo.recovery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecFormaterTest {

    @Test
    public void hashesDecodeBackAndOnlyTheOwnPackageVerifies() {
        Context context = RuntimeEnvironment.getApplication();
        String name = context.getString(R.string.app_name);
        assertEquals(name, SecFormater.getIdFromHash(SecFormater.generateHashString(name), R.string.app_name, context));

        assertTrue(SecFormater.verifyPackageAntiB(SecFormater.generateHashString(context.getPackageName()), context));
        assertFalse(SecFormater.verifyPackageAntiB(SecFormater.generateHashString("com.example.other"), context));
    }
}
