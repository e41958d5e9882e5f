/*
 * Wires the fragment_register views to a RegisterFragment. The constructor maps the inflated tree
 * into an array of eight views, passes seven of them to the base class and keeps the root
 * LinearLayout for itself. setFragment and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and, when either bit is
 * set, points the three buttons' click listeners at the current fragment. Each listener is cached
 * in a field and re-aimed with setValue, so a rebind allocates no new listeners.
 */
package com.example.android.webpooyeshelevatorquize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.android.webpooyeshelevatorquize.R;
import com.example.android.webpooyeshelevatorquize.ui.register.RegisterFragment;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view's resource id to its slot in the array that mapBindings fills;
        // sIncludes is null because no included layout is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registerKeyField, 4);
        sViewsWithIds.put(R.id.imeiText, 5);
        sViewsWithIds.put(R.id.waitingText, 6);
        sViewsWithIds.put(R.id.progressBarCyclic, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnActivateAndroidViewViewOnClickListener;
    /**
     * Together with the field above, there is one cached listener per click handler: each is
     * created the first time executeBindings sees a non-null fragment and is reused on every later
     * rebind.
     */
    private OnClickListenerImpl1 mFragmentOnWhatsappBuyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentOnCallBuyAndroidViewViewOnClickListener;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is the root, 1-3 the buttons with click bindings, 4-7 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The slots are not in parameter order: buttonCallBuy is slot 3, buttonRegister 1 and
     * buttonWhatsappBuy 2, and the EditText at slot 4 is passed after the TextView at slot 5.
     */
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable variables, so no local field slots.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The tags are cleared once the views are mapped; the root instead gets the binding's own
        // tag from setRootTag, so the binding can be found from the root later.
        this.buttonCallBuy.setTag(null);
        this.buttonRegister.setTag(null);
        this.buttonWhatsappBuy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This makes the first executeBindings set the click listeners even before any fragment is
        // given; while mFragment is null they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 on its own already passes the 0x3 test in
                // executeBindings, so a pending fragment bit needs no separate mark.
                mDirtyFlags = 0x2L;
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
        // 5: fragment
        if (5 == variableId) {
            setFragment((RegisterFragment) variable);
        }
        else {
            // Any other id is left alone and reported with false, so the caller can tell that the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable RegisterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed; requestRebind then schedules executeBindings
            // to run later rather than running it now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable variables are bound here, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock means a setFragment that arrives during a
            // bind sets a fresh bit and gets its own rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnActivateListener = null;
        OnClickListenerImpl1 fragmentOnWhatsappBuyListener = null;
        OnClickListenerImpl2 fragmentOnCallBuyListener = null;

        // 0x3 covers both the fragment bit and the invalidateAll bit; when neither is set, nothing
        // is rebound.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null fragment all three listeners stay null, and the buttons below lose
                // their click handlers.
                if (fragment != null) {
                    if (mFragmentOnActivateAndroidViewViewOnClickListener == null) {
                        mFragmentOnActivateAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    fragmentOnActivateListener = mFragmentOnActivateAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentOnWhatsappBuyAndroidViewViewOnClickListener == null) {
                        mFragmentOnWhatsappBuyAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    fragmentOnWhatsappBuyListener = mFragmentOnWhatsappBuyAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentOnCallBuyAndroidViewViewOnClickListener == null) {
                        mFragmentOnCallBuyAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    fragmentOnCallBuyListener = mFragmentOnCallBuyAndroidViewViewOnClickListener.setValue(fragment);
                }
        }
        // The listeners are set even when they are null, which clears the handlers on the buttons.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonCallBuy.setOnClickListener(fragmentOnCallBuyListener);
            this.buttonRegister.setOnClickListener(fragmentOnActivateListener);
            this.buttonWhatsappBuy.setOnClickListener(fragmentOnWhatsappBuyListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegisterFragment value;
        /**
         * Returning null for a null fragment lets the caller clear a view's click handler with the
         * same setOnClickListener call.
         */
        public OnClickListenerImpl setValue(RegisterFragment value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is given to buttonRegister and passes the clicked view on to the
            // fragment's onActivate.
            this.value.onActivate(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegisterFragment value;
        public OnClickListenerImpl1 setValue(RegisterFragment value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is given to buttonWhatsappBuy.
            this.value.onWhatsappBuy(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private RegisterFragment value;
        public OnClickListenerImpl2 setValue(RegisterFragment value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is given to buttonCallBuy.
            this.value.onCallBuy(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
