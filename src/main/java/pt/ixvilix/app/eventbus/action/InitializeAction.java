/*
 * Empty class with no fields or methods; instances carry no data.
 */
package pt.ixvilix.app.eventbus.action;

public class InitializeAction {}
