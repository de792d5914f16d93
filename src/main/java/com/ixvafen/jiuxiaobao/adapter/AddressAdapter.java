/*
 * Binds each address record to one list row, showing the receiver's name and phone, the area
 * joined to the detail address, and a check icon that marks the default address.
 */
package com.ixvafen.jiuxiaobao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.bean.AddressBean;

/**
 * 收货地址
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.ui_item_address);
    }
    @Override
    protected void convert(BaseViewHolder holder, AddressBean item) {
        holder.setText(R.id.tv_nickname,"收货人："+item.trueName);
        holder.setText(R.id.tv_tel,item.tel);
        holder.setText(R.id.tv_address,"收货地址："+item.area+item.address);
        // Only the value "2" marks the default. Putting the constant first means a null flag
        // counts as not default.
        if ("2".equals(item.is_default)) {
            holder.setImageResource(R.id.iv_moren,R.drawable.check_gouxuan);
        } else {
            holder.setImageResource(R.id.iv_moren,R.drawable.check_weixuan);
        }
    }
}
