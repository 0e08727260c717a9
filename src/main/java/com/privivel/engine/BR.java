// The app's data-binding variable ids (written by hand: no data-binding compiler runs), as DataBinderMapperImpl's InnerBrLookup lists them.
package com.privivel.engine;

public class BR {
    public static final int _all = 0;

    public static final int testBean = 1;

    public static final int viewModel = 2;
}
