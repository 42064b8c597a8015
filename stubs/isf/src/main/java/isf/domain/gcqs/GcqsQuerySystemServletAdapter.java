/*
 * Stand-in for isf.domain.gcqs.GcqsQuerySystemServletAdapter of the isf framework: the
 * query-system service. It runs the method of a RequestQuerySystem (Query/method, one
 * ArgumentList per query) through GcqsQuerySystem on its own pool connection and answers a
 * ResultQuerySystemDOMImp with the rows of every query.
 */
package isf.domain.gcqs;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.User;
import isf.servlets.gcqs.RequestQuerySystem;
import isf.servlets.gcqs.ResultQuerySystemDOMImp;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;

public class GcqsQuerySystemServletAdapter implements Service
{
  public Result execute(Request request)
    throws GcqsQuerySystemException, SQLException, InvalidRequest, InvalidResult, BusinessRuleException
  {
    RequestQuerySystem rq = (RequestQuerySystem) request;
    User user = rq.getUser();
    GcqsQuerySystem querySystem = new GcqsQuerySystem(rq.getQueryMethodName(), rq.getArgumentList(), user.getId(),
      user.getName(), rq.getProfile().getId(), rq.getLanguage().getLanguageCode(), rq.getCountry().getCountryCode());
    try
    {
      querySystem.execute();
      return new ResultQuerySystemDOMImp(rq.getCountry(), rq.getLanguage(), rq.getMethod(), user, rq.getSessionId(),
        rq.getSessionAuthorityId(), querySystem.getResults(), querySystem.getMaxNumberOfRecords());
    }
    finally
    {
      querySystem.closeStatements();
    }
  }
}
