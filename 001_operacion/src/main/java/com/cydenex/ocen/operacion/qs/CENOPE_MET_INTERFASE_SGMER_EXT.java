/*
 * Runs one fixed parameterized SQL query on the "dbcenope" pool behind the IExecutorMethod
 * contract and hands back its rows by query name. init stores the argument blocks and a
 * quote-escaped, upper-cased language code. Each execute first closes the previous statement and
 * connection, then prepare checks the block count, gets a connection and builds the SQL with the
 * language inlined, and executeQuerys binds eight timestamps and runs it. The statement,
 * connection and result Vector are instance state shared by these steps, so one instance serves
 * one execution at a time.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_SGMER_EXT implements IExecutorMethod
{
  /**
   * Holds messages from the last open/close helper; each helper resets it, so callers must copy it
   * before calling another helper.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, the open/close helpers neither take connections from nor return them to the pool;
   * the caller owns the injected connection.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;
  

/*Method init.*/
public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
{
  strMethodName = strMethod;

  // The code is spliced into an SQL string literal, not bound, so single quotes are doubled; for
  // example "es" becomes "ES".
  strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

  vArguments = vArgumentValues;
} 
/*Method setConnection.*/
public void setConnection(Connection conn)
{
  if(conn != null)
  {
    //Close the active connections if they exist
    closeConnections();

    // closeConnections runs while the flag is still false, so a pooled connection held here is
    // returned before the injected one replaces it.
    conndbcenope = conn;

    bSetConnection = true;
  }
}
/*Method getMaxNumberOfRecords.*/
public Vector getMaxNumberOfRecords()
{
  Vector vMaxNumberOfRecords = new Vector(1);

  // One entry for the single query; 0 matches the setMaxRows(0) used in prepare.
  vMaxNumberOfRecords.add(0,new Integer(0));

  return vMaxNumberOfRecords;
}
/*Method getResultSet.*/
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{

  if(strQueryName.equals("CENOPE_QRY_INTERFASE_SGMER_EXT"))
  {
    // Index 1 of the first entry built in executeQuerys; vResultSet is null until an execute
    // succeeds.
    return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
  }

  throw new NameNotFoundException(13,strQueryName);
}

/*Method execute.*/
public boolean execute() throws GcqsQuerySystemException
{

  return execute(ResultSet.TYPE_FORWARD_ONLY);
}
/*Method execute.*/
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
{
  try
  {
    // Also frees the pooled connection, so prepare fetches a new one on every run.
    closeStatements();
    prepare(nBrowseMode);

    return executeQuerys();

  }
  catch(GcqsQuerySystemException ex)
  {
    // Rethrown as is so its own code survives; plain SQL failures become code -1.
    throw ex;
  }
  catch(SQLException ex)
  {
    throw new GcqsQuerySystemException(-1,ex.toString());
  }
}

/*Method execute.*/
public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
{
  return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
}


/*Method execute.*/
public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
{
  try
  {
    closeStatements();

    strMethodName = strMethod;
 
    vArguments = vArgumentsParam;
 
    prepare(nBrowseMode);
 
    return executeQuerys();
  }
  catch(GcqsQuerySystemException ex)
  {
    throw ex;
  }
  catch(SQLException ex)
  {
    throw new GcqsQuerySystemException(-1,ex.toString());
  }
}
/*Method getResults.*/
public Vector getResults()
{

  return vResultSet;
}
/*Method closeStatements.*/
public void closeStatements() throws SQLException
{
  strError = new String();
  boolean bError = false;

    try
    {
      if(ps != null) ps.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

      bError = true;
    }
    // Cleared even when close failed, so the next call does not close it again.
    ps = null;

  // The connection is released even when a statement failed to close; either failure ends
  // in one SQLException.
  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  // closeConnections reset strError, so the statement message saved just before is put back in
  // front.
  strError = strStmtError + strError;
  if(bError || !bConnOk) throw new SQLException(strError);
}

