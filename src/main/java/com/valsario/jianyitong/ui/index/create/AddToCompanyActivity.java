/*
 * Lets the user search companies by name and send a request to join one. Tapping the search button
 * trims the typed text and posts it as companyName; the returned list replaces the companies
 * field, and the inner adapter redraws from that field. Each row has an apply label that posts the
 * row's companyId to the join endpoint, and success opens the "application submitted" page. Every
 * method first asks the Robust PatchProxy whether a patch should run in its place, and if so
 * returns that result without running its own body.
 */
package com.valsario.jianyitong.ui.index.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.Company;
import com.valsario.jianyitong.model.CompanySearchResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class AddToCompanyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each method passes this field to PatchProxy.isSupport. When isSupport returns false, the
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView noteText;
    private TitleView titleView;
    private EditText searchInput;
    private ImageButton searchButton;
    private ListView listView;

    /**
     * Shared between the search callback and the adapter. The callback swaps in a whole new list
     * rather than editing this one, and the adapter reads the field on every call, so it always
     * sees the latest list. It starts empty so getCount returns 0 before any search.
     */
    private List<Company> companies = new ArrayList<>();
    private CompanyAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Same guard as in every method here: if a patch handles the call, it is dispatched and
        // the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7458, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7458, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_add_to_company_activity);

        noteText = findViewById(R.id.txtNote);
        titleView = findViewById(R.id.titleView);
        searchInput = findViewById(R.id.editSearch);
        searchButton = findViewById(R.id.btnSearch);
        listView = findViewById(R.id.listView);

        // The activity is passed as the back icon's click listener, which is why onClick handles
        // R.id.left_view by finishing.
        titleView.setTitleWithLeftIcon("我要加入企业", R.drawable.ic_back, this);
        searchButton.setOnClickListener(this);
        // Html.fromHtml renders the font tag, so the hint about checking the keyword shows in red
        // inside otherwise plain text.
        noteText.setText(Html.fromHtml("提示：如果未找到您想加入的企业，请确认您输入的<font color='#c52e23'>关键字是否正确</font>，或者确认该企业已加入我方平台"));

        // Created after setContentView and findViewById, because setAdapter needs listView to be
        // non-null.
        adapter = new CompanyAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7459, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7459, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // One listener serves both the title's back view and the search button, telling them apart
        // by view id.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.btnSearch:
                // Trimming means input made only of spaces, such as "   ", becomes length 0. It
                // then gets the "enter a company name" toast and no request is sent.
                String searchWord = searchInput.getText().toString().trim();
                if (searchWord.length() == 0) {
                    showCenterToast("请输入您要查找的公司名称");
                    return;
                }
                searchCompany(searchWord);
                break;
        }
    }

    private void searchCompany(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 7460, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 7460, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // The request is tagged with this activity so OkGo can group it with the join request made
        // from this screen.
        PostRequest<CompanySearchResult> request = OkGo.<CompanySearchResult>post(ApiUrls.queryCompanyConditionUrl)
                .tag(this)
                .params("companyName", text);
        request.execute(new CustomJsonCallBack<CompanySearchResult>(AddToCompanyActivity.this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(CompanySearchResult data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7465, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7465, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleSearchResult(data);
            }

            public void handleSearchResult(CompanySearchResult searchResult) {

                if (PatchProxy.isSupport(new Object[]{searchResult}, this, changeQuickRedirect, false, 7463, new Class[]{CompanySearchResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{searchResult}, this, changeQuickRedirect, false, 7463, new Class[]{CompanySearchResult.class}, Void.TYPE);
                    return;
                }

                // This assigns the outer activity's field. When the server returns a list,
                // notifyDataSetChanged makes the ListView query getCount and getView again against
                // it.
                companies = searchResult.getCompanyList();
                if (companies != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // keep the adapter backed by a list so later layouts don't fail
                    companies = new ArrayList<>();
                    adapter.notifyDataSetChanged();
                    // The toast reports "no matching company found" after the list has already
                    // been cleared, so earlier results don't stay on screen.
                    showCenterToast("未查找到相应公司");
                }
            }

            @Override
            public void showError(String tip, String error) {
                if (PatchProxy.isSupport(new Object[]{tip, error}, this, changeQuickRedirect, false, 7464, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{tip, error}, this, changeQuickRedirect, false, 7464, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }

                // Only the user-facing tip is shown; the error detail is not displayed.
                showCenterToast(tip);
            }
        });
    }

    /**
     * Called only from a row's apply label, with that row's companyId. Each tap sends a new
     * request, so tapping twice posts twice.
     */
    private void sendJoinRequest(long companyId) {
        if (PatchProxy.isSupport(new Object[]{new Long(companyId)}, this, changeQuickRedirect, false, 7461, new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(companyId)}, this, changeQuickRedirect, false, 7461, new Class[]{long.class}, Void.TYPE);
            return;
        }

        PostRequest<String> request = OkGo.<String>post(ApiUrls.companyJoinUrl)
                .tag(this)
                .params("companyId", companyId);
        request.execute(new CustomStringCallBack<String>(AddToCompanyActivity.this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(String apiResult) {
                if (PatchProxy.isSupport(new Object[]{apiResult}, this, changeQuickRedirect, false, 7466, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{apiResult}, this, changeQuickRedirect, false, 7466, new Class[]{String.class}, Void.TYPE);
                    return;
                }

                /**申请已提交页**/
                startActivity(new Intent(AddToCompanyActivity.this, CompanyAddApplySucActivity.class));
            }

            @Override
            public void showError(String tip, String error) {
                if (PatchProxy.isSupport(new Object[]{tip, error}, this, changeQuickRedirect, false, 7467, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{tip, error}, this, changeQuickRedirect, false, 7467, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // A failed join shows the tip and leaves the list as it was, so the user can try
                // again.
                showCenterToast(tip);
            }
        });
    }

    /**
     * Shows the current contents of the companies field. Its methods index straight into that
     * list, so position i must be below getCount.
     */
    private class CompanyAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7468, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7468, null, Integer.TYPE)).intValue();
            }
            return companies.size();
        }

        @Override
        public Object getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7469, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7469, new Class[]{Integer.TYPE}, Object.class);
            }
            return companies.get(i);
        }

        @Override
        public long getItemId(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7470, new Class[]{Integer.TYPE}, Long.TYPE)) {
                return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7470, new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
            }
            // The row id is the server's company id, not the list position. For example, position
            // 0 may have id 1024.
            return companies.get(i).getCompanyId();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 7471, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 7471, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // ListView passes a non-null view when it reuses a row that went off screen. Its
            // ViewHolder, stored with setTag, saves repeating the three findViewById lookups.
            if (view == null) {
                holder = new ViewHolder();
                // Inflating with a null parent means the item's root layout params are not applied
                // by a parent.
                view = getLayoutInflater().inflate(R.layout.index_add_to_company_search_item_layout, null);
                holder.nameText = view.findViewById(R.id.txtName);
                holder.applyText = view.findViewById(R.id.txtApply);
                holder.locationText = view.findViewById(R.id.txtLocation);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            Company company = companies.get(i);
            holder.nameText.setText(company.getCompanyName());
            // The location field is hidden on every row, so only the name and the apply label are
            // shown.
            holder.locationText.setVisibility(View.GONE);

            // A new listener is set on every bind, so a reused row's apply label always refers to
            // the company now shown, not the one it showed before.
            holder.applyText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {

                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7472, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7472, new Class[]{View.class}, Void.TYPE);
                        return;
                    }

                    // company is the row captured when getView ran. Its id decides which company
                    // the join request goes to.
                    sendJoinRequest(company.getCompanyId());
                }
            });
            return view;
        }

        /**
         * Holds the item views for one row so a reused row can be filled without looking its
         * children up again.
         */
        class ViewHolder {
            TextView nameText;
            TextView applyText;
            TextView locationText;
        }
    }
}
