/* The AI companion service of chat. */
package us.zoom.module.api.bridge.aic;

public interface IChatAicService {
    void registerAicUIContext(AicUIContext context);
}
