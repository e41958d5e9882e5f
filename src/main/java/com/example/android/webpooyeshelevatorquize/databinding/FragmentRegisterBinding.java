/*
 * Gives typed access to the fragment_register view tree. A concrete subclass finds each view and
 * passes it to the constructor, which stores it once in a public final field. Instances come from
 * inflate, which builds a new tree, or from bind, which attaches to a tree already inflated; both
 * use the default binding component. The fragment field is written only through setFragment in the
 * subclass.
 */
package com.example.android.webpooyeshelevatorquize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.android.webpooyeshelevatorquize.R;
import com.example.android.webpooyeshelevatorquize.ui.register.RegisterFragment;

/**
 * Base for the fragment_register layout: one final reference per view with an id, plus the
 * fragment variable that the click bindings call.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCallBuy;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final Button buttonWhatsappBuy;

  @NonNull
  public final TextView imeiText;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final EditText registerKeyField;

  @NonNull
  public final TextView waitingText;

  @Bindable
  protected RegisterFragment mFragment;

  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCallBuy, Button buttonRegister, Button buttonWhatsappBuy, TextView imeiText,
      ProgressBar progressBarCyclic, EditText registerKeyField, TextView waitingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCallBuy = buttonCallBuy;
    this.buttonRegister = buttonRegister;
    this.buttonWhatsappBuy = buttonWhatsappBuy;
    this.imeiText = imeiText;
    this.progressBarCyclic = progressBarCyclic;
    this.registerKeyField = registerKeyField;
    this.waitingText = waitingText;
  }

  /**
   * The subclass stores the fragment, marks it dirty and requests a rebind; after a null fragment
   * the three buttons end up with no click listener.
   */
  public abstract void setFragment(@Nullable RegisterFragment fragment);

  @Nullable
  public RegisterFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new tree is attached to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRegisterBinding bind(@NonNull View view) {
    // The binding is looked up by layout id, so the view has to come from fragment_register.
    return (FragmentRegisterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_register);
  }
}
