/*
 * Robolectric tests check that the package metadata the runtime reports matches the generated
 * BuildConfig values, and that every id in the generated R classes maps back to this package, the
 * resource type named by its nested class and its field name. Both tests share one Robolectric
 * application context, and each layout is also inflated to prove it builds.
 */
package com.IxdaNo.hiddencameradetector.objectdetector.camerafinder.hiddencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void appReportsWhatBuildConfigSays() throws Exception {
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    // The debuggable flag bit must be set exactly when BuildConfig.DEBUG is true.
    assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    assertEquals(app.getString(R.string.app_name), info.applicationInfo.loadLabel(app.getPackageManager()).toString());
  }

  @Test
  public void everyIdOfRResolvesToItsTypeAndName() throws Exception {
    Resources res = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static, so the receiver passed is null.
        int id = field.getInt(null);
        String where = type.getSimpleName() + "." + field.getName();
        assertEquals(where, BuildConfig.APPLICATION_ID, res.getResourcePackageName(id));
        assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
        // Resource names may contain dots, such as a style named Theme.App, while the matching R
        // field is named Theme_App, so dots become underscores before comparing.
        assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        if (type == R.layout.class) {
          // A null parent lets each layout inflate with nothing to attach to.
          assertNotNull(where, LayoutInflater.from(app).inflate(id, null));
        }
      }
    }
  }
}
