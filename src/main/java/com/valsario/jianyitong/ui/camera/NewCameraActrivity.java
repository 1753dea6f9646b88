/*
 * In-app camera opened from the main screen's photo button. The TextureView shows the camera
 * preview; the capture button takes a picture, keeps it in capturedBitmap and hands over to
 * CameraPhotoActivity with an empty IMG_PATH (which then reads capturedBitmap), passing on the title and
 * address it was started with. The switch button swaps between the back and front camera.
 */
package com.valsario.jianyitong.ui.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;

import java.io.IOException;

public class NewCameraActrivity extends BaseFragmentActivity implements TextureView.SurfaceTextureListener {
    /**
     * The frame taken by the capture button, read by CameraPhotoActivity when IMG_PATH is empty.
     */
    public static Bitmap capturedBitmap;

    @BindView(R.id.textureView)
    TextureView textureView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.camera_switch)
    ImageView ivSwitch2;
    @BindView(R.id.img_camera)
    ImageView ivCamera2;
    @BindView(R.id.activity_new_camera_img)
    ImageView activity_new_camera_img;

    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean capturing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_camera);
        ButterKnife.bind(this);
        // Opening the camera is left to onSurfaceTextureAvailable, because the preview cannot
        // start until the TextureView has a SurfaceTexture to draw into.
        textureView.setSurfaceTextureListener(this);
    }

    /**
     * Chooses the action by the clicked view's id: back closes the screen, switch changes the
     * camera, and the capture button takes a picture.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.camera_switch) {
            // Flips between the front and back facing constants, which openCamera then passes to
            // Camera.open as the camera index.
            cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            // The open camera is released before the other one is opened. If the texture is not
            // ready yet, getSurfaceTexture gives null, openCamera returns early, and camera stays
            // null.
            closeCamera();
            openCamera(textureView.getSurfaceTexture());
        } else if (id == R.id.img_camera && camera != null && !capturing) {
            capturing = true;
            // Only the JPEG callback is given, since the shutter and raw callbacks are null, so
            // data holds the encoded JPEG bytes.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    activity_new_camera_img.setImageBitmap(capturedBitmap);
                    Intent intent = new Intent(NewCameraActrivity.this, CameraPhotoActivity.class);
                    intent.putExtra("IMG_PATH", "");
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    intent.putExtra("address", getIntent().getStringExtra("address"));
                    // The screen finishes after handing over, so going back from the photo screen
                    // skips this one, and onDestroy releases the camera.
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    private void openCamera(SurfaceTexture surface) {
        if (surface == null) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            // Clearing the flag here lets a reopened camera take pictures again, because nothing
            // else resets it.
            capturing = false;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        closeCamera();
        // Returning true lets the TextureView release the SurfaceTexture, since the camera has
        // already stopped using it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDestroy() {
        // If the surface callback has already closed the camera, camera is null and this call does
        // nothing.
        closeCamera();
        super.onDestroy();
    }
}
