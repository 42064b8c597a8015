package isf.util.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class WorkManagerHelperTest
{
  private static IWork work(final AtomicInteger done, final CountDownLatch gate)
  {
    return new IWork()
    {
      public void run()
      {
        try { gate.await(); } catch (InterruptedException e) { return; }
        done.incrementAndGet();
      }
      public void release() { }
      public boolean isDaemon() { return true; }
    };
  }

  @Test
  public void runsScheduledWorksAndWaitsForThem() throws Exception
  {
    IWorkManager manager = WorkManagerHelper.getWorkManagerFactory().getWorkManager("wm/test");
    AtomicInteger done = new AtomicInteger();
    CountDownLatch gate = new CountDownLatch(1);
    Collection items = new ArrayList();
    for (int i = 0; i < 3; i++)
      items.add(manager.schedule(work(done, gate)));

    assertFalse(manager.waitForAll(items, 50));
    gate.countDown();
    assertTrue(manager.waitForAll(items, IWorkManager.INDEFINITE));
    assertEquals(3, done.get());
  }
}
