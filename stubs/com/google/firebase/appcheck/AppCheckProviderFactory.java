// Stand-in for Firebase App Check (not served): the type of a provider factory that installAppCheckProviderFactory takes.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
