// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

/** The tasks handed to a game thread, run when the host ticks it. */
public class TaskQueue {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /**
     * Always queues, unlike the game, which runs the task at once on its own thread.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    protected void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
    }
}
