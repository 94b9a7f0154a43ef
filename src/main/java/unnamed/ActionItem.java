package unnamed;

/**
 * The item an ActionCallback reports on.
 */
public class ActionItem {
}
