/*
 * Fragment screen that inflates the home layout and, when created on API 21 or later, colours the
 * host activity's status bar with the category_phrases colour.
 */
package app.screens;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.cynonex.ab_qcm.R;

import decoding.StringDecoder;

public class HomeFragment extends Fragment {
    static {
        StringDecoder.decode(-7503095425923107781L);
        StringDecoder.decode(-7503095455987878853L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21 (LOLLIPOP), so older devices keep their
        // default status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // requireActivity() throws if the fragment is not attached, which cannot happen during
            // onCreate.
            Window window = requireActivity().getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.category_phrases));
        }
        // Both values are read only when arguments were given.
        if (getArguments() != null) {
            String argument = getArguments().getString(StringDecoder.decode(-7503095365793565637L));
            String otherArgument = getArguments().getString(StringDecoder.decode(-7503095395858336709L));
        }


    }
}
