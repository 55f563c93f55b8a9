package mc;

/** Stand-in for an internal of Firebase's report sender (its real name is lost in the copy) whose transport app.tasks.TaskRunnable kind 5 flushes. */
public class c_2 {
    public Object h;
}
