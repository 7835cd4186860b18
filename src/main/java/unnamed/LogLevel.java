/*
 * Five logging severities, declared from Verbose up to Error.
 */
package unnamed;

public enum LogLevel {
   Verbose,
   Debug,
   Info,
   Warn,
   Error;
}
