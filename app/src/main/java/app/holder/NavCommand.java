package app.holder;

/**
 * One navigation step sent through the router to the bound navigator.
 */
public interface NavCommand {}
