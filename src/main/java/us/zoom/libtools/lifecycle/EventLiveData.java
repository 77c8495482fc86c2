/* Live data that carries events: each value set is one event for its observers. */
package us.zoom.libtools.lifecycle;

import androidx.lifecycle.MutableLiveData;

public class EventLiveData<T> extends MutableLiveData<T> {
}
