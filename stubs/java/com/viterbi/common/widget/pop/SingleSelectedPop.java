package com.viterbi.common.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.List;

/** Stand-in for com.viterbi.common: drop-down list of names with the current key marked. */
public class SingleSelectedPop {
    private final Activity activity;

    public SingleSelectedPop(Activity activity) {
        this.activity = activity;
    }

    public void showPop(View anchor, List<SingleSelectedEntity> list, SingleSelectedEntity current, BaseAdapterOnClick onClick) {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        int rowHeight = (int) (44 * activity.getResources().getDisplayMetrics().density);
        PopupWindow pop = new PopupWindow(recycler, anchor.getWidth(), Math.min(list.size(), 6) * rowHeight, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pop.setOutsideTouchable(true);
        BaseRecylerAdapter<SingleSelectedEntity> adapter = new BaseRecylerAdapter<SingleSelectedEntity>(activity, list, R.layout.base_item_single_selected) {
            @Override
            public void convert(MyRecylerViewHolder holder, int position) {
                boolean selected = current != null && list.get(position).getKey().equals(current.getKey());
                holder.setText(R.id.base_tv_name, list.get(position).getName());
                holder.setTextColor(R.id.base_tv_name, ContextCompat.getColor(activity, selected ? R.color.base_accent : R.color.base_text));
            }
        };
        adapter.setOnItemClickLitener((view, position, data) -> {
            pop.dismiss();
            onClick.baseOnClick(view, position, data);
        });
        recycler.setAdapter(adapter);
        pop.showAsDropDown(anchor);
    }
}
