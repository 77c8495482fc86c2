/*
 * Protocol-buffer messages of the hybrid web screens.
 */
package us.zoom.hybrid.protos;

/**
 * Each message is built through its Builder: set fields on the builder, then build copies them
 * into an immutable message, and string fields left unset are empty rather than null.
 */
public final class ZmHybridProtos {

    private ZmHybridProtos() {
    }

    /**
     * Where a hybrid screen navigates: 1 url.
     */
    public static final class NavigateParam {
        private final String url;

        /**
         * The value is copied at build time, so later setUrl calls on the same builder leave a
         * built message unchanged.
         */
        private NavigateParam(Builder builder) {
            url = builder.url;
        }

        public String getUrl() {
            return url;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String url = "";

            private Builder() {
            }

            public String getUrl() {
                return url;
            }

            /**
             * Null is rejected with NullPointerException, so url and getUrl never hold null.
             */
            public Builder setUrl(String url) {
                if (url == null) {
                    throw new NullPointerException("url");
                }
                this.url = url;
                return this;
            }

            public NavigateParam build() {
                return new NavigateParam(this);
            }
        }
    }
}
