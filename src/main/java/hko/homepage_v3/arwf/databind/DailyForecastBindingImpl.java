/*
 * Concrete binding for the daily forecast layout: it fills four text views from the two variables.
 * mapBindings puts the root in slot 0, the tagged text views in slots 1–4 (location, temperature,
 * label, value) and the id-only views in slots 5–8. Each setter sets its own dirty bit, notifies
 * property listeners and requests a rebind. executeBindings then recomputes only the texts whose
 * inputs changed.
 */
package hko.homepage_v3.arwf.databind;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.browser.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import hko.homepage_v3.arwf.detail.model.ARWFUIData;
import hko.homepage_v3.arwf.detail.util.ARWFDataModel;

public class DailyForecastBindingImpl extends DailyForecastBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
static {
sViewsWithIds = new SparseIntArray();
// Slots 5–8 hold views found by id and carry no expressions; slots 0–4 are reserved for the root
// and the text views whose content is bound.
sViewsWithIds.put(R.id.left, 5);
sViewsWithIds.put(R.id.right, 6);
sViewsWithIds.put(hko.CalleVo_v1_0.R.id.chance_of_rain_ico, 7);
sViewsWithIds.put(hko.CalleVo_v1_0.R.id.recycler_view, 8);
}

public DailyForecastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
}
private DailyForecastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (AppCompatImageView) bindings[7]
, (AppCompatTextView) bindings[3]
, (AppCompatTextView) bindings[4]
, (LinearLayout) bindings[5]
, (AppCompatTextView) bindings[1]
, (RecyclerView) bindings[8]
, (LinearLayout) bindings[6]
, (AppCompatTextView) bindings[2]
);
// mapBindings locates the bound views by their tags; setting the tags back to null afterwards
// leaves the tags free for other uses.
this.chanceOfRainLbl.setTag(null);
this.chanceOfRainVal.setTag(null);
this.location.setTag(null);
((LinearLayout) bindings[0]).setTag(null);
this.temperature.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
// Bit 2 is included in both masks 0x7 and 0x6, so the next pass recomputes every text as if both
// variables had changed.
mDirtyFlags = 4L;
}
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
// Ids 3 and 4 are the same ids that the setters pass to notifyPropertyChanged. A value of the
// wrong type for either id fails with a ClassCastException in the cast.
if (3 == variableId) {
setData((ARWFUIData) variable);
}
else if (4 == variableId) {
setDatamodel((ARWFDataModel) variable);
}
else {
variableSet = false;
}
return variableSet;
}

@Override
public void setData(@Nullable ARWFUIData Data) {
this.mData = Data;
synchronized(this) {
// Bit 0 marks the data as changed; requestRebind then coalesces several setter calls into one
// executeBindings pass.
mDirtyFlags |= 0x1L;
}
notifyPropertyChanged(3);
super.requestRebind();
}
@Override
public void setDatamodel(@Nullable ARWFDataModel Datamodel) {
this.mDatamodel = Datamodel;
synchronized(this) {
mDirtyFlags |= 0x2L;
}
notifyPropertyChanged(4);
super.requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}

@Override
public void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
// The flags are copied and cleared under the lock, so a setter that runs during this pass sets its
// bit again and causes another pass rather than being lost.
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
ARWFUIData Data = mData;
java.lang.String datamodelTempDesc = null;
ARWFDataModel Datamodel = mDatamodel;
java.lang.String datamodelChanceOfRainLabel = null;
java.lang.String datamodelTemp = null;
java.lang.String datamodelChanceOfRain = null;
java.lang.String datamodelLocation = null;

// Location, temperature, its description and chance of rain depend on both variables. For example,
// calling only setData gives flags 0x1: 0x1 & 0x7 is nonzero, so these values are recomputed,
// while 0x1 & 0x6 is 0, so the label is left alone.
if ((dirtyFlags & 0x7L) != 0) {



// With no ARWFDataModel the strings stay null and the views receive null text; a null ARWFUIData
// is still passed through to the ARWFDataModel methods.
if (Datamodel != null) {
datamodelTempDesc = Datamodel.getTempDesc(Data);
datamodelTemp = Datamodel.getTemp(Data);
datamodelLocation = Datamodel.getLocation(Data);
datamodelChanceOfRain = Datamodel.getChanceOfRain(Data);
}
}
// The label depends only on the ARWFDataModel (bit 1) or on a full invalidation (bit 2).
if ((dirtyFlags & 0x6L) != 0) {



if (Datamodel != null) {
datamodelChanceOfRainLabel = Datamodel.getChanceOfRainLabel();
}
}
if ((dirtyFlags & 0x6L) != 0) {

TextViewBindingAdapter.setText(this.chanceOfRainLbl, datamodelChanceOfRainLabel);
}
if ((dirtyFlags & 0x7L) != 0) {

TextViewBindingAdapter.setText(this.chanceOfRainVal, datamodelChanceOfRain);
TextViewBindingAdapter.setText(this.location, datamodelLocation);
TextViewBindingAdapter.setText(this.temperature, datamodelTemp);
if (getBuildSdkInt() >= 4) {
// Sets a separate spoken description for the temperature, so screen readers do not read the
// displayed text.
this.temperature.setContentDescription(datamodelTempDesc);
}
}
}
// dirty flag: bit 0 data, bit 1 datamodel, bit 2 invalidate all
public long mDirtyFlags = 0xffffffffffffffffL;
}
