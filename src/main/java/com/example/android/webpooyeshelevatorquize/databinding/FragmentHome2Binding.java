/*
 * Exposes the views of the fragment_home2 layout as typed final fields and holds two bindable
 * variables: the HomeFragment whose methods handle card clicks and a LiveData<Integer> question
 * count. Instances come from the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding; the concrete subclass finds the views and hands them to the constructor, then
 * implements the two setters. Callers set the fragment and the count after creation, and the
 * getters only return what those setters stored.
 */
package com.example.android.webpooyeshelevatorquize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.example.android.webpooyeshelevatorquize.R;
import com.example.android.webpooyeshelevatorquize.ui.home.HomeFragment;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentHome2Binding extends ViewDataBinding {
  /**
   * Its text is the question count turned into a string; a missing count shows as 0.
   */
  @NonNull
  public final TextView allQuestionNumberText;

  /**
   * These five cards and importantStartCard get click listeners that call into mFragment; they
   * have none while no fragment is set.
   */
  @NonNull
  public final MaterialCardView buttonRegister;

  @NonNull
  public final MaterialCardView buttonUpdate;

  @NonNull
  public final MaterialCardView cardView4;

  @NonNull
  public final MaterialCardView cardView5;

  @NonNull
  public final MaterialCardView cardView6;

  @NonNull
  public final MaterialCardView cardView7;

  @NonNull
  public final View divider2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView homeRegisterDes;

  @NonNull
  public final TextView homeUpdateDes;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView importantNumberText;

  @NonNull
  public final MaterialCardView importantStartCard;

  @NonNull
  public final TextView importantStartText;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final Spinner quizNumberSpinner;

  @NonNull
  public final TextView quizNumberText;

  @NonNull
  public final MaterialCardView quizStart;

  @NonNull
  public final TextView quizStartText;

  @NonNull
  public final TextView resetQuizTextView;

  @NonNull
  public final ConstraintLayout text;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ConstraintLayout updateButtonConstraint;

  @NonNull
  public final TextView updateButtonText;

  @NonNull
  public final TextView waitingText;

  /**
   * Read when bindings run; null leaves the clickable cards without listeners.
   */
  @Bindable
  protected HomeFragment mFragment;

  /**
   * Observed while set, so a later value change refreshes allQuestionNumberText without calling
   * the setter again.
   */
  @Bindable
  protected LiveData<Integer> mAllQuestionCount;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 1, for the LiveData. Each view is stored as given, so the argument order must match the order
   * the subclass passes them in.
   */
  protected FragmentHome2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allQuestionNumberText, MaterialCardView buttonRegister,
      MaterialCardView buttonUpdate, MaterialCardView cardView4, MaterialCardView cardView5,
      MaterialCardView cardView6, MaterialCardView cardView7, View divider2, Guideline guideline,
      TextView homeRegisterDes, TextView homeUpdateDes, ImageView imageView2, ImageView imageView3,
      ImageView imageView5, TextView importantNumberText, MaterialCardView importantStartCard,
      TextView importantStartText, ProgressBar progressBarCyclic, Spinner quizNumberSpinner,
      TextView quizNumberText, MaterialCardView quizStart, TextView quizStartText,
      TextView resetQuizTextView, ConstraintLayout text, TextView textView13, TextView textView14,
      TextView textView8, TextView textView9, ConstraintLayout updateButtonConstraint,
      TextView updateButtonText, TextView waitingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allQuestionNumberText = allQuestionNumberText;
    this.buttonRegister = buttonRegister;
    this.buttonUpdate = buttonUpdate;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.divider2 = divider2;
    this.guideline = guideline;
    this.homeRegisterDes = homeRegisterDes;
    this.homeUpdateDes = homeUpdateDes;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.importantNumberText = importantNumberText;
    this.importantStartCard = importantStartCard;
    this.importantStartText = importantStartText;
    this.progressBarCyclic = progressBarCyclic;
    this.quizNumberSpinner = quizNumberSpinner;
    this.quizNumberText = quizNumberText;
    this.quizStart = quizStart;
    this.quizStartText = quizStartText;
    this.resetQuizTextView = resetQuizTextView;
    this.text = text;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.updateButtonConstraint = updateButtonConstraint;
    this.updateButtonText = updateButtonText;
    this.waitingText = waitingText;
  }

  /**
   * The subclass also marks the binding dirty and schedules a rebind here; writing mFragment
   * directly would skip both and leave the listeners stale.
   */
  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  /**
   * The subclass also moves the LiveData observation to the new object, so this is the only
   * correct way to replace the count.
   */
  public abstract void setAllQuestionCount(@Nullable LiveData<Integer> allQuestionCount);

  @Nullable
  public LiveData<Integer> getAllQuestionCount() {
    return mAllQuestionCount;
  }

  /**
   * Uses the default component, so it suits callers that never installed a custom one.
   */
  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, a non-null root with attachToRoot false only supplies layout params,
   * and the inflated view is not added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is carried by the type argument; the layout id ties the result to fragment_home2.
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view somewhere itself.
   */
  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static FragmentHome2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHome2Binding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast is needed because the base bind method returns a general ViewDataBinding.
    return (FragmentHome2Binding)bind(component, view, R.layout.fragment_home2);
  }
}
