/*
 * Shows a list of payment attachments in a dialog and opens the tapped one according to the ending
 * of its URL. The constructor copies the list into attachments. onCreate sets the layout and calls
 * initViews, which wires the back button and binds AttachmentAdapter2, whose rows read attachments
 * directly. A tap on an image URL opens PhotoActivity with the type 1 URL list and an index into
 * it, and a pdf URL opens PdfSigntureActivity. A doc, docx, xls or xlsx URL is downloaded by
 * downloadAndOpen and handed to another app. Each method first offers its call to PatchProxy and
 * skips its own body when a redirect is registered.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.QueryPaymentByPaymentBean2;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AttachmentDialog extends Dialog {
    /**
     * Redirect slot that PatchProxy checks before each method body runs. While it holds no
     * redirect, the local code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled once in the constructor and only read afterwards. Adapter rows and click positions
     * both index into it, so row position is always attachments.get(position).
     */
    private List<QueryPaymentByPaymentBean2.Pic> attachments = new ArrayList<>();
    private Context context;
    private TextView backView;
    private ListView listView;
    private AttachmentAdapter2 adapter;

    /**
     * Copies the element references into the dialog's own list, so later changes to the caller's
     * list are not seen. A null argument leaves the list empty, and the dialog then shows no rows.
     */
    public AttachmentDialog(@NonNull Context context, List<QueryPaymentByPaymentBean2.Pic> attachments) {
        super(context, R.style.add_dialog);
        this.context = context;
        this.attachments.clear();
        if (attachments != null) this.attachments.addAll(attachments);
    }

    /**
     * Collects the URLs of attachments whose getPicUrlType is 1, in list order, for
     * PhotoActivity's paging. The selection depends on that type, not on the URL ending. Example:
     * types [1,2,1] with URLs [a,b,c] give [a,c].
     */
    private List<String> collectAttachmentUrls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1606, (Class[]) null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1606, (Class[]) null, List.class);
        } else {
            List<String> list = new ArrayList();
            if (this.attachments != null) {
                Iterator iterator = this.attachments.iterator();

                while(iterator.hasNext()) {
                    QueryPaymentByPaymentBean2.Pic picAttachment = (QueryPaymentByPaymentBean2.Pic)iterator.next();
                    if (picAttachment.getPicUrlType() == 1) {
                        list.add(picAttachment.getAttachmentUrl());
                    }
                }
            }

            return list;
        }
    }

    /**
     * Downloads url into the signature directory under the name FileUtil derives from it, then
     * asks FileUtil for an intent that opens the saved file. A LoadingDialog stays visible from
     * the start of the request until either callback dismisses it.
     */
    private void downloadAndOpen(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 1605, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 1605, new Class[]{String.class}, Void.TYPE);
        } else {
            final String fileName = FileUtil.getFileName(url);
            // Uses the same directory and fileName that FileCallback receives below, so filePath
            // names the file the download writes.
            final String filePath = FileUtil.getSignatureDir(this.context) + File.separator + fileName;
            final LoadingDialog loadingDialog = new LoadingDialog(this.context);
            loadingDialog.show();
            ((GetRequest)OkGo.get(url).tag(this.context)).execute(new FileCallback(FileUtil.getSignatureDir(this.context), fileName) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Response<File> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 1611, new Class[]{Response.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 1611, new Class[]{Response.class}, Void.TYPE);
                    } else {
                        // The loading dialog is closed before anything else, so it never outlives
                        // a successful download.
                        loadingDialog.dismiss();

                        // startActivity throws when no installed app handles the intent. That
                        // exception is caught, logged and shown as a warning toast instead of
                        // crashing the dialog.
                        try {
                            Intent intent = FileUtil.createOpenFileIntent(AttachmentDialog.this.context, filePath);
                            AttachmentDialog.this.context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtils.showWarningToast(AttachmentDialog.this.context, "没有找到打开该文件的应用程序");
                        }

                    }
                }
 
                @Override
                public void onError(Response<File> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 1612, new Class[]{Response.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response},
                                this, changeQuickRedirect, false, 1612,
                                new Class[]{Response.class}, Void.TYPE);
                    } else {
                        // The base callback's handling runs first. The loading dialog is then
                        // closed and an error toast shown, so a failed download still clears the
                        // spinner.
                        super.onError(response);
                        loadingDialog.dismiss();
                        CommonUtils.showToastWithIcon(AttachmentDialog.this.context, "文件出错", Toast.LENGTH_SHORT, 2);
                    }

                }
            });
        }

    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1604, (Class[]) null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1604, (Class[]) null, Void.TYPE);
        } else {
            this.backView = (TextView)this.findViewById(R.id.back);
            this.backView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1609, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1609, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The outer dialog is named explicitly because this code runs inside an
                        // anonymous listener.
                        AttachmentDialog.this.dismiss();
                    }

                }
            });
            this.listView = (ListView)this.findViewById(R.id.listView);
            this.adapter = new AttachmentDialog.AttachmentAdapter2(this.context);
            this.listView.setAdapter(this.adapter);
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{adapterView, view, position, id},
                            this, changeQuickRedirect, false, 1610,
                            new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE},
                            Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, position, id},
                                this, changeQuickRedirect, false, 1610,
                                new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE},
                                Void.TYPE);
                    } else if (AttachmentDialog.this.attachments != null) {
                        // Only the URL decides how the attachment opens. An empty or null URL
                        // leaves the tap with no effect.
                        String url = AttachmentDialog.this.attachments.get(position).getAttachmentUrl();
                        if (!TextUtils.isEmpty(url)) {
                            // Endings are checked on the lowercased URL without a dot, so
                            // "a/B.JPG" and "a/b.jpg" both take the image branch. An ending
                            // outside every list, such as txt, does nothing.
                            if (!url.toLowerCase().endsWith("jpg") && !url.toLowerCase().endsWith("jpeg") && !url.toLowerCase().endsWith("png") && !url.toLowerCase().endsWith("bmp") && !url.toLowerCase().endsWith("gif")) {
                                // PDFs are passed on by URL rather than downloaded here. The PDF
                                // screen gets the URL as file_path and the name as title.
                                if (url.toLowerCase().endsWith("pdf")) {
                                    Intent intent = new Intent(AttachmentDialog.this.context, PdfSigntureActivity.class);
                                    intent.putExtra("file_path", AttachmentDialog.this.attachments.get(position).getAttachmentUrl());
                                    intent.putExtra("title", AttachmentDialog.this.attachments.get(position).getAttachmentName());
                                    AttachmentDialog.this.context.startActivity(intent);
                                } else if (url.toLowerCase().endsWith("doc") || url.toLowerCase().endsWith("docx") || url.toLowerCase().endsWith("xlsx") || url.toLowerCase().endsWith("xls")) {
                                    AttachmentDialog.this.downloadAndOpen(AttachmentDialog.this.attachments.get(position).getAttachmentUrl());
                                }
                            } else {
                                Intent intent = new Intent(AttachmentDialog.this.context, PhotoActivity.class);
                                // ID is the URL's index in the type 1 list from
                                // collectAttachmentUrls, not the row position. With duplicate
                                // URLs, indexOf returns the first match.
                                intent.putExtra("ID", AttachmentDialog.this.collectAttachmentUrls().indexOf(AttachmentDialog.this.attachments.get(position).getAttachmentUrl()));
                                // The list is rebuilt here and cast so putExtra stores it as a
                                // single Serializable extra.
                                intent.putExtra("list", (Serializable)AttachmentDialog.this.collectAttachmentUrls());
                                AttachmentDialog.this.context.startActivity(intent);
                            }
                        }
                    }

                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1603, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1603, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // This layout must provide the back and listView ids that initViews looks up next.
            this.setContentView(R.layout.fundvoucher_dialog);
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            this.initViews();
        }

    }

    /**
     * Inner, non-static adapter that reads the dialog's attachments list directly. Its count and
     * rows always follow that list.
     */
    class AttachmentAdapter2 extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;

        public AttachmentAdapter2(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1613, (Class[]) null, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1613, (Class[]) null, Integer.TYPE);
            } else {
                return AttachmentDialog.this.attachments.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 1614, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 1614, new Class[]{Integer.TYPE}, Object.class);
            } else {
                return AttachmentDialog.this.attachments.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            Object viewHolder;
            if (PatchProxy.isSupport(new Object[]{position, convertView, viewGroup}, this, changeQuickRedirect, false, 1615, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, viewGroup}, this, changeQuickRedirect, false, 1615, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else {
                // Inflates a row only when ListView has none to recycle. Its icon and name views
                // are kept in a ViewHolder stored as the row's tag, so recycled rows skip lookups.
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.fundvoucher_dialog_item, (ViewGroup)null);
                    viewHolder = new AttachmentDialog.AttachmentAdapter2.ViewHolder();
                    ((AttachmentDialog.AttachmentAdapter2.ViewHolder)viewHolder).iconView = (CircleImageView)convertView.findViewById(R.id.icon);
                    ((AttachmentDialog.AttachmentAdapter2.ViewHolder)viewHolder).nameView = (TextView)convertView.findViewById(R.id.name);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (AttachmentDialog.AttachmentAdapter2.ViewHolder)convertView.getTag();
                }

                // Every row passes its attachment URL to ImageLoader for the icon, whatever the
                // file type, and the name is rebound too because recycled rows keep their old
                // content.
                ImageLoader.getInstance().displayImage(AttachmentDialog.this.attachments.get(position).getAttachmentUrl(), ((AttachmentDialog.AttachmentAdapter2.ViewHolder)viewHolder).iconView);
                ((AttachmentDialog.AttachmentAdapter2.ViewHolder)viewHolder).nameView.setText(AttachmentDialog.this.attachments.get(position).getAttachmentName());
                return convertView;
            }
        }

        /**
         * Caches one row's child views across recycles of that row.
         */
        class ViewHolder {
            CircleImageView iconView;
            TextView nameView;

            ViewHolder() {
            }
        }
    }
}
