// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * A service answers the requests of one or more methods; ServiceManager finds it through the
 * servlet's .services file.
 */
public interface Service
{
  Result execute(Request request) throws Exception;
}
