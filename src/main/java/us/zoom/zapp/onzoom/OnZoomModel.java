/*
 * Plain holders for OnZoom documents: DocumentInfo carries a name and a URL, and DocumentTask
 * pairs a path with a DocumentInfo. Every field may be null, and the setters store values without
 * checks.
 */
package us.zoom.zapp.onzoom;

import androidx.annotation.Nullable;

public class OnZoomModel {

    public static class DocumentInfo {
        @Nullable
        private String name;

        @Nullable
        private String url;

        @Nullable
        public String getName() {
            return name;
        }

        public void setName(@Nullable String name) {
            this.name = name;
        }

        @Nullable
        public String getUrl() {
            return url;
        }

        public void setUrl(@Nullable String url) {
            this.url = url;
        }

    }

    /**
     * Kept by OnZoomLogic as its document state and posted through the task-state event of
     * OnZoomViewModel.
     */
    public static class DocumentTask {
        @Nullable
        private String path;

        @Nullable private DocumentInfo document;

        @Nullable
        public String getPath() {
            return path;
        }

        public void setPath(@Nullable String path) {
            this.path = path;
        }


        public void setDocument(@Nullable DocumentInfo document) {
            this.document = document;
        }
        @Nullable
        public DocumentInfo getDocument() {
            return document;
        }
    }
}
