/*
 * Shows one page of the home grid as a fixed set of MAX_CELL cells in a CELL_SPAN-column grid,
 * filled from home-cell rows whose pagerPosition equals the page number given in the fragment
 * arguments. onCreateView builds empty placeholder cells, the adapter and the drag helper, starts
 * a loader whose id is the page number, and registers a content observer. Later results reach the
 * grid through the loader callbacks and loadCells, and onResume and observer changes restart that
 * loader. onDestroy destroys the loader and unregisters the observer. The context passed to
 * onAttach must be both a DragEventListener and a MainActivity; touch and long-click callbacks are
 * forwarded to it, and the back key either leaves edit mode or goes back.
 */
package com.landario.iphomeiot.main.tabhome;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.HomeCellData;
import com.landario.iphomeiot.main.MainActivity;
import com.landario.iphomeiot.main.MainConstant;
import com.landario.iphomeiot.main.tabhome.touch.ItemTouchHelperCallback;
import com.landario.iphomeiot.main.tabhome.touch.OnItemTouchListener;

import java.util.ArrayList;

/**
 * 하이홈 리스트 Fragment 클래스
 */
public class HomeFragment extends Fragment implements
        LoaderManager.LoaderCallbacks<Cursor>, OnItemTouchListener {

    /**
     * Argument key for the page index; the index then serves as the loader id and as the
     * pagerPosition filter of the query.
     */
    public static final String KEY_CURRENT_PAGE = "currentPage";
    /**
     * Number of grid columns given to the GridLayoutManager.
     */
    protected static final int CELL_SPAN = 4;
    private AppCompatActivity activity;
    private View rootView;
    private CmxRecyclerView recyclerView;
    private HomeCellAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private CursorObserver cursorObserver;
    private LoaderManager loaderManager;
    /**
     * Page index read in onCreateView; onCreateLoader accepts only ids 0 to 6, so any other page
     * makes it throw.
     */
    private int currentPage;
    private DragEventListener dragEventListener;

    /**
     * Cell list handed to the adapter; each index is a grid slot, and an empty slot holds a
     * default HomeCellData.
     */
    private ArrayList<HomeCellData> homeCells = new ArrayList<>();

    /**
     * Cursor loader가 처음으로 생성되었을 때 호출
     *
     * @param loaderId loader의 id
     * @param args     번들 데이터
     * @return 생성된 loader
     */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, @Nullable final Bundle args) {
        // Ids 0 to 6 all build the same query, and the id equals currentPage, so each page gets
        // its own loader. The selection is built by string concatenation, for example page 2 gives
        // "pagerPosition=2", and the rows come back ordered by position.
        switch (loaderId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                return new CursorLoader(activity, HomeCellData.Columns.CONTENT_URI,
                        HomeCellData.Columns.SELECT_HOME_CELL,
                        "pagerPosition=" + currentPage, null,
                        "position ASC");
            }
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loaderId);
        }
    }

    /**
     * Cursor loader가 완료되었을 때 호출
     * DB 쿼리 후 조회된 데이터를 가지고 있는 Cursor 콜백
     *
     * @param loader 처리가 완료된 loader
     * @param cursor Cursor loader의 결과
     */
    @Override
    public void onLoadFinished(@NonNull final Loader<Cursor> loader, final Cursor cursor) {
        // Every accepted id sends its cursor to loadCells; any other id throws.
        switch (loader.getId()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                loadCells(cursor);
                break;
            }
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    /**
     * Cursor loader가 초기화 될 때와 마지막 commit한 Cursor가 닫힐 때 호출
     * 일반적으로 Loader 데이터를 UI에서 사용하는 것을 중지할 수 있는 시점
     *
     * @param loader 초기화된 loader
     */
    @Override
    public void onLoaderReset(@NonNull final Loader<Cursor> loader) {
        switch (loader.getId()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // loadCells logs an error for null, so a reset leaves the cells on screen
                // unchanged.
                loadCells(null);
                break;
            }
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    /** {@inheritDoc} */
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        Log.v();

        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        activity = (AppCompatActivity) getActivity();

        Bundle bundle = getArguments();
        // Arguments must be set before the view is created; if the key is missing, getInt returns
        // 0 and page 0 is shown.
        currentPage = bundle.getInt(KEY_CURRENT_PAGE);

        // Placeholders let the grid show MAX_CELL empty cells before the first load, and clearing
        // first keeps the count fixed when the view is recreated.
        homeCells.clear();
        for (int i = 0; i < MainConstant.MAX_CELL; i++) {
            homeCells.add(i, new HomeCellData());
        }

        // Must run after rootView is inflated and homeCells is filled, because it reads both.
        setupRecyclerView();

        // The null check keeps a recreated view from starting a second loader; loaderManager is
        // reset to null only in onDestroy. The manager is scoped to the activity, so loaders of
        // different pages are told apart only by their ids.
        if (loaderManager == null) {
            loaderManager = LoaderManager.getInstance(activity);
            loaderManager.initLoader(currentPage, null, this);
        }

        // The null check keeps a recreated view from registering a second observer. Descendant
        // notifications are on, so a change to any URI under CONTENT_URI reloads this page.
        if (cursorObserver == null) {
            cursorObserver = new CursorObserver(new Handler());
            activity.getContentResolver().registerContentObserver(HomeCellData.Columns.CONTENT_URI, true, cursorObserver);
        }

        return rootView;
    }

    /** {@inheritDoc} */
    @Override
    public void onResume() {
        super.onResume();
        Log.v();

        if (loaderManager != null) {
            // Reruns the query on every resume, so the grid shows current data after returning
            // from another screen.
            loaderManager.restartLoader(currentPage, null, this);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onPause() {
        super.onPause();
        Log.v();
    }

    /** {@inheritDoc} */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v();

        if (loaderManager != null) {
            // Setting loaderManager to null also makes later CursorObserver callbacks do nothing.
            loaderManager.destroyLoader(currentPage);
            loaderManager = null;
        }

        // onDestroy can run without onCreateView having set activity, so it returns before
        // unregistering.
        if (activity == null ||
                activity.getContentResolver() == null) {
            return;
        }
        activity.getContentResolver().unregisterContentObserver(cursorObserver);
    }

    /** Fragment가 Activity에 붙여진 후 호출 */
    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the context does not implement DragEventListener; the back
        // key listener is registered on the same context as a MainActivity.
        dragEventListener = (DragEventListener) context;
        ((MainActivity) context).setOnBackKeyListener(this::onBackKeyPressed);
    }

    /** BackKey 관련된 Listener */
    private void onBackKeyPressed() {
        // In edit mode the back key only leaves edit mode through refreshAdapter(false). Otherwise
        // the listener is cleared first and the activity handles back as usual.
        if (adapter.getEditMode()) {
            refreshAdapter(false);
        } else {
            ((MainActivity) activity).setOnBackKeyListener(null);
            activity.onBackPressed();
        }
    }

    @Override
    public void viewTouched() {
        // Forwards a touch on a cell to the host activity.
        dragEventListener.touchEvent();
    }

    @Override
    public void viewLongClicked() {
        // Forwards a long click on a cell to the host activity.
        dragEventListener.longClickEvent();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag in the ItemTouchHelper attached in setupRecyclerView.
        itemTouchHelper.startDrag(viewHolder);
    }


    public interface OnItemLongClickListener {
        void onItemClick(int currentPage);
    }

    /**
     * RecyclerVIew 기본 설정
     */
    private void setupRecyclerView() {
        // The adapter gets the shared cell list and this fragment as its touch listener, and the
        // touch helper works through the same adapter.
        adapter = new HomeCellAdapter(activity, homeCells, this);

        recyclerView = rootView.findViewById(R.id.recycler_container);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, CELL_SPAN));

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(adapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);

    }

    /**
     * Cursor의 셀 데이터를 각 셀 위치에 채워 Adapter를 갱신함
     *
     * @param cursor 홈 셀 Cursor
     */
    private void loadCells(Cursor cursor) {
        // A null cursor is only logged, and the current cells stay as they are.
        if (cursor != null) {
            try {
                // On each load the grid is rebuilt as MAX_CELL placeholders, and every row
                // replaces the placeholder at its own position. A remove followed by an add keeps
                // the size unchanged, so a row with position 5 ends up at index 5. Row positions
                // must lie between 0 and MAX_CELL - 1.
                if (cursor.moveToFirst()) {
                    homeCells.clear();
                    for (int i = 0; i < MainConstant.MAX_CELL; i++) {
                        homeCells.add(i, new HomeCellData());
                    }
                    do {
                        HomeCellData data = new HomeCellData();
                        data.setData(cursor);
                        homeCells.remove(data.position);
                        homeCells.add(data.position, data);

                    } while (cursor.moveToNext());

                    adapter.updateData(homeCells);

                } else {
                    // An empty cursor means the page has no cells, so the grid is reset to
                    // placeholders and cells deleted elsewhere disappear.
                    if (cursor.getCount() == 0) {
                        homeCells.clear();
                        for (int i = 0; i < MainConstant.MAX_CELL; i++) {
                            homeCells.add(i, new HomeCellData());
                        }
                    }
                    adapter.updateData(homeCells);
                }
            } catch (NullPointerException ex) {
                Log.e(ex);
            }
        } else {
            Log.e("homeCellData is null");
        }
    }

    /**
     * True shows the grid background image and false removes it (resource 0). In both cases the
     * adapter is then refreshed with the same mode; the back key passes false to leave edit mode.
     */
    public void refreshAdapter(boolean screenOnlyMode) {
        if (!screenOnlyMode) {
            if (recyclerView != null) {
                recyclerView.setBackgroundResource(0);
            }
        } else {
            if (recyclerView != null) {
                recyclerView.setBackgroundResource(R.drawable.bg_homescreen_grid);
            }
        }
        adapter.refreshData(screenOnlyMode);
    }

    public void updateAdapter() {
        // Redraws from the adapter's current data without querying again.
        adapter.notifyDataSetChanged();
    }

    public void saveAdapter() {
        // Hands saving of the cell data to the adapter.
        adapter.saveData();
    }

    /**
     * Uses the Handler made on the thread that ran onCreateView, so onChange runs there and
     * restarts this page's loader. After onDestroy the null check makes it do nothing.
     */
    private class CursorObserver extends ContentObserver {

        private CursorObserver(final Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);

            if (loaderManager != null) {
                loaderManager.restartLoader(currentPage, null, HomeFragment.this);
            }
        }
    }

}
