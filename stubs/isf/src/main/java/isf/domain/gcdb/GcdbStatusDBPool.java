/*
 * Stand-in for isf.domain.gcdb.GcdbStatusDBPool of the isf framework: the service that tells
 * the status of the connection pool (method getStatusDBPool). The result holds one element per
 * profile of isf.db.Pool:
 *   <Profile name="dbcenope" assigned="2" free="1"><Connection owner="CENOPE_MET_..."/>...</Profile>
 */
package isf.domain.gcdb;

import isf.db.IPool;
import isf.db.Pool;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;

import java.util.Arrays;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GcdbStatusDBPool implements Service
{
  public Result execute(Request request) throws InvalidRequest, InvalidResult
  {
    ResultDOMImpl result = new ResultDOMImpl();
    result.setUser(request.getUser());
    result.setCountry(request.getCountry());
    result.setLanguage(request.getLanguage());
    result.setMethod(request.getMethod());
    result.setSessionId(request.getSessionId());
    result.setSessionAuthorityId(request.getSessionAuthorityId());
    Document document = result.getDocument();
    Pool pool = Pool.getInstance();
    String[] profiles = pool.getProfileNames();
    Arrays.sort(profiles);
    for (String profile : profiles)
    {
      IPool.PoolProfileStatistics statistics = pool.getProfileStatistics(profile);
      Element element = document.createElement("Profile");
      element.setAttribute("name", profile);
      element.setAttribute("assigned", Integer.toString(statistics.setAssigned.size()));
      element.setAttribute("free", Integer.toString(statistics.setFree.size()));
      for (Iterator it = statistics.mapOwners.values().iterator(); it.hasNext();)
      {
        Element connection = document.createElement("Connection");
        connection.setAttribute("owner", (String) it.next());
        element.appendChild(connection);
      }
      document.getDocumentElement().appendChild(element);
    }
    return result;
  }
}
