/*
 * Drives the front-camera capture screen from start to end under Robolectric. It registers a back
 * camera and a front camera with the shadow camera, starts the screen with a preset card, fires
 * the surface callbacks by hand, then presses the shutter. It checks that the front camera was the
 * one opened. It also checks that the shutter hands the card and a written picture file to the
 * edit screen before the capture screen finishes.
 */
package com.prilania.idphoto.android.ui.mime.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.exception.CardPresets;
import com.prilania.idphoto.android.ui.mime.make.MakeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HeadPortraitCameraActivityTest {

    /** J8: the surface opens the front camera and previews; the shutter writes the picture and opens the edit screen. */
    @Test
    public void shutterOpensEditScreenWithCardAndPicture() {
        // Camera 0 faces back and camera 1 faces front, so an open of id 1 can only mean the
        // screen chose the camera by its facing.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        Card card = CardPresets.commonSizeList().get(0);
        Intent start = new Intent().putExtra("card", card);
        HeadPortraitCameraActivity activity = Robolectric.buildActivity(HeadPortraitCameraActivity.class, start).setup().get();

        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) activity.findViewById(R.id.surface_view)).getFakeSurfaceHolder();
        // Robolectric never creates a real surface, so each registered callback is told by hand
        // that the surface exists; this is what makes the screen open a camera.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        activity.findViewById(R.id.btn_take_photo).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(card.getName(), ((Card) next.getSerializableExtra("makeCard")).getName());
        // The path extra must name a file already on disk, so the picture is written before the
        // edit screen is started.
        assertTrue(new File(next.getStringExtra("path")).isFile());
        assertTrue(activity.isFinishing());
    }
}
