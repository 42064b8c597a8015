/*
 * Runs one fixed SQL query through the generic executor interface. It returns the most recent
 * FEC_HOR_INI of ET or ST entries within a subtree of elements rooted at an ID that the caller
 * supplies. Each execute closes any previous statement and frees any pooled connection, then
 * prepare checks the argument block and opens a connection. executeQuerys then binds the ID and
 * stores the ResultSet under the query name for getResultSet. The statement, the connection and
 * the bSetConnection flag persist across calls. When a caller supplies its own connection, the
 * pool is bypassed for both opening and closing.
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

public class CENOPE_MET_RELA_FECHAINI_ULT_TURNO_OPTIMA implements IExecutorMethod
{
	
	  private String strError                           = null;
	  private String strMethodName                      = null;
	  private Vector vArguments                         = null;
	  private Vector vResultSet                         = null;
	  /**
	   * Set once a caller supplies a connection. From then on, openConnections and
	   * closeConnections leave the connection alone, and this class never returns it to the pool.
	   */
	  private boolean bSetConnection                    = false;

	  private PreparedStatement statement               = null;
	  private Pool refPool                              = Pool.getInstance();
	  private Connection connection                     = null;
	  
	  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	  {
		  strMethodName  = strMethod;
		  vArguments     = vArgumentValues;
	  } 
	  
	  public void setConnection(Connection conn)
	  {
		  if (conn != null)
		  {
			  // Any pooled connection this object holds goes back to the pool before the caller's
			  // connection overwrites the reference, so it does not leak.
			  closeConnections();
			  connection     = conn;
			  bSetConnection = true;
		  }    
	  } 
	  
	  
	  public Vector getMaxNumberOfRecords()
	  {
		  Vector vMaxNumberOfRecords  = new Vector(1);
		  // A single zero entry. The statement also calls setMaxRows(0), which in JDBC means no
		  // row limit.
		  vMaxNumberOfRecords.add(0, new Integer(0));
		  return vMaxNumberOfRecords;
	  }
	  
	  public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	  {
		  if (strQueryName.equals("CENOPE_QRY_RELA_FECHAINI_ULT_TURNO_OPTIMA"))
		  {
			  // Results are held as a one-entry vector whose entry is [query name, ResultSet].
			  // vResultSet starts null, so this is usable only after a successful execute.
			  return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		  }
		  throw new NameNotFoundException(13L,strQueryName);  
	  }
	  
	  public boolean execute() throws GcqsQuerySystemException
	  {
		  return execute(ResultSet.TYPE_FORWARD_ONLY);
	  }
	  
	  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	  {
		  try 
		  {
			  // Closing the previous statement also closes its ResultSet and frees a pooled
			  // connection, so a result fetched earlier is unusable after another execute. prepare
			  // then borrows a fresh connection.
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
	  
	  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	  {
		  return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	  }
	  
	  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	  {
		  try 
		  {
			  closeStatements();
			  strMethodName= strMethod;
			  vArguments   = vArgumentsParam;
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
	  
	  /**
	   * The statement is dropped even when close fails, and the connection is released even after
	   * a failed close. Every failure surfaces as one SQLException with the collected message.
	   */
	  public void closeStatements() throws SQLException
	  {
		  strError          = new String ();
		  boolean bError    = false;
		  try 
		  {
			  if (statement != null)
				  statement.close();
		  } 
		  catch(SQLException sqlex) 
		  {
			  strError  += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState() + "\r\n";
			  bError     = true;
		  } 
		  statement     = null;
		  // closeConnections resets strError, so the statement error is saved here and prepended
		  // afterwards.
		  String strStmtError = strError;
		  boolean bConnOk = closeConnections();
		  strError = strStmtError + strError;
		  if (! bError)
			  if (bConnOk)
				  return;
		  throw new SQLException(strError);   
	  }  
  
	  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	  {
		  // Exactly one argument block is accepted, matching the single query.
		  if (vArguments.size() != 1)
		  {
			  throw new GcqsQuerySystemException  (6L,
			                                       "Arguments blocks and number queries do not match");
		  }
		  if (! openConnections() )
		  {
			  throw new SQLException(strError);
		  }
		  // MAX returns one row, which is NULL when nothing matches. SYSDATE - 15 counts days. The
		  // element tree starts at the bound ID and descends wherever a child's
		  // COD_FUNCIONAL_PADRE equals its parent's COD_FUNCIONAL. Only elements whose type
		  // appears among the OPE_TURNO_TIPO_ELEM_ constants count.
		  statement = connection.prepareStatement
		  ( "SELECT max(FEC_HOR_INI) AS FEC_HOR_INI " +
		   "   FROM CENOPE_RELA_APUNTES " +
		   "   WHERE (COD_TIPO_APUNTE = 'ET' OR COD_TIPO_APUNTE = 'ST') " +
		   "   AND FEC_HOR_INI > SYSDATE -15 " +
		   "   AND COD_INSTALACION IN (SELECT ID_SECUENCIAL_ELEMENTOS " +
		   "    FROM CENBDE_V_ELEMENTOS " +
		   "    where cod_tipo_elemento in (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_TURNO_TIPO_ELEM_%') "+
		   "    START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
		   "    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)"
		  ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		  statement.setMaxRows(0);
	  }
	  
	  private boolean openConnections()
	  {
		  boolean bOk  = true;
		  strError     = new String();
		  if (!bSetConnection)
		  {
			  try 
			  {
				  // A connection still held from an earlier open is reused. Otherwise one is
				  // borrowed from the dbcenope pool, and any failure is recorded in strError.
				  if (connection == null)
					  connection    = refPool.getConnection ("dbcenope",
							  "CENOPE_MET_RELA_FECHAINI_ULT_TURNO_OPTIMA");
			  } 
			  catch(Exception excp) 
			  {
				  strError += "Msg=" + excp.getMessage() + "\r\n";
				  bOk       = false;
			  } 
		  }
		  return bOk;
	  }  
  
  
	  private boolean closeConnections()
	  {
		  boolean bOk  = true;
		  strError     = new String();
		  if (!bSetConnection)
		  {
			  try 
			  {
				  if (connection != null)
					  refPool.freeConnection ( "dbcenope",
							  "CENOPE_MET_RELA_FECHAINI_ULT_TURNO_OPTIMA", connection);
			  } 
			  catch(Exception excp) 
			  {
				  strError += "Msg=" + excp.getMessage() + "\r\n";
				  bOk       = false;
			  }
			  // The reference is dropped even if freeing failed, so the next open borrows a new
			  // connection.
			  connection    = null;
		  }
		  return bOk;
	  }  
	  
	  private boolean executeQuerys() throws GcqsQuerySystemException
	  {
		  Vector vResultSetAux,vResultSetQuery,vQueryArgument;
		  try 
		  {
			  vResultSetAux = new Vector (1);
			  vQueryArgument=(Vector)vArguments.get(0);
			  if (vQueryArgument.size() != 1)
			  {
				  throw new GcqsQuerySystemException  (1L,
						  "Invalid number of arguments");
			  }
			  // The ID arrives as text, is parsed as a double, and is then truncated: "12.7" binds
			  // as 12. A non-numeric or null value falls to the generic catch and is reported as
			  // code -2.
			  statement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			  vResultSetQuery = new Vector (2);
			  vResultSetQuery.add(0, "CENOPE_QRY_RELA_FECHAINI_ULT_TURNO_OPTIMA");
			  vResultSetQuery.add(1, statement.executeQuery());
			  vResultSetAux.add(0, vResultSetQuery);
			  // vResultSet is replaced only after the query succeeds.
			  vResultSet                = vResultSetAux;
		  }
		  catch(SQLException sqlex) 
		  {
			  throw new GcqsQuerySystemException(-1L, sqlex.toString());
		  }
		  catch(GcqsQuerySystemException ex) 
		  {
			  throw ex;
		  }
		  catch(Exception ex) 
		  {
			  throw new GcqsQuerySystemException(-2L, ex.toString());
		  }
		  return true;
	  }
}
