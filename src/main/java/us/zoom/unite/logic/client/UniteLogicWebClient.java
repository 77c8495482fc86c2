/*
 * The WebViewClient of a hybrid screen logic; with useTitleFromPage, a loaded page's title
 * becomes the title bar text.
 */
package us.zoom.unite.logic.client;

import android.webkit.WebView;

import us.zoom.unite.logic.UniteLogic;
import us.zoom.unite.logic.UniteUi;
import us.zoom.unite.wrapper.UniteWebClient;

public class UniteLogicWebClient extends UniteWebClient {

    private final UniteUi ui;
    private final boolean useTitleFromPage;

    public UniteLogicWebClient(UniteLogic<?> logic, UniteUi ui, boolean useTitleFromPage) {
        this.ui = ui;
        this.useTitleFromPage = useTitleFromPage;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (useTitleFromPage && view.getTitle() != null) {
            ui.setTitle(view.getTitle());
        }
    }
}
