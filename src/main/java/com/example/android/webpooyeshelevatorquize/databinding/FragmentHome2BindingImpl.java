/*
 * Finds the fragment_home2 views, stores the two variables and writes them to the views in
 * executeBindings. Setters and the LiveData observer set bits in mDirtyFlags under the object lock
 * and ask for a rebind. executeBindings takes and clears those bits in one step, then redoes only
 * what they cover: bit 0x1 refreshes the count text, bit 0x2 points five cached click listeners at
 * the current fragment, and bit 0x4 forces both. Each listener class passes a click on to one
 * HomeFragment method, and a listener is installed only while a fragment is set.
 */
package com.example.android.webpooyeshelevatorquize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.example.android.webpooyeshelevatorquize.R;
import com.example.android.webpooyeshelevatorquize.ui.home.HomeFragment;

public class FragmentHome2BindingImpl extends FragmentHome2Binding  {

    /**
     * Null because the layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id. Slots 0 to 6 are absent
     * here; those are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView5, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.cardView7, 9);
        sViewsWithIds.put(R.id.textView8, 10);
        sViewsWithIds.put(R.id.quiz_number_spinner, 11);
        sViewsWithIds.put(R.id.cardView6, 12);
        sViewsWithIds.put(R.id.textView9, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
        sViewsWithIds.put(R.id.quiz_start_text, 15);
        sViewsWithIds.put(R.id.quizNumberText, 16);
        sViewsWithIds.put(R.id.imageView3, 17);
        sViewsWithIds.put(R.id.importantStartText, 18);
        sViewsWithIds.put(R.id.importantNumberText, 19);
        sViewsWithIds.put(R.id.imageView5, 20);
        sViewsWithIds.put(R.id.textView13, 21);
        sViewsWithIds.put(R.id.waitingText, 22);
        sViewsWithIds.put(R.id.progressBar_cyclic, 23);
        sViewsWithIds.put(R.id.home_update_des, 24);
        sViewsWithIds.put(R.id.update_button_constraint, 25);
        sViewsWithIds.put(R.id.update_button_text, 26);
        sViewsWithIds.put(R.id.home_register_des, 27);
        sViewsWithIds.put(R.id.text, 28);
        sViewsWithIds.put(R.id.textView14, 29);
        sViewsWithIds.put(R.id.guideline, 30);
        sViewsWithIds.put(R.id.reset_quiz_text_view, 31);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentGoToUpdateAndroidViewViewOnClickListener;
    /**
     * Each listener is created the first time a non-null fragment is bound and reused after that,
     * so rebinding does not allocate new objects.
     */
    private OnClickListenerImpl1 mFragmentGoToSearchAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentGoToImportantAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentGoToQuizAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFragmentRegisterAndroidViewViewOnClickListener;

