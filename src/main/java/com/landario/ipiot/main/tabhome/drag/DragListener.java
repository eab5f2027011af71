package com.landario.ipiot.main.tabhome.drag;

import android.content.ClipData;
import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.ipiot.R;
import com.landario.ipiot.data.HomeCellData;
import com.landario.ipiot.main.tabhome.HomeCellAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles drops onto grid cells. A "move" clip swaps two cells. Any other clip adds a device into
 * an empty cell.
 */
public class DragListener implements View.OnDragListener {

    private DragPresenter presenter;
    /**
     * Set on a drop and cleared when the drag ends. While it is set, the visibility restore at the
     * end is skipped.
     */
    private boolean dropped = false;
    // Constructor for the presenter
    public  DragListener(DragPresenter p)
    {
        presenter = p;
    }


    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENDED:
                // Set the presenter method
                if (presenter != null)
                    presenter.dragEnded();

                break;
            case DragEvent.ACTION_DROP: {
                if (presenter != null)
                    presenter.dragEnded();
                dropped = true;
                View view = (View) event.getLocalState();
                if (v.getId() == R.id.ll_item) {

                    ClipData cd = event.getClipData();
                    ClipData.Item item = cd.getItemAt(0);
                    String arrdata = (String) item.getText();
                    // Clip fields are split on two tabs. Field 0 is the kind. For adds, fields 1
                    // to 4 are rootUuid, nickName, landarioDevice and the pager position, which must
                    // parse as an int.
                    String[] data = arrdata.split("\t\t");
                    // Each cell view's tag holds its grid index.
                    int insert_position = (int) v.getTag();
                    // move,  exchange position
                    if (data[0].equals("move")) {
                        HomeCellAdapter adapter = (HomeCellAdapter) ((RecyclerView) view.getParent()).getAdapter();
                        ArrayList<HomeCellData> data_list = adapter.getData();

                        int move_position = (int) view.getTag();
                        Collections.swap(data_list, move_position, insert_position);
                        // 자리가 비워져있거나
                        if (data_list.get(move_position).position == -1) {
                            data_list.get(insert_position).position = insert_position;
                        } else {
                            data_list.get(move_position).position = move_position;
                            data_list.get(insert_position).position = insert_position;
                        }
                        // 업데이트
                        adapter.updateData(data_list);
                        // Without a presenter, a move continues into the add path below.
                        if (presenter != null) {
                            presenter.dragSave();
                            break;
                        }
                    }
                    // 외부 댄드롭 추가
                    HomeCellAdapter adapter = (HomeCellAdapter) ((RecyclerView) v.getParent()).getAdapter();
                    ArrayList<HomeCellData> data_list = adapter.getData();
                    if (data_list == null) break;
                    // Only an empty cell (position -1) accepts a new device. Drops on an occupied
                    // cell are ignored.
                    if (data_list.get(insert_position).position == -1) {
                        // 체크 하고 가능한 경우 추가
                        HomeCellData cell = new HomeCellData();
                        cell.position = insert_position;
                        cell.rootUuid = data[1];
                        cell.nickName = data[2];
                        cell.landarioDevice = data[3];
                        cell.pagerPosition = Integer.parseInt(data[4]);
                        // 홈셀 업데이트 , 드레그앤 드랍에의한 추가된 아이템만 처리
                        adapter.insertData(cell);
                    }

                }
            }


            break;
        }
        //이동을 위해 드레그를 시작한 뷰를 숨겼습니다 View.INVISIBLE후 드래그가 끝나면 다시 보이게 합니다.
        if(!dropped && event.getLocalState() != null) {
            ((View)event.getLocalState()).setVisibility(View.VISIBLE);
        }
        if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            dropped = false;
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving
        // the rest of the drag.
        return true;
    }
}
