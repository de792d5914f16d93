/*
 * Shows map search Tip results as rows of name and address, with at most one row marked selected
 * by a checkbox. The selected index is held in selectPosition: setSelectPosition stores it and
 * redraws every row, and convert compares each row's position against it.
 */
package com.ixvafen.jiuxiaobao.adapter;

import android.widget.CheckBox;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.jiuxiaobao.R;

public class TipAddressAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
    /**
     * -1 means no row is selected, because no adapter position can equal it.
     */
    private int selectPosition = -1;
    public TipAddressAdapter(){
        super(R.layout.map_item);
        }

    //刷新adapter 更新选中项
    public void setSelectPosition(int position){
        selectPosition = position;
        notifyDataSetChanged();
        }
    //获取选中的位置
    public int getSelectPositon(){
        return selectPosition;
        }

        @Override
        protected void convert (BaseViewHolder helper, Tip item){
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_message, item.getAddress());
                // The box ignores taps, so its checked state comes only from selectPosition as set
                // below.
                helper.getView(R.id.checkBox).setClickable(false);
                CheckBox checkBox = helper.getView(R.id.checkBox);
                // Both branches set the state because a recycled row view would otherwise keep the
                // check mark of the row it showed before.
                if (getItemPosition(item) == selectPosition) {
                        checkBox.setChecked(true);
                    } else
            checkBox.setChecked(false);

        }



    }
