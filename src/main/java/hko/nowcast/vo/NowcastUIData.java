/*
 * Holds the date a nowcast was downloaded, as a model the UI can store and read back.
 */
package hko.nowcast.vo;

import java.util.Date;

import unnamed.BaseModel;

public final class NowcastUIData extends BaseModel {

  private Date downloadDate;

  public Date getDownloadDate() {
    return downloadDate;
  }

  public void setDownloadDate(Date downloadDate) {
    this.downloadDate = downloadDate;
  }

}
