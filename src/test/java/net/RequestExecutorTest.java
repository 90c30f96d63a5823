/*
 * Reads RequestExecutor's executor field by reflection to check how it builds its thread pool. A
 * limit of 3 gives three core threads that may time out, a LinkedBlockingQueue and an empty
 * pendingTasks. Integer.MAX_VALUE gives no core threads, a SynchronousQueue and no core timeout,
 * and its threads are daemons whose names start with NetThread.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;

public class RequestExecutorTest {

    private static ThreadPoolExecutor pool(RequestExecutor executor) throws Exception {
        // setAccessible lets the test read the field whatever its access level; the cast requires
        // it to hold a ThreadPoolExecutor.
        Field field = RequestExecutor.class.getDeclaredField("executor");
        field.setAccessible(true);
        return (ThreadPoolExecutor) field.get(executor);
    }

    @Test
    public void buildsALimitedOrAnUnlimitedPool() throws Exception {
        RequestExecutor limited = new RequestExecutor(3);
        ThreadPoolExecutor pool = pool(limited);
        assertEquals(3, pool.getCorePoolSize());
        assertTrue(pool.getQueue() instanceof LinkedBlockingQueue && pool.allowsCoreThreadTimeOut());
        assertEquals(0, limited.pendingTasks.size);
        pool = pool(new RequestExecutor(Integer.MAX_VALUE));
        assertEquals(0, pool.getCorePoolSize());
        assertTrue(pool.getQueue() instanceof SynchronousQueue && !pool.allowsCoreThreadTimeOut());
        // The factory is called directly, so the test inspects a thread without starting it or
        // submitting any task.
        Thread thread = pool.getThreadFactory().newThread(() -> { });
        assertTrue(thread.isDaemon() && thread.getName().startsWith("NetThread"));
    }
}
