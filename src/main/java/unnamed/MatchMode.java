/*
 * Two match modes, exact and inexact, carrying no data.
 */
package unnamed;

public enum MatchMode {
  EXACT, INEXACT
}
