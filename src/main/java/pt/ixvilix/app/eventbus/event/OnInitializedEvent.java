package pt.ixvilix.app.eventbus.event;

/**
 * Event sent by bus when all the initialize actions are fired.
 */
public class OnInitializedEvent {}
