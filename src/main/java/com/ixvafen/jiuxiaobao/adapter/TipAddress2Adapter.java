/*
 * Lists Tip search results in map_item2 rows, each with a name, an address and a check box. At
 * most one row is marked as selected. The selection is held in selectPosition, which is -1 when
 * nothing is selected. setSelectPosition stores the new index and rebinds every row, so only the
 * row at that index is checked.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.widget.CheckBox;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;

public class TipAddress2Adapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    /**
     * -1 matches no row index, so no check box is ticked until a position is set.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int pos) {
        selectPosition = pos;
        // A full refresh is used so that the old selected row is rebound and unchecked as well as
        // the new one.
        notifyDataSetChanged();
    }

    public int getSelectPositon() {
        return selectPosition;
    }

    public TipAddress2Adapter() {
        super(R.layout.map_item2);
    }


    @Override
    protected void convert(BaseViewHolder helper, Tip item) {

        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_message, item.getAddress());
        // The check box cannot be clicked, so its state changes only through selectPosition and
        // never by tapping the box itself.
        helper.getView(R.id.checkBox).setClickable(false);
        CheckBox checkBox = helper.getView(R.id.checkBox);
        //数据绑定，把数据和视图绑定在一起
        if (getItemPosition(item) == selectPosition) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
