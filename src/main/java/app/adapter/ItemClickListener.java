/*
 * Click listener for result cards that reports the holder's adapter position, read at click time,
 * to the owning ResultAdapter's listener. Every mode value takes this same path.
 */
package app.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ResultAdapter owner;
    public final ResultViewHolder holder;


    public ItemClickListener(ResultAdapter owner, ResultViewHolder holder, int mode){
        this.mode =mode;
        this.owner  =  owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0 :
                owner.listener.onItemSelected(holder.getAdapterPosition());
                break;

            default:
                owner.listener.onItemSelected(holder.getAdapterPosition());
                break;
        }

    }
}
