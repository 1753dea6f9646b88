/*
 * Binds info rows in a multi-type list. The constructor maps view type 17 to a line layout and
 * type 34 to an expandable-text layout, and convert casts each item to FoldTextBean and hands it
 * to bindText.
 */
package com.valsario.jianyitong.adapter;

import android.widget.TextView;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.info.FoldTextBean;

import java.util.List;

/**
 * 对 {@link com.valsario.jianyitong.model.info.FoldTextBean} 等的适配
 */
public class FoldAdapter extends BaseMultiItemQuickAdapter<FoldTextBean, BaseViewHolder> {

    public FoldAdapter(List data) {
        super(data);
        addItemType(FoldTextBean.TYPE_LINE, R.layout.item_info_line);
        addItemType(FoldTextBean.TYPE_TEXT, R.layout.item_info_expand_textview);
    }

    /**
     * Only type 34 rows are filled: the key goes into its label and the value into the expandable
     * text, with an empty value replaced by "未填写".
     */
    protected void bindText(BaseViewHolder holder, FoldTextBean item){
        if(holder.getItemViewType() == FoldTextBean.TYPE_TEXT){
            holder.setText(R.id.key,  item.getKey());
            ExpandableTextView textView = (ExpandableTextView) holder.getView(R.id.expand_text_view);
            final TextView innerTextView = (TextView) holder.getView(R.id.expandable_text);
            if(StringUtil.isEmpty(item.getValue())){
                // The color is set on the inner text view that ExpandableTextView displays: gray
                // for the placeholder, black for a real value.
                innerTextView.setTextColor(mContext.getResources().getColor(R.color.gray_003));
                textView.setText("未填写");
            }else{
                innerTextView.setTextColor(mContext.getResources().getColor(R.color.black_9));
                textView.setText(item.getValue());
            }
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, FoldTextBean item) {
        bindText(helper, item);
    }
}
