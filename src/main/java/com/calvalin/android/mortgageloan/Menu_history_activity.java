/*
 * Shows the saved mortgage history in a list and lets the user select entries to delete or
 * re-describe from the options menu. The list object comes straight from the history repository. A
 * parallel list of Boolean flags holds one selection state per entry at the same index, and
 * selectedCount tracks how many are set. Menu items start disabled and dimmed; select-all and
 * unselect-all rewrite every flag, refresh the adapter and toggle the delete and edit items.
 * Deleting goes through a confirmation dialog, and editing opens a dialog fragment given the
 * entry's text and index.
 */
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
import history.HistoryRepository;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.mortgage.ui.EditHistoryDescriptionDialogFragment;
import app.mortgage.ui.HistoryEntry;
import ui.HistoryListener;
import app.mortgage.ui.MenuHistoryTask;
import app.mortgage.ui.ResultsAdapter;

import app.util.AppUtils;


import java.util.ArrayList;
import java.util.List;

public class Menu_history_activity extends AppCompatActivity implements HistoryListener
    {
    /**
     * Same list object as the repository's entries, so a change made through either reference is
     * seen by both.
     */
    public List historyList;
    public ResultsAdapter adapter;
    /**
     * One flag per history entry, index-aligned with historyList; it is filled only when the
     * history is non-empty.
     */
    public final ArrayList selectionStates = new ArrayList();
    /**
     * Number of flags currently true; edit is enabled only when this is exactly one.
     */
    public int selectedCount = 0;
    

	@Override
	public final void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.menu_history_laytout);
        RecyclerView recyclerView = findViewById(R.id.histRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyList = HistoryRepository.getInstance().entries;
        adapter = new ResultsAdapter(this, this, historyList);
        // Caches as many item views as there are entries, so rows scrolled out of sight are kept
        // rather than rebound.
        recyclerView.setItemViewCacheSize(historyList.size());
        recyclerView.setAdapter(adapter);
        
        // show the home (up) button in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        // An empty history gets a timed notice instead of flags, leaving selectionStates empty so
        // select-all and unselect-all change nothing.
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
        new ItemTouchHelper(new MenuHistoryTask(this)).attachToRecyclerView(recyclerView);
        }


	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
        {
		getMenuInflater().inflate(R.menu.menu_history_options, menu);
		// Both action items start disabled and dimmed until a selection exists; the references are
		// kept so the handlers below can toggle them.
		deleteMenuItem = menu.findItem(R.id.menu_history_del);
		deleteMenuItem.setEnabled(false);
		deleteMenuItem.getIcon().setAlpha(130);
		editMenuItem = menu.findItem(R.id.menu_edit_description);
		editMenuItem.getIcon().setAlpha(130);
		editMenuItem.setEnabled(false);
		return true;
        }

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
			// Removal is not done here; a callback adapter wrapping this activity is handed to the
			// confirmation dialog.
			CallbackAdapter cb = new CallbackAdapter(this);
			
            AppUtils.showConfirmDialog(this, getString(R.string.remove_items),
            		getString(R.string.remove_items_details), cb);
			return true;
			}
		if (id == R.id.menu_history_select_all)
			{
			// Guard keeps an empty history from enabling delete; selectedCount then stays at its
			// previous value.
			if(selectionStates.size() > 0)
				{
				for(int i = 0; i < selectionStates.size() ; i++)
					selectionStates.set(i, Boolean.TRUE);
				adapter.notifyDataSetChanged();
				deleteMenuItem.setEnabled(true);
				deleteMenuItem.getIcon().setAlpha(255);
				selectedCount = selectionStates.size();
				}
			// Edit needs exactly one selection, e.g. a one-entry history selected in full gives a
			// count of 1 and enables it.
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
				adapter.notifyDataSetChanged();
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
				// Scanning from the end picks the highest selected index; flags [true, false,
				// true] open the editor for entry 2.
				if((Boolean)selectionStates.get(i))
					{
					adapter.notifyItemChanged(i);
					
					FragmentManager fm = getSupportFragmentManager();
					String existingText = ((HistoryEntry)historyList.get(i)).description;
					EditHistoryDescriptionDialogFragment editDescription = new EditHistoryDescriptionDialogFragment();
					Bundle args = new Bundle();
					args.putString("histDescription_string", existingText);
					// The dialog receives the record's index along with its current description.
					args.putInt("history_record_number", i);
					editDescription.setArguments(args);
					editDescription.show(fm, "haha");
					break;
					}
				}
			return true;
			}

		return super.onOptionsItemSelected(item);
        }

    }
