/*
 * Memberless base type for sharing states such as ConnectedWaitingTechnicianState.
 */
package app.streaming;

public abstract class SharingState {
}
