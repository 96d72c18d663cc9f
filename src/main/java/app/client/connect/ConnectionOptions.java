package app.client.connect;

/**
 * The options a client connects with; the listener keeps none of them.
 */
public class ConnectionOptions {
}
