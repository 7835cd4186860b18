/*
 * Marker interface that adds no members to FCMListenerService.Listener, which declares none
 * itself.
 */
package hko.push.core;

public interface PushListener extends FCMListenerService.Listener {

}
