package app.dorlevan;

/** Base of the management API's command model: {@link Command} is its one implementation. */
public abstract class CommandBase {
}
