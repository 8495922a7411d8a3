/*
 * Shows result cards in one of two layouts chosen by mode. Mode 1 builds a ResultRowBinding that
 * joins title and detail in one view; any other mode builds a ResultBinding with separate title
 * and detail views. onCreateViewHolder fills only the matching field of ResultViewHolder, and
 * onBindViewHolder reads that same field. The image is loaded through a ResultImageTarget whose
 * own mode must point at that field too. Card taps go through ItemClickListener to
 * listener.onItemSelected with the tapped position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ResultRowBinding;
import app.binding.ResultBinding;
import app.callbacks.OnItemSelectedListener;
import app.model.ResultItem;
import app.util.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public final class ResultAdapter extends RecyclerView.Adapter {
    /**
     * ResultItem objects; null entries are allowed and skipped when binding.
     */
    public final  List items;
    /**
     * 1 selects the row layout and binding; every other value selects the alternate layout and
     * altBinding.
     */
    public final int mode;
    public final OnItemSelectedListener listener;

    public ResultAdapter(ArrayList arrayList, int mode, OnItemSelectedListener listener) {

        this.items = arrayList;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {

        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so a holder is only reused at the position it was
        // made for.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder resultHolder = (ResultViewHolder) holder;
        ResultItem resultItem = (ResultItem) this.items.get(position);

        // A null item leaves the holder's views as inflated and attaches no click listener.
        if (resultItem != null) {
           // In this layout title and detail share one view, so "A" and "B" show as "A B". The
           // image goes through target mode 0, which writes into binding, the only binding this
           // branch's holders have.
           if ( mode == 1 ){

               RequestBuilder requestBuilder = Glide.with(((ConstraintLayout) resultHolder.binding.root).getContext()).asBitmap().load(resultItem.image);
               requestBuilder.into(new ResultImageTarget(resultHolder, 0));
               ((AutofitTextView) resultHolder.binding.titleView).setText(resultItem.title + " " + resultItem.detail);
               resultHolder.binding.subtitleView.setText(resultItem.subtitle);
               ((MaterialCardView) resultHolder.binding.cardView).setOnClickListener(new ItemClickListener(this, resultHolder, 0));
           }else{

               RequestBuilder requestBuilder = Glide.with(((ConstraintLayout) resultHolder.altBinding.root).getContext()).asBitmap().load(resultItem.image);
               // Target mode 1 writes into altBinding, the only binding set on holders from this
               // branch.
               requestBuilder.into(new ResultImageTarget(resultHolder, 1));
               ((AutofitTextView) resultHolder.altBinding.titleView).setText(resultItem.title);
               ((AutofitTextView) resultHolder.altBinding.detailView).setText(resultItem.detail);
               resultHolder.altBinding.subtitleView.setText(resultItem.subtitle);
               ((MaterialCardView) resultHolder.altBinding.cardView).setOnClickListener(new ItemClickListener(this, resultHolder, 1));
           }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int missingId = 2131297302;
        View inflate;
        ConstraintLayout constraintLayout;
        // missingId starts as the last checked ID, but every failure branch before it reassigns it.
        if (mode == 1) {
            // Each lookup must succeed in turn; the first null records its ID in missingId and
            // skips the rest.
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493102, viewGroup, false);

            // This CardView is only checked for presence; ResultRowBinding does not receive it.
            if (((CardView) ViewBindings.findChildViewById(2131296547, inflate)) != null) {

                ImageView imageView = (ImageView) ViewBindings.findChildViewById(2131296700, inflate);
                if (imageView != null) {

                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(2131296973, inflate);
                    if (materialCardView != null) {

                        AutofitTextView autofitTextView = (AutofitTextView) ViewBindings.findChildViewById(2131297299, inflate);
                        if (autofitTextView != null) {

                            // Checked for presence only: this branch's binding skips this text
                            // view, while the other layout passes it on as its detail view.
                            if (((AutofitTextView) ViewBindings.findChildViewById(2131297301, inflate)) != null) {

                                AutofitTextView autofitTextView2 = (AutofitTextView) ViewBindings.findChildViewById(2131297302, inflate);
                                if (autofitTextView2 != null) {
                                    constraintLayout = (ConstraintLayout) inflate;
                                    // Takes the root, the image, the card and two of the text
                                    // views.
                                    ResultRowBinding resultRowBinding = new ResultRowBinding(constraintLayout, imageView, materialCardView, autofitTextView, autofitTextView2, 24);
                                    ResultViewHolder resultHolder = new ResultViewHolder(constraintLayout);
                                    resultHolder.binding = resultRowBinding;
                                    return resultHolder;
                                }

                            } else {
                                missingId = 2131297301;
                            }

                        } else {
                            missingId = 2131297299;
                        }
                    } else {
                        missingId = 2131296973;
                    }
                } else {
                    missingId = 2131296700;
                }
            } else {
                missingId = 2131296547;
            }
        } else {
            // The alternate layout requires the same six IDs in the same order, so a failure
            // reports the same IDs as in mode 1.
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493094, viewGroup, false);
           if (((CardView) ViewBindings.findChildViewById(2131296547, inflate)) != null) {
               ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(2131296700, inflate);
               if (imageView2 != null) {
                   MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(2131296973, inflate);
                   if (materialCardView2 != null) {
                       AutofitTextView autofitTextView3 = (AutofitTextView) ViewBindings.findChildViewById(2131297299, inflate);
                       if (autofitTextView3 != null) {
                           AutofitTextView autofitTextView4 = (AutofitTextView) ViewBindings.findChildViewById(2131297301, inflate);
                           if (autofitTextView4 != null) {
                               AutofitTextView autofitTextView5 = (AutofitTextView) ViewBindings.findChildViewById(2131297302, inflate);
                               if (autofitTextView5 != null) {
                                   constraintLayout = (ConstraintLayout) inflate;
                                   // Unlike mode 1, the middle text view is kept, giving the
                                   // separate detail view used during bind.
                                   ResultBinding resultBinding = new ResultBinding(constraintLayout, imageView2, materialCardView2, autofitTextView3, autofitTextView4, autofitTextView5);
                                   ResultViewHolder resultHolder = new ResultViewHolder(constraintLayout);
                                   resultHolder.altBinding = resultBinding;
                                  return resultHolder;
                               }
                           } else {
                               missingId = 2131297301;
                           }
                       } else {
                           missingId = 2131297299;
                       }
                   } else {
                       missingId = 2131296973;
                   }
               } else {
                   missingId = 2131296700;
               }
           } else {
               missingId = 2131296547;
           }
       }
        // Reached only when a lookup failed; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
