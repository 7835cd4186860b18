/*
 * TextWatcher whose kind picks the target type and the callback that acts. With kind 0 the target
 * is a DrawerSearchFragment, handled in afterTextChanged. Any other kind treats it as a
 * SearchView, handled in onTextChanged. For the fragment, the text goes into the search debouncer
 * and the clear button shows only when the text is not empty. For the search view, the handler
 * refreshes the query and its buttons, and calls the query listener only when the text differs
 * from the last one seen.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class TextWatcherAdapter implements TextWatcher
{
    public final int kind;
    public final Object target;

    public TextWatcherAdapter(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int before, int after)
    {
        handleBeforeText(start, before, after, text);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
        handleTextChange(start, before, count, text);
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        handleAfterText(s);
    }

    private void handleBeforeText(int start, int before, int after, CharSequence s)
    {
        // No kind has a before-change action.
        switch (this.kind)
        {
            default:
                // do nothing
        }
    }

    private void handleTextChange(int start, int before, int count, CharSequence s)
    {
        switch (this.kind)
        {
            case 0:
            break;
            default:
                handleTextCountChange(start, before, count, s);
        }
    }

    private void handleAfterText(Editable s)
    {
        switch (this.kind)
        {
            case 0:
                handleTextCountChange(s);
            break;
            default:
                // do nothing
        }
    }

    private void handleTextCountChange(Editable s)
    {
        // A null Editable skips both the debouncer push and the button update.
        if (s != null)
        {
            DrawerSearchFragment fragment = (DrawerSearchFragment)this.target;
            // push the current text
            String text = s.toString();
            if (text == null)
            {
                text = "";
            }
            fragment.searchDebouncer.onNext(text);
            // INVISIBLE rather than GONE keeps the button's space when it is hidden.
            fragment.binding.clearButton.setVisibility(!text.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void handleTextCountChange(int start, int lengthBefore, int lengthAfter, CharSequence s)
    {
        SearchView v = (SearchView)this.target;
        // The query is read from the view's own text field rather than from the callback argument.
        v.mUserQuery = v.mSearchSrcTextView.getText();
        boolean isEmpty = TextUtils.isEmpty(v.mUserQuery);
        v.updateSubmitButton(!isEmpty);
        int voiceVisibility = View.GONE;
        // The voice button shows only when it is enabled, the view is expanded and the query is
        // empty; in that case the go button is hidden.
        if (v.mVoiceButtonEnabled && !v.mIconified && isEmpty)
        {
            v.mGoButton.setVisibility(View.GONE);
            voiceVisibility = View.VISIBLE;
        }
        v.mVoiceButton.setVisibility(voiceVisibility);
        v.updateCloseButton();
        v.updateSubmitArea();
        //wrap the charSequence object into String
        if (v.mOnQueryChangeListener != null && !TextUtils.equals(s, v.mOldQueryText))
        {
            v.mOnQueryChangeListener.onQueryTextChange(s.toString());
        }
        // Updated on every change, even without a listener, so the next comparison is against the
        // latest text.
        v.mOldQueryText = s.toString();
    }
}
