/* One conference instance of the engine: the commands it takes and the users it filters. */
package com.belrozo.videobox.conference.jni.confinst;

import com.belrozo.videobox.confapp.CmmUser;

public interface IConfInst {

    boolean handleUserCmd(int cmd, long userId);

    boolean handleConfCmd(int cmd);

    CmmUser getUserByIdBeFilteredByEnterNewBO(long userId);
}
