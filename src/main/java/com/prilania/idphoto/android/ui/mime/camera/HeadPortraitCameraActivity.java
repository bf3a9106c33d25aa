/*
 * Opens the camera while the preview surface exists and the screen is resumed, and releases it on
 * pause, surface loss and destroy. surfaceCreated and onResume both call openCamera; the
 * surfaceReady and camera checks keep the camera open at most once per visible period. The shutter
 * asks for a JPEG, and its callback saves the file, hands off to MakeActivity and closes this
 * screen.
 */
package com.prilania.idphoto.android.ui.mime.camera;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseActivity;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.mime.make.MakeActivity;
import com.prilania.idphoto.android.util.CameraHelper;
import com.prilania.idphoto.android.util.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera screen: previews the front camera (camera 0 when there is none) and, on the shutter,
 * writes the JPEG to the cache dir and opens MakeActivity with it and the Card from the "card"
 * extra.
 */
public class HeadPortraitCameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * Chosen in openCamera and used for both the preview and the JPEG rotation.
     */
    private int cameraId;
    private Card card;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reopens the camera only then.
     */
    private boolean surfaceReady;

    private final Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // A timestamped name keeps each shot as its own file in the cache directory.
            File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(data);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils2.show("保存照片失败");
                // On a write failure the screen stays open and MakeActivity is not started.
                return;
            }
            Intent intent = new Intent(HeadPortraitCameraActivity.this, MakeActivity.class);
            // MakeActivity gets the card under "makeCard" (read here from "card") and the JPEG
            // under "path".
            intent.putExtra("makeCard", card);
            intent.putExtra("path", file.getAbsolutePath());
            startActivity(intent);
            // Finishing leads to onPause and onDestroy, which release the camera.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity's setContentView runs initView then initData, so the surface callback is
        // registered before the card is read.
        setContentView(R.layout.activity_head_portrait_camera);
    }

    @Override
    public void initView() {
        surfaceView = findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);
        findViewById(R.id.btn_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_camera_back).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Null when the starter passed no card; it is passed on to MakeActivity unchanged.
        card = (Card) getIntent().getSerializableExtra("card");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo:
                // The shutter does nothing while no camera is open, for example after opening
                // failed.
                if (camera != null) {
                    // Null shutter and raw callbacks mean only the JPEG data is delivered.
                    camera.takePicture(null, null, jpegCallback);
                }
                break;
            case R.id.tv_camera_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause released the camera while the surface may still exist, so it is reopened here.
        // When the surface is gone, surfaceCreated reopens it instead.
        if (surfaceReady && camera == null) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera while this screen is not in front.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Usually runs after onPause has already released the camera; releaseCamera does nothing
        // when camera is null.
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first so that a later onResume does not open a camera with no surface to draw
        // on.
        surfaceReady = false;
        releaseCamera();
    }

    private void openCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Starts at index 0, which is kept unless a front-facing camera is found. With no cameras,
        // Camera.open(0) throws and the catch shows a toast.
        cameraId = 0;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
            // CameraHelper sets the on-screen preview rotation; the Parameters rotation below only
            // affects the saved JPEG.
            CameraHelper.getInstance().setCameraDisplayOrientation(this, cameraId, camera);
            // The JPEG's own rotation (EXIF), which MakeActivity reads to turn the photo upright.
            Camera.getCameraInfo(cameraId, info);
            // getRotation returns 0 to 3 for 0, 90, 180 and 270 degrees, so multiplying by 90
            // gives the display angle.
            int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
            Camera.Parameters parameters = camera.getParameters();
            // The front camera adds the angles and the back camera subtracts them. Example: a back
            // camera with orientation 90 and the display at 90 gives (90 - 90 + 360) % 360 = 0. A
            // front camera with orientation 270 and the display at 90 gives (270 + 90) % 360 = 0.
            parameters.setRotation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360);
            camera.setParameters(parameters);
            // The preview needs the surface, which is why openCamera runs only once surfaceReady
            // is true.
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a busy camera, releases whatever was opened and leaves camera
            // null, so onResume can try again.
            releaseCamera();
            ToastUtils2.show("无法打开相机");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and camera is set to null so later calls see
            // that nothing is open.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
