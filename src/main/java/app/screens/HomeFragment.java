package app.screens;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.n_2;

import com.cynonex.ab_qcm.R;

import decoding.StringDecoder;

public class HomeFragment extends n_2 {
    static {
        StringDecoder.decode(-7503095425923107781L);
        StringDecoder.decode(-7503095455987878853L);
    }

    /**
     * Inflated unattached; the fragment manager adds the view to the container itself.
     */
    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }


    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        // setStatusBarColor exists only from API 21 (LOLLIPOP), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = g0().getWindow();
            window.setStatusBarColor(z().getColor(R.color.category_phrases));
        }
        // Both values are read only when f is non-null.
        if (f != null) {
            String argument = f.getString(StringDecoder.decode(-7503095365793565637L));
            String otherArgument = f.getString(StringDecoder.decode(-7503095395858336709L));
        }


    }
}
