/*
 * ArrayAdapter whose row layout is chosen once by the kind passed at construction. Kind 0 inflates
 * list_item2022 and fills the course count, name, question count and two fixed labels from each
 * PhraseItem. Any other kind inflates list_item, casts the item to Placeholder and writes fixed
 * content: "0", empty texts, no image, and a background colour from tintColor. Rows are reused
 * through convertView, but because no holder is kept, every findViewById runs on each call.
 */
package app.quiz2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonex.ab_qcm.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Objects;

import decoding.StringDecoder;

public class MixedListAdapter extends ArrayAdapter<PhraseItem> {

    /**
     * Fixed at construction, so all rows of one adapter take the same branch in getView.
     */
    public final int kind;

    /**
     * A colour resource id, resolved through ContextCompat.getColor for each default-kind row.
     */
    public int tintColor;

    public MixedListAdapter(Activity appContext, ArrayList words, int srcColor, int typeId) {
        // Resource id 0 is passed because getView always inflates its own layouts and never relies
        // on ArrayAdapter's built-in view creation.
        super(appContext, 0, words);
        this.kind = typeId;
        this.tintColor = srcColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (kind) {
            default: {
                View listItemView = convertView;
                if (listItemView == null) {
                    listItemView = LayoutInflater.from(getContext()).inflate(
                            R.layout.list_item, parent, false);
                }

                // This branch needs the list entries to be Placeholder objects, or the cast throws
                // ClassCastException; a null entry then fails requireNonNull.
                Placeholder currentWord = (Placeholder) (Object) getItem(position);

                TextView numberTextView = listItemView.findViewById(R.id.miwok_text_view);
                Objects.requireNonNull(currentWord);
                numberTextView.setText(String.valueOf(0));

                TextView defaultTextView = listItemView.findViewById(R.id.default_text_view);
                // Setting null clears any text left from a recycled row.
                defaultTextView.setText(null);

                TextView miwokTextView = listItemView.findViewById(R.id.QCM);
                miwokTextView.setText(null);

                ImageView imageView = listItemView.findViewById(R.id.image_recourse);
                // Resource id 0 clears the image while the view stays visible, so a recycled row
                // drops its old picture.
                imageView.setImageResource(0);
                imageView.setVisibility(View.VISIBLE);

                View textContainer = listItemView.findViewById(R.id.text_container);
                int color = ContextCompat.getColor(getContext(), tintColor);
                textContainer.setBackgroundColor(color);

                return listItemView;
            }
            case 0: {
                View listItemView = convertView;
                if (listItemView == null) {
                    listItemView = LayoutInflater.from(getContext()).inflate(
                            R.layout.list_item2022, parent, false);
                }

                PhraseItem currentWord = getItem(position);

                TextView numberTextView = listItemView.findViewById(R.id.nbCours);
                // String.valueOf is needed because passing the int straight to setText would make
                // Android read it as a string resource id.
                numberTextView.setText(String.valueOf(currentWord.courseCount));

                TextView defaultTextView = listItemView.findViewById(R.id.default_text_view);
                defaultTextView.setText(currentWord.name);

                TextView nb_question = listItemView.findViewById(R.id.nbuestion);
                TextView nb_Cours = listItemView.findViewById(R.id.Cours);
                TextView nb_question_ = listItemView.findViewById(R.id.Question);

                nb_question.setText(String.valueOf(currentWord.questionCount));
                nb_Cours.setText(StringDecoder.decode(-7503202950429363141L));
                nb_question_.setText(StringDecoder.decode(-7503202989084068805L));

                return listItemView;
            }
        }
    }
}
