/*
 * Lets the user edit a payment-method entry made of a free-text note and up to nine photos, and
 * hands both back to the calling screen. onCreate wires the views first. It then sets up the
 * commit-state stream, the photo list and a broadcast receiver, and finally restores any note and
 * photos passed in the starting intent. Every change to the photo list pushes a timestamp through
 * timeEmitter, and that together with the note text decides whether the commit button is selected.
 * Photos arrive either as path lists in the receiver's broadcasts or as a camera result in
 * onActivityResult, and both routes end in addPhotos.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.GmSelectImgAdapter;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CameraImageHelper;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业服务 缴纳方式
 *
 */
public class PayWayActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * When PatchProxy.isSupport accepts this redirect for a method's number, that method passes
     * its arguments to PatchProxy and returns without running its own body. Every method below,
     * including those of the anonymous classes, begins with that check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.addPhoto)
    ImageView addPhoto;
    @BindView(R.id.mEditText)
    ContainsEmojiEditText mEditText;
    @BindView(R.id.mCommitBtn)
    TextView mCommitBtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Position 0 holds the add tile (type 1, no path) and photos follow as type-2 items, so the
     * number of photos is getItemCount() minus one.
     */
    private GmSelectImgAdapter photoAdapter;

    /**
     * Stored by the picker dialog's callback and read in onActivityResult to find the camera
     * picture; it is null until a callback has run.
     */
    private Uri photoUri;


    /**
     * Given to the picker dialog and also used as the receiver's filter action, so picked paths
     * come back to this screen by broadcast.
     */
    private static final String photoAction = "com.zjy.jy.PayWayActivity";
    private BroadcastReceiver photoReceiver;
    /**
     * Assigned only inside the callback passed when timeObservable is created. Each photo-list
     * change calls onNext on it with the current time, so it must already be set when
     * initRecyclerView, loadIntentData or any later photo change runs.
     */
    private ObservableEmitter<Long> timeEmitter;
    private Observable<Long> timeObservable = Observable.create(new ObservableOnSubscribe<Long>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void subscribe(ObservableEmitter<Long> emitter) {
            if (PatchProxy.isSupport(new Object[]{emitter}, this, changeQuickRedirect, false, 7416, new Class[]{ObservableEmitter.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{emitter}, this, changeQuickRedirect, false, 7416, new Class[]{ObservableEmitter.class}, Void.TYPE);
                return;
            }
            timeEmitter = emitter;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7403, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7403, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        setContentView(R.layout.activity_gm_pay_way);
        ButterKnife.bind(this);

        // Order matters: bindCommitButton comes before initRecyclerView and loadIntentData, which
        // both push into timeEmitter, and initRecyclerView creates photoAdapter before anything
        // adds photos.
        initTitleView();
        bindCommitButton();
        initRecyclerView();
        registerPhotoReceiver();


        loadIntentData();
        updatePhotoViews();
        setOnClickListeners(this, addPhoto, mCommitBtn);
    }

    private void loadIntentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7405, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7405, null, Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        mEditText.setText(intent.getStringExtra("text"));
        // Restored items are added as they are, without the nine-photo cap that addPhotos applies.
        // An absent or empty list leaves only the add tile and sends no timestamp.
        ArrayList<GmSelectImgBean> attahments = intent.getParcelableArrayListExtra("parcelable_list");
        if (attahments != null && attahments.size() > 0) {
            photoAdapter.addData(attahments);
            timeEmitter.onNext(Long.valueOf(System.currentTimeMillis()));
        }

    }

    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7407, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7407, null, Void.TYPE);
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The list starts with the add tile, so position 0 is reserved for it before any photo is
        // added.
        List<GmSelectImgBean> data = new ArrayList<>();
        data.add(new GmSelectImgBean(1, null));
        photoAdapter = new GmSelectImgAdapter(data);
        photoAdapter.setOnItemClickListener(this);
        photoAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(photoAdapter);
        // Pushes a first timestamp so the commit state is worked out for the initial list, which
        // has no photos.
        timeEmitter.onNext(System.currentTimeMillis());
    }

    private void initTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7404, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7404, null, Void.TYPE);
            return;
        }
        mTitleView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mTitleView.setTitleColor(ContextCompat.getColor(this, R.color.black_9));
        mTitleView.setTitleWithLeftIcon("编辑缴纳方式", R.drawable.ic_back_blank, this);
    }


    private void registerPhotoReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7415, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7415, null, Void.TYPE);
            return;
        }
        photoReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 7425, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 7425, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                // Each broadcast carries a list of path strings under KEY_PHOTO_DATA. The list
                // goes straight to addPhotos and so obeys the nine-photo limit there.
                List<String> photos = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                addPhotos(photos);
            }
        };
        // Registered as not exported, so only broadcasts from within this app with the photoAction
        // action reach it. onDestroy unregisters it.
        ContextCompat.registerReceiver(this, photoReceiver, new IntentFilter(photoAction), ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    private void bindCommitButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7406, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7406, null, Void.TYPE);
            return;
        }
        // Each value coming out of this combination of the note text and the latest timestamp is
        // mapped by canCommit to a Boolean. The observer below turns that Boolean into the
        // button's selected state.
        Observable<Boolean> enableObservable = Observable.combineLatest(RxTextView.textChanges(mEditText), timeObservable, new BiFunction() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object text, Object time) throws Throwable {
                if (PatchProxy.isSupport(new Object[]{text, time}, this, changeQuickRedirect, false, 7420, new Class[]{Object.class, Object.class}, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[]{text, time}, this, changeQuickRedirect, false, 7420, new Class[]{Object.class, Object.class}, Object.class);
                }
                return canCommit((CharSequence) text, (Long) time);
            }

            public Boolean canCommit(CharSequence charSequence, Long aLong) {
                if (PatchProxy.isSupport(new Object[]{charSequence, aLong}, this, changeQuickRedirect, false, 7419, new Class[]{CharSequence.class, Long.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{charSequence, aLong}, this, changeQuickRedirect, false, 7419, new Class[]{CharSequence.class, Long.class}, Boolean.class);
                }
                // The Long is never read; a new timestamp only forces the photo count to be
                // checked again. Example: an empty note with the tile and one photo gives
                // getItemCount() 2, so the result is true; an empty note with the tile alone gives
                // false.
                return !charSequence.toString().isEmpty() || photoAdapter.getItemCount() > 1;
            }
        });
        enableObservable.subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void setCommitSelected(Boolean desirePost) {
                if (PatchProxy.isSupport(new Object[]{desirePost}, this, changeQuickRedirect, false, 7417, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{desirePost}, this, changeQuickRedirect, false, 7417, new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // The selected flag is the commit gate that onClick checks. The button stays
                // clickable while unselected and only shows a toast then.
                mCommitBtn.setSelected(desirePost);
            }

            @Override
            public void onNext(Object isPrepare) {
                if (PatchProxy.isSupport(new Object[]{isPrepare}, this, changeQuickRedirect, false, 7418, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{isPrepare}, this, changeQuickRedirect, false, 7418, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                setCommitSelected((Boolean) isPrepare);
            }
        });
    }

    private void updatePhotoViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7409, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7409, null, Void.TYPE);
            return;
        }
        // More than one item means at least one real photo besides the add tile. In that case the
        // list replaces the standalone add image; otherwise the add image is shown alone.
        if (photoAdapter.getData().size() > 1) {
            addPhoto.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            addPhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * newAttachments:地址列表
     */
    public void addPhotos(List<String> newAttachments) {
        if (PatchProxy.isSupport(new Object[]{newAttachments}, this, changeQuickRedirect, false, 7408, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newAttachments}, this, changeQuickRedirect, false, 7408, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The paths are collected here as type-2 items first, then added to the adapter in a
        // single call further down.
        final List<GmSelectImgBean> data = new ArrayList<>();
        // 一次最多添加9张
        int maxCount = 10 - photoAdapter.getItemCount();
        // maxCount is the room left under nine photos. With the tile and three photos,
        // getItemCount() is 4, so maxCount is 6 and six more photos fit.
        Observable.fromIterable(newAttachments).take(maxCount).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void addItem(String item) {
                if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 7421, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 7421, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                data.add(new GmSelectImgBean(2, item));
            }

            @Override
            public void onNext(Object s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 7422, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 7422, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                addItem((String) s);
            }
        });
        // After the adapter grows, the timestamp makes the commit state be worked out again.
        // updatePhotoViews then swaps the add image for the list when these were the first photos.
        photoAdapter.addData(data);
        timeEmitter.onNext(System.currentTimeMillis());
        updatePhotoViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 7413, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 7413, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 处理拍照
        if (requestCode == 12346 && resultCode == RESULT_OK) {
            // The taken picture is located through photoUri, which the picker dialog's callback
            // stored.
            String imageFilePath;
            // On Android N and above, the path is rebuilt from the public Pictures directory plus
            // the URI's last segment. Below N, the URI's own path is used as the file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + photoUri.getLastPathSegment();
            } else {
                imageFilePath = photoUri.getPath();
            }
            // Wrapping the single path in a list lets the camera result reuse addPhotos, with its
            // limit and the commit re-check.
            List<String> attachments = new ArrayList<>();
            attachments.add(imageFilePath);
            addPhotos(attachments);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7410, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7410, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            // Back: the screen finishes without setting a result, so the caller receives none of
            // the edits.
            case R.id.left_view: {
                finish();
                break;
            }
            case R.id.addPhoto: {
                // The standalone add image asks for up to 9 photos, because it is only visible
                // while the list holds no photo.
                CameraImageHelper.showImagePickerDialog(this, 9, photoAction, new CameraImageHelper.ImageUriCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onUriReady(Uri uri) {
                        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 7423, new Class[]{Uri.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{uri}, this, changeQuickRedirect, false, 7423, new Class[]{Uri.class}, Void.TYPE);
                            return;
                        }
                        photoUri = uri;
                    }
                });
                break;
            }
            case R.id.mCommitBtn: {
                // An unselected button means an empty note and no photos, so only the toast is
                // shown and nothing is returned.
                if (!mCommitBtn.isSelected()) {
                    showErrorToast("请添加照片或者备注");
                    return;
                }
                List<GmSelectImgBean> photos = photoAdapter.getData();
                // Removes the add tile at index 0 so that only type-2 photo items go back to the
                // caller; the screen finishes right after.
                photos.remove(0);
                Intent intent = new Intent();
                // These keys match those read in loadIntentData, so the caller can pass this
                // result back in to resume editing.
                intent.putParcelableArrayListExtra("parcelable_list", (ArrayList) photos);
                intent.putExtra("text", mEditText.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7414, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7414, null, Void.TYPE);
            return;
        }
        super.onDestroy();

        // Pairs with registerPhotoReceiver. Leaving the receiver registered would keep this
        // destroyed activity reachable through the anonymous receiver.
        unregisterReceiver(photoReceiver);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 7412, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 7412, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE);
            return;
        }
        // A child click removes that item from the adapter. The commit state is then checked
        // again, and once the last photo is gone the standalone add image comes back.
        adapter.remove(position);
        timeEmitter.onNext(System.currentTimeMillis());
        updatePhotoViews();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 7411, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 7411, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE);
            return;
        }
        // Only the add tile at position 0 opens the picker; taps on photo items do nothing here.
        if (adapter instanceof GmSelectImgAdapter && position == 0) {
            if (adapter.getItemCount() < 10) {
                // The number asked for is the room left: with the tile and four photos,
                // getItemCount() is 5, so up to 5 more are requested. At 10 items, which is nine
                // photos, the toast is shown instead.
                CameraImageHelper.showImagePickerDialog(this, 10 - (adapter.getItemCount()), photoAction, new CameraImageHelper.ImageUriCallback() {

                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onUriReady(Uri uri) {
                        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 7424, new Class[]{Uri.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{uri}, this, changeQuickRedirect, false, 7424, new Class[]{Uri.class}, Void.TYPE);
                            return;
                        }
                        photoUri = uri;
                    }
                });
            } else {
                showErrorToast("最多能添加9张图片");
            }
        }
    }

}
