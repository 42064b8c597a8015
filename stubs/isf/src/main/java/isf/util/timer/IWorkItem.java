/*
 * Stand-in for isf.util.timer.IWorkItem of the isf framework: the handle of a scheduled IWork,
 * handed back to IWorkManager.waitForAll.
 */
package isf.util.timer;

public interface IWorkItem
{
}
