/*
 * Empty marker interface; it declares no methods for implementers.
 */
package net.rensatra.catalytic_library.api;

public interface IHorseshoeItem {
}
