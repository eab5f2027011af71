/*
 * Shows one page of a home screen as a 4-column grid of 12 cell slots. The slots are filled from
 * rows of the home cell content provider whose pagerPosition equals the page index passed in the
 * fragment arguments. That page index also serves as the loader id, and each loaded cursor is
 * copied slot by slot into the cells list that the adapter displays. A content observer and
 * onResume both restart the loader, so provider changes and returns to the screen reload the page.
 * Grid touch and long-click events go to the host activity, drags go to an ItemTouchHelper, and
 * the back key leaves edit mode before it leaves the screen.
 */
package com.landario.ipiot.main.tabhome;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.ipiot.R;
import com.landario.ipiot.data.HomeCellData;
import com.landario.ipiot.main.MainActivity;
import com.landario.ipiot.main.tabhome.touch.ItemTouchHelperCallback;
import com.landario.ipiot.main.tabhome.touch.OnItemTouchListener;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements
        LoaderManager.LoaderCallbacks<Cursor>, OnItemTouchListener {

    /**
     * Number of grid columns; with the 12 slots built in onCreateView this gives 3 rows.
     */
    protected static final int CELL_SPAN = 4;

    /**
     * Argument key for the page index read in onCreateView; the same value becomes the loader id
     * and the pagerPosition filter.
     */
    public static final String KEY_CURRENT_PAGE = "currentPage";
    /**
     * Backing list shared with the adapter; it is rebuilt to exactly 12 slots before each load so
     * that a cell's position can be used as its list index.
     */
    private ArrayList<HomeCellData> cells = new ArrayList<>();
    private AppCompatActivity activity;
    private HomeCellAdapter adapter;
    private int pageIndex;
    private View rootView;
    private LoaderManager loaderManager;
    private HomeFragment.CellObserver cellObserver;
    private DragEventListener listener;
    private CmxRecyclerView recycler;
    private ItemTouchHelper touchHelper;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only ids 0 to 6 are accepted, and the id is always the page index, so a page index
        // outside 0..6 ends in the exception below.
        switch (id) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // The query reads the field rather than the id argument; both hold the page index.
                // Example: page 2 selects the rows with pagerPosition=2, ordered by position.
                int position = pageIndex;
                return new CursorLoader(activity,
                        HomeCellData.Columns.CONTENT_URI,
                        HomeCellData.Columns.SELECT_HOME_CELL,
                        "pagerPosition=" + position,
                        null,
                        "position ASC");
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                applyCursor(data);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Passing null only logs an error; the cells list and the adapter keep the last
                // loaded data.
                applyCursor(null);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v();
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        activity = (AppCompatActivity) getActivity();

        // The arguments must carry this key, because the index is needed before the loader is
        // started below.
        pageIndex = getArguments().getInt(KEY_CURRENT_PAGE);

        // Starts with 12 placeholder cells so the grid shows empty slots until the first load
        // arrives.
        cells.clear();

        for (int i = 0; i < 12; i++) {
            cells.add(i, new HomeCellData());
        }

        // 레이아웃메니저 설정, 그리드
        initRecycler();

        // The null check makes the loader start once per fragment instance; onDestroy clears the
        // field, and onResume restarts the loader while it is set.
        if (loaderManager == null) {
            loaderManager = getLoaderManager();
            loaderManager.initLoader(pageIndex, null, HomeFragment.this);
        }

        // Registered once with descendants included, so a change to any URI under the cell content
        // URI triggers a reload.
        if (cellObserver == null) {
            cellObserver = new HomeFragment.CellObserver(new Handler());
            activity.getContentResolver().registerContentObserver(HomeCellData.Columns.CONTENT_URI, true, cellObserver);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();

        // Restarting instead of reusing the loader forces a fresh query each time the page becomes
        // visible.
        if (loaderManager != null) {
            loaderManager.restartLoader(pageIndex, null, HomeFragment.this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v();

        // The loader is destroyed and the field nulled before the observer is unregistered, so an
        // observer callback that arrives in between finds a null manager and does nothing.
        if (loaderManager != null) {
            loaderManager.destroyLoader(pageIndex);
            loaderManager = null;
        }

        if ((!isAdded() && activity == null) || activity.getContentResolver() == null) return;
        activity.getContentResolver().unregisterContentObserver(cellObserver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement DragEventListener and be a MainActivity, or these casts
        // throw.
        listener = (DragEventListener) context;

        // Android Back Key 처리: 편집 모드이면 편집 모드만 해제
        ((MainActivity) context).setOnBackKeyListener(new MainActivity.onBackKeyListener() {
            @Override
            public void onBack() {
                // A back press in edit mode only leaves edit mode through refreshAdapter(false).
                // Outside edit mode this listener clears its own registration and then passes the
                // press to the activity.
                if (adapter.getEditMode()) {
                    refreshAdapter(false);
                    return;
                }

                ((MainActivity) activity).setOnBackKeyListener(null);
                activity.onBackPressed();
            }
        });
    }

    @Override
    public void viewTouched() {
        // 메인에서 터치 이벤트 처리
        listener.touchEvent();
    }

    @Override
    public void viewLongClicked() {
        // 메인에 롱클릭 이벤트 처리
        listener.longClickEvent();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder h) {
        // Starts a drag of the given holder through the helper attached in initRecycler.
        touchHelper.startDrag(h);
    }


    /**
     * init recycler view
     */
    private void initRecycler() {
        // The adapter works on the same cells list as this fragment and gets the fragment as its
        // touch listener.
        adapter = new HomeCellAdapter(activity, cells, this);

        recycler = (CmxRecyclerView) rootView.findViewById(R.id.recycler_container);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(activity, CELL_SPAN));

        // The callback wraps the adapter, so drag gestures act on the same data shown in the grid.
        touchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(adapter));
        touchHelper.attachToRecyclerView(recycler);
    }

    /**
     * 커서와 어댑터 연결
     *
     * @param cursor cursor cells collection
     */
    private void applyCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                // A non-empty cursor rebuilds all 12 slots and then overwrites each slot named by
                // a row's position. Example: rows at positions 0 and 5 fill slots 0 and 5 and
                // leave 10 placeholders. Removing before adding keeps the list at 12 entries.
                if (cursor.moveToFirst()) {
                    cells.clear();

                    for (int i = 0; i < 12; i++)
                        cells.add(i, new HomeCellData());

                    do {
                        HomeCellData cell = new HomeCellData();
                        cell.setData(cursor);
                        // A position outside 0..11 throws here; the exception is logged below, and
                        // the adapter is not updated for this cursor.
                        cells.remove(cell.position);
                        cells.add(cell.position, cell);
                    } while (cursor.moveToNext());

                    adapter.updateData(cells);
                } else {
                    /**
                     * if loadComplete moveToFirst result == false
                     */
                    if (cursor.getCount() == 0) {
                        cells.clear();

                        for (int i = 0; i < 12; i++)
                            cells.add(i, new HomeCellData());
                    }
                    adapter.updateData(cells);
                }
            } catch (Exception e) {
                Log.e(e);
            }
        } else {
            Log.e("homeCellData is null");
        }
    }

    /**
     * True switches to edit mode and shows the grid background, while false removes the
     * background; the adapter is refreshed in both cases.
     */
    public void refreshAdapter(boolean mode) {
        if (!mode && recycler != null)
            recycler.setBackgroundResource(0);
        else if (recycler != null) {
            // editmode로 변경되는 경우 backgroud 설정
            recycler.setBackgroundResource(R.drawable.bg_homescreen_grid);
        }

        adapter.refreshData(mode);
    }

    /**
     * Redraws all cells without querying the provider again.
     */
    public void updateAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void saveAdapter() {
        adapter.saveData();
    }

    public interface OnItemLongClickListener {
        void onItemClick(int viewId);
    }

    /**
     * Reloads the page on every change notification while the loader manager is set. The Handler
     * is created in onCreateView, so callbacks arrive on the main thread.
     */
    private class CellObserver extends ContentObserver {

        private CellObserver(Handler h) {
            super(h);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            if (loaderManager != null) {
                loaderManager.restartLoader(pageIndex, null, HomeFragment.this);
            }
        }
    }
}
