/*
 * Concrete binding for the batch warning layout. It maps each view that has an id to a fixed array
 * slot and passes those views to the parent constructor. Its dirty-flag cycle has nothing to bind,
 * because setVariable stores nothing and executeBindings only clears the flags.
 */
package com.melmelia.easycrm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class FragmentBatchPtypeWarningBindingImpl extends FragmentBatchPtypeWarningBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array; slot 0 holds the root, so the six
    // views take indices 1 to 6.
    sViewsWithIds = new SparseIntArray();
    // This id comes from the modulebase R class, while the other five come from the app's own R
    // class.
    sViewsWithIds.put(R.id.tv_back, 1);
    sViewsWithIds.put(com.melmelia.easycrm.R.id.tvSure, 2);
    sViewsWithIds.put(com.melmelia.easycrm.R.id.rlEnableWarning, 3);
    sViewsWithIds.put(com.melmelia.easycrm.R.id.sb_enable_warning, 4);
    sViewsWithIds.put(com.melmelia.easycrm.R.id.etDays, 5);
    sViewsWithIds.put(com.melmelia.easycrm.R.id.tvDays, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentBatchPtypeWarningBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at index 0 plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentBatchPtypeWarningBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[5]
        , (RelativeLayout) bindings[3]
        , (SwitchCompat) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root view to this binding so a later bind call on the same view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough: with no variables, the only dirty state is "rebind everything".
        mDirtyFlags = 0x1L;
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
      // Any id is accepted and the value is never stored, because this layout has no variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to update; clearing the flags is what makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
