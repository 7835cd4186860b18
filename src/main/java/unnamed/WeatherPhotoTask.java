/*
 * Action that runs one step of the weather-photo activity's loading, chosen by taskWhich. Step 0
 * runs the pre-download work. Step 1 builds a WeatherPhoto entry for each fixed location and swaps
 * it into the adapter. Any other value refreshes the adapter and runs the post-download work.
 */
package unnamed;

import hko.vo.WeatherPhoto;

import io.reactivex.functions.Action;
import hko.weatherphoto.WeatherPhotoActivity;

import java.util.LinkedList;
import java.util.List;

public final class WeatherPhotoTask implements Action {

    public WeatherPhotoTask(WeatherPhotoActivity parent, int which) {
        this.parent=parent; this.taskWhich=which;
    }
    public final int taskWhich;
    public final WeatherPhotoActivity parent;

    public void run()
    {
        WeatherPhotoActivity parent = this.parent;
        // The switch dispatches by value whatever the case order: 0 and 1 have their own cases,
        // and every other value takes default.
        switch (taskWhich) {
              case 1:

               // build one photo entry per location and hand them to the adapter
                    String[] locationID_AY = new String[] {
            "HK2", "HKO", "HMM", "CP1", "WL2",
            "WGL", "GSI", "CCH", "CCE", "PE2",
            "DNL", "TLC", "WLP", "LFS", "TPK",
            "SLW", "KFB", "SK2", "SKG", "SK3",
            "KLT", "SWH", "LAM", "ELC", "VPA",
            "VPB", "CWA", "CWB", "IC1", "IC2",
            "KS2", "TM2", "TM3", "CS1", "CS2"};
                // For each of the 35 ids, the URL is the shared data link followed by the id's
                // small-image path, both read ignoring language. Name, display name and details
                // come from localized strings with [ID] replaced. Example: "HKO" reads
                // "weatherPhoto_HKO_small_data_path".
                List data = new LinkedList();
                String link = parent.localResReader.getResStrIgnoreLang("mainApp_PdaSite_data_link");
                for (String _id: locationID_AY) {
                    WeatherPhoto photo = new WeatherPhoto();
                    photo.setPhotoPath(parent.photoDirPath);
                    photo.setId(_id);

                    StringBuilder fullURL = new StringBuilder();
                    fullURL.append(link);
                    fullURL.append(parent.localResReader.getResStrIgnoreLang("weatherPhoto_" + _id + "_small_data_path"));
                    photo.setUrl(fullURL.toString());

                    photo.setLocationName(parent.localResReader.getResString("weatherPhoto_[ID]_name_".replace("[ID]", photo.getId())));
                    photo.setLocationDisplayName(parent.localResReader.getResString("weatherPhoto_[ID]_displayname_".replace("[ID]", photo.getId())));
                    photo.setLocationDesc(parent.localResReader.getResString("weatherPhoto_[ID]_details_".replace("[ID]", photo.getId())));

                    data.add(photo);
                }

                    WeatherPhotoAdapter adapter = parent.adapter;

                        // The list is built fully before the lock is taken. Any reader
                        // synchronizing on photos therefore sees either the old list or the
                        // complete new one, never a half-filled list.
                        synchronized(adapter.photos) {
                            adapter.photos.clear();
                            adapter.photos.addAll(data);
                        }



                    break;

            default:
                parent.adapter.refresh();
                parent.doPostDownloadProcess();

                break;

            case 0:
                parent.doPreDownloadProcess();
            break;
        }

    }
}
