/*
 * Gives typed access to the views of the fragment_print_setting layout: a back row, a
 * RelativeLayout, a SwitchCompat and eight TextViewAndEditText rows. inflate creates the tree and
 * the binding together through ViewDataBinding.inflateInternal, and bind wraps a tree that was
 * inflated earlier; both pass the fragment_print_setting layout ID to the library. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to the versions
 * that take one. All fields are final and are filled once by the constructor with views the
 * subclass locates by ID.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentPrintSettingBinding extends ViewDataBinding {
  /**
   * Each view reference is public, final and non-null, and is set only in the constructor.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlComputerModel;

  @NonNull
  public final SwitchCompat switchComputerTemplate;

  /**
   * teAddIndex through tePrinterUnit all share the app's TextViewAndEditText view type.
   */
  @NonNull
  public final TextViewAndEditText teAddIndex;

  @NonNull
  public final TextViewAndEditText teAlignMode;

  @NonNull
  public final TextViewAndEditText teBt;

  @NonNull
  public final TextViewAndEditText teBtCodeSetting;

  @NonNull
  public final TextViewAndEditText teComputerPrintTemplate;

  @NonNull
  public final TextViewAndEditText tePaperSize;

  @NonNull
  public final TextViewAndEditText tePrintField;

  @NonNull
  public final TextViewAndEditText tePrinterUnit;

  /**
   * The argument order must match the casts in FragmentPrintSettingBindingImpl, which fill these
   * parameters from slots 1 to 11. Swapping two TextViewAndEditText arguments would still compile
   * but would bind the wrong view to the field.
   */
  protected FragmentPrintSettingBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout llBack,
      RelativeLayout rlComputerModel,
      SwitchCompat switchComputerTemplate,
      TextViewAndEditText teAddIndex,
      TextViewAndEditText teAlignMode,
      TextViewAndEditText teBt,
      TextViewAndEditText teBtCodeSetting,
      TextViewAndEditText teComputerPrintTemplate,
      TextViewAndEditText tePaperSize,
      TextViewAndEditText tePrintField,
      TextViewAndEditText tePrinterUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.rlComputerModel = rlComputerModel;
    this.switchComputerTemplate = switchComputerTemplate;
    this.teAddIndex = teAddIndex;
    this.teAlignMode = teAlignMode;
    this.teBt = teBt;
    this.teBtCodeSetting = teBtCodeSetting;
    this.teComputerPrintTemplate = teComputerPrintTemplate;
    this.tePaperSize = tePaperSize;
    this.tePrintField = tePrintField;
    this.tePrinterUnit = tePrinterUnit;
  }

  @NonNull
  public static FragmentPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the new tree is added to
    // root or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_print_setting and returns the binding created for
    // that layout.
    return ViewDataBinding.<FragmentPrintSettingBinding>inflateInternal(inflater, R.layout.fragment_print_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached, and the caller adds
    // getRoot() where needed.
    return ViewDataBinding.<FragmentPrintSettingBinding>inflateInternal(inflater, R.layout.fragment_print_setting, null, false, component);
  }

  public static FragmentPrintSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrintSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_print_setting tree.
    return (FragmentPrintSettingBinding)bind(component, view, R.layout.fragment_print_setting);
  }
}
