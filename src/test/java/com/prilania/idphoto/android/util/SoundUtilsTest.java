/*
 * Checks that sound 1, played after SoundUtils.init with the application, plays the widget_click
 * raw resource, by asking Robolectric's shadow of SoundUtils' SoundPool.
 */
package com.prilania.idphoto.android.util;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.SoundPool;

import com.prilania.idphoto.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** J17: the click sound. */
@RunWith(RobolectricTestRunner.class)
public class SoundUtilsTest {

    @Test
    public void playSoundOnePlaysWidgetClick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's MediaPlayer needs to know the media that MediaPlayer.create opens.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://" + app.getPackageName() + "/" + R.raw.widget_click),
                new ShadowMediaPlayer.MediaInfo());
        SoundUtils.init(app);
        SoundUtils.playSound(1);
        // soundPool is private and static, so it is read by reflection with a null receiver;
        // renaming that field breaks this lookup.
        Field field = SoundUtils.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        assertTrue(shadowOf((SoundPool) field.get(null)).wasResourcePlayed(R.raw.widget_click));
    }
}
