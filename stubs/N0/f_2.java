// Stand-in for the location service's continuation listener (shrunk name N0.f_2): completes its task with the
// result of the task it waited on.
package N0;

public final class f_2 {
    public final g_2 task;

    public f_2(g_2 task) {
        this.task = task;
    }

    public void a(g_2 source) {
        task.a(source.getResult());
    }
}
