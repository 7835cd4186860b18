/*
 * Callable that downloads one of the owner fragment's entry images into the file at path and
 * returns whatever fetcher.downloadToFile returns. Mode 0 fetches the background URL and any other
 * mode fetches the image URL; both pass true as the third argument.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Callable;

public final class ImageDownloadTask implements Callable
{
  public final int mode;
  public final String path;
  public final IntroScreenButtonFragment owner;

  public ImageDownloadTask(IntroScreenButtonFragment owner, String path, int i) {
    this.mode = i;
    this.owner = owner;
    this.path = path;
  }

  @Override
  public final Object call(){
      IntroScreenButtonFragment introScreenButtonFragment;
      int i = this.mode;
      String str = this.path;
      switch(i){
          case 0:
              introScreenButtonFragment = this.owner;
              return introScreenButtonFragment.fetcher.downloadToFile(introScreenButtonFragment.entry.getBgUrl(), new File(str), true);
          default:
              introScreenButtonFragment = this.owner;
              return introScreenButtonFragment.fetcher.downloadToFile(introScreenButtonFragment.entry.getImgUrl(), new File(str), true);
      }
  }
}