/*Method prepare.*/
private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
{

  // One argument block per query, and this class runs exactly one query.
  if(vArguments.size() != 1)
  {
    throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
  }

  if(!openConnections()) throw new SQLException(strError);

  // Picks CENOPE_INGE_INDISP rows whose period overlaps the window: start in [p1, p2), or start at
  // or before p3 and end after p4. The subquery keeps, for each COD_INDISP, only the row with the
  // latest FEC_HOR_ENVIO_TS under the same test (p5 to p8). Text columns are padded to fixed
  // widths, and rows come newest start first.
  String sQuery = "SELECT " +
  		"E.COD_NODO_ASOCIADO AS COD_CENTRAL ,  " +
  		" RPAD ( NVL ( ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
  		"WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( E.COD_NODO_ASOCIADO ) ) , ' ' ) , 70 ) AS " +
  		"DES_CENTRAL ,    J.COD_NODO_ASOCIADO AS COD_GRUPO ,  " +
  		" RPAD ( NVL ( ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
  		"WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( J.COD_NODO_ASOCIADO ) ) , ' ' ) , 70 ) AS " +
  		"DES_GRUPO ,    A.ID_INGE_INDISP , A.OPTIMIST_LOCK ,    LPAD " +
  		"( NVL ( TO_CHAR ( A.FEC_HOR_INI_TS , 'YYYYMMDDHH24.MI.SS' ) , ' ' ) , 16 ) AS " +
  		"FEC_HOR_INI_TS ,    LPAD ( NVL " +
  		"( TO_CHAR ( A.FEC_HOR_FIN_TS , 'YYYYMMDDHH24.MI.SS' ) , ' ' ) , 16 ) AS " +
  		"FEC_HOR_FIN_TS ,    A.COD_INDISP ,  " +
  		" LPAD ( TRUNC ( A.POT_DISPONIBLE , 1 ) , 9 ) AS POT_DISPONIBLE , " +
  		"   TRUNC ( J.POT_NOMINAL , 1 ) AS POT_NOMINAL ,    A.FEC_HOR_ENVIO_TS ,  " +
  		"  A.NUM_VERSION , A.COD_INGE_ESTADO_IND ,  " +
  		" RPAD ( NVL ( A.DES_COMENTARIO , ' ' ) , 500 ) AS " +
  		"DES_COMENTARIO ,  " +
  		" LPAD ( NVL ( A.IND_AVISO , 0 ) , 1 ) AS IND_AVISO ,   " +
  		" A.IND_AJENO ,    A.ID_INGE_TRAMOS ,    A.IND_ETIQVALOR , " +
  		"   CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR ,'LAN_i18N')" +
  		" AS DES_ETIQVALOR   " + 
        " FROM CENOPE_INGE_INDISP A ,    CENOPE_INGE_TRAMOS B ,    CENOPE_INGE_DETALLE J ,   " +
  		" CENOPE_INGE_INCIDENCIAS E  " +
  		" WHERE " +
        "   " +
  		"( ( A.FEC_HOR_INI_TS >= ? AND A.FEC_HOR_INI_TS < ? ) " +  
  		"   OR ( A.FEC_HOR_INI_TS <= ? AND " +
        "\tA.FEC_HOR_FIN_TS > ? ) ) " +
        "\t   AND A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS " +
        "  AND B.ID_INGE_INCIDENCIA = J.ID_INGE_INCIDENCIA   AND B.ID_INGE_DETALLE " +
        "= J.ID_INGE_DETALLE   AND J.ID_INGE_INCIDENCIA = E.ID_INGE_INCIDENCIA  " +
        " AND ( A.COD_INDISP , A.FEC_HOR_ENVIO_TS ) IN ( " +
        "SELECT COD_INDISP , MAX ( FEC_HOR_ENVIO_TS )    " +
        "\t\t FROM CENOPE_INGE_INDISP   WHERE " +
        "   ( ( FEC_HOR_INI_TS >= ? AND FEC_HOR_INI_TS < ? )   " +
        " OR ( FEC_HOR_INI_TS <= ? AND " +
        "\tFEC_HOR_FIN_TS > ? ) )   GROUP BY COD_INDISP ) " +
        "  ORDER BY A.FEC_HOR_INI_TS DESC , A.FEC_HOR_ENVIO_TS " +
        "DESC , A.COD_INDISP DESC";
  	
  // The placeholder sits inside quotes, so 'LAN_i18N' becomes, for example, 'ES'.
  sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);

  ps = conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);


  // In JDBC, 0 means no limit on rows.
  ps.setMaxRows(0);

}
/*Method replaceLanguage.*/
public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
{
  // An empty pattern would match at every index without advancing startIdx, so the loop would
  // never end.
  if ( aOldPattern.equals("") )
  {
  return aInput;
  }
  StringBuffer result = new StringBuffer();
  int idxOld = 0;
  int startIdx = 0;
  // Scans left to right without overlap; "aXXb" with "X" replaced by "YY" gives "aYYYYb".
  while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0)
  {
    result.append( aInput.substring(startIdx,idxOld) );
    result.append( aNewPattern );
    startIdx = idxOld + (aOldPattern.length());
  }
  result.append( aInput.substring(startIdx) );
  return result.toString();
}
/*Method openConnections.*/
private boolean openConnections()
{
  boolean bOk = true;

  strError = new String();

  if(!bSetConnection)
  {
    try
    {
      // A connection that is already held is kept, so a second prepare does not take another from
      // the pool.
      if(conndbcenope == null)  conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_SGMER_EXT");
    }
    catch(Exception excp)
    {
      strError += "Msg=" + excp.getMessage() + "\r\n";

      bOk = false;
    }
  }

  return bOk;
}
/*Method closeConnections.*/
private boolean closeConnections()
{
  boolean bOk = true;

  strError = new String();

  if(!bSetConnection)
  {
    try
    {
      if(conndbcenope != null)  refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_SGMER_EXT",conndbcenope);
    }
    catch(Exception excp)
    {
      strError += "Msg=" + excp.getMessage() + "\r\n";

      bOk = false;
    }

    // Nulled even if freeing failed, so the next open asks the pool again.
    conndbcenope = null;
  }

  return bOk;
}
/*Method executeQuerys.*/
private boolean executeQuerys() throws GcqsQuerySystemException
{
  try
  {
    Vector vResultSetAux = new Vector(1);

    Vector vQueryArgument = (Vector)vArguments.get(0);
    // Order matters: strings 0 to 3 fill the outer window and 4 to 7 the subquery window.
    if(vQueryArgument.size() != 8) throw new GcqsQuerySystemException(1,"Invalid number of arguments");

    // Parse failures that are not SQL errors reach the generic catch and become code -2.
    ps.setTimestamp(1,new java.sql.Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime() ) );
    ps.setTimestamp(2,new java.sql.Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime() ) );
    ps.setTimestamp(3,new java.sql.Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime() ) );
    ps.setTimestamp(4,new java.sql.Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get(3)).getTime() ) );
    ps.setTimestamp(5,new java.sql.Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get(4)).getTime() ) );
    ps.setTimestamp(6,new java.sql.Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get(5)).getTime() ) );
    ps.setTimestamp(7,new java.sql.Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get(6)).getTime() ) );
    ps.setTimestamp(8,new java.sql.Timestamp( DateConverse.stringLargerToDate((String)vQueryArgument.get(7)).getTime() ) );
    
    Vector vResultSetQuery = new Vector(2);
    vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_SGMER_EXT");
    // The statement stays open because this result set depends on it; the next closeStatements
    // closes both.
    vResultSetQuery.add(1,ps.executeQuery());
    vResultSetAux.add(0,vResultSetQuery);

    vResultSet = vResultSetAux;

    return true;

  }
  catch(SQLException sqlex)
  {
    throw new GcqsQuerySystemException(-1,sqlex.toString());
  }
  catch(GcqsQuerySystemException ex)
  {
    throw ex;
  }
  catch(Exception ex)
  {
    throw new GcqsQuerySystemException(-2,ex.toString());
  }
}
}
