/*
 * Empty abstract base class that declares no members.
 */
package app.collect;

public abstract class CollectBase {
}
