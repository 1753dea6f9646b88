/*
 * Shows a dialog that lists chosen recipients, takes a message in a ContainsEmojiEditText, and
 * reports the outcome through OnSendListener as a code plus text. The codes are -1 on cancel, 1
 * with the text on confirm, and 0 with the current text when the list's trailing row is tapped.
 * The constructor copies the recipient list, and onCreate then inflates the layout, fills the
 * views and hooks the clicks, so the views exist only once the dialog is first shown. The inner
 * adapter keeps its own copy of the names and reports each deleted row's index to the
 * SelectionCallback.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

public class FileSendDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private LinearLayout receivingLayout;
    private TextView receivingText;
    private ImageView clearButton;
    private ImageView gotoButton;
    private TextView cancelButton;
    private TextView okButton;
    private MyAdapter adapter;
    private RecyclerView recyclerView;

    private LinearLayout listLayout;
    private OnSendListener listener;
    /**
     * Owned copy of the caller's list; it drives the three-row height cap and the empty check on
     * confirm, and the adapter's delete buttons leave it unchanged.
     */
    private List<String> selectedItems = new ArrayList<>();
    private ContainsEmojiEditText suggestEdit;
    private String initialText;

    /**
     * A null selectedItems simply leaves the copy empty.
     */
    public FileSendDialog(@NonNull Context context, List<String> selectedItems, String initialText, OnSendListener listener) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.listener = listener;
        if (selectedItems != null) {
            this.selectedItems.addAll(selectedItems);
        }
        this.initialText = initialText;
    }

    private void initViews()
    {
        receivingLayout = (LinearLayout) findViewById(R.id.receivingLinear1);
        receivingText = (TextView) findViewById(R.id.receiving1);
        clearButton = (ImageView) findViewById(R.id.search_del1);
        gotoButton = (ImageView) findViewById(R.id.goto1);
        cancelButton = (TextView) findViewById(R.id.cancel);
        okButton = (TextView) findViewById(R.id.ok);
        suggestEdit = (ContainsEmojiEditText) findViewById(R.id.editSuggest);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        suggestEdit.setText(initialText);

        listLayout = (LinearLayout) findViewById(R.id.listLayout);
        // Cap the list height once more than three recipients are shown
        if (selectedItems.size() > 3) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listLayout.getLayoutParams();
            // Height is in raw pixels, not dp, so the capped list's on-screen size varies with
            // density; with three or fewer names the layout keeps its own height.
            params.height = 250;
            listLayout.setLayoutParams(params);
        }
        adapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The adapter copies this list, so row deletions change only the adapter's list and not
        // selectedItems.
        adapter.replaceItems(selectedItems);
    }

    /**
     * Only cancel and ok have cases in onClick; the other views registered here reach the switch
     * and match nothing.
     */
    private void bindClickListeners() {
        receivingLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        clearButton.setOnClickListener(this);

    }

    /**
     * Receives the index of a recipient deleted from the list; it must be set before any delete
     * button is tapped, because the row handler calls it directly.
     */
    private SelectionCallback callback;
    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Result codes sent to the listener: -1 with an empty string on cancel, 1 with the entered
        // text on confirm.
        switch (v.getId()) {
            case R.id.cancel:
                listener.onResult(-1, "");
                dismiss();
                break;
            case R.id.ok:
                // Confirm is refused when there are no recipients or the message is empty, and the
                // dialog stays open; each check shows its own toast and returns before the
                // listener is called.
                if (selectedItems.size() == 0) {
                    Toast.makeText(context, "请选择人员", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(suggestEdit.getText().toString())) {
                    Toast.makeText(context, "请填写要发送的消息", Toast.LENGTH_SHORT).show();
                    return;
                }
                listener.onResult(1, suggestEdit.getText().toString());
                dismiss();
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since every findViewById there reads from it.
        setContentView(R.layout.file_send_dialog);
        initViews();
        bindClickListeners();
    }


    /**
     * Appends one extra row of a second type after the names: with three names it reports four
     * rows, positions 0 to 2 of type 0 and position 3 of type 1.
     */
    class MyAdapter extends RecyclerView.Adapter {

        private List<String> items = new ArrayList<>();
        public void replaceItems(List<String> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // One extra trailing row after the selected items
            return items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the trailing row, type 0 a selected item
            if (items.size() == 0 || position == items.size()) return 1;
            else return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (getItemViewType(position) == 0) {
                ViewHolder vh = (ViewHolder)holder;
                vh.textView.setText(items.get(position));
                vh.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index captured at bind time; notifyDataSetChanged
                        // rebinds every row so later taps use updated indexes, e.g. deleting index
                        // 1 of three names rebinds the old third name at index 1.
                        items.remove(position);
                        notifyDataSetChanged();
                        callback.onSelected(position);
                    }
                });
            }
            else {
                ViewHolder1 vh = (ViewHolder1)holder;
                vh.receivingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 0 passes the message typed so far and closes the dialog, skipping
                        // the checks applied on confirm.
                        listener.onResult(0, suggestEdit.getText().toString());
                        dismiss();
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType comes from getItemViewType, so 0 gets the name row with its delete button
            // and any other value gets the trailing row layout.
            if (viewType == 0) {
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.file_send_item, parent, false));
            }
            else {
                return new ViewHolder1(LayoutInflater.from(context).inflate(R.layout.file_send_item2, parent, false));
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            ImageView deleteButton;

            public ViewHolder(View view) {
                super(view);
                textView = view.findViewById(R.id.receiving);
                deleteButton = view.findViewById(R.id.search_del);
            }
        }

        class ViewHolder1 extends RecyclerView.ViewHolder {
            LinearLayout receivingLayout;
            public ViewHolder1(View view) {
                super(view);
                receivingLayout = (LinearLayout) view.findViewById(R.id.receivingLinear);
            }
        }
    }

    /**
     * result is -1, 0 or 1 as sent by onClick and the trailing row; suggestionText is an empty
     * string on cancel.
     */
    public interface OnSendListener {
        void onResult(int result, String suggestionText);
    }
}
