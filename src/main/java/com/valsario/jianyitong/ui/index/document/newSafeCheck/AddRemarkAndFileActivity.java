/*
 * Lets the user view or edit a remark text and a list of image paths, then returns both to the
 * caller. The intent flag isUpdate, which defaults to true, picks edit or read-only mode once at
 * creation and drives the title bar, the adapter and which views show. Images arrive two ways: a
 * broadcast on ACTION_PHOTO_RECEIVED carrying a list of paths, or an activity result whose path is
 * built from the URI stored by the picker callback. Every change to imageList is pushed to the
 * adapter and followed by updateVisibility. Confirm returns the list and text under the extras
 * "imageList" and "text".
 */
package com.valsario.jianyitong.ui.index.document.newSafeCheck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.AddRemarkAndFileAdapter;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CameraImageHelper;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddRemarkAndFileActivity extends BaseActivity implements View.OnClickListener, SelectionCallback {
    /**
     * Passed to the picker dialog and used as the filter for the receiver, so both sides must use
     * this same string.
     */
    private static final String ACTION_PHOTO_RECEIVED = "com.zjy.jy.AddRemarkAndFileActivity";
    private BroadcastReceiver photoReceiver;
    private TitleView titleView;
    private ContainsEmojiEditText editText;
    private ImageView addPhotoView;
    private RecyclerView recyclerView;
    private AddRemarkAndFileAdapter adapter;
    private boolean isUpdate;//是否是修改状态
    /**
     * Shared by all image sources; initIntentData may replace it with the caller's list, so later
     * adds and removes act on that object.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Set by the picker callback and read later in onActivityResult to build the file path.
     */
    private Uri photoUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_remarkandfile_activity);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        // initViews must run first because the steps after it use the views and isUpdate.
        initViews();
        initTitleBar();
        initIntentData();
        registerPhotoReceiver();
        updateVisibility();


    }

    private void initViews() {
        titleView = findViewById(R.id.titleView);
        recyclerView = findViewById(R.id.recyclerView);
        editText = findViewById(R.id.mEditText);
        addPhotoView = findViewById(R.id.addPhoto);
        // A missing extra means edit mode.
        isUpdate = getIntent().getBooleanExtra("isUpdate", true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new AddRemarkAndFileAdapter(this, isUpdate);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

    }


    private void initTitleBar() {
        // Read-only mode gets only a back action, and the add-photo view gets no click listener,
        // so no images can be added.
        if (!isUpdate) {
            titleView.setTitleWithLeftIcon("查看备注和文件", R.drawable.ic_back_blank, this);
            editText.setEnabled(false);
            editText.setEnabled(false);
        } else {
            titleView.setTitleWithLeftIconAndRightText("添加备注和文件", R.drawable.ic_back_blank, "确认", this, this);
            addPhotoView.setOnClickListener(this);
        }

    }

    private void initIntentData() {
        // The list is replaced only when the extra is present; otherwise the empty list stays.
        if (getIntent().getSerializableExtra("imageList") != null) {
            imageList = (List<String>) getIntent().getSerializableExtra("imageList");
            adapter.setImagePaths(imageList);
            updateVisibility();
        }
        editText.setText(getIntent().getStringExtra("text"));

    }

    @Override
    public void onClick(View v) {
        // Both title actions and the add-photo view route here because this activity is passed as
        // their listener.
        switch (v.getId()) {
            case R.id.left_view:

                finish();
                break;
            case R.id.right_view:
                Intent intent = new Intent();
                // Sends back the current list and text under the keys the caller reads.
                intent.putExtra("imageList", (Serializable) imageList);
                intent.putExtra("text", editText.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.addPhoto:
                // The callback only stores the URI; the image itself is added later by
                // onActivityResult or by the broadcast.
                CameraImageHelper.showImagePickerDialog(AddRemarkAndFileActivity.this,
                        9, ACTION_PHOTO_RECEIVED, new CameraImageHelper.ImageUriCallback() {
                            @Override
                            public void onUriReady(Uri imageUri) {
                                photoUri = imageUri;
                            }
                        });
                break;
        }

    }

    @Override
    public void onSelected(int position) {
        // Position 0 opens the picker. Any other position p removes imageList entry p - 1, so
        // position 3 removes index 2; adapter positions are offset by one.
        if (position == 0) {
            CameraImageHelper.showImagePickerDialog(AddRemarkAndFileActivity.this,
                    9, ACTION_PHOTO_RECEIVED, new CameraImageHelper.ImageUriCallback() {
                        @Override
                        public void onUriReady(Uri imageUri) {
                            photoUri = imageUri;
                        }
                    });
        } else {
            imageList.remove(position - 1);
            adapter.setImagePaths(imageList);
            updateVisibility();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 12346 adds an image; all other results are
        // ignored.
        if (requestCode == 12346 && resultCode == RESULT_OK) {
            String imageFilePath = null;

            // On API 24 and above, the path is the public Pictures directory plus the URI's last
            // path segment. Below that, the URI's own path is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + photoUri.getLastPathSegment();
            } else {
                imageFilePath = photoUri.getPath();
            }
            imageList.add(imageFilePath);

            adapter.setImagePaths(imageList);
            updateVisibility();

        }
    }

    /**
     * 根据图片就显示/隐藏
     */
    private void updateVisibility() {
        // Any image shows the list and hides the add button. With none, edit mode shows the add
        // button, and read-only mode hides it.
        if (imageList.size() > 0) {
            addPhotoView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            if (isUpdate) {
                recyclerView.setVisibility(View.GONE);
                addPhotoView.setVisibility(View.VISIBLE);
            } else {
                addPhotoView.setVisibility(View.GONE);
            }

        }
    }

    private void registerPhotoReceiver() {
        photoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast carries a list of paths under KEY_PHOTO_DATA, which is appended in
                // order after the existing images.
                List<String> imageVedios = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                imageList.addAll(imageVedios);

                adapter.setImagePaths(imageList);

                updateVisibility();

            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(this, photoReceiver, new IntentFilter(ACTION_PHOTO_RECEIVED),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate.
        unregisterReceiver(photoReceiver);
    }
}
