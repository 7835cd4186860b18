package unnamed;

import android.view.View;

import hko.CalleVo_v1_0.R;

/**
 * Click listener object for delete account button
 */
public final class DeleteAccountClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public DeleteAccountClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        /* check inputted account name */
        try {
            // A null text from the field is treated as an empty string, so the check below rejects
            // it instead of failing on toString.
            String input = fragment.binding.confirmInput.getText() != null
                    ? fragment.binding.confirmInput.getText().toString() : "";
            // Deletion goes ahead only when the typed text exactly matches the account name, case
            // included; an empty input always fails.
            if (!StringUtils.isNotEmpty(input) || !fragment.settings.getName().equals(input)) {
                fragment.binding.confirmInput.setError(
                        fragment.getString(R.string.my_weather_observation_cwos_delete_account_tips));
                return;
            }
        } catch (Exception ex) {
            // no error to user
            return;
        }
        // show loading icon
        fragment.binding.progressBar.setVisibility(View.VISIBLE);

        // disable the edit text box
        fragment.binding.confirmInput.setEnabled(false);

        // disable all buttons
        fragment.binding.deleteButton.setClickable(false);
        // Both buttons stay unclickable from here on; only code that handles the result can turn
        // them back on.
        fragment.binding.cancelButton.setClickable(false);

        // delete account in the background, handle the result on the main thread
        CompositeDisposable disposables = fragment.disposables;
        IndexedCallable task = new IndexedCallable(this, 2);
        // The task is subscribed on a background scheduler, and its result is delivered on the
        // Android main thread so the listener can touch views.
        g84 single = new j84(task, 1).e(g24.b).b(AndroidSchedulers.mainThread());
        Listener listener = new Listener(this, 15);
        d33 errorHandler = RingtoneHelper.errorHandler;
        ConsumerPair observer = new ConsumerPair(listener, errorHandler);
        single.c(observer);
        // Adding the observer to the fragment's disposables lets the request be disposed along
        // with the fragment.
        disposables.add(observer);
    }

}
