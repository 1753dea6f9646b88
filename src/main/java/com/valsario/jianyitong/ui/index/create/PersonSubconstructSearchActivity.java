/*
 * Looks up a subcontract worker by mobile number and hands the match back to the calling screen.
 * onCreate wires the views and hides the result panel. A search click checks the number and posts
 * it; the response callback flattens the grouped result through parsePersons, keeps the first
 * person in the person field and fills the panel. An add click wraps that stored person in a list
 * extra and finishes with RESULT_OK, so a search should succeed before add is used.
 */
package com.valsario.jianyitong.ui.index.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.UserResult;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc ：选择分包人员搜索
 */
public class PersonSubconstructSearchActivity extends BaseActivity implements View.OnClickListener {

    private TitleView titleView;
    private EditText editSearch;
    private ImageButton searchButton;
    private TextView nameText;
    private TextView mobileText;
    private TextView addButton;
    private View personLayout;
    /**
     * Last person found by a search; it is null until the first non-empty result and is replaced
     * by each later one.
     */
    private UserResult.Person person;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_subconstruct_person_search_activity);
        titleView=findViewById(R.id.titleView);
        editSearch=findViewById(R.id.editSearch);
        searchButton=findViewById(R.id.btnSearch);
        nameText=findViewById(R.id.txtName);
        mobileText=findViewById(R.id.txtTel);
        addButton=findViewById(R.id.txtAdd);
        personLayout=findViewById(R.id.personLayout);
        titleView.setTitleWithLeftIcon("添加分包人员", R.drawable.ic_back, this);
        searchButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        //默认不显示
        hidePersonInfo();
    }

    private void hidePersonInfo(){
        personLayout.setVisibility(View.GONE);
        nameText.setText("");
        mobileText.setText("");
    }

    /**
     * Walks keys in a fixed order and joins their groups into one list; missing or empty groups
     * are skipped, so the result is never null and is empty when no group has entries.
     */
    private List<UserResult.Person> parsePersons(JSONObject responseObject){
        List<UserResult.Person> list=new ArrayList<>();
        int asciiCode='A';
        for (int i=0;i<=27;i++){
            JSONArray itemArray;
            // Passes 0 to 26 read the key made from asciiCode, which starts at 'A' and rises by
            // one each pass; pass 27 reads the "其他" group instead.
            if (i==27){
                //最后一组其他
                itemArray=responseObject.getJSONArray("其他");
            }else{
                itemArray = responseObject.getJSONArray(String.valueOf((char)asciiCode));
            }
            if (itemArray!=null&&itemArray.size()>0){
                List<UserResult.Person>itemList= JSON.parseArray(itemArray.toString(), UserResult.Person.class);
                for (UserResult.Person item:itemList){
                    // Each parsed person is tagged with the letter of the current pass, or "#"
                    // for 其他, so persons keep their group's letter after the groups are merged.
                    item.setHeadLetter(i==27?"#":String.valueOf((char)asciiCode));
                }
                UserResult.Person headItem=new UserResult.Person();
                headItem.setHeadLetter(String.valueOf((char)asciiCode));
                list.addAll(itemList);
            }
            asciiCode++;
        }
        return list;
    }
    
    private void searchPerson(String content){
        //网络查询指定的人员
        OkGo.<String>post(ApiUrls.subcontractWorkersSelectUrl)
                .tag(this)
                .params("content",content)
                .execute(new CustomStringCallBack<String>(this) {
                    @Override
                    public void onDataReceived(String responseString) {
                        JSONObject itemObject= JSON.parseObject(responseString);
                        List<UserResult.Person> list=parsePersons(itemObject);
                        // Only the first person of the merged list is shown, so a match under an
                        // earlier key wins.
                        if (list!=null&&list.size()>0){
                            person=list.get(0);
                            showPersonInfo();
                        }else{
                            showCenterToast("未查找到相关人员！");
                        }

                    }

                    @Override
                    public void showError(String msg,String code) {
                        // Only msg is shown to the user; code is not displayed.
                        showCenterToast(msg);
                    }
                });
    }
    private void showPersonInfo(){
        personLayout.setVisibility(View.VISIBLE);
        nameText.setText(person.getUserName());
        mobileText.setText(person.getMobile());
    }

    @Override
    public void onClick(View v) {
        int viewId=v.getId();
        if (viewId==R.id.left_view){
            finish();
        }else if (viewId==R.id.btnSearch){
            //查找人员
            String phoneString=editSearch.getText().toString().trim();
            // The number must be exactly 11 digits: a 1, then one of 3, 4, 5, 6, 7, 8 or 9, then nine
            // more digits; "13812345678" passes, "12812345678" fails.
            if (phoneString.length()<11|| !phoneString.matches("^1(3|4|5|6|7|8|9)\\d{9}$")){
                showCenterToast("请输入正确的手机号码");
                return;
            }
            searchPerson(phoneString);
            hideSoftInput();
        }else if (viewId==R.id.txtAdd){
            //添加到待选人员，并出栈
            ArrayList<UserResult.Person> needAdds=new ArrayList<>();
            // The person goes into an ArrayList under "key_choosed_person", so the caller reads a
            // list holding just this one entry.
            needAdds.add(person);
            Intent intent=new Intent();
            intent.putExtra("key_choosed_person",needAdds);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }
}
