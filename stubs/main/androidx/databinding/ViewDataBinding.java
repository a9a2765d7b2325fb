package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for androidx.databinding.ViewDataBinding, which the registry does not serve: only the
 * lifecycle owner that the screens set on a data-binding layout.
 */
public interface ViewDataBinding {
    /**
     * This stub is an interface with only these two members; the library's ViewDataBinding is an
     * abstract class with many more.
     */
    LifecycleOwner getLifecycleOwner();

    void setLifecycleOwner(LifecycleOwner owner);
}
