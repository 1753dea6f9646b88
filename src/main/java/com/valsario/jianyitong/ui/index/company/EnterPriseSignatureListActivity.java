/*
 * Fetches a company's signature records with a POST request, lists each record's name, time and
 * Base64 image, and opens a tapped image full screen. onCreate sets up the title bar and the
 * adapter before it starts the request. The response replaces the shared signatures field, which
 * the adapter reads directly. A tap passes from SignatureHolder through ItemClickListener back to
 * the activity. The activity writes that record's image to a cache file and sends the path to
 * PhotoActivity as a one-element list.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.EnterPriseSigntureInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnterPriseSignatureListActivity extends BaseActivity implements ItemClickListener {

    private TitleView titleView;
    private View loadErrorView;
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter, which reads this field on every call. It starts empty, so the list
     * shows zero rows until a response arrives.
     */
    private List<EnterPriseSigntureInfo.CompanySignature> signatures = new ArrayList<>();
    private SigntureListAdapter adapter;

    private void loadSignatures() {
        PostRequest<EnterPriseSigntureInfo> request = OkGo.<EnterPriseSigntureInfo>post(ApiUrls.signLibraryUrl)
                .tag(this);
        request.execute(new CustomJsonCallBack<EnterPriseSigntureInfo>(this, loadErrorView) {
            @Override
            public void onReloadClick(View view) {
                super.onReloadClick(view);
                // Retry reissues the same request once the base class has handled the click.
                EnterPriseSignatureListActivity.this.loadSignatures();
            }

            @Override
            public void onDataReceived(EnterPriseSigntureInfo result) {
                applyInfo(result);
            }

            public void applyInfo(EnterPriseSigntureInfo info) {
                // A null response or null data leaves the current list and the screen unchanged.
                if (info == null || info.getData() == null) {
                    return;
                }
                // Swaps the reference rather than copying items. The adapter reads the outer
                // field, so notifying it is enough to show the new rows.
                signatures = info.getData();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void showError(String msg, String code) {
                // Only the msg is shown; code is not used.
                showCenterToast(msg);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_signature_activity);
        titleView = findViewById(R.id.titleView);
        recyclerView = findViewById(R.id.recycelView);
        loadErrorView = findViewById(R.id.loadErrorView);

        titleView.setTitleWithLeftIcon("用章申请", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        adapter = new SigntureListAdapter();
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Runs last because applyInfo calls adapter.notifyDataSetChanged, which needs the adapter
        // assigned above.
        loadSignatures();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position is the index that SignatureHolder stored when the row was last bound.
        String img = signatures.get(position).getImg();
        // Null when the image string is empty or cannot be decoded or written; the value is passed
        // on either way.
        String fileName = saveSignatureImage(img);
        Intent intent = new Intent(this, PhotoActivity.class);
        List<String> photos = Arrays.asList(fileName);
        // Arrays.asList returns a Serializable list. The cast selects the Serializable overload of
        // putExtra.
        intent.putExtra("list", (Serializable) photos);
        startActivity(intent);
    }

    // Writes the Base64-encoded image to a cache file; returns its path, or null on failure.
    private String saveSignatureImage(String base64image) {
        if (base64image == null || base64image.length() == 0) {
            return null;
        }
        // The millisecond timestamp gives each call a new name such as signature-<millis>.png. The
        // exists check below only matches if two calls land in the same millisecond.
        File storeFile = new File(getExternalCacheDir() + File.separator + "signature-" + System.currentTimeMillis() + ".png");
        FileOutputStream fos = null;
        try {
            if(storeFile.exists()) {
                return storeFile.getAbsolutePath();
            }
            storeFile.createNewFile();
            fos = new FileOutputStream(storeFile);
            // Base64.DEFAULT tolerates line breaks. Malformed input throws
            // IllegalArgumentException, which the catch below turns into null.
            byte[] image = Base64.decode(base64image, Base64.DEFAULT);
            fos.write(image);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            storeFile.delete();
            return null;
        }

        return storeFile.getAbsolutePath();
    }

    /**
     * Reads the activity's signatures field directly, so its row count always follows whichever
     * list applyInfo last assigned.
     */
    class SigntureListAdapter extends RecyclerView.Adapter {
        private ItemClickListener listener;

        public void setItemListener(ItemClickListener l) {
            listener = l;
            // Rebinds the visible rows so holders bound earlier also pick up the new listener.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return signatures.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EnterPriseSigntureInfo.CompanySignature signature = signatures.get(position);
            SignatureHolder signatureHolder = (SignatureHolder) holder;
            signatureHolder.setName(signature.getRuleName());
            signatureHolder.setTime(signature.getCreateTime());
            signatureHolder.setImage(signature.getImg());
            // Stores the bind-time position in the holder, so a tap reports the index this row was
            // bound to.
            signatureHolder.setItemListener(listener, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.company_signature_list_item, parent, false);
            return new SignatureHolder(view);
        }
    }

    class SignatureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView signatureImage;
        private TextView nameView;
        private TextView timeView;
        private int position;
        private ItemClickListener listener;


        public SignatureHolder(@NonNull View itemView) {
            super(itemView);
            // The click listener sits on the row's root view. onClick forwards the click only when
            // that root has the id company_signature_item.
            itemView.setOnClickListener(this);
            signatureImage = itemView.findViewById(R.id.imageSignature);
            nameView = itemView.findViewById(R.id.txtName);
            timeView = itemView.findViewById(R.id.txtTime);
        }

        public void setName(String name) {
            // A null name clears the text the view already had.
            if (name != null) {
                nameView.setText(name);
            } else {
                nameView.setText("");
            }
        }

        public void setItemListener(ItemClickListener listener, int position) {
            this.listener = listener;
            this.position = position;
        }

        public void setImage(String base64image) {
            if (base64image == null || base64image.length() == 0) {
                signatureImage.setImageResource(R.drawable.ic_signture_default);
                return;
            }
            // The string is decoded again on every bind; nothing is cached between binds.
            byte[] image = Base64.decode(base64image, Base64.DEFAULT);
            Bitmap imageBitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            // If the bytes do not form an image, the view shows the default image.
            if (imageBitmap == null) {
                signatureImage.setImageResource(R.drawable.ic_signture_default);
                return;
            }
            signatureImage.setImageBitmap(imageBitmap);
        }

        public void setTime(long time) {
            // Zero is treated as no timestamp, so the time view is cleared.
            if (time == 0) {
                timeView.setText("");
                return;
            }
            String date = FormatUtils.formatMillisAsDate(time);
            timeView.setText(date);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.company_signature_item && listener != null) {
                listener.onItemClick(view, position);
            }
        }
    }
}
