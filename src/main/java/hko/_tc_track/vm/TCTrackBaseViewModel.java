/*
 * Empty abstract base that TCTrackGisViewModel extends; it adds nothing to ViewModel.
 */
package hko._tc_track.vm;

import androidx.lifecycle.ViewModel;

public abstract class TCTrackBaseViewModel extends ViewModel {

}
