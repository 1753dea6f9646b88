/*
 * Shows a server-defined form and collects the user's answers into a list of metadata-id and value
 * pairs that is posted back as JSON. The start intent picks the mode: operationType 1 loads a file
 * and saves it under a new name, 2 loads and updates in place, and 3 loads for reading only. In
 * every mode the response is stored in templateBean and rendered on the main thread by walking its
 * data list and building one row per item, chosen by metadataType. Each row's listener writes into
 * the shared tableData list, finding or appending the entry for its metadataId. Album photos
 * arrive by broadcast and camera photos by activity result, and both are appended to whichever
 * image grid was tapped last.
 */
package com.valsario.jianyitong.ui.index.document;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ImageGridAdapter;
import com.valsario.jianyitong.adapter.OptionAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.ConfirmSaveDialog;
import com.valsario.jianyitong.dialog.FillExplainDialog;
import com.valsario.jianyitong.dialog.SelectPhotoDialog;
import com.valsario.jianyitong.model.FileUrlBean;
import com.valsario.jianyitong.model.TableData;
import com.valsario.jianyitong.model.TemplateBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.index.document.newProject.NewProjectFileActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.RegionData;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener so the title bar's back and save buttons and the vertical
 * explain tab all reach onClick, which tells them apart by view id.
 */
public class TemplateActivity extends BaseActivity implements View.OnClickListener {
    private TitleView titleView;
    private LinearLayout templateLayout;
    private View loadErrorView;
    private TextView explainView;
    private SelectPhotoDialog photoPickDialog;
    /**
     * Output location handed to the camera; onPhotoCaptured reads it back, so it must stay set
     * between openCamera and the activity result.
     */
    private Uri photoUri;
    /**
     * One code shared by the permission request, the camera launch and both URI builders; the
     * builders return null for any other code.
     */
    private static final int requestCode = 12345;

    private TemplateBean templateBean;
    /**
     * When false the explain tab is hidden, so its dialog cannot be opened.
     */
    private boolean isExplain;
    private PopupWindow popupWindow;
    /**
     * Last province, city and county picker positions; all region rows share them, so the picker
     * reopens where any region row last left it.
     */
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    /**
     * Cached province, city and county lists with their codes; while null, a tap on a region row
     * requests them from the server instead of opening the picker.
     */
    private RegionData regionData;
    private int folderId;
    private String fileName;
    /**
     * Display view of the row whose picker is open; the popup, date and region callbacks write
     * their text into it, so each row sets it before showing a picker.
     */
    private TextView selectedView;
    private BroadcastReceiver resultReceiver;
    /**
     * Adapter of the image grid tapped most recently; album and camera results are added through
     * it, so with several image rows new photos land in the last one touched.
     */
    private ImageGridAdapter imageGridAdapter;
    private int tableId;
    /**
     * Stays -1 when the intent carries no mode; -1 matches no case, so nothing is loaded and no
     * save button appears.
     */
    private int operationType;
    /**
     * -1 means no id; every load and save method returns at once on -1.
     */
    private int fileId;
    private String titleName;
    private FillExplainDialog explainDialog;
    /**
     * Rebound on each tap to the path list owned by that image grid, so additions and removals
     * reach the grid's own list.
     */
    private List<String> imagePaths;
    /**
     * Answers to send: at most one entry per metadataId, found by a linear scan and updated in
     * place, or appended when absent.
     */
    private List<TableData> tableData;

    private OptionAdapter multipleChoiceAdapter;
    private ConfirmSaveDialog saveFileDialog;
    private ActivityHandler handler;
    private List<String> weekdays;

