package app.mortgage.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

//***** ViewHolder for one table row *****
//--- mapping view components and store reference of all component ---
public class TableRowHolder extends ViewHolder{
    /**
     * All five fields stay null until ResultsAdapter.onCreateViewHolder fills them right after
     * construction.
     */
    public TextView itemNameView;
    public TextView value1View;
    public TextView value2View;
    public TextView value3View;
    public TextView value4View;
 
    public TableRowHolder(View v){
        super(v);
    }
}
