package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

final class RootViewFinder extends WebViewBridge2 {

    @Override
    final Object createViewData(final WebView view) {
        View context = view;

        // climb to the topmost View in the hierarchy
        while (context.getParent() instanceof View)
            context = (View) context.getParent();
        return context;
    }

}
