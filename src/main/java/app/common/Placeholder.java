/*
 * Empty class; it declares no fields, methods or behaviour.
 */
package app.common;

public class Placeholder {
}
