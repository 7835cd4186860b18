/*
 * Shows the text of one precaution tip in a single text view. The text comes from the arguments
 * made by getBundle, with saved state as a fallback. It is HTML-unescaped once in onCreate, and
 * onViewCreated then displays it.
 */
package hko.precaution.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;
import hko.callevo.CalleVoFragment;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;

public class PrecautionTipFragment extends CalleVoFragment{

    public String tipText;

    /**
     * Stores the raw tip text under "bundle_text", the key that onCreate and onSaveInstanceState
     * also use.
     */
    public static Bundle getBundle(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_text", text);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            Bundle bundle = getArguments();
            if(bundle!=null){
                tipText = bundle.getString("bundle_text", "");
            }
            // Saved state is read only when the arguments gave nothing, or gave null or empty
            // text.
            if(savedInstanceState!=null && StringUtils.isEmpty(tipText)){
                tipText = savedInstanceState.getString("bundle_text", "");
            }
            // "&apos;" is replaced by hand first because unescapeHtml4 knows only HTML 4 entities,
            // and &apos; is not one of them.
            if(StringUtils.isNotEmpty(tipText)){
                tipText = tipText.replace("&apos;","'");
                // Turns the remaining HTML 4 entities into characters, for example "&amp;" into
                // "&".
                tipText = StringEscapeUtils.unescapeHtml4(tipText);
            }
        } catch (Exception e) {}
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.precaution_tip_fragment_layout, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try{
            // Saves the text after unescaping. If onCreate later reads it from here, it passes
            // through the unescape step a second time.
            outState.putString("bundle_text", tipText);
        } catch (Exception e) {}
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView detailsTextView = view.findViewById(R.id.precaution_details);
        // trimToEmpty shows an empty view instead of failing when the text is null, and it strips
        // surrounding whitespace.
        detailsTextView.setText(StringUtils.trimToEmpty(tipText));
    }
}
