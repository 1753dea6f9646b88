/*
 * Displays the company search layout. The nested SearchAdapter reports zero items, so a ListView
 * using it would never ask for a row.
 */
package com.valsario.jianyitong.ui.index.create;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

public class CompanySearchListActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView listView;
    private TitleView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7498, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7498, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the listView and titleView fields are not assigned in this
        // method.
        setContentView(R.layout.index_company_search_activity);
    }

    /**
     * A non-static inner class, so getView can reach the enclosing activity's getLayoutInflater.
     */
    private class SearchAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The position is boxed with new Integer(i) because PatchProxy takes arguments as an
            // Object array, with Integer.TYPE describing the primitive parameter.
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 7499, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 7499, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Inflates a new item view on every call without using the passed-in view. With a null
            // root, the layout parameters on the item layout's root element are not applied.
            return getLayoutInflater().inflate(R.layout.index_company_search_item_layout, null);
        }
    }
}
