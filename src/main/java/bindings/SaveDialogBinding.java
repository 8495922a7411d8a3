/*
 * Holds direct references to the views of the save sheet, so the code that fills it and reacts to
 * taps need not look them up. The constructor only stores what it is given. Every field is final,
 * so a binding is fixed once built. The four choices are kept as parallel groups of option row,
 * check icon, title, info and description.
 */
package bindings;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torlazo.photoidmaker.CustomUis.AspectRatioImageView;

/**
 * Views of the editor's save sheet (layout 0x7f0c004a): four size options (original, 25%, 65%,
 * full), each with a title, an info line (the file size) and a description (the dimensions).
 */
public final class SaveDialogBinding {
    public final ConstraintLayout root;
    /**
     * Each numbered field in the option, check, title, info and description groups is stored from
     * the constructor argument with the same number. Index k in one group therefore belongs to the
     * same choice as index k in every other group.
     */
    public final ConstraintLayout firstOption, secondOption, thirdOption, fourthOption;
    public final ImageView imgClose;
    public final AspectRatioImageView imgPreview;
    public final ImageView firstCheck, secondCheck, thirdCheck, fourthCheck;
    public final RadioGroup radioGroup;
    public final MaterialButton saveButton;
    public final TextView firstTitle, secondTitle, thirdTitle, fourthTitle;
    public final TextView firstInfo, secondInfo, thirdInfo, fourthInfo;
    public final TextView firstDescription, secondDescription, thirdDescription, fourthDescription;

    /**
     * Arguments come in this order: root, the four option rows, close icon, preview, the four
     * checks, radio group and save button, then the titles, infos and descriptions, each group
     * ordered 1 to 4. Many parameters share a type, so two swapped arguments still compile but
     * bind the wrong view.
     */
    public SaveDialogBinding(ConstraintLayout root, ConstraintLayout option1, ConstraintLayout option2, ConstraintLayout option3,
                             ConstraintLayout option4, ImageView imgClose, AspectRatioImageView imgPreview, ImageView check1,
                             ImageView check2, ImageView check3, ImageView check4, RadioGroup radioGroup, MaterialButton saveButton,
                             TextView title1, TextView title2, TextView title3, TextView title4, TextView info1, TextView info2,
                             TextView info3, TextView info4, TextView description1, TextView description2, TextView description3,
                             TextView description4) {
        this.root = root;
        firstOption = option1;
        secondOption = option2;
        thirdOption = option3;
        fourthOption = option4;
        this.imgClose = imgClose;
        this.imgPreview = imgPreview;
        firstCheck = check1;
        secondCheck = check2;
        thirdCheck = check3;
        fourthCheck = check4;
        this.radioGroup = radioGroup;
        this.saveButton = saveButton;
        firstTitle = title1;
        secondTitle = title2;
        thirdTitle = title3;
        fourthTitle = title4;
        firstInfo = info1;
        secondInfo = info2;
        thirdInfo = info3;
        fourthInfo = info4;
        firstDescription = description1;
        secondDescription = description2;
        thirdDescription = description3;
        fourthDescription = description4;
    }
}
