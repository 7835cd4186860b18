/*
 * Dialog fragment that lets the user delete all of their reports. On attach it lazily builds a dx4
 * context wrapper and then injects the settings store, localized strings and HTTP helper from a
 * lazily created component. Once the view exists, it builds a ReportRepository, shows the user id
 * and wires three buttons to listeners that receive this fragment. buildRequestBytes reads the
 * same injected settings store, so it must run only after injection. The wrapper and the component
 * are each created at most once per instance and reused by A, a0 and c.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import hko.CalleVo_v1_0.R;

import calleVo.ProtobufMyObsCrowdsourcing$DeleteAccount;

public final class DeleteAllReportFragment extends BaseFragment implements og1 {
   public dx4 componentManager;
   public boolean disableGetContextFix;

   public ReportRepository adapter;
   public CwosDeleteAllReportBinding binding;

   public volatile sg generatedComponent;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public DeleteAllReportFragment() {
      this.disableGetContextFix = false;
   }

   // Serializes the delete request: user id, access token and the time in seconds.
   public static byte[] buildRequestBytes(DeleteAllReportFragment fragment) {
      // Converts milliseconds to whole seconds by integer division, so 12,345,678 ms becomes
      // 12,345 s.
      long submissionTime = fragment.settingsStore.getCurrentDate().getTime() / 1000L;
      qg builder = ProtobufMyObsCrowdsourcing$DeleteAccount.newBuilder();
      du value = rc1.C(fragment.settingsStore.getUserId());
      // Each setter on builder.f is preceded by a builder.d() call. Keep that pairing if fields
      // are added.
      builder.d();
      ProtobufMyObsCrowdsourcing$DeleteAccount.setUserId2((ProtobufMyObsCrowdsourcing$DeleteAccount)builder.f, value);
      value = rc1.C(fragment.settingsStore.getAccessToken());
      builder.d();
      ProtobufMyObsCrowdsourcing$DeleteAccount.setAccessToken2((ProtobufMyObsCrowdsourcing$DeleteAccount)builder.f, value);
      builder.d();
      ProtobufMyObsCrowdsourcing$DeleteAccount.setSubmissionTime2((ProtobufMyObsCrowdsourcing$DeleteAccount)builder.f, submissionTime);
      // builder.a() produces the finished message, and toByteArray gives its protobuf wire
      // encoding.
      return ((ProtobufMyObsCrowdsourcing$DeleteAccount)builder.a()).toByteArray();
   }

   @Override
   public final Context A() {
      // Returns null only when there is no base context and the flag from dd5.u is unset.
      // Otherwise it hands out the wrapper rather than the raw context.
      if (super.A() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final Dialog A0(Bundle savedInstanceState) {
      Dialog dialog = super.A0(savedInstanceState);
      Window window = dialog.getWindow();
      if (window != null) {
         // Mode 16 is the platform's adjust-resize soft-input mode, so the dialog resizes when the
         // keyboard opens.
         window.setSoftInputMode(16);
      }

      return dialog;
   }

   public final void ensureComponentManager() {
      // The wrapper is built once from the base context. The flag is computed at that moment and
      // never refreshed.
      if (this.componentManager == null) {
         this.componentManager = new dx4(super.A(), this);
         this.disableGetContextFix = dd5.u(super.A());
      }

   }

   public final void inject() {
      // Both S and T call this method, and the guard keeps a second attach from reassigning the
      // injected fields.
      if (!this.injected) {
         this.injected = true;
         // c() lazily builds the component, and the cast requires it to be a
         // FragmentComponentImpl.
         ApplicationComponent component = ((FragmentComponentImpl)(DeleteAllReportFragmentInjector)this.c()).applicationComponent;
         this.settingsStore = (SettingsStore)component.settingsStoreProvider.get();
         this.localizedStrings = (LocalizedStrings)component.localizedStringsProvider.get();
         this.httpClientHelper = (HttpClientHelper)component.httpClientHelperProvider.get();
      }

   }

   @Override
   public final void S(Activity activity) {
      this.L = true;
      dx4 wrapper = this.componentManager;
      // Fails with the given message if an earlier wrapper exists but was built for a different
      // activity.
      nr.c(wrapper == null || sg.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final void T(Context context) {
      super.T(context);
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The binding is kept because j0 later reads its views. Its j field is the root view that
      // gets returned.
      return (this.binding = (CwosDeleteAllReportBinding)de0.a(inflater, R.layout.cwos_delete_all_report, container, false)).j;
   }

   @Override
   public final LayoutInflater a0(Bundle savedInstanceState) {
      LayoutInflater inflater = super.a0(savedInstanceState);
      // Cloning the inflater with a dx4 makes views inflated through it see the wrapped context.
      return inflater.cloneInContext(new dx4(inflater, this));
   }

   @Override
   public final Object c() {
      // Double-checked locking on a volatile field, so concurrent callers create only one sg.
      if (this.generatedComponent == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponent == null) {
               this.generatedComponent = new sg(this);
            }
         }
      }

      return this.generatedComponent.c();
   }

   @Override
   public final void j0(View view, Bundle savedInstanceState) {
      super.j0(view, savedInstanceState);
      // Built here rather than in inject because it also needs reportService and reportCallback,
      // which this class does not assign.
      this.adapter = new ReportRepository(this.reportService, this.settingsStore, this.reportCallback);
      this.binding.titleView.setText(this.settingsStore.getUserId());
      this.binding.editText.setHint(this.settingsStore.getUserId());
      this.binding.actionButton.setOnClickListener(new DeleteAccountClickListener(this));
      // The same listener class serves both buttons, told apart by the second argument, 0 or 1.
      this.binding.button.setOnClickListener(new DialogClickListener2(this, 0));
      this.binding.imageButton.setOnClickListener(new DialogClickListener2(this, 1));
   }

   @Override
   public final yx4 k() {
      return n30.j(this, super.k());
   }
}
