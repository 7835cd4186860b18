/*
 * Shows a report in a bottom sheet dialog that touching outside does not cancel. onCreate caches
 * the host activity. onCreateView inflates the cwos_report_container layout through data binding
 * and returns its root. onViewCreated then gets the report view model from the activity's store
 * and observes its reportData. The view model comes from the activity's store under a key built
 * from the class's qualified name, so fragments in the same activity share one instance.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import hko.CalleVo_v1_0.R;

public final class CwosReportDialogFragment extends BottomSheetFragmentBase {
   public FragmentActivity hostActivity;
   public CwosReportViewModel viewModel;

   public CwosReportDialogFragment() {
      super(2);
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      dialog.setCanceledOnTouchOutside(false);
      // The show listener is given the dialog cast to SheetDialog, so the dialog from the base
      // class must be one.
      dialog.setOnShowListener(new DialogShowListener((SheetDialog)dialog, 1));
      return dialog;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.hostActivity = this.getActivity();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return ((ArwfBindingBase)DataBindingInflater.inflate(inflater, R.layout.cwos_report_container, container, false)).root;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      HostActivity activity = this.requireActivity();
      ViewModelStore store = activity.getViewModelStore();
      ViewModelFactory2 factory = activity.getDefaultViewModelProviderFactory();
      // The provider is built on the activity's store and default factory, not on the fragment's.
      ViewModelProvider provider = new ViewModelProvider(store, factory, CoreHelpers.creationExtras(activity, store, factory));
      ClassReference classReference = ClassUtils.getKotlinClass(CwosReportViewModel.class);
      String qualifiedName = classReference.getQualifiedName();
      if (qualifiedName != null) {
         this.viewModel = (CwosReportViewModel)provider.getViewModel(classReference, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
         // Updates are tied to the fragment's view lifecycle owner rather than to the fragment
         // itself.
         this.viewModel.reportData.observe(this.getViewLifecycleOwner(), new SwitchConsumer(this, 20));
      } else {
         Logger4.fail("Local and anonymous classes can not be ViewModels");
      }
   }
}