    /**
     * The lists are created here, before onCreate, so listeners and the photo receiver never meet
     * null collections; fileId starts at -1, the value the load and save methods treat as none.
     */
    public TemplateActivity() {
        handler = new ActivityHandler(this);
        imagePaths = new ArrayList<>();
        tableData = new ArrayList<>();
        weekdays = Arrays.asList("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日");
        fileId = -1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_activity);
        // Order matters: the receiver is registered before anything else and removed in onDestroy,
        // and views must be found before initData, whose loadIntentData writes into titleView.
        registerPhotoReceiver();
        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        titleView = findViewById(R.id.template_titleView);
        templateLayout = findViewById(R.id.template_LinearLayout);
        loadErrorView = findViewById(R.id.loadErrorView);
        explainView = findViewById(R.id.template_explain);
        // Putting a newline after each character makes the label read top to bottom on the narrow
        // side tab.
        explainView.setText("填\n写\n说\n明");
    }

    private void initListeners() {
        explainView.setOnClickListener(this);
    }

    private void initData() {
        // Reuses region data already held by MainApplication; if there is none, regionData stays
        // null and is fetched on the first region tap.
        RegionData data = MainApplication.helper;
        if (data != null) {
            regionData = data;
        }
        isExplain = getIntent().getBooleanExtra("isExplain", false);
        if (isExplain) {
            explainView.setVisibility(View.VISIBLE);
        } else {
            explainView.setVisibility(View.GONE);
        }
        loadIntentData();
    }

    private void registerPhotoReceiver() {
        resultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Expects a serializable List of path strings under KEY_PHOTO_DATA; the paths are
                // appended to the current grid's list and the grid is refreshed.
                List<String> imgPath = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                imagePaths.addAll(imgPath);
                imageGridAdapter.setImagePaths(imagePaths);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.ACTION_PHOTO_DATA_RESULT");
        // Registered as not exported, so broadcasts sent by other apps are not delivered to it.
        ContextCompat.registerReceiver(this, resultReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Mode 3 loads through loadTemplate with no save button, mode 1 loads through loadFile and
     * saves as new, mode 2 loads through loadTemplate and updates; any other value loads nothing.
     */
    public void loadIntentData() {
        folderId = getIntent().getIntExtra("folderId", 0);
        fileId = getIntent().getIntExtra("fileId", -1);
        operationType = getIntent().getIntExtra("operationType", -1);
        fileName = getIntent().getStringExtra("fileName");
        titleName = getIntent().getStringExtra("titleName");
        tableId = getIntent().getIntExtra("tableId", -1);
        // Passing this as listener routes the back icon's left_view click to onClick.
        titleView.setTitleWithLeftIcon(titleName, R.drawable.ic_back, this);
        switch (operationType) {
            case 3:
                loadTemplate(fileId);
                break;
            case 1:
                titleView.setRightText("保存", this);
                loadFile(fileId);
                break;
            case 2:
                titleView.setRightText("保存", this);
                loadTemplate(fileId);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // In mode 1 save first asks for a name through ConfirmSaveDialog, given titleName, and
        // saves under the value entered; in mode 2 it updates at once under the fileName from the
        // intent.
        int id = v.getId();
        if (id == R.id.left_view) {
            finish();
        } else if (id == R.id.right_view) {
            switch (operationType) {
                case 1:
                    saveFileDialog = new ConfirmSaveDialog(this, titleName, new ValueCallback() {
                        @Override
                        public void onValue(String value) {
                            saveNewFile(fileId, value);
                        }
                    });
                    saveFileDialog.show();
                    break;
                case 2:
                    updateFile(fileId, fileName);
                    break;
            }
        } else if (id == R.id.template_explain) {
            // Built once and reused, so later taps reopen the same dialog for the same fileId.
            if (explainDialog == null) {
                explainDialog = new FillExplainDialog(this, fileId);
            }
            explainDialog.show();
        }
    }

    /**
     * Appends one row per data item in list order, then a padded empty spacer after the last; rows
     * are appended, not replaced, so each call adds a full set. An exception stops the loop,
     * keeping rows already added.
     */
    public void renderTemplate() {
        try {
            if (templateBean != null && templateBean.getData().size() > 0) {
                for (int i = 0; i < templateBean.getData().size(); i++) {
                    addFormItem(templateBean.getData().get(i).getMetadataType(), templateBean.getData().get(i));
                    // True only on the final pass, e.g. with 3 items when i is 2, so exactly one
                    // spacer closes the form.
                    if (i + 1 == templateBean.getData().size()) {
                        templateLayout.addView(createEmptyView());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posting through the handler runs rendering from the main thread's queue after the network
     * callback has returned.
     */
    public void postRenderTemplate() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                renderTemplate();
            }
        });
    }

    /**
     * Types 1 to 3 are text inputs, 4 and 6 single and multiple choice grids, 5 a checkbox, 7 and
     * 14 a popup list, 8 an image grid, 11 to 13 a time picker, 21 and 22 a region picker, 41 a
     * dated text area; any other type adds only a spacer.
     */
    public void addFormItem(int viewType, TemplateBean.DataBean data) {
        View childView = null;
        switch (viewType) {
            case 1:
                childView = createEditTextView(data, viewType);
                break;
            case 2:
                childView = createEditTextView(data, viewType);
                break;
            case 3:
                childView = createEditTextView(data, viewType);
                break;
            case 4:
                childView = createMultipleChoiceView(data, false, viewType);
                break;
            case 5:
                childView = createBooleanChoiceView(data);
                break;
            case 6:
                childView = createMultipleChoiceView(data, true, viewType);
                break;
            case 7:
                childView = createPullDownView(data, viewType);
                break;
            case 8:
                childView = createImageGridView(data, operationType);
                break;
            case 11:
                childView = createTimeView(data, viewType);
                break;
            case 12:
                childView = createTimeView(data, viewType);
                break;
            case 13:
                childView = createTimeView(data, viewType);
                break;
            case 14:
                childView = createPullDownView(data, viewType);
                break;
            case 21:
                childView = createRegionView(data, viewType);
                break;
            case 22:
                childView = createRegionView(data, viewType);
                break;
            case 31:
            case 32:
                // no view is built for these types
                break;
            case 41:
                childView = createBlankView(data);
                break;
            default:
                childView = createEmptyView();
        }
        if (childView != null) {
            templateLayout.addView(childView);
        }
    }

    /**
     * Spacer: an empty TextView with 10 pixels of padding on each side, used after the last row
     * and for unknown types.
     */
    public View createEmptyView() {
        TextView view = new TextView(this);
        view.setPadding(10, 10, 10, 10);
        return view;
    }

    /**
     * The header shows today's date and weekday at build time rather than anything stored; the
     * stored value is filled in before the watcher is attached, so prefilling creates no tableData
     * entry.
     */
    public View createBlankView(TemplateBean.DataBean data) {
        View childView = LayoutInflater.from(this).inflate(R.layout.template_item_blank_edittext, null);
        TextView title = childView.findViewById(R.id.blank_editText_title);
        TextView date = childView.findViewById(R.id.blank_date);
        TextView week = childView.findViewById(R.id.blank_week);
        date.setText(CommonUtils.getCurrentDateCn());
        week.setText(CommonUtils.getChineseWeekday());
        title.setText(data.getMetadataKey());
        EditText editText = childView.findViewById(R.id.blank_editText_input);
        // In mode 3 the input cannot take focus, which keeps it read-only.
        if (operationType == 3) {
            editText.setFocusable(false);
        } else {
            editText.setFocusable(true);
        }
        // Null or empty stored values are skipped, leaving the input blank.
        if (data.getDataValue() != null && !data.getDataValue().equals("")) {
            editText.setText(data.getDataValue());
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The scan keeps the last match; since entries are only appended when none
                // matches, there is at most one.
                TableData mTableData = null;
                for (TableData tableData : tableData) {
                    if (data.getMetadataId() == tableData.getMetadataId()) {
                        mTableData = tableData;
                    }
                }
                // A new entry is appended on the first edit; later edits overwrite its value with
                // the full current text, so the last text wins.
                if (mTableData == null) {
                    mTableData = new TableData();
                    mTableData.setMetadataId(data.getMetadataId());
                    mTableData.setDataValue(s.toString());
                    tableData.add(mTableData);
                } else {
                    mTableData.setMetadataId(data.getMetadataId());
                    mTableData.setDataValue(s.toString());
                }
            }
        });
        return childView;
    }

    /**
     * Type 1 is single-line, type 2 single-line digits only, and any other type multi-line, with
     * 41 also getting a 500-pixel minimum height.
     */
    public View createEditTextView(TemplateBean.DataBean data, int viewType) {
        View childView = LayoutInflater.from(this).inflate(R.layout.template_item_edittext, null);
        TextView title = childView.findViewById(R.id.editText_title);
        title.setText(data.getMetadataKey());
        EditText editText = childView.findViewById(R.id.editText_input);
        if (operationType == 3) {
            editText.setFocusable(false);
        } else {
            editText.setFocusable(true);
        }
        if (viewType == 1) {
            editText.setSingleLine(true);
        } else if (viewType == 2) {
            editText.setSingleLine(true);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setSingleLine(false);
            if (viewType == 41) {
                editText.setMinHeight(500);
            }
        }
        // The stored value is set before the watcher exists, so only user edits reach tableData.
        if (data.getDataValue() != null && !data.getDataValue().equals("")) {
            editText.setText(data.getDataValue());
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke rewrites this field's entry with the whole current text, e.g.
                // typing "ab" leaves "ab", not "a" then "b" as separate entries.
                TableData mTableData = null;
                for (TableData tableData : tableData) {
                    if (data.getMetadataId() == tableData.getMetadataId()) {
                        mTableData = tableData;
                    }
                }
                if (mTableData == null) {
                    mTableData = new TableData();
                    mTableData.setMetadataId(data.getMetadataId());
                    mTableData.setDataValue(s.toString());
                    tableData.add(mTableData);
                } else {
                    mTableData.setMetadataId(data.getMetadataId());
                    mTableData.setDataValue(s.toString());
                }
            }
        });
        return childView;
    }

    /**
     * Each grid owns its own paths list and adapter; tapping rebinds the activity's imagePaths and
     * imageGridAdapter to them so album, camera and delete actions work on this grid. The paths
     * start empty.
     */
    public View createImageGridView(TemplateBean.DataBean data, int operationType) {
        View childView = LayoutInflater.from(this).inflate(R.layout.template_imagegrid, null);
        TextView title = childView.findViewById(R.id.imageGrid_title);
        title.setText(data.getMetadataKey());
        GridView gridView = childView.findViewById(R.id.imageGrid_gridView);
        List<String> paths = new ArrayList<>();
        ImageGridAdapter adapter = new ImageGridAdapter(this, operationType);
        adapter.setClickListener(new SelectionCallback() {
            @Override
            public void onSelected(int which) {
                // Rebinding comes before removal so it acts on this grid's list; which is the
                // tapped position, e.g. 1 removes the second photo.
                imagePaths = paths;
                imageGridAdapter = adapter;
                imagePaths.remove(which);
                imageGridAdapter.setImagePaths(imagePaths);
            }
        });
        gridView.setAdapter(adapter);
        adapter.setImagePaths(paths);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imageGridAdapter = adapter;
                imagePaths = paths;
                // A position equal to the photo count is treated as the add cell, e.g. position 2
                // with two photos opens the photo picker; any smaller position opens PhotoActivity
                // on that photo.
                if (position == imagePaths.size()) {
                    showPhotoPickDialog();
                } else {
                    Intent intent = new Intent(TemplateActivity.this, PhotoActivity.class);
                    intent.putExtra("list", (Serializable) imagePaths);
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
        return childView;
    }

    /**
     * Builds an option grid, with multiple choosing multi-select; the listener turns the selected
     * positions into the stored value by looking each up in the option list.
     */
    public View createMultipleChoiceView(TemplateBean.DataBean data, boolean multiple, int viewType) {
        View childView = LayoutInflater.from(this).inflate(R.layout.template_multiple_choice, null);
        TextView title = childView.findViewById(R.id.choice_title);
        title.setText(data.getMetadataKey());
        GridView gridView = childView.findViewById(R.id.choice_gridView);
        OptionAdapter adapter = new OptionAdapter(TemplateActivity.this, multiple, data, new OptionAdapter.OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(List<Integer> selectedPositions) {
                TableData mTableData = null;
                for (TableData tableData : tableData) {
                    if (data.getMetadataId() == tableData.getMetadataId()) {
                        mTableData = tableData;
                    }
                }
                if (mTableData == null) {
                    mTableData = new TableData();
                    mTableData.setMetadataId(data.getMetadataId());
                    if (multiple) {
                        StringBuilder strBuilder = new StringBuilder();
                        for (int i = 0; i < selectedPositions.size(); i++) {
                            // Ids are joined with commas, e.g. positions 0 and 2 give the ids of
                            // the first and third options with a comma after each.
                            strBuilder.append(data.getTableMetadataOptionList().get(selectedPositions.get(i)).getMetadataId() + ",");
                        }
                        // Drops the trailing comma, so "5,9," becomes "5,9"; with nothing selected
                        // the builder is empty and the value is "".
                        String value = strBuilder.length() > 0 ? strBuilder.toString().substring(0, strBuilder.length() - 1) : "";
                        mTableData.setDataValue(value);
                    } else {
                        // Single-choice reads selectedPositions.get(0), so the adapter must report
                        // at least one selected position here.
                        String value = data.getTableMetadataOptionList().get(selectedPositions.get(0)).getMetadataId() + "";
                        mTableData.setDataValue(value);
                    }
                    tableData.add(mTableData);
                } else {
                    mTableData.setMetadataId(data.getMetadataId());
                    if (multiple) {
                        StringBuilder strBuilder = new StringBuilder();
                        for (int i = 0; i < selectedPositions.size(); i++) {
                            strBuilder.append(data.getTableMetadataOptionList().get(selectedPositions.get(i)).getMetadataId() + ",");
                        }
                        String value = strBuilder.length() > 0 ? strBuilder.toString().substring(0, strBuilder.length() - 1) : "";
                        mTableData.setDataValue(value);
                    } else {
                        String value = data.getTableMetadataOptionList().get(selectedPositions.get(0)).getMetadataId() + "";
                        mTableData.setDataValue(value);
                    }
                }
            }
        });
        gridView.setAdapter(adapter);
        List<TemplateBean.DataBean.TableMetadataOptionListBean> options = data.getTableMetadataOptionList();
        // Stored values are matched to options by comparing each with the option's metadataId as
        // text and toggling every match; with no stored values the first option is toggled, so a
        // fresh form starts with option 0 selected.
        if (data.getDataValueList() != null && data.getDataValueList().size() > 0) {
            List<String> dataValues = data.getDataValueList();
            for (int i = 0; i < dataValues.size(); i++) {
                for (int j = 0; j < options.size(); j++) {
                    if (dataValues.get(i).equals(options.get(j).getMetadataId() + "")) {
                        adapter.toggle(j);
                    }
                }
            }
        } else {
            adapter.toggle(0);
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored in mode 3, keeping the choice read-only.
                if (operationType == 3) {
                    return;
                }
                multipleChoiceAdapter = adapter;
                multipleChoiceAdapter.toggle(position);
            }
        });
        return childView;
    }


    /**
     * Unchecked only when a stored value parses false: Boolean.parseBoolean gives true only for
     * "true" ignoring case, so with no stored value it stays checked and any other text unchecks
     * it.
     */
    public View createBooleanChoiceView(TemplateBean.DataBean data) {
        View childView = LayoutInflater.from(this).inflate(R.layout.template_multiple_choice_boolean, null);
        TextView title = childView.findViewById(R.id.choice_boolean_title);
        CheckBox isPush = childView.findViewById(R.id.choice_boolean_isPush);
        title.setText(data.getMetadataKey());
        isPush.setChecked(true);
        if (data.getDataValue() != null && !data.getDataValue().equals("")) {
            isPush.setChecked(Boolean.parseBoolean(data.getDataValue()));
        }
        // Attached after the initial state is set, so only user changes are stored, as "true" or
        // "false".
        isPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TableData mTableData = null;
                for (TableData tableData : tableData) {
                    if (data.getMetadataId() == tableData.getMetadataId()) {
                        mTableData = tableData;
                    }
                }
                if (mTableData == null) {
                    mTableData = new TableData();
                    mTableData.setMetadataId(data.getMetadataId());
                    String value = isChecked + "";
                    mTableData.setDataValue(value);
                    tableData.add(mTableData);
                } else {
                    mTableData.setMetadataId(data.getMetadataId());
                    String value = isChecked + "";
                    mTableData.setDataValue(value);
                }
            }
        });
        return childView;
    }

    /**
     * Shows the stored value, or else the first option's name as a default; the default is not put
     * in tableData until the user picks from the popup.
     */
    public View createPullDownView(TemplateBean.DataBean data, int type) {
        View childView = LayoutInflater.from(this).inflate(R.layout.template_item_pulldown, null);
        TextView title = childView.findViewById(R.id.pullDown_title);
        TextView input = childView.findViewById(R.id.pullDown_input);
        title.setText(data.getMetadataKey());
        if (data.getDataValue() != null && !data.getDataValue().equals("")) {
            input.setText(data.getDataValue());
        } else {
            if (data != null) {
                if (data.getTableMetadataOptionList().size() > 0) {
                    input.setText(data.getTableMetadataOptionList().get(0).getMetadataOptionName());
                }
            }
        }
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationType == 3) {
                    return;
                }
                // Remembered so the popup's item handler writes its text into this row.
                selectedView = input;
                showPopupOptions(data);
            }
        });
        return childView;
    }

    /**
     * Opens the picker at once when region data is cached, otherwise requests it first; viewType
     * decides whether counties are shown.
     */
    public View createRegionView(TemplateBean.DataBean data, int viewType) {
        View childView = LayoutInflater.from(this).inflate(R.layout.template_item_region, null);
        TextView title = childView.findViewById(R.id.region_title);
        title.setText(data.getMetadataKey());
        TextView input = childView.findViewById(R.id.region_input);
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored in mode 3.
                if (operationType == 3) {
                    return;
                }
                selectedView = input;
                if (regionData != null) {
                    openRegionPicker(data, viewType);
                } else {
                    fetchRegionData(data, viewType);
                }
            }
        });
        return childView;
    }

    /**
     * viewType 11 to 13 is passed unchanged to the date picker; clicks in mode 3 are ignored.
     */
    public View createTimeView(TemplateBean.DataBean data, int viewType) {
        View childView = LayoutInflater.from(this).inflate(R.layout.template_item_time, null);
        TextView title = childView.findViewById(R.id.time_title);
        title.setText(data.getMetadataKey());
        TextView input = childView.findViewById(R.id.time_input);
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationType == 3) {
                    return;
                }
                selectedView = input;
                openDatePicker(data, viewType);
            }
        });
        return childView;
    }

    /**
     * Picking shows the option name in selectedView but stores that option's metadataOptionId as
     * text, then dismisses the popup.
     */
    private void showPopupOptions(TemplateBean.DataBean data) {
        // built for each field, as the options and the stored selection belong to that field
        View view = getLayoutInflater().inflate(R.layout.popup_listview_layout, null);
        ListView listView = view.findViewById(R.id.listView);
        List<String> options = new ArrayList<>();
        for (int i = 0; i < data.getTableMetadataOptionList().size(); i++) {
            options.add(data.getTableMetadataOptionList().get(i).getMetadataOptionName());
        }
        ArrayAdapter adapter = new ArrayAdapter(TemplateActivity.this, R.layout.popup_listview_item_layout, options);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedView.setText(options.get(position));
                TableData mTableData = null;
                for (TableData tableData : tableData) {
                    if (data.getMetadataId() == tableData.getMetadataId()) {
                        mTableData = tableData;
                    }
                }
                if (mTableData == null) {
                    mTableData = new TableData();
                    mTableData.setMetadataId(data.getMetadataId());
                    mTableData.setDataValue(data.getTableMetadataOptionList().get(position).getMetadataOptionId() + "");
                    tableData.add(mTableData);
                } else {
                    mTableData.setMetadataId(data.getMetadataId());
                    mTableData.setDataValue(data.getTableMetadataOptionList().get(position).getMetadataOptionId() + "");
                }
                popupWindow.dismiss();
            }
        });
        // As wide as the tapped row's display and a third of the screen tall, e.g. 2400 pixels
        // high gives 800.
        int width = selectedView.getWidth();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels / 3;
        popupWindow = new PopupWindow(view, width, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
        // Focusable and outside-touchable together let a tap outside the list or the back key
        // close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // The -1 vertical offset lifts the list one pixel so it meets the row's bottom edge.
        popupWindow.showAsDropDown(selectedView, 0, -1);
    }

    /**
     * Allowed range is 1980-01-01 00:00 to 2080-12-31 24:00; the picked text is shown in
     * selectedView and stored as the value.
     */
    private void openDatePicker(TemplateBean.DataBean data, int viewType) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String defaultTime = sdf.format(new Date());
        DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(this,
                new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String dateTime) {
                        selectedView.setText(dateTime);
                        TableData mTableData = null;
                        for (TableData tableData : tableData) {
                            if (data.getMetadataId() == tableData.getMetadataId()) {
                                mTableData = tableData;
                            }
                        }
                        if (mTableData == null) {
                            mTableData = new TableData();
                            mTableData.setMetadataId(data.getMetadataId());
                            mTableData.setDataValue(dateTime);
                            tableData.add(mTableData);
                        } else {
                            mTableData.setMetadataId(data.getMetadataId());
                            mTableData.setDataValue(dateTime);
                        }
                    }
                }, "1980-01-01 00:00", "2080-12-31 24:00", viewType);
        datePickerDialog2.setCancelable(false);
        // Starts on the row's current text unless it still shows the placeholder, in which case
        // the current time in yyyy-MM-dd HH:mm is used.
        datePickerDialog2.show(!selectedView.getText().equals("请选择日期") ? selectedView.getText().toString() : defaultTime);
    }

    /**
     * Builds a two- or three-column province, city and county picker from regionData; regionData
     * must be loaded before this is called.
     */
    private void openRegionPicker(TemplateBean.DataBean data, int viewType) {
        OptionsPickerView<String> pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Kept so the next opening of any region row starts on this choice.
                provinceIndex = options1;
                cityIndex = options2;
                countyIndex = options3;
                String pccText;//省市县地域名字
                StringBuilder builder = new StringBuilder();
                String tempCountyCode = regionData.getAreaNames().get(options1).get(options2).get(options3);
                // The shown text is the most specific real level: province, city and county unless
                // the county entry is the catch-all one; else province and city unless the city is
                // one of three catch-all names; else the province alone.
                if (!tempCountyCode.equals("不限")) {//先判断县是否限定
                    String countyCode = regionData.getAreaIds().get(options1).get(options2).get(options3);
                    pccText = regionData.getProvinceNames().get(options1) + "," + regionData.getCityNames().get(options1).get(options2) + "," + regionData.getAreaNames().get(options1).get(options2).get(options3);
                } else {//再市是否限定
                    String tempCityCode = regionData.getCityNames().get(options1).get(options2);
                    if (!tempCityCode.equals("不限") && !tempCityCode.equals("市辖区") && !tempCityCode.equals("县")) {
                        String cityCode = regionData.getCityIds().get(options1).get(options2);
                        pccText = regionData.getProvinceNames().get(options1) + "," + regionData.getCityNames().get(options1).get(options2);
                    } else {//最后判断省是否限定
                        String provinceCode = regionData.getProvinceIds().get(options1);
                        pccText = regionData.getProvinceNames().get(options1);
                    }
                }
                // The comma-joined names, not the codes, become both the shown text and the stored
                // value.
                builder.append(pccText);
                selectedView.setText(builder);
                TableData mTableData = null;
                for (TableData tableData : tableData) {
                    if (data.getMetadataId() == tableData.getMetadataId()) {
                        mTableData = tableData;
                    }
                }
                if (mTableData == null) {
                    mTableData = new TableData();
                    mTableData.setMetadataId(data.getMetadataId());
                    mTableData.setDataValue(builder.toString());
                    tableData.add(mTableData);
                } else {
                    mTableData.setMetadataId(data.getMetadataId());
                    mTableData.setDataValue(builder.toString());
                }
            }
        }).setTitleText("").setDividerColor(Color.GRAY).setTextColorCenter(Color.GRAY)
                .setContentTextSize(15).setOutSideCancelable(true).build();
        // Type 21 shows all three columns; other types show only provinces and cities.
        if (viewType == 21) {
            pickerView.setPicker(regionData.getProvinceNames(), regionData.getCityNames(), regionData.getAreaNames());
        } else {
            pickerView.setPicker(regionData.getProvinceNames(), regionData.getCityNames());
        }
        pickerView.setSelectOptions(provinceIndex, cityIndex, countyIndex);
        pickerView.show();
    }

    /**
     * Static accessors that let RegionApplyTask store the downloaded region data, read it back and
     * open the picker once it has arrived.
     */
    static void applyCityData(TemplateActivity activity, RegionData data) {
        activity.regionData = data;
    }

    static RegionData getRegionData(TemplateActivity activity) {
        return activity.regionData;
    }

    static void showRegionPickerFor(TemplateActivity activity, TemplateBean.DataBean data, int viewType) {
        activity.openRegionPicker(data, viewType);
    }

    /**
     * Posts the region request tagged with this activity; RegionLoadCallback is handed the row
     * data and viewType.
     */
    public void fetchRegionData(TemplateBean.DataBean data, int viewType) {
        ((PostRequest) OkGo.post(ApiUrls.REGION_DATA_URL).tag(this))
                .execute(new RegionLoadCallback(this, this, data, viewType));
    }

    /**
     * Choice 0 opens the album for up to 9 photos, whose paths come back through the broadcast
     * receiver; choice 1 goes through the camera permission check.
     */
    public void showPhotoPickDialog() {
        photoPickDialog = new SelectPhotoDialog(this, new SelectionCallback() {
            @Override
            public void onSelected(int which) {
                if (which == 0) {
                    Intent intent = new Intent(TemplateActivity.this, PhotoAblumActivity.class);
                    intent.putExtra("mMaxSize", 9);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if (which == 1) {
                    requestCameraPermission();
                }
            }
        });
        photoPickDialog.show();
    }

    public void requestCameraPermission() {
        // Camera and storage read access are asked for together when either is missing; when both
        // are held the camera opens at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        } else {
            handleCameraPermission(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the camera entry since it was asked first, decides whether the
        // camera opens.
        if (requestCode == TemplateActivity.requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handleCameraPermission(true);
            } else {
                handleCameraPermission(false);
            }
        }
    }

    public void handleCameraPermission(boolean isGranted) {
        if (isGranted) {
            openCamera();
        } else {
            showCenterToast("权限被禁用");
        }
    }

    /**
     * Returns with a toast when external storage is unavailable, since the photo is written to the
     * public Pictures folder.
     */
    private void openCamera() {
        if (!FileUtil.isExternalStorageMounted(this)) {
            Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Before Android N a plain file URI is handed to the camera; from N on a FileProvider
        // content URI is used, since exposing file URIs to another app fails there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            photoUri = createImageFileUri(requestCode);
        } else {
            photoUri = createImageUri(requestCode);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(cameraIntent, requestCode);
    }

    /**
     * Names the photo IMG_ plus a yyyyMMdd_HHmmss timestamp with .jpg in the public Pictures
     * folder, creating the folder if needed; null when it cannot be created.
     */
    public Uri createImageUri(int requestCode) {
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (requestCode == TemplateActivity.requestCode) {
            File image = new File(storageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            // The authority is the package name plus ".fileprovider", which must match a
            // FileProvider declared with that authority.
            String authority = getPackageName() + ".fileprovider";
            return FileProvider.getUriForFile(this, authority, image);
        } else {
            return null;
        }

    }

    /**
     * Same file naming as createImageUri but returns a plain file URI, used below Android N.
     */
    public Uri createImageFileUri(int requestCode) {
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (requestCode == TemplateActivity.requestCode) {
            File image = new File(storageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            return Uri.fromFile(image);
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with this request code adds a photo; cancelled captures are
        // ignored.
        if (requestCode == TemplateActivity.requestCode && resultCode == RESULT_OK) {
            onPhotoCaptured();
        }
    }

    /**
     * From Android N on, the content URI's last segment is the file name, joined to the Pictures
     * path to rebuild the file path; before N the file URI's own path is used. The path joins the
     * current grid.
     */
    public void onPhotoCaptured() {
        String savePath = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + photoUri.getLastPathSegment();
        } else {
            savePath = photoUri.getPath();
        }
        imagePaths.add(savePath);
        imageGridAdapter.setImagePaths(imagePaths);
    }


    /**
     * Used in mode 1; posts to the table data path with tableId set to the same id, stores the
     * result in templateBean and posts rendering. A reload tap retries with the same id.
     */
    public void loadFile(final int fileId) {
        if (fileId == -1) {
            return;
        }
        OkGo.<TemplateBean>post(ApiUrls.projectFileBaseUrl + fileId + "/data")
                .tag(this)
                .params("tableId", fileId)
                .execute(new CustomJsonCallBack<TemplateBean>(this, loadErrorView) {
                    @Override
                    public void showError(String ErrorMessage, String ErrorCode) {
                        showCenterToast(ErrorMessage);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        loadFile(fileId);
                    }

                    @Override
                    public void onDataReceived(TemplateBean data) {
                        onLoadSuccess(data);
                    }

                    public void onLoadSuccess(TemplateBean data) {
                        templateBean = data;
                        postRenderTemplate();

                    }
                });
    }

    /**
     * Used in modes 2 and 3; same flow as loadFile against the data/load path, without the tableId
     * parameter or a reload retry.
     */
    public void loadTemplate(final int fileId) {
        if (fileId == -1) {
            return;
        }
        OkGo.<TemplateBean>post(ApiUrls.projectFileBaseUrl + fileId + "/data/load")
                .tag(this)
                .execute(new CustomJsonCallBack<TemplateBean>(this, loadErrorView) {
                    @Override
                    public void showError(String ErrorMessage, String ErrorCode) {
                        showCenterToast(ErrorMessage);
                    }

                    @Override
                    public void onDataReceived(TemplateBean data) {
                        onLoadSuccess(data);
                    }

                    public void onLoadSuccess(TemplateBean data) {
                        templateBean = data;
                        postRenderTemplate();
                    }
                });
    }


    /**
     * Sends tableData as a fastjson string with the file name; on success hides the keyboard,
     * broadcasts refresh_File_Move for other screens, returns RESULT_OK and closes.
     */
    public void updateFile(final int fileId, String fileName) {
        if (fileId == -1) {
            return;
        }
        String tableDataJson = JSON.toJSONString(tableData);
        OkGo.<FileUrlBean>post(ApiUrls.projectFileBaseUrl + fileId + "/data/update")
                .tag(this)
                .params("tableDataJson", tableDataJson)
                .params("fileName", fileName)
                .execute(new CustomJsonCallBack<FileUrlBean>(TemplateActivity.this) {
                    @Override
                    public void showError(String ErrorMessage, String ErrorCode) {
                        showCenterToast(ErrorMessage);
                    }

                    @Override
                    public void onDataReceived(FileUrlBean data) {
                        onUpdateSuccess(data);
                    }

                    public void onUpdateSuccess(FileUrlBean data) {
                        setSoftInputAlwaysHidden();
                        Intent intent = new Intent("com.zjyt.jyt.refresh_File_Move");
                        sendBroadcast(intent);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Posts the answers under fileId with the name entered in ConfirmSaveDialog and the target
     * folderId; on success broadcasts refresh_file_list, toasts, opens NewProjectFileActivity and
     * closes.
     */
    public void saveNewFile(final int fileId, String fileName) {
        if (fileId == -1) {
            return;
        }
        String tableDataJson = JSON.toJSONString(tableData);
        OkGo.<FileUrlBean>post(ApiUrls.projectFileBaseUrl + fileId + "/data/save")
                .tag(this)
                .params("tableDataJson", tableDataJson)
                .params("fileName", fileName)
                .params("folderId", folderId)
                .execute(new CustomJsonCallBack<FileUrlBean>(TemplateActivity.this) {
                    @Override
                    public void showError(String ErrorMessage, String ErrorCode) {
                        showCenterToast(ErrorMessage);
                    }

                    @Override
                    public void onDataReceived(FileUrlBean data) {
                        onSaveSuccess(data);
                    }

                    public void onSaveSuccess(FileUrlBean data) {
                        setSoftInputAlwaysHidden();
                        Intent intent = new Intent("com.zjyt.jyt.refresh_file_list");
                        sendBroadcast(intent);
                        setResult(RESULT_OK);
                        showCenterToast("新建成功");
                        startActivity(new Intent(TemplateActivity.this, NewProjectFileActivity.class));
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(resultReceiver);
    }

    /**
     * Static with a weak activity reference so queued work cannot keep a finished activity alive;
     * handleMessage has no cases, and this class only uses it through post.
     */
    public static class ActivityHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    }




}