    /**
     * 32 slots cover index 0, the ScrollView root, up to index 31, the reset text view, which is
     * the highest slot in the table.
     */
    public FragmentHome2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 observable slot, the LiveData at local field 0. Each cast picks a fixed slot; for
     * example bindings[6] becomes buttonRegister and bindings[1] becomes allQuestionNumberText.
     */
    private FragmentHome2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags of the seven views that take bound values once the array is built.
        this.allQuestionNumberText.setTag(null);
        this.buttonRegister.setTag(null);
        this.buttonUpdate.setTag(null);
        this.cardView4.setTag(null);
        this.importantStartCard.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.quizStart.setTag(null);
        // Stores this binding on the root view so code holding only that view can get the binding
        // back.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the text and listeners even if neither
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: 0x4 matches both the 0x5 and 0x6 masks in
                // executeBindings, so every value is recomputed.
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
        // Ids 5 and 2 are the fragment and the count. Any other id returns false and changes
        // nothing, and an object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 5: fragment, 2: allQuestionCount
        if (5 == variableId) {
            setFragment((HomeFragment) variable);
        }
        else if (2 == variableId) {
            setAllQuestionCount((LiveData<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock, and bit 0x2 under it. notifyPropertyChanged(5) informs
     * observers of this binding, and requestRebind schedules executeBindings.
     */
    public void setFragment(@Nullable HomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setAllQuestionCount(@Nullable LiveData<Integer> AllQuestionCount) {
        // Drops the observer on the old LiveData and adds one to the new object in slot 0, so
        // later value changes reach onFieldChange with localFieldId 0; null just removes the old
        // observer.
        updateLiveDataRegistration(0, AllQuestionCount);
        this.mAllQuestionCount = AllQuestionCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAllQuestionCount((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAllQuestionCount(LiveData<Integer> AllQuestionCount, int fieldId) {
        // The LiveData slot reports its changes with fieldId 0; only then is bit 0x1 set, and
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets
        // fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxAllQuestionCountInt = null;
        com.example.android.webpooyeshelevatorquize.ui.home.HomeFragment fragment = mFragment;
        androidx.lifecycle.LiveData<java.lang.Integer> allQuestionCount = mAllQuestionCount;
        java.lang.Integer allQuestionCountInt = null;
        OnClickListenerImpl fragmentGoToUpdateListener = null;
        OnClickListenerImpl1 fragmentGoToSearchListener = null;
        OnClickListenerImpl2 fragmentGoToImportantListener = null;
        OnClickListenerImpl3 fragmentGoToQuizListener = null;
        OnClickListenerImpl4 fragmentRegisterListener = null;

        // 0x6 is fragment or invalidateAll. With a null fragment all five listener locals stay
        // null, so the click listeners set below are removed.
        if ((dirtyFlags & 0x6L) != 0) {

                if (fragment != null) {
                    // reuse the cached listeners, pointing them at the current fragment
                    if (mFragmentGoToUpdateAndroidViewViewOnClickListener == null) {
                        mFragmentGoToUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    fragmentGoToUpdateListener = mFragmentGoToUpdateAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentGoToSearchAndroidViewViewOnClickListener == null) {
                        mFragmentGoToSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    fragmentGoToSearchListener = mFragmentGoToSearchAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentGoToImportantAndroidViewViewOnClickListener == null) {
                        mFragmentGoToImportantAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    fragmentGoToImportantListener = mFragmentGoToImportantAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentGoToQuizAndroidViewViewOnClickListener == null) {
                        mFragmentGoToQuizAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    fragmentGoToQuizListener = mFragmentGoToQuizAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentRegisterAndroidViewViewOnClickListener == null) {
                        mFragmentRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    fragmentRegisterListener = mFragmentRegisterAndroidViewViewOnClickListener.setValue(fragment);
                }
        }
        // 0x5 is count or invalidateAll. A null LiveData or a null value unboxes to 0 and shows
        // "0"; a value of 42 shows "42".
        if ((dirtyFlags & 0x5L) != 0) {



                if (allQuestionCount != null) {
                    // read allQuestionCount.getValue()
                    allQuestionCountInt = allQuestionCount.getValue();
                }


                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(allQuestionCount.getValue()))
                androidXDatabindingViewDataBindingSafeUnboxAllQuestionCountInt = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(allQuestionCountInt));
        }
        // Uses the same mask as the computation above, so the text is written only in passes that
        // recomputed it.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allQuestionNumberText, androidXDatabindingViewDataBindingSafeUnboxAllQuestionCountInt);
        }
        // Runs on every fragment change, so replacing the fragment re-points all five cards
        // together.
        if ((dirtyFlags & 0x6L) != 0) {

            this.buttonRegister.setOnClickListener(fragmentRegisterListener);
            this.buttonUpdate.setOnClickListener(fragmentGoToUpdateListener);
            this.cardView4.setOnClickListener(fragmentGoToSearchListener);
            this.importantStartCard.setOnClickListener(fragmentGoToImportantListener);
            this.quizStart.setOnClickListener(fragmentGoToQuizListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Overwritten on each pass with a fragment; executeBindings only calls setValue with a
         * non-null value, so an installed listener never holds null here.
         */
        private HomeFragment value;
        /**
         * Returns null for a null fragment so that the view gets no listener at all rather than
         * one that would throw on click.
         */
        public OnClickListenerImpl setValue(HomeFragment value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Click on buttonUpdate; the clicked view is passed on unchanged.
            this.value.goToUpdate(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl1 setValue(HomeFragment value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Click on cardView4 goes to goToSearch.
            this.value.goToSearch(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl2 setValue(HomeFragment value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Click on importantStartCard goes to goToImportant.
            this.value.goToImportant(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl3 setValue(HomeFragment value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Click on quizStart goes to goToQuiz.
            this.value.goToQuiz(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl4 setValue(HomeFragment value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Click on buttonRegister goes to register.
            this.value.register(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allQuestionCount
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
