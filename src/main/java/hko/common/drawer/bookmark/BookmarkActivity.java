/*
 * Screen that hosts the bookmark manager: on creation it sets its layout and page title, then
 * places a new BookmarkFragment in the fragment container.
 */
package hko.common.drawer.bookmark;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import unnamed.BookmarkFragment;
import unnamed.DelegatingActivityBase2;

public final class BookmarkActivity extends DelegatingActivityBase2 {
	public BookmarkFragment bookmarkFragment;
	
	public BookmarkActivity() {
		super(6);
	}
	
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.bookmark_activity_layout);
		this.pageName = getResources().getString(R.string.drawer_bookmark_manager);
		this.bookmarkFragment = new BookmarkFragment();
		// Replacing rather than adding drops any fragment already in the container.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment, this.bookmarkFragment, null)
				.commit();
	}
}
