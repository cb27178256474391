// Stands in for androidx.databinding.library.baseAdapters.BR (data-binding adapters, not served
// here). The ids are the ones every module's BR uses.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
    public static final int vm = 1;
    public static final int viewModel = 2;
    public static final int onBack = 3;
    public static final int toolBarRight = 4;
    public static final int toolBarCenter = 5;
}
