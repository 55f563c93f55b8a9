package app.tasks;

/** Stand-in for an internal of the YouTube player library (a player state; its real name is lost in the copy) that app.tasks.TaskRunnable kind 0 hands to the listeners. */
public class d_2 {
}
