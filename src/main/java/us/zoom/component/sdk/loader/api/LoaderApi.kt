/* The loader SDK's API. */
package us.zoom.component.sdk.loader.api

interface LoaderApi
