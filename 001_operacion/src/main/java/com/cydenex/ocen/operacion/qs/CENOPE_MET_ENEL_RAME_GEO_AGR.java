/*
 * Runs one Oracle hierarchical query over cenbde_elementos and cenope_pame_med and hands the open
 * ResultSet back to the caller. The caller supplies arguments through init or the argument-taking
 * execute, runs execute, then reads the result with getResultSet or getResults. Each execute
 * closes the previous statement first. Unless a connection was injected with setConnection, it
 * also returns the pooled connection and borrows a new one before preparing. The ps, conndbcenope
 * and strError fields carry state between these steps, and vResultSet stays null until a query
 * succeeds.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_ENEL_RAME_GEO_AGR implements IExecutorMethod{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true it is never reset, so openConnections and closeConnections skip the pool and the
   * injected connection stays the caller's to close.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_ENEL_RAME_GEO_AGR() {
  }
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
                   String strUserName, long lProfileId, String strLanguage,
                   String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * vResultSet is null until a query succeeds, so execute must come first; any name other than the
   * one stored beside the ResultSet fails with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_ENEL_RAME_GEO_AGR"))
      return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first also hands the pooled connection back, so prepare borrows another. JDBC closes a
   * statement's ResultSet along with it, so a result from an earlier run can no longer be read
   * after this call.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (java.sql.SQLException ex) {
      throw new GcqsQuerySystemException ( -1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws
      GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws
      GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (java.sql.SQLException ex) {
      throw new GcqsQuerySystemException ( -1, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    boolean bError = false;
    strError = new String();
    try {
      if (ps != null)
        ps.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
          ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    // closeConnections resets strError, so the statement message is saved here and put back in
    // front; both failures end up in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6,
                                         "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
    StringBuffer sQuery=new StringBuffer();
							// The inline view elem walks down the element tree with CONNECT BY,
							// starting at the id in parameter 4 and keeping rows whose num_nivel
							// is below parameter 3, then joins cenope_pame_med on element id. For
							// each joined row the scalar subquery walks upward from that element,
							// itself included, and returns nom_funcional of the ancestor with
							// num_nivel below parameter 1 and type parameter 2. No match gives
							// null, and more than one makes the database raise an error. Rows are
							// ordered by that name.
							sQuery.append("SELECT grupos.COD_MED_ENE_BRUTA, \r\n");
							sQuery.append("  grupos.COD_MED_ENE_SERV_AUX, grupos.COD_MED_ENE_NETA, grupos.COD_MED_ORE_FUNCIONAMENTO, \r\n");
							sQuery.append("  grupos.COD_MED_AVVIAMENTI, grupos.COD_MED_CONSUMO_VAPORE, grupos.COD_MED_ENER_NETTA_PROD, grupos.COD_MED_PUNTA_PRODUZIONE, grupos.COD_MED_ENER_NETTA_PROD_PI, \r\n");
							sQuery.append("  (select nom_funcional \r\n");
							sQuery.append("  from cenbde_elementos \r\n");
							sQuery.append("  where num_nivel<? \r\n");			                    
			                    sQuery.append("\t\tAND cod_tipo_elemento = ? \r\n");               
			                    sQuery.append("  connect by prior cod_funcional_padre = cod_funcional \t  \r\n");
			                    sQuery.append("  start with id_secuencial_elementos = elem.id_secuencial_elementos) as central \r\n");
						        sQuery.append("  from cenope_pame_med grupos, \t\t  \r\n");
						        sQuery.append("  (select id_secuencial_elementos, nom_funcional, cod_tipo_elemento \r\n");
						        sQuery.append("  from cenbde_elementos \r\n");
						        sQuery.append("  where num_nivel<? \r\n");
						        sQuery.append("  connect by prior cod_funcional = cod_funcional_padre \t  \r\n");
						        sQuery.append("  start with id_secuencial_elementos=? ) elem \r\n");
						        sQuery.append("  where elem.id_secuencial_elementos = grupos.id_secuencial_elementos \r\n");
						        sQuery.append("  order by central");
	  ps = conndbcenope.prepareStatement(
            sQuery.toString(), nBrowseMode,
            ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope",
                                               "CENOPE_MET_ENEL_RAME_GEO_AGR");
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope",
                                 "CENOPE_MET_ENEL_RAME_GEO_AGR",
                                 conndbcenope);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeConnection failed, so the next openConnections asks the pool again.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      {
        Vector vQueryArgument = (Vector) vArguments.get(0);

                // Placeholders in order: upward level limit, element type code, downward level
                // limit, starting element id.
                if (vQueryArgument.size() != 4 )
                  throw new GcqsQuerySystemException(1,
                      "Invalid number of arguments");

        // Going through Double accepts decimal text and truncates toward zero, so "12.9" binds as
        // 12; non-numeric text throws NumberFormatException, reported as code -2.
        ps.setLong(1, new Double( (String) vQueryArgument.get(0)).longValue());
        ps.setString(2, (String) vQueryArgument.get(1));
        ps.setLong(3, new Double( (String) vQueryArgument.get(2)).longValue());
        ps.setLong(4, new Double( (String) vQueryArgument.get(3)).longValue());
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_ENEL_RAME_GEO_AGR");
        vResultSetQuery.add(1, ps.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
      }
      // Replaced only after executeQuery returned, so a failed run leaves the field as it was.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException( -1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException( -2, ex.toString());
    }

  }
}
