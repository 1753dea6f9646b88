/*
 * Drives an editable list of custom project key/value entries shown in a RecyclerView. create
 * wires the add button, records the ids the list started with, and attaches an adapter whose row
 * taps open the edit screen. Both the add button and a row tap set addMode and then launch
 * AddCustomContentActivity for a result. The host Activity must forward its onActivityResult here,
 * where addMode and the returned position decide whether an adapter row is added, updated or
 * removed. toJson then compares the adapter's current rows with the starting ids to build a
 * payload of new, kept and removed entries.
 */
package com.valsario.jianyitong.ui.index.create.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.adapter.projectInfo.CustomProjectInfoAdapter;
import com.valsario.jianyitong.model.info.CustomProjectInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 项目信息自定义编辑器
 *
 */
public class ProjectInfoEditor {
    /**
     * Patch hook: when PatchProxy.isSupport reports a redirect for a method, that method forwards
     * its arguments to PatchProxy.accessDispatch and skips its own body, here and in every method
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tags the edit-screen launch; onActivityResult ignores results that carry any other request
     * code.
     */
    private static final int REQUEST_CODE = 4646;
    private Context context;
    private RecyclerView recyclerView;
    private CustomProjectInfoAdapter adapter;
    /**
     * True when the pending edit screen came from the add button and false when it came from a row
     * tap. It is read when the result arrives to choose between appending and updating in place.
     */
    private boolean addMode;
    /**
     * Ids of the entries passed to create, kept so toJson can tell which of them are gone from the
     * adapter.
     */
    private List<Integer> initialIds;

    /**
     * context is cast to Activity when the edit screen starts, so it must be one. addBtn may be
     * null, and then no add handler is set. The ids are captured from items before the adapter is
     * built, so later edits to the rows do not change initialIds.
     */
    public static ProjectInfoEditor create(Context context, RecyclerView rv,
                                           View addBtn, List<CustomProjectInfo> items) {
        if (PatchProxy.isSupport(new Object[]{context, rv, addBtn, items}, null, changeQuickRedirect, true, 7957, new Class[]{Context.class, RecyclerView.class, View.class, List.class}, ProjectInfoEditor.class)) {
            return (ProjectInfoEditor) PatchProxy.accessDispatch(new Object[]{context, rv, addBtn, items}, null, changeQuickRedirect, true, 7957, new Class[]{Context.class, RecyclerView.class, View.class, List.class}, ProjectInfoEditor.class);
        }
        ProjectInfoEditor ed = new ProjectInfoEditor();
        ed.context = context;
        ed.recyclerView = rv;
        ed.bindAddButton(addBtn);
        ed.collectIds(items);
        ed.setupAdapter(items);
        return ed;
    }

    private void collectIds(List<CustomProjectInfo> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 7959, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 7959, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.initialIds = new ArrayList<>();
        for (CustomProjectInfo it : items) {
            initialIds.add(it.getId());
        }
    }

