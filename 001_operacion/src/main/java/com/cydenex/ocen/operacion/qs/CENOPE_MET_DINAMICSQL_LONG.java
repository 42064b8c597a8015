/*
 * Runs one filtered query over CENOPE_DEGE_DESCARGOS. For each matching row it returns code,
 * grouping, state, start and end times, installation, available power and request time. Six filter
 * groups are each guarded by a flag parameter: a flag of 0 switches that filter off, and any other
 * value applies it. Each execute call closes the previous statement and pooled connection, prepare
 * checks for one argument block and prepares the SQL, and executeQuerys converts the block's
 * twenty strings to typed parameters before running the query. The open ResultSet is stored as
 * [[name, ResultSet]]. A connection given to setConnection is never returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_DINAMICSQL_LONG implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection. From then on, open and close skip the pool and the caller owns the
   * connection.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId,
  String strUserName, long lProfileId, String strLanguage,
  String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if ( conn != null ) {
        // Runs while the flag is still false, so any connection taken from the pool is given back
        // before the caller's connection replaces it.
        closeConnections();
        conndbcenope = conn;
        bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
  {
    // Needs a prior successful execute, because vResultSet is null before then. Other names raise
    // code 13.
    if (strQueryName.equals("CENOPE_QRY_DINAMICSQL_LONG"))
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
      throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
  {
    try {
      // Under JDBC rules, closing the earlier statement closes its ResultSet, so old results stop
      // being readable.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException
  {
    try {
      // Ordered before the assignments below, so a failed close leaves the previous method name
      // and arguments in place.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements()
      throws java.sql.SQLException {
    strError = new String();
    boolean bError = false;

    try {
      if (ps != null)
        ps.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.
                  getErrorCode() + ", State=" + sqlex.getSQLState() +
                  "\r\n";
      bError = true;
    }

    ps = null;

    // closeConnections resets strError, so the statement error is saved here and put back in
    // front. The connection is released even when the statement close failed, and either failure
    // produces one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( !bError && bConnOk )
        return;

    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)
      throws SQLException, GcqsQuerySystemException
  {
    String strss;

    // Perform test on argument size Length
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,
          "Arguments blocks and number queries do not match");

    // Open database connections
    if (!openConnections())
      throw new SQLException(strError);

    // Parameters by position: 1 flags the FEC_HOR_ACT range 2 to 3. 4 flags the whole COD_DESCARGO
    // block, inside which 5 flags lower bound 6 and 7 flags upper bound 8. 9 flags the
    // installation list in 10 and 11, and 12 flags the state list in 13 and 14. 15 flags the
    // FEC_HOR_INI range 16 to 17, and 18 flags the FEC_HOR_FIN range 19 to 20. Every range is
    // inclusive at both ends.
    strss = "SELECT A.COD_DESCARGO, A.COD_AGRUPACION, A.COD_ESTADO, "
            + "    A.FEC_HOR_INI, A.FEC_HOR_FIN, A.COD_INSTALACION, "
            + "    A.POT_DISPONIBLE, A.FEC_HOR_SOLICITUD "
            + "     FROM CENOPE_DEGE_DESCARGOS A "
            + "     WHERE "
            + "     ( ?  = 0 OR "
            + "      ( FEC_HOR_ACT >= ? AND "
            + "      FEC_HOR_ACT <= ? ) ) "
            + " AND "
            + "      ( ? = 0 OR "
            + "     ( ( ? = 0 OR COD_DESCARGO >= ? ) AND "
            + "      ( ? = 0 OR COD_DESCARGO <= ? ) ) ) "
            + "AND "
            + "     ( ? = 0 OR "
            + "     ( COD_INSTALACION IN ( "
            + "       SELECT SUBSTR ( ? , ( ( NUM - 1 ) * 10 ) + 1 , 10 ) "
            + "        FROM CENOPE_V_SYS_CF "
            + "       WHERE NUM <= ( LENGTH ( ? ) / 10 ) ) ) ) "
            + "AND "
            + "      ( ? = 0 OR "
            + "     ( COD_ESTADO IN ( "
            + "       SELECT SUBSTR ( ? , ( ( NUM - 1 ) * 10 ) + 1 , 10 ) "
            + "        FROM CENOPE_V_SYS_CF "
            + "       WHERE NUM <= ( LENGTH ( ? ) / 10 ) ) ) )"
            + " AND "
            + "      ( ? = 0 OR "
            + "      ( FEC_HOR_INI >= ? AND "
            + "       FEC_HOR_INI <= ? ) ) "
            + "AND "
            + "      ( ? = 0 OR "
            + "     ( FEC_HOR_FIN >= ? AND "
            + "      FEC_HOR_FIN <= ? ) )";

    ps = this.conndbcenope.prepareStatement(strss, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // 0 means no row limit under JDBC, matching the 0 reported by getMaxNumberOfRecords.
    ps.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if ( !bSetConnection ) {
        try {
            // A held connection is reused, and only a null field leads to a pool request made
            // under this class's name.
            if (this.conndbcenope == null)
                 this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DINAMICSQL_LONG");
        }
        catch (Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
    }

    return bOk;
  } // End openConnections()

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if ( !bSetConnection ) {
        // Close conndbcenope database connection
        try
        {
          if ( conndbcenope != null )
             refPool.freeConnection("dbcenope", "CENOPE_MET_DINAMICSQL_LONG", conndbcenope);
        } catch (Exception excp)
        {
          strError += "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
        // Nulled even when freeing failed, so the next openConnections asks the pool for a new
        // connection.
        conndbcenope = null;
    }

    return bOk;
  } // end closeConnections()

  private boolean executeQuerys()
      throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)vArguments.get(0);

      // Exactly twenty strings, one per placeholder in order. This check runs after prepare, so a
      // wrong count fails with the statement already prepared.
      if (vQueryArgument.size() != 20) {
        throw new GcqsQuerySystemException(1L,
            "Invalid number of arguments");
      }
      // Numeric fields arrive as strings and pass through Double, so "12.7" becomes 12 and "0.9"
      // becomes 0, which switches its filter off. Null or non-numeric text ends in the generic
      // catch with code -2.
      ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      // Dates are parsed by DateConverse and passed on by millisecond value as java.sql.Date. All
      // three date ranges are bound even when their flag is 0.
      ps.setDate(2, 
		new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime() ));		
      ps.setDate(3, 
  	    new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime() ));	
      ps.setLong(4, new Double((String) vQueryArgument.get(3)).longValue());
      ps.setLong(5, new Double((String) vQueryArgument.get(4)).longValue());
      ps.setLong(6, new Double((String) vQueryArgument.get(5)).longValue());
      ps.setLong(7, new Double((String) vQueryArgument.get(6)).longValue());
      ps.setLong(8, new Double((String) vQueryArgument.get(7)).longValue());
      ps.setLong(9, new Double((String) vQueryArgument.get(8)).longValue());
      // The text is cut from parameter 10 while the slice count comes from the length of parameter
      // 11, in fixed 10-character slices. With a 30-character list, NUM 1 to 3 pass the LENGTH/10
      // test and select the slices starting at characters 1, 11 and 21, so each code must fill
      // exactly 10 characters to line up.
      ps.setString(10, (String) vQueryArgument.get(9));
      ps.setString(11, (String) vQueryArgument.get(10));
      ps.setLong(12, new Double((String) vQueryArgument.get(11)).longValue());
      // Same slicing for COD_ESTADO: the text comes from 13 and the slice count from the length of
      // 14.
      ps.setString(13, (String) vQueryArgument.get(12));
      ps.setString(14, (String) vQueryArgument.get(13));
      ps.setLong(15, new Double((String) vQueryArgument.get(14)).longValue());
      ps.setDate(16, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(15)).getTime() ));
      ps.setDate(17, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(16)).getTime() ));
      ps.setLong(18, new Double((String) vQueryArgument.get(17)).longValue());
      ps.setDate(19, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(18)).getTime() ));
      ps.setDate(20, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(19)).getTime() ));
      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_DINAMICSQL_LONG");
      // The ResultSet stays open on this connection until the next execute or closeStatements.
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      // Listed before the generic Exception clause, so code 1 reaches the caller unchanged rather
      // than as -2.
      throw ex;
    }
    catch (Exception ex)
    {
      // Any other exception, including those from number parsing, casts or DateConverse, becomes
      // code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
