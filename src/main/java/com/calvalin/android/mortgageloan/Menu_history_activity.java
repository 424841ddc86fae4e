package com.calvalin.android.mortgageloan;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.CallbackAdapter;
import data.HistoryRepository;

import app.ui.n_2;
import app.ui.u0_2;

import j.k3_2;

import o1.i1_2;
import o1.u_2;
import o1.v_2;
import o1.w_2;
import o1.x_2;
import o1.y_2;

import app.mortgage.ui.EditHistoryDescriptionDialogFragment;
import app.mortgage.ui.HistoryEntry;
import ui.HistoryListener;
import app.mortgage.ui.MenuHistoryTask;
import app.mortgage.ui.ResultsAdapter;

import app.util.AppUtils;

import w6.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * lists saved histories; selectionStates keeps one Boolean per entry at the same index as
 * historyList, and selectedCount counts the TRUE ones
 */
public class Menu_history_activity extends n_2 implements HistoryListener
    {
    public List historyList;
    public ResultsAdapter adapter;
    public final ArrayList selectionStates = new ArrayList();
    public int selectedCount = 0;
    

	@Override
	public final void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.menu_history_laytout);
        RecyclerView recyclerView = findViewById(R.id.histRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // this is the repository's own list object, so entries changed here are the ones the
        // repository holds
        historyList = (List) HistoryRepository.getInstance().histories;
        adapter = new ResultsAdapter(this, this, historyList);
        // the cache is as large as the list, so off-screen rows keep their views instead of being
        // recycled
        recyclerView.setItemViewCacheSize(historyList.size());
        recyclerView.setAdapter(adapter);
        
        // show the home (up) button in the action bar
        u0_2 actionBar = s();
        k3_2 toolbar = (k3_2) actionBar.e;
        int options = toolbar.b;
        actionBar.h = true;
        // parsed as (options & ~4) | 4, so bit 4 is set and every other bit is kept
        toolbar.a(options & ~4 | 4);
        
        // with no entries selectionStates stays empty, so select all and unselect all change
        // nothing
        if(historyList.size() == 0)
            {
            AppUtils.showTimedDialog(this, getString(R.string.toast_emptyHistory));
            }
        else
            for(int i = 0 ; i < historyList.size() ; i ++)
                {
                selectionStates.add(Boolean.FALSE);
                }

        // attach the swipe helper to the list, detaching it from a previous one first
        y_2 ith = new y_2(new MenuHistoryTask(this));
        RecyclerView oldRecyclerView = ith.r;
        // a helper already bound to this list is left as it is; one bound to another list is
        // unhooked first
        if (oldRecyclerView != recyclerView)
            {
            u_2 touchListener = ith.A;
            if (oldRecyclerView != null)
                {
                oldRecyclerView.X(ith);
                RecyclerView attached = ith.r;
                attached.N.remove(touchListener);
                if (attached.O == touchListener)
                    attached.O = null;
                ArrayList attachListeners = ith.r.c0;
                if (attachListeners != null)
                    attachListeners.remove(ith);
                ArrayList recoverAnimations = ith.p;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--)
                    {
                    i1_2 holder = ((v_2) recoverAnimations.get(0)).e;
                    x_2.a(holder);
                    }
                recoverAnimations.clear();
                ith.w = null;
                ith.x = -1;
                VelocityTracker tracker = ith.t;
                if (tracker != null)
                    {
                    tracker.recycle();
                    ith.t = null;
                    }
                w_2 gestureListener = ith.z;
                if (gestureListener != null)
                    {
                    gestureListener.z = false;
                    ith.z = null;
                    }
                if (ith.y != null)
                    ith.y = null;
                }
            // swipe velocity limits and touch slop are read from this list's resources before any
            // listener is registered
            ith.r = recyclerView;
            Resources resources = recyclerView.getResources();
            ith.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
            ith.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
            ith.q = ViewConfiguration.get(ith.r.getContext()).getScaledTouchSlop();
            ith.r.g(ith);
            ith.r.N.add(touchListener);
            RecyclerView attached = ith.r;
            // the attach-listener list is created on first use
            if (attached.c0 == null)
                attached.c0 = new ArrayList<>();
            attached.c0.add(ith);
            ith.z = new w_2(ith);
            ith.y = new c_2(ith.r.getContext(), ith.z, 0);
            }
        }


	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
        {
		getMenuInflater().inflate(R.menu.menu_history_options, menu);
		deleteMenuItem = menu.findItem(R.id.menu_history_del);
		// both items start disabled and dimmed until entries are selected
		deleteMenuItem.setEnabled(false);
		deleteMenuItem.getIcon().setAlpha(130);
		editMenuItem = menu.findItem(R.id.menu_edit_description);
		editMenuItem.getIcon().setAlpha(130);
		editMenuItem.setEnabled(false);
		return true;
        }

	/**
	 * these stay null until onCreateOptionsMenu has run
	 */
	public MenuItem deleteMenuItem;
	public MenuItem editMenuItem;
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
        {
		int id = item.getItemId();
		if (id == android.R.id.home)
        	{
			finish();
			return true;
        	}
		if (id == R.id.menu_history_del)
			{
			CallbackAdapter cb = new CallbackAdapter(this);
			
            AppUtils.showConfirmDialog(this, getString(R.string.remove_items),
            		getString(R.string.remove_items_details), cb);
			return true;
			}
		if (id == R.id.menu_history_select_all)
			{
			// with no entries the delete item and selectedCount are left as they are
			if(selectionStates.size() > 0)
				{
				for(int i = 0; i < selectionStates.size() ; i++)
					selectionStates.set(i, Boolean.TRUE);
				adapter.a.b();
				deleteMenuItem.setEnabled(true);
				deleteMenuItem.getIcon().setAlpha(255);
				selectedCount = selectionStates.size();
				}
			// editing needs exactly one selected entry; e.g. select all over 3 entries sets
			// selectedCount to 3 and disables edit
			editMenuItem.setEnabled(selectedCount == 1);
			editMenuItem.getIcon().setAlpha(selectedCount == 1 ? 255 : 64);
			return true;
			}
		if (id == R.id.menu_history_unselect_all)
			{
			if(selectionStates.size() > 0)
				{
				for(int i = 0; i < selectionStates.size() ; i++)
					selectionStates.set(i, Boolean.FALSE);
				adapter.a.b();
				deleteMenuItem.setEnabled(false);
				deleteMenuItem.getIcon().setAlpha(64);
				editMenuItem.setEnabled(false);
				editMenuItem.getIcon().setAlpha(64);
				selectedCount = 0;
				}
			return true;
			}
		
		if(id == R.id.menu_edit_description)
			{
			// open the description editor for the last selected entry
			for(int i = selectionStates.size() - 1; i >= 0 ; i--)
				{
				// only TRUE or FALSE is ever stored, so the unboxing never meets null
				if((Boolean)selectionStates.get(i))
					{
					adapter.a.d(i, null, 1);
					
					FragmentManager fm = Q.t();
					String existingText = ((HistoryEntry)historyList.get(i)).description;
					EditHistoryDescriptionDialogFragment editDescription = new EditHistoryDescriptionDialogFragment();
					Bundle args = new Bundle();
					args.putString("histDescription_string", existingText);
					// the dialog receives the entry's current text and its index in historyList
					args.putInt("history_record_number", i);
					editDescription.U(args);
					editDescription.c0(fm, "haha");
					// only one dialog opens even when several entries are selected
					break;
					}
				}
			return true;
			}

		// items not handled here go to the superclass
		return super.onOptionsItemSelected(item);
        }

    }
