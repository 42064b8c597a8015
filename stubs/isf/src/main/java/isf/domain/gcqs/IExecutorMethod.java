/*
 * Stand-in for isf.domain.gcqs.IExecutorMethod of the isf framework: a named query-system method
 * (the classes under *\/qs). The class's simple name is the method name; GcqsQuerySystem finds
 * and runs it. Arguments are a Vector of blocks (one per query), each a Vector of String or
 * String[] values. getResults gives one Vector (query name, ResultSet) per query.
 */
package isf.domain.gcqs;

import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public interface IExecutorMethod
{
  void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry);

  void setConnection(Connection conn);

  Vector getMaxNumberOfRecords();

  ResultSet getResultSet(String strQueryName) throws NameNotFoundException;

  boolean execute() throws GcqsQuerySystemException;

  boolean execute(int nBrowseMode) throws GcqsQuerySystemException;

  boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException;

  boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException;

  Vector getResults();

  void closeStatements() throws SQLException;
}
