/*
 * Adapts a MenuBuilder to a list-style presenter. initForMenu stores the menu, and a
 * DropDownAdapter is notified whenever the menu changes. A list click resolves the adapter item by
 * position and hands it to menu.performItem. A close event is passed on to the callback field. For
 * a sub-menu with visible items, a nested presenter is wired to a SubMenuHelper, its adapter backs
 * an AlertDialog, and the callback hears onOpenSubMenu after the dialog is shown.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.ExpandedMenuView;

/*
 * Presents menu items in a list; a sub-menu is shown in a dialog.
 * */
public final class ExpandedMenuPresenter implements PopupCallback, AdapterView.OnItemClickListener {

	public ExpandedMenuView listView;
	public MenuBuilder menu;
	public MenuPresenterCallback callback;
	public DropDownAdapter adapter;
	public LayoutInflater inflater;
	/**
	 * Layout resource for each row, fixed at construction. Sub-menus pass
	 * abc_list_menu_item_layout.
	 */
	public final int itemLayout;
	public Context context;

	public ExpandedMenuPresenter(final ContextWrapper context, final int itemLayout) {
		this.itemLayout = itemLayout;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public void initForMenu(final Context context, final MenuBuilder menuBuilder) {
		// The context and inflater are refreshed only when a context was already held, and an
		// existing inflater is kept.
		if (this.context != null) {
			this.context = context;
			if (this.inflater == null) {
				this.inflater = LayoutInflater.from(this.context);
			}
		}
		this.menu = menuBuilder;
		// The adapter is created lazily in onSubMenuSelected, so it can still be null here.
		DropDownAdapter adapter = this.adapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void updateMenuView() {
		DropDownAdapter adapter = this.adapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setCallback(final MenuPresenterCallback menuPresenterCallback) {
		throw null;
	}

	@Override
	public boolean flagActionItems() {
		return false;
	}

	@Override
	public boolean expandItem(final MenuItemImpl menuItemImpl) {
		return false;
	}

	@Override
	public boolean collapseItem(final MenuItemImpl menuItemImpl) {
		return false;
	}

	@Override
	public void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
		// The position from the list maps directly to the adapter's item, which is performed with
		// flags 0.
		this.menu.performItem(this.adapter.getItem(position), this, 0);
	}

	@Override
	public void onCloseMenu(final MenuBuilder menuBuilder, final boolean closeAllMenus) {
		final MenuPresenterCallback menuPresenterCallback = this.callback;
		if (menuPresenterCallback != null) {
			menuPresenterCallback.onCloseMenu(menuBuilder, closeAllMenus);
		}
	}

	@Override
	public boolean onSubMenuSelected(final SubMenuBuilder subMenuBuilder) {
		// A sub-menu with no visible items opens no dialog, and returning false reports it as not
		// handled.
		if (!subMenuBuilder.hasVisibleItems()) {
			return false;
		}

		final Context context = subMenuBuilder.context;
		final SubMenuHelper subMenuHelper = new SubMenuHelper();
		subMenuHelper.subMenu = subMenuBuilder;

		final AlertDialogBuilder2 alertDialog = new AlertDialogBuilder2(context);
		final AlertParams controller = (AlertParams) alertDialog.params;

		final ContextWrapper mContext = controller.mContext;
		final ExpandedMenuPresenter expandedMenuPresenter = new ExpandedMenuPresenter(
				mContext,
				R.layout.abc_list_menu_item_layout
		);
		subMenuHelper.presenter = expandedMenuPresenter;
		// The nested presenter reports closes to the helper rather than to this presenter's
		// callback.
		expandedMenuPresenter.callback = subMenuHelper;
		subMenuBuilder.addPresenter(expandedMenuPresenter, context);
		final ExpandedMenuPresenter presenter = subMenuHelper.presenter;
		// The adapter is built only once per presenter and is then reused as the dialog's list
		// source.
		if (presenter.adapter == null) {
			presenter.adapter = new DropDownAdapter(presenter);
		}
		final DropDownAdapter adapter = presenter.adapter;
		controller.mAdapter = adapter;
		// The helper handles item clicks, dialog dismissal and adapter holding for the dialog.
		controller.mItemClickListener = subMenuHelper;
		final View headerView = subMenuBuilder.headerView;
		// A custom header view takes precedence; the icon and title are used only when no header
		// view exists.
		if (headerView != null) {
			controller.mView = headerView;
		} else {
			controller.mIcon = subMenuBuilder.headerIcon;
			controller.mTitle = subMenuBuilder.headerTitle;
		}
		controller.mAdapterHolder = subMenuHelper;
		subMenuHelper.dialog = alertDialog.create();
		subMenuHelper.dialog.setOnDismissListener(subMenuHelper);
		final WindowManager.LayoutParams attributes = subMenuHelper.dialog.getWindow().getAttributes();
		attributes.type = 1003;
		attributes.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
		subMenuHelper.dialog.show();

		// The callback is told about the sub-menu only after the dialog is already showing.
		final MenuPresenterCallback menuPresenterCallback = this.callback;
		if (menuPresenterCallback != null) {
			menuPresenterCallback.onOpenSubMenu(subMenuBuilder);
		}
		return true;
	}
}
