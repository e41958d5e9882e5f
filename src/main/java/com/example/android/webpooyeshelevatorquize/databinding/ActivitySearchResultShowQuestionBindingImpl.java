/*
 * Binds a Question and the SearchResultShowQuestion activity to the search-result layout. Each
 * setter stores its value, sets a bit in mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes and clears all bits in one locked step and updates only the
 * views whose inputs changed. Bit 0x1 is activity, 0x2 is currentQuestion and 0x4 is
 * invalidateAll, so mask 0x5 means activity or everything and 0x6 means question or everything.
 * The zoom buttons get cached listener objects that forward clicks to the activity.
 */
package com.example.android.webpooyeshelevatorquize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.android.webpooyeshelevatorquize.R;
import com.example.android.webpooyeshelevatorquize.SearchResultShowQuestion;
import com.example.android.webpooyeshelevatorquize.data.Question;

public class ActivitySearchResultShowQuestionBindingImpl extends ActivitySearchResultShowQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression; mapBindings puts them at these slots, after the root
        // and the eight tagged views at 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 9);
        sViewsWithIds.put(R.id.questionImage, 10);
        sViewsWithIds.put(R.id.descriptionImage, 11);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mActivityZoomInAndroidViewViewOnClickListener;
    /**
     * Both listeners are created on the first bind with a non-null activity and then reused,
     * re-pointed by setValue on each rebind.
     */
    private OnClickListenerImpl1 mActivityZoomOutAndroidViewViewOnClickListener;

    public ActivitySearchResultShowQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 is the root, 1-8 the tagged views with expressions, 9-11 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is not parameter order: textViewQuestion is slot 1 and textViewDescription is
     * slot 6, while the id-only radioGroup is slot 9.
     */
    private ActivitySearchResultShowQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable variables, so no local field slots.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has already placed these views by their tags, so the tags are reset to null.
        this.buttonZoomIn.setTag(null);
        this.buttonZoomOut.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton1.setTag(null);
        this.radioButton2.setTag(null);
        this.radioButton3.setTag(null);
        this.radioButton4.setTag(null);
        this.textViewDescription.setTag(null);
        this.textViewQuestion.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Makes the first executeBindings fill every view even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x4 alone covers both variables. The field
                // starts with every bit set, and the constructor's call narrows it to 0x4.
                mDirtyFlags = 0x4L;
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
        // 1: activity, 3: currentQuestion
        if (1 == variableId) {
            // A value of another type throws ClassCastException here rather than returning false.
            setActivity((SearchResultShowQuestion) variable);
        }
        else if (3 == variableId) {
            setCurrentQuestion((Question) variable);
        }
        else {
            // Any other id, such as 4 for the quiz layout's currentquestion, is not a variable
            // here; false reports that it was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, so a rebind that sees the bit reads the new
     * activity. Id 1 is activity in the mapper's name table.
     */
    public void setActivity(@Nullable SearchResultShowQuestion Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x2 and id 3. Fields inside the Question are read only at bind time, so editing the same
     * object shows nothing until this setter or invalidateAll runs again.
     */
    public void setCurrentQuestion(@Nullable Question CurrentQuestion) {
        this.mCurrentQuestion = CurrentQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No variable here is observed, so no field change ever marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a setter that runs during this pass sets a
        // fresh bit and gets its own rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultShowQuestion activity = mActivity;
        Question currentQuestion = mCurrentQuestion;
        java.lang.String currentQuestionQuestion = null;
        java.lang.String currentQuestionOption1 = null;
        java.lang.String currentQuestionOption2 = null;
        java.lang.String currentQuestionOption3 = null;
        java.lang.String currentQuestionOption4 = null;
        java.lang.String currentQuestionDescription = null;
        OnClickListenerImpl activityZoomInListener = null;
        OnClickListenerImpl1 activityZoomOutListener = null;

        // Example: after setActivity alone the bits are 0x1, so 0x1 & 0x5 rebuilds the listeners,
        // while 0x1 & 0x6 is 0 and the texts are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null activity both listeners stay null, and the buttons lose their click
                // listeners below.
                if (activity != null) {
                    if (mActivityZoomInAndroidViewViewOnClickListener == null) {
                        mActivityZoomInAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityZoomInListener = mActivityZoomInAndroidViewViewOnClickListener.setValue(activity);
                    if (mActivityZoomOutAndroidViewViewOnClickListener == null) {
                        mActivityZoomOutAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    activityZoomOutListener = mActivityZoomOutAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null question leaves all six strings null, which empties every text below.
                if (currentQuestion != null) {
                    currentQuestionQuestion = currentQuestion.getQuestion();
                    currentQuestionOption1 = currentQuestion.getOption1();
                    currentQuestionOption2 = currentQuestion.getOption2();
                    currentQuestionOption3 = currentQuestion.getOption3();
                    currentQuestionOption4 = currentQuestion.getOption4();
                    currentQuestionDescription = currentQuestion.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.buttonZoomIn.setOnClickListener(activityZoomInListener);
            this.buttonZoomOut.setOnClickListener(activityZoomOutListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton1, currentQuestionOption1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton2, currentQuestionOption2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton3, currentQuestionOption3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton4, currentQuestionOption4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescription, currentQuestionDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewQuestion, currentQuestionQuestion);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Activity the click goes to, replaced on each rebind.
         */
        private SearchResultShowQuestion value;
        public OnClickListenerImpl setValue(SearchResultShowQuestion value)  {
            this.value = value;
            // Returning null for a null activity lets executeBindings clear the listener instead
            // of installing one that has no receiver.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.zoomIn(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding the clicked view to zoomOut instead.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SearchResultShowQuestion value;
        public OnClickListenerImpl1 setValue(SearchResultShowQuestion value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.zoomOut(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): currentQuestion
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
