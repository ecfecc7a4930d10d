package events;

/**
 * Posted when the shown content should be drawn again.
 */
public class RefreshEvent {
}
