/*
 * Empty abstract base type with no members or behavior of its own.
 */
package app.feedback;

public abstract class FeedbackBase {}
