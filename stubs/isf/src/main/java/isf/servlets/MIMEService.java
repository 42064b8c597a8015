// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * A service that can also fill a result it is handed, such as a MIMEResult streamed to the
 * caller, instead of building its own.
 */
public interface MIMEService extends Service
{
  void execute(Request request, Result result) throws Exception;
}
