/*
 * Searches a project's companies by name and lets the user pick one or create a new one. Every
 * change to the search text clears the paging state and loads page 1. The "more" button appends
 * further pages into the same list that the adapter displays. Tapping a row, or the create link,
 * opens a bind screen for a result using request code 123. If that screen returns RESULT_OK, this
 * screen returns RESULT_OK as well and closes.
 */
package com.valsario.jianyitong.ui.index.projectPerson;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ProjectSearchCompanies;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchCompanyListActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, TextWatcher {
    private EditText searchEdit;
    private ImageButton cleanButton;
    private Button cancelButton;
    private View noteLayout;
    private TextView countText;
    private TextView turnText;
    private ListView listView;
    private Button moreButton;
    private View emptyLayout;
    /**
     * Shared by the request callback, which fills it, and by CompanyAdapter and onItemClick, which
     * read it by position, so list order equals row order.
     */
    private List<ProjectSearchCompanies.CompanyInfo> companies=new ArrayList<>();
    private CompanyAdapter adapter=new CompanyAdapter();
    /**
     * Starts at 1 and is increased by one after every successful load, whatever page was asked
     * for.
     */
    private int pageIndex=1;//页码
    private long projectId;
    private int roleType;
    /**
     * Paging metadata from the most recent response; it is used for the result count and to decide
     * whether "more" is shown.
     */
    private ProjectSearchCompanies.PageBean page;
    private Handler handler;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_person_search_company_activity);
        searchEdit=(EditText) findViewById(R.id.input_edit);
        cleanButton=(ImageButton) findViewById(R.id.btn_clean);
        cancelButton=(Button) findViewById(R.id.btn_cancel);
        noteLayout=findViewById(R.id.note_layout);
        countText=(TextView)findViewById(R.id.txt_count);
        turnText=(TextView) findViewById(R.id.txt_turn);
        listView=(ListView)findViewById(R.id.list_view);
        moreButton=(Button)findViewById(R.id.btn_more);
        emptyLayout=findViewById(R.id.load_empty_layout);
        cleanButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        turnText.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);
        listView.setOnItemClickListener(this);
        // The extras fall back to 0 and -1 when the caller omits them, and both are passed on
        // unchanged to the bind screens.
        projectId=getIntent().getLongExtra("project_id",0);
        roleType=getIntent().getIntExtra("key_role_type", -1);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.btn_clean:
                // The watcher is detached while the text is cleared, so setText("") does not
                // re-enter afterTextChanged. It is attached again after the list and panels are
                // reset.
                searchEdit.removeTextChangedListener(this);
                OkGo.getInstance().cancelTag(this);
                cleanButton.setVisibility(View.GONE);
                moreButton.setVisibility(View.GONE);
                noteLayout.setVisibility(View.GONE);
                searchEdit.setText("");
                companies.clear();
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
                searchEdit.addTextChangedListener(this);
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_more:
                // Reuses the current field text so the appended page matches the query already
                // shown.
                loadCompanies(searchEdit.getText().toString(), pageIndex + 1, true);
                break;
            case R.id.txt_turn:
                intent=new Intent(this, BindCompanyByCreateActivity.class);
                intent.putExtra("name", searchEdit.getText().toString());
                intent.putExtra("key_role_type",roleType);
                intent.putExtra("project_id",projectId);
                // Request code 123 is shared with onItemClick, so onActivityResult handles both
                // child screens the same way.
                startActivityForResult(intent, 123);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the same list the adapter renders, so the row tapped is the company
        // sent.
        ProjectSearchCompanies.CompanyInfo company=companies.get(i);
        Intent intent=new Intent(this,BindCompanyActivity.class);
        intent.putExtra("company",company);
        intent.putExtra("key_role_type",roleType);
        intent.putExtra("project_id",projectId);
        startActivityForResult(intent,123);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty field sends no request and leaves the current results in place; only the clear
        // button is hidden.
        if(editable.length()>0){
            // Cancels OkGo requests tagged with this activity before the new page-1 request
            // starts.
            OkGo.getInstance().cancelTag(this);
            pageIndex = 1;
            loadCompanies(editable.toString(), pageIndex, false);
            cleanButton.setVisibility(View.VISIBLE);
        }else{
            cleanButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==123){
            if(resultCode==RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Posts the name, the page index and a fixed page size of 12 to the project's company search
     * URL. The flag more is handed to CustomJsonCallBack.
     */
    private void loadCompanies(final String name, final int pindex, final boolean more) {
        OkGo.<ProjectSearchCompanies>post(ApiUrls.getSelectProjectCompanyByNameUrl(projectId))
                .tag(this)
                .params("companyName", name)
                .params("index", pindex)
                .params("size", 12)
                .execute(new CustomJsonCallBack<ProjectSearchCompanies>(this,more) {
                    @Override
                    public void showError(String msg, String code) {
                        showErrorToast(msg);
                    }
                    @Override
                    public void onDataReceived(ProjectSearchCompanies response) {
                        handleCompanies(response);
                    }

                    // Page 1 replaces the list; any other page is appended. The row count, the
                    // empty panel and the "more" button are then refreshed from the response.
                    public void handleCompanies(ProjectSearchCompanies response){
                        // the first page replaces the previous results
                        if(pindex==1){
                            companies.clear();
                        }
                        pageIndex++;
                        companies.addAll(response.getCompanyList());
                        // The empty panel depends only on the size of this response, not on the
                        // total size of the list.
                        emptyLayout.setVisibility(response.getCompanyList().size()>0? View.GONE:View.VISIBLE);
                        page=response.getPage();
                        noteLayout.setVisibility(View.VISIBLE);
                        countText.setText("搜索到"+page.getRecordTotal()+"个公司          未找到");
                        // For example, with a page total of 3, the first load leaves pageIndex at
                        // 2. Because 3 > 2, the button is shown. Once pageIndex reaches 3, the
                        // button is hidden.
                        if(page.getPageTotal()>pageIndex){
                            moreButton.setVisibility(View.VISIBLE);
                        }else{
                            moreButton.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    //company info adapter
    class CompanyAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            // The list is created in the field initializer and only cleared afterwards, so the
            // null branch does not occur with the shown code.
            return companies==null? 0:companies.size();
        }

        @Override
        public Object getItem(int i) {
            return companies.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are the server company ids, not list positions.
            return companies.get(i).getCompanyId();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A recycled row keeps its ViewHolder in the view tag, so the two lookups by id only
            // happen when a row is first inflated.
            if(view==null){
                viewHolder=new ViewHolder();
                view=getLayoutInflater().inflate(R.layout.search_company_item,null);
                viewHolder.nameText=(TextView)view.findViewById(R.id.txt_name);
                viewHolder.addressText=(TextView)view.findViewById(R.id.txt_address);
                view.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)view.getTag();
            }
            ProjectSearchCompanies.CompanyInfo company=companies.get(i);
            viewHolder.nameText.setText(company.getCompanyName());
            viewHolder.addressText.setText(company.getAddress());
            return view;
        }
        class ViewHolder{
            TextView nameText;
            TextView addressText;
        }
    }
}
