/*
 * Shows the tropical cyclone strike-probability map for one cyclone, using a TcTrackViewModel
 * taken from the host activity. onViewCreated gets the view model, binds the views and registers
 * three view-model observers; refresh resolves which cyclone to show and either starts an image
 * load chain or hides the image and shows a notes message. The options menu opens a remarks screen
 * or shares a copy of the cached map image with a caption. The loading, notes and share methods
 * catch and ignore every exception, so a failure there leaves the screen as it was.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko._tc_track.RemarkActivity;
import hko._tc_track.vo.tcfront.TC;
import hko.vo.TCStrikeProbMapConfig;

import java.io.File;
import java.util.HashSet;

import third_party.RxTouchImageView;

public final class TcStrikeProbMapFragment extends BaseInjectFragment {
    public TcTrackViewModel viewModel;
    /**
     * Directory of cached map images named by cyclone id; sharing copies one of them to a fixed
     * file name here.
     */
    public FileHandle pathStore;
    public HttpClientHelper dataStore;

    public TextView tcNameView;
    public RxTouchImageView strikeProbImage;
    public ViewGroup tcInfoLayout;
    public ViewGroup notesLayout;
    public TextView notesView;
    public TextView updateTimeView;
    public MenuItem shareMenuItem;

    public TcStrikeProbMapFragment() {
        super(2);
    }

    /**
     * Fills the notes with the not-available text, replacing its [img] and [img2] markers with the
     * GIS and static navigation icons.
     */
    public final void showNotAvailable() {
        try {
            Drawable iconGis = E().getDrawable(R.drawable.tc_track_nav_gis, null);
            // getClass throws NullPointerException for a missing drawable, so the catch leaves the
            // notes unchanged.
            iconGis.getClass();
            Drawable iconStatic = E().getDrawable(R.drawable.tc_track_nav_static, null);
            iconStatic.getClass();
            SpannableString text = new SpannableString(localResReader.getResString("tcTrack_spm_not_available_"));
            insertImageSpan(text, iconGis, "[img]");
            insertImageSpan(text, iconStatic, "[img2]");
            notesView.setText(text);
            notesLayout.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {

        }
    }

    /**
     * With a config loaded its empty message is shown and the update time cleared; with none, the
     * not-available text is shown and the update time is left as it was.
     */
    public final void showNotes() {
        try {
            TCStrikeProbMapConfig config = (TCStrikeProbMapConfig) viewModel.strikeProbMapConfig.d();
            if (config != null) {
                notesView.setText(config.getEmptyMessage());
                notesLayout.setVisibility(View.VISIBLE);
                updateTimeView.setText("");
                return;
            }
            showNotAvailable();
        } catch (Exception ignored) {

        }
    }

    /**
     * Sizes the icon to a 32dp square and spans only the first occurrence of tag; a missing tag
     * gives index -1, so setSpan throws and the caller's catch absorbs it.
     */
    public final void insertImageSpan(SpannableString notesString, Drawable drawable, String tag) {
        int width = (int) Math.round(E().getDimension(R.dimen.dp_32));
        drawable.setBounds(0, 0, width, width);
        ImageSpan span = new ImageSpan(drawable);
        int startIndex = notesString.toString().indexOf(tag);
        notesString.setSpan(span, startIndex, startIndex + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Runs a pre-load action, the StrikeProbMapLoader image load and a post-load action, each told
     * whether the cyclone id is in the view model's special set, then delivers to an
     * IndexedCallback holding this cyclone.
     */
    public final void loadStrikeProbMap(TC tc) {
        try {
            String tcId = wh0.k(tc);
            HashSet availableTcIds = (HashSet) viewModel.strikeProbMapTcIds.d();
            // A missing id set is treated as empty, so isSpecial is then false.
            boolean isSpecial = (availableTcIds == null ? new HashSet<>() : availableTcIds).contains(tcId);
            StrikeProbMapAction beforeLoad = new StrikeProbMapAction(this, isSpecial, 0);
            s40 prepare = new n40(beforeLoad, 2).e(m9.a()).a(g24.b);
            StrikeProbMapLoader loader = new StrikeProbMapLoader(this, tc, tcId, isSpecial);
            e73 loadImage = new e73(loader, 0);
            c73 chain = new l40(0, prepare, loadImage).h(m9.a());
            StrikeProbMapAction afterLoad = new StrikeProbMapAction(this, isSpecial, 1);
            IndexedCallback onLoaded = new IndexedCallback(16, this, tc);
            j82 observer = new j82(onLoaded, ze5.g, ze5.e);
            // subscribe directly; any failure other than a NullPointerException is wrapped in one
            try {
                chain.k(new j73(observer, afterLoad));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                wh0.y(e);
                bd4.p(e);
                NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                wrapped.initCause(e);
                throw wrapped;
            }
            // Registration happens only when subscribing did not throw; a thrown exception skips
            // it and is swallowed by the outer catch.
            disposables.a(observer);
        }
        catch (Exception ignored) {

        }
    }

    /**
     * Each null argument is replaced by the view model's current value for it.
     */
    public final void refresh(String tcSuggested, Boolean strikeProbMapDisplay) {
        try {

            String tcId = (tcSuggested == null) ? (String) viewModel.selectedTcId.d() : tcSuggested;
            
            // ALL means no single cyclone is chosen: the focused one is used, or the first when
            // focus is unset or NIL.
            if ("ALL".equals(tcId)) {
                tcId = (String) viewModel.focusTcId.d();
                if (tcId == null || "NIL".equals(tcId)) {
                    tcId = (String) viewModel.firstTcId.d();
                }
            }

            Boolean strikeProbMapDisplayNew = (strikeProbMapDisplay == null) ? (Boolean) viewModel.strikeProbMapDisplay.d() : strikeProbMapDisplay;

            // Nothing changes unless the display flag is true and the id passes he4.b.
            if (strikeProbMapDisplayNew == null || !strikeProbMapDisplayNew || !he4.b(tcId)) {
                return;
            }

            // Mode 3 clears the selected index to -1 and is recorded in the expand state together
            // with the id.
            boolean isSpecialSituation = (viewModel.getMode().intValue() == 3);
            if (isSpecialSituation) {
                viewModel.selectedIndex.k(-1);
            }

            if (viewModel.getTcList().size() <= 0) {
                strikeProbImage.setVisibility(View.GONE);
                showNotes();
                return;
            }

            // An id that matches no cyclone leaves the view untouched, including the name.
            TC tc = (TC) wh0.m(viewModel.getTcList(), tcId);
            if (tc != null) {
                viewModel.expandState.k(new ExpandStatePair(tcId, isSpecialSituation));
                setTcName(tc.getName(prefControl.getLanguage()));
                // Cyclones without a map hide the image and show the notes instead of loading.
                if (tc.isStrikeProbMapAvailable()) {
                    loadStrikeProbMap(tc);
                    return;
                }
                strikeProbImage.setVisibility(View.GONE);
                showNotes();
            }
        } catch (Exception ignored) {

        }
    }

    public final void setTcName(String tcName) {
        tcNameView.setText(localResReader.getResString("tc_strike_prob_map_tc_") + ": " + tcName);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t0();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Ids 1 and 90002 are the ones onOptionsItemSelected handles; orders 52 and 51 put share
        // before remarks in the overflow menu.
        menu.add(0, 1, 52, localResReader.getResString("remark_")).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        // Kept so onPrepareOptionsMenu can toggle its visibility; that method needs this one to
        // have run first.
        shareMenuItem = menu.add(0, 90002, 51, R.string.base_share);
        shareMenuItem.setIcon(R.drawable.baseline_share_white);
        shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tc_strike_prob_map_layout, container, false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // Opens the remarks screen in spm mode with a slide transition, skipped when y
                // returns no activity.
                Activity activity = y();
                if (activity != null) {
                    Intent intent = new Intent(activity, RemarkActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", "spm");
                    intent.putExtras(bundle);
                    x0(intent);
                    activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                }
                break;

            case 90002:
                shareStrikeProbMap();
                break;

            default:
                // Unhandled items return false so the default handling continues.
                return false;
        }

        return true;
    }

    /**
     * Shares the cached image for the selected cyclone with a caption of the title, the cyclone
     * label with its short name, and the text currently in the update time view; it returns
     * silently if any input is missing.
     */
    private synchronized void shareStrikeProbMap() {
        try {

            if (!viewModel.hasTcData()) {
                return;
            }

            TC tc = viewModel.getSelectedTc();
            qc1 hostActivity = y();
            if (tc == null || hostActivity == null) {
                return;
            }

            String body = localResReader.getResString("tc_strike_prob_map_title_") + "\n"
                    + localResReader.getResString("tc_strike_prob_map_tc_").concat(":")
                    + tc.getSimpleName(prefControl.getLanguage()) + "\n"
                    + updateTimeView.getText();

            // The cached file named by the cyclone id is copied to a fixed name, after deleting
            // any earlier copy.
            FileHandle destFile = pathStore.resolve("tropical_cyclone_strike_probabilities.png");
            destFile.delete();
                
            FileHandle cropSaveTo = pathStore.resolve(wh0.k(tc));
            cropSaveTo.copyTo(destFile);
            File file = destFile.file;
            // Sharing continues only if the copy exists on disk and a URI could be made for it.
            Uri uri = (file != null && file.exists()) ? AlertDialogBuilder.getFileUri(appCore, destFile.file) : null;
            if (uri == null) {
                return;
            }

            Intent act2 = new Intent(Intent.ACTION_SEND);
            act2.setType("image/*");
            act2.putExtra(Intent.EXTRA_STREAM, uri);
            act2.putExtra(Intent.EXTRA_TEXT, body);
            // Grants the receiving app read access to the shared URI.
            act2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            x0(act2);
        }
        catch (Exception ignored) {

        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        Boolean strikeProbMapDisplay = (Boolean) viewModel.strikeProbMapDisplay.d();
        boolean enableShare = false;
        if (strikeProbMapDisplay != null && strikeProbMapDisplay) {
            TC tc = viewModel.getSelectedTc();
            if (tc != null) {
                enableShare = tc.isStrikeProbMapAvailable();
            }
        }

        shareMenuItem.setVisible(enableShare);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        qc1 activity = n0();
        ViewModelStore viewModelStore = activity.q();
        yx4 factory = activity.k();
        // The view model comes from the host activity's store, so it is shared with anything else
        // using that activity scope.
        CreationExtras creationExtras = di0.f(activity, viewModelStore, factory);
        ViewModelProvider wrapper = new ViewModelProvider(viewModelStore, factory, creationExtras);
        p10 modelClass = as3.a(TcTrackViewModel.class);
        String className = modelClass.b();
        // Without a class name no key can be built, so setup stops here and no views are bound.
        if (className == null) {
            zr.l("Local and anonymous classes can not be ViewModels");
            return;
        }
        // Uses the same default key prefix plus class name that a plain ViewModelProvider lookup
        // uses, giving back the same instance.
        viewModel = (TcTrackViewModel) wrapper.D(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        // Sharing resolves its files under this directory.
        pathStore = AppHelpers.getNestedFile(appCore, "tcTrackPath", "strike_prob_map");
        tcNameView = view.findViewById(R.id.tc_name);
        // Shows the label with an empty name until a cyclone is resolved.
        setTcName("");
        tcInfoLayout = view.findViewById(R.id.tc_info_layout);
        strikeProbImage = view.findViewById(R.id.tc_strike_prob_image);
        strikeProbImage.setMaxZoom(5.0f);
        strikeProbImage.setContentDescription(localResReader.getResString("base_tc_strike_prob_map_"));
        notesLayout = view.findViewById(R.id.tc_spm_notes_layout);
        notesView = view.findViewById(R.id.tc_strike_prob_image_notes);
        updateTimeView = view.findViewById(R.id.update_time);

        // Registered after every view field is assigned, so the callbacks find them set.
        viewModel.tcDataUpdate.e(I(), new FragmentCallback(this, 0));
        viewModel.selectedTcId.e(I(), new FragmentCallback(this, 1));
        viewModel.strikeProbMapDisplay.e(I(), new FragmentCallback(this, 2));
    }
}
