/*
 * Stand-in for isf.util.timer.WorkManagerHelper of the isf framework (an application server's
 * work managers). Here every name gets its own work manager, created on first use, that runs
 * each scheduled IWork on a new thread named "<manager>-<n>" (a daemon thread when
 * IWork.isDaemon() says so) and lets callers wait for the threads to end.
 */
package isf.util.timer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WorkManagerHelper
{
  private static final IWorkManagerFactory factory = new Factory();

  private WorkManagerHelper()
  {
  }

  public static IWorkManagerFactory getWorkManagerFactory()
  {
    return factory;
  }

  private static class Factory implements IWorkManagerFactory
  {
    private final Map managers = new HashMap();

    public synchronized IWorkManager getWorkManager(String name)
    {
      if (name == null || name.trim().length() == 0)
        throw new WorkManagerError("WorkManager sin nombre");
      IWorkManager manager = (IWorkManager)managers.get(name);
      if (manager == null)
      {
        manager = new Manager(name);
        managers.put(name, manager);
      }
      return manager;
    }
  }

  private static class Manager implements IWorkManager
  {
    private final String name;
    private int count = 0;

    Manager(String name)
    {
      this.name = name;
    }

    public IWorkItem schedule(IWork work) throws WorkException
    {
      if (work == null) throw new IllegalArgumentException("work");
      Thread thread;
      synchronized (this)
      {
        thread = new Thread(work, name + "-" + (++count));
      }
      thread.setDaemon(work.isDaemon());
      try
      {
        thread.start();
      }
      catch (OutOfMemoryError e)
      {
        throw new WorkException("No se puede lanzar el trabajo en " + name, e);
      }
      return new Item(thread);
    }

    public boolean waitForAll(Collection workItems, long timeout) throws InterruptedException
    {
      if (workItems == null) throw new IllegalArgumentException("workItems");
      long deadline = System.currentTimeMillis() + timeout;
      if (deadline < 0) deadline = Long.MAX_VALUE;
      for (Iterator it = workItems.iterator(); it.hasNext();)
      {
        Thread thread = ((Item)it.next()).thread;
        long left = deadline - System.currentTimeMillis();
        if (left <= 0)
        {
          if (thread.isAlive()) return false;
          continue;
        }
        thread.join(left);
        if (thread.isAlive()) return false;
      }
      return true;
    }
  }

  private static class Item implements IWorkItem
  {
    final Thread thread;

    Item(Thread thread)
    {
      this.thread = thread;
    }
  }
}