    private void setupAdapter(List<CustomProjectInfo> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 7961, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 7961, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.adapter = new CustomProjectInfoAdapter(items);
        this.adapter.setHideValueImg(true);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(pos)}, this, changeQuickRedirect, false, 7969, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(pos)}, this, changeQuickRedirect, false, 7969, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // pos travels to the edit screen and comes back as content_position, so updateItem
                // or removeItem acts on the same row.
                CustomProjectInfo sel = getAdapter(ProjectInfoEditor.this).getItem(pos);
                setAddMode(ProjectInfoEditor.this, false);
                openInfoEditor(ProjectInfoEditor.this, sel.getTitle(), sel.getValue(), pos);
            }
        });
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.adapter);
    }

    private void updateItem(String key, String val, int pos) {
        if (PatchProxy.isSupport(new Object[]{key, val, new Integer(pos)}, this, changeQuickRedirect, false, 7964, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key, val, new Integer(pos)}, this, changeQuickRedirect, false, 7964, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The null check leaves the list untouched when no item is found at pos.
        CustomProjectInfo pd = this.adapter.getItem(pos);
        if (pd != null) {
            pd.setTitle(key);
            pd.setValue(val);
            this.adapter.notifyDataSetChanged();
        }
    }

    private void removeItem(int pos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 7965, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 7965, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Removes the row at the position the edit screen returned with its delete flag.
            this.adapter.remove(pos);
        }
    }

    private void addItem(String key, String val) {
        if (PatchProxy.isSupport(new Object[]{key, val}, this, changeQuickRedirect, false, 7963, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key, val}, this, changeQuickRedirect, false, 7963, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // New entries get id 0, which toJson sends as key and value only, without a
            // projectCustomId.
            this.adapter.addData(new CustomProjectInfo(key, val, 0));
        }
    }

    private void bindAddButton(View btn) {
        if (PatchProxy.isSupport(new Object[]{btn}, this, changeQuickRedirect, false, 7958, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{btn}, this, changeQuickRedirect, false, 7958, new Class[]{View.class}, Void.TYPE);
        } else if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7968, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7968, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    setAddMode(ProjectInfoEditor.this, true);
                    // Opens the screen with an empty key and value. Position 0 is passed because
                    // the add branch of onActivityResult never reads content_position.
                    openInfoEditor(ProjectInfoEditor.this, "", "", 0);
                }
            });
        }
    }

    private void startAddContentActivity(String key, String val, int pos) {
        if (PatchProxy.isSupport(new Object[]{key, val, new Integer(pos)}, this, changeQuickRedirect, false, 7962, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key, val, new Integer(pos)}, this, changeQuickRedirect, false, 7962, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent i = new Intent(this.context, AddCustomContentActivity.class);
        // onActivityResult reads the same content_title, content_value and content_position keys
        // back from the result, plus is_delete.
        i.putExtra("title", "添加其他信息");
        i.putExtra("content_title", key);
        i.putExtra("content_value", val);
        i.putExtra("content_position", pos);
        ((Activity) this.context).startActivityForResult(i, REQUEST_CODE);
    }

    /**
     * Must be called from the host Activity's onActivityResult. Only REQUEST_CODE results with res
     * -1 (Activity.RESULT_OK) are handled, so a cancelled screen changes nothing. A delete flag
     * takes precedence over both add and update.
     */
    public void onActivityResult(int rc, int res, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(rc), new Integer(res), data}, this, changeQuickRedirect, false, 7960, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(rc), new Integer(res), data}, this, changeQuickRedirect, false, 7960, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (rc == REQUEST_CODE && res == -1) {
            if (data.getBooleanExtra("is_delete", false)) {
                removeItem(data.getIntExtra("content_position", 0));
            } else {
                // addMode is set just before every launch, so it matches the screen that has just
                // returned.
                if (this.addMode) {
                    addItem(data.getStringExtra("content_title"), data.getStringExtra("content_value"));
                    return;
                }
                int p = data.getIntExtra("content_position", 0);
                updateItem(data.getStringExtra("content_title"), data.getStringExtra("content_value"), p);
            }
        }
    }

    public JSONArray toJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7966, null, JSONArray.class)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7966, null, JSONArray.class);
        }
        JSONArray arr = new JSONArray();
        // Before the adapter exists, the result is an empty array.
        if (this.adapter == null) {
            return arr;
        }
        // For example, initialIds [5, 8] and rows with ids 5 and 0 give [{projectCustomId 5, key,
        // value}, {key, value}, {projectCustomId 8}].
        List<CustomProjectInfo> data = this.adapter.getData();
        List<Integer> remain = new ArrayList<>();
        try {
            for (CustomProjectInfo info : data) {
                JSONObject obj = new JSONObject();
                // Every row's id, including 0, is recorded so the second loop can find initial ids
                // that no longer have a row.
                remain.add(info.getId());
                if (info.getId() == 0) {
                    obj.put("projectCustomKey", info.getTitle());
                    obj.put("projectCustomValue", info.getValue());
                } else if (this.initialIds.contains(info.getId())) {
                    obj.put("projectCustomId", info.getId());
                    obj.put("projectCustomKey", info.getTitle());
                    obj.put("projectCustomValue", info.getValue());
                }
                arr.put(obj);
            }
            // initial ids no longer present are sent with only their id
            for (Integer id : this.initialIds) {
                if (!remain.contains(id)) {
                    JSONObject d = new JSONObject();
                    d.put("projectCustomId", id);
                    arr.put(d);
                }
            }
        } catch (Exception e) {
            // A JSONException from put stops the build, and the array filled so far is still
            // returned.
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * Static setter used by the anonymous listeners; it returns the value just stored.
     */
    public static boolean setAddMode(ProjectInfoEditor editorr, boolean addMode) {
        editorr.addMode = addMode;
        return editorr.addMode;
    }

    /**
     * Shared launch path for both the add button and row taps.
     */
    public static void openInfoEditor(ProjectInfoEditor editorr, String key, String val, int pos) {
        if (PatchProxy.isSupport(new Object[]{editorr, key, val, new Integer(pos)}, null, changeQuickRedirect, true, 7967, new Class[]{ProjectInfoEditor.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{editorr, key, val, new Integer(pos)}, null, changeQuickRedirect, true, 7967, new Class[]{ProjectInfoEditor.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
        } else {
            editorr.startAddContentActivity(key, val, pos);
        }
    }

    /**
     * Lets the row click listener read the tapped item from the adapter.
     */
    public static CustomProjectInfoAdapter getAdapter(ProjectInfoEditor editor) {
        return editor.adapter;
    }
}
