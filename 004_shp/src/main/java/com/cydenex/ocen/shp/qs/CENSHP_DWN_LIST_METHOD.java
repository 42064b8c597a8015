/*
 * Runs three read-only SQL queries against the dbcenshp database for one request and hands their
 * result sets back by name: a filtered list of discharges per owning client with adjusted and
 * rounded quantities, the precision settings for a set of ids, and the states of one entity.
 * Callers pass a vector of three argument blocks, one per query, through init or execute. Each
 * execute closes earlier statements, then prepare checks the block count, opens the connection and
 * prepares all three statements, and executeQuerys binds the arguments, runs the queries and
 * stores [name, ResultSet] pairs in query order. The connection either comes from setConnection,
 * and the caller then owns it, or is taken from the pool and given back by closeStatements. Result
 * sets stay open until closeStatements or the next execute closes their statements.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * One instance serves one request at a time: the statements, the connection, the argument blocks
 * and the result vector are all instance fields that each execute replaces.
 */
public class CENSHP_DWN_LIST_METHOD implements IExecutorMethod
{
 /**
  * Error text built by openConnections, closeConnections and closeStatements; each of them resets
  * it first, so it holds only the latest call's messages, each ending in CRLF.
  */
 private String strError = null;
 private String strMethodName = null;
 /**
  * Three argument blocks: index 0 holds the nine list filters, index 1 a single String[] of
  * precision ids, and index 2 a single entity value for the status query.
  */
 private Vector vArguments = null;
 /**
  * After a successful run this holds three two-element vectors [query name, ResultSet] at indexes
  * 0, 1 and 2, for the list, precision and status queries; it is null before the first run.
  */
 private Vector vResultSet = null;

 /**
  * True once setConnection supplied a connection; from then on openConnections and
  * closeConnections leave the connection alone, so whoever passed it in must close it.
  */
 private boolean bSetConnection = false;
 private PreparedStatement psDownList = null;
 private PreparedStatement psPrecision = null;
 private PreparedStatement psStatus = null;

 /**
  * Source of the connection when none was supplied; connections are taken and returned under the
  * name dbcenshp, with this class name as the second argument.
  */
 private Pool refPool = Pool.getInstance();
 private Connection conndbcenshp = null;


  /**
   * Only the method name and the argument blocks are kept; the user, profile and locale values
   * play no part in the queries. Nothing is opened here, because the first execute() does that.
   */
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
                   {
                   strMethodName = strMethod;
                   vArguments = vArgumentValues;
                   }
  public void setConnection(Connection conn)
                           {
                           // A null connection is ignored, and the pooled mode stays in place.
                           if(conn != null)
                                          {
                                          // While bSetConnection is still false, this returns a
                                          // pooled connection held from an earlier run to the pool
                                          // before it is replaced; once the flag is true this call
                                          // does nothing to the old connection, which stays the
                                          // caller's to close.
                                          closeConnections();
                                          conndbcenshp = conn;
                                          bSetConnection = true;
                                          }
                            }

  /**
   * One zero for each query, in the same order as the result vector: list, precision, status.
   */
  public java.util.Vector getMaxNumberOfRecords()
                       {
                       Vector vMaxNumberOfRecords = new Vector(3);
                       vMaxNumberOfRecords.add(0,new Integer(0));
                       vMaxNumberOfRecords.add(1,new Integer(0));
                       vMaxNumberOfRecords.add(2,new Integer(0));
                       return(vMaxNumberOfRecords);
                       }

  /**
   * Valid only after a successful execute, because vResultSet is null until then. It looks up by
   * fixed name and index: CENSHP_DWN_LIST_QUERY is 0, CENSHP_PRECISION_UNIT is 1 and
   * CENSHP_STATUS_ENTITY is 2; any other name, including one that differs only in case, raises
   * NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
                                                   {
                                                    if(strQueryName.equals("CENSHP_DWN_LIST_QUERY"))
																																										{
																																										return((ResultSet) ((Vector) vResultSet.get(0)).get(1));
																																										}
																																										else if(strQueryName.equals("CENSHP_PRECISION_UNIT"))
                                                                                       {
                                                                                       return((ResultSet) ((Vector) vResultSet.get(1)).get(1));
                                                                                       }
																																																																																		else if(strQueryName.equals("CENSHP_STATUS_ENTITY"))
                                                                                                                    {
                                                                                                                    return((ResultSet) ((Vector) vResultSet.get(2)).get(1));
                                                                                                                    }
                                                                                                                    else
                                                                                                                        throw new NameNotFoundException(13,strQueryName);
                                                      }

  /**
   * Uses forward-only browsing with the method name and arguments stored by init.
   */
  public boolean execute() throws GcqsQuerySystemException
                         {
                         return(execute(ResultSet.TYPE_FORWARD_ONLY));
                         }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
                                         {
                                         try
                                           {
                                           // Closes earlier statements, which under JDBC also
                                           // closes their result sets, and returns a pooled
                                           // connection before prepare takes a fresh one; if
                                           // closing fails, the SQLException ends the run here and
                                           // is reported as code -1.
                                           closeStatements();
                                           prepare(nBrowseMode);

                                           return(executeQuerys());
                                           }
                                           catch(GcqsQuerySystemException ex)
                                           {
                                           // Keeps the codes raised by prepare and executeQuerys,
                                           // such as 1, 6, 11, 12 or 19, instead of folding them
                                           // into -1.
                                           throw ex;
                                           }
                                           catch(SQLException ex)
                                           {
                                           // Driver errors from closing or preparing become code
                                           // -1, carrying the exception text.
                                           throw new GcqsQuerySystemException(-1L,ex.toString());
                                           }
                                          }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
                                                                  {
                                                                  return(execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
                                                                  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
                                                                                      {
                                                                                      try
                                                                                      {
                                                                                         // Closing comes before the new name and arguments
                                                                                         // are stored, so a close failure leaves the previous
                                                                                         // method name and arguments in place.
                                                                                         closeStatements();

                                                                                         strMethodName = strMethod;
                                                                                         vArguments = vArgumentsParam;

                                                                                         prepare(nBrowseMode);

                                                                                         return(executeQuerys());
                                                                                      }
                                                                                      catch(GcqsQuerySystemException ex)
                                                                                      {
                                                                                      throw ex;
                                                                                      }
                                                                                      catch(SQLException ex)
                                                                                      {
                                                                                      throw new GcqsQuerySystemException(-1L,ex.toString());
                                                                                      }
                                                                                      }

  /**
   * Returns the field itself, so the caller sees the same result sets that the next execute or
   * closeStatements closes.
   */
  public java.util.Vector getResults()
                     {
                     return(vResultSet);
                     }

  /**
   * Each statement is closed on its own so one failure does not stop the others, and every
   * reference is nulled even when close fails.
   */
  public void closeStatements() throws SQLException
                                {
                                strError = new String();
                                boolean bError = false;

                                try
                                  {
                                  if(psDownList != null)
                                                  psDownList.close();
                                  }
                                  catch(SQLException sqlex)
                                        {
                                        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                                        bError = true;
                                        }
                                psDownList = null;
                                try
                                  {
                                  if(psPrecision != null)
                                                  psPrecision.close();
                                  }
                                  catch(SQLException sqlex)
                                        {
                                        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                                        bError = true;
                                        }
                                psPrecision = null;
																																try
                                  {
                                  if(psStatus != null)
                                                  psStatus.close();
                                  }
                                  catch(SQLException sqlex)
                                        {
                                        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                                        bError = true;
                                        }
                                psStatus = null;

                                // closeConnections resets strError, so the statement messages are
                                // saved here and put in front of any connection message.
                                String strStmtError = strError;
                                boolean bConnOk = closeConnections();
                                strError = strStmtError + strError;
                                // Either kind of failure throws one SQLException with all the
                                // messages; by this point every statement reference is nulled and
                                // a pooled connection has been released and nulled.
                                if(bError)
                                           throw new SQLException(strError);
                                if(!bConnOk)
                                                    throw new SQLException(strError);
                                 }

   private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
                                       {
                                       // Exactly three blocks, one per query; the check runs
                                       // before a connection is taken, so a wrong count does not
                                       // hold a pool connection.
                                       if(vArguments.size() != 3)
                                                               throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

                                       // strError already holds the pool failure text from
                                       // openConnections.
                                       if(!openConnections())
                                                            throw new SQLException(strError);
                                       
		  // Returns one row per discharge and owning client. PRO is the process row flagged 'A'
		  // and PRO2 the one flagged 'D' for the same discharge, and their measurement dates give
		  // the load start and end. Each quantity column passes a discharge value, the client and
		  // its percentage (100 when PORCENTAJE is null) to CENSHP_F_AJUSTE_ULTIMO_CLIENTE and
		  // rounds the result to the DECIMALES of the CENSHP_CFG_PRECISION row named in the same
		  // expression. The (+) marks an outer join, so a discharge whose vessel has no
		  // CENSHP_BUQUE row still appears with a null VESSEL_DES.
		  psDownList = conndbcenshp.prepareStatement(
																				    "SELECT PRO.ID_DESCARGA "+
                                         "   ,    PROP.ID_CLIENTE TOLLER "+
                                         "   ,    PROP.PORCENTAJE"+
                                         "   ,    DES.ID_BUQUE VESSEL "+
																				     "   ,    SHP.NOMBRE VESSEL_DES "+
                                         "   ,    PRO.FECHA_MEDICIONES LOAD_START_DATE "+
                                         "   ,    PRO2.FECHA_MEDICIONES LOAD_END_DATE "+
                                         "   ,   ROUND ((CENSHP_F_AJUSTE_ULTIMO_CLIENTE(PRO.ID_DESCARGA, DES.VOLUMEN, PROP.ID_CLIENTE, DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 40))) , (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 40)) VOLUME "+
                                         "   ,   ROUND ((CENSHP_F_AJUSTE_ULTIMO_CLIENTE(PRO.ID_DESCARGA, DES.MASA, PROP.ID_CLIENTE, DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 42))), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 42))MASS "+
                                         "   ,   ROUND ((CENSHP_F_AJUSTE_ULTIMO_CLIENTE(PRO.ID_DESCARGA, DES.MASA2, PROP.ID_CLIENTE, DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 42))), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 42)) MASS2 "+
																				     "   ,   ROUND ((CENSHP_F_AJUSTE_ULTIMO_CLIENTE(PRO.ID_DESCARGA, DES.MASA_FINAL, PROP.ID_CLIENTE, DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 50))), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 50)) FINAL_MASS "+
                                         "   ,   ROUND ((CENSHP_F_AJUSTE_ULTIMO_CLIENTE(PRO.ID_DESCARGA, DES.ENERGIA_FINAL, PROP.ID_CLIENTE, DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 52))) , (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 52)) ENERGY "+
                                         "   ,   ROUND ((CENSHP_F_AJUSTE_ULTIMO_CLIENTE(PRO.ID_DESCARGA, DES.ENERGIA, PROP.ID_CLIENTE, DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 44))) , (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 44)) ENERGY1 "+
                                         "   ,   ROUND ((CENSHP_F_AJUSTE_ULTIMO_CLIENTE(PRO.ID_DESCARGA, DES.ENERGIA2, PROP.ID_CLIENTE, DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 44))) , (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 44)) ENERGY2 "+
                                         "   ,   DES.ESTADO STATUS "+
                                         "   ,    DES.OPTIMIST_LOCK "+
                                         "   ,    DES.CARGO "+
                                         "   ,    DES.PAIS "+
                                         "   ,    DES.PUERTO"+
                                         "   ,    DES.LNG_HHV_MJ_M3"+
                                         "   ,    DES.LNG_DENSIDAD"+
                                         "   ,    PRO.FECHA_PLANCHA FECHA_INI_PLANCHA"+
                                         "   ,    PRO2.FECHA_PLANCHA FECHA_FIN_PLANCHA"+
																																									"   ,   DES.CONSIGNATARIO"+
																																																																		"   ,    DES.FLG_ENFRIAMIENTO FLAG_ENFRIAMIENTO"+
																																																																		"   ,    NVL(DES.ID_CARGA_DESC_ENFRIAMIENTO, 0) ID_CARGA_ENFRI"+
																																																																		"   ,    NVL((select ESTADO from CENSHP_DESCARGA CAR_ENFR where"+
                                         "   CAR_ENFR.ID_DESCARGA(+) = DES.ID_CARGA_DESC_ENFRIAMIENTO), 0) ESTADO_CARGA_ENFRI "+
                                         "   FROM CENSHP_DESCARGA DES "+
                                         "   ,    CENSHP_BUQUE SHP "+
                                         "   ,    CENSHP_DESCARGA DES2 "+
                                         "   ,    CENSHP_PROCESO_DESCARGA PRO "+
                                         "   ,    CENSHP_PROCESO_DESCARGA PRO2 "+
                                         "   ,    CENSHP_PROPIETARIO_DESCARGA PROP "+
                                         "   WHERE DES.ID_BUQUE = SHP.ID_INV_BUQUE (+) "+
                                         "   AND DES.ID_DESCARGA = PRO.ID_DESCARGA "+
                                         "   AND DES.ID_DESCARGA = PRO2.ID_DESCARGA "+
                                         "   AND DES2.ID_DESCARGA = PRO2.ID_DESCARGA "+
                                         "   AND PRO.F_AD = 'A' "+
                                         "   AND PRO2.F_AD = 'D' "+
                                         "   AND (TRUNC(PRO.FECHA_MEDICIONES) >= TRUNC(TO_DATE ( ? , 'dd/mm/yyyy' )) AND TRUNC(PRO2.FECHA_MEDICIONES) <= TRUNC(TO_DATE ( ? , 'dd/mm/yyyy' )) "+
                                         "   OR TRUNC(PRO.FECHA_MEDICIONES) < TRUNC(TO_DATE ( ? , 'dd/mm/yyyy' )) AND TRUNC(PRO2.FECHA_MEDICIONES) >= TRUNC(TO_DATE ( ? , 'dd/mm/yyyy' )) "+
                                         "   OR TRUNC(PRO.FECHA_MEDICIONES) <= TRUNC(TO_DATE ( ? , 'dd/mm/yyyy' )) AND TRUNC(PRO2.FECHA_MEDICIONES) > TRUNC(TO_DATE ( ? , 'dd/mm/yyyy' ))) "+
                                         "   AND DES.ID_BUQUE in ( decode ( ? , 0 , DES.ID_BUQUE , ? ) ) "+
                                         "   AND PROP.ID_DESCARGA = DES.ID_DESCARGA "+
                                         "   AND PROP.ID_CLIENTE = ( decode ( ? , 0 , PROP.ID_CLIENTE , ? ) ) "+
                                         "   AND DES.PAIS = ( decode ( ? , '0' , DES.PAIS , ? ) ) "+
                                         "   AND DES.PUERTO = ( decode ( ? , '0' , DES.PUERTO , ? ) ) "+
                                         "   AND (0=? OR DES.CONSIGNATARIO = ? ) "+
                                         "   AND DES.FLG_CARGA_DESCARGA = ? "+
                                         "   ORDER BY PRO.ID_DESCARGA , PROP.ID_CLIENTE, decode ( PROP.ID_CLIENTE , shp.CLIENTE , 1 , 0 ) DESC",
                                         nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		  // Under JDBC, zero means no row limit.
		  psDownList.setMaxRows(0);
    
    // Block 1 must hold exactly one element, the String[] of precision ids.
    Vector vQueryArgument = (Vector) vArguments.get(1);
    if(vQueryArgument.size() != 1)
																																							throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

    // Set to true before the String[] cast below, so a block-1 value that is not an array reports
    // code 11.
    boolean bArrayExpected = false;
    try
    {
																																								PatternTemplateSQL ptSQL1 = new PatternTemplateSQL("SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA "+ 
                                                                              "  FROM CENSHP_CFG_PRECISION "+
																																																										      "  WHERE ID_PREC IN (? )");   		                
																																								bArrayExpected = true;
																																								// An empty id array is rejected with code 19 before
																																								// the statement is built.
																																								if(((String[]) vQueryArgument.get(0)).length == 0)
          															throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
																															
																															  // Fills the template's single placeholder, argument
																															  // 0, from the id array; executeQuerys never binds
																															  // psPrecision, so the ids must already be in the
																															  // text that getCompleteForm returns.
																															  ptSQL1.setArgumentArray(0,(String[]) vQueryArgument.get(0),1);
																															
																															  try
                                                        {
                                                        // This statement is prepared with the browse
                                                        // mode nBrowseMode gives.
                                                        psPrecision = conndbcenshp.prepareStatement(ptSQL1.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);														
			                                                    psPrecision.setMaxRows(0);
                                                        }
					                                                	catch(NotEnoughArgumentsException neaex)
                                                      {
        					      	                            // A template left short of arguments is reported as
        					      	                            // an SQLException, which execute turns into code -1.
        					      	                            throw new SQLException(neaex.toString());
               	                      }
                       }
                       catch(ClassCastException ex)
				                 {
																															throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, 
            								                                                   (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
                       }

		  // Lists the states of one entity; its single parameter is bound from block 2 in
		  // executeQuerys.
		  psStatus = conndbcenshp.prepareStatement("SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK "+
                                           "  FROM CENSHP_ESTADOS "+
                                           "  WHERE ENTIDAD = ?",
                                           nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		  psStatus.setMaxRows(0);
			 }

  private boolean openConnections()
                               {
                               boolean bOk = true;
                               strError = new String();

                               // A supplied connection is used as it is; otherwise a pool
                               // connection is taken only when none is held, so a second call does
                               // not take a second connection.
                               if(!bSetConnection)
                               {
                                 try
                                     {
                                     if(conndbcenshp == null)
                                       conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_DWN_LIST_METHOD");
                                     }
                                     catch(Exception excp)
                                         {
                                         // Any failure, not only an SQLException, is recorded and
                                         // reported as false.
                                         strError += "Msg=" + excp.getMessage() + "\r\n";
                                         bOk = false;
                                         }
                                     }

                                return(bOk);
                                }
    private boolean closeConnections()
                                  {
                                  boolean bOk = true;
                                  strError = new String();

                                  // A supplied connection is never released here, because it
                                  // belongs to whoever passed it in.
                                  if(!bSetConnection)
                                  {
																																																													try
                                      {
                                        if(conndbcenshp != null)
                                          refPool.freeConnection("dbcenshp","CENSHP_DWN_LIST_METHOD",conndbcenshp);
                                        }
                                        catch(Exception excp)
                                        {
                                        strError += "Msg=" + excp.getMessage() + "\r\n";
                                        bOk = false;
                                        }
                                      // Nulled even when freeConnection fails, so the next
                                      // openConnections asks the pool again.
                                      conndbcenshp = null;
                                      }

                                  return(bOk);
																		}

    private boolean executeQuerys() throws GcqsQuerySystemException
                                      {
                                      try
                                      {
                                      // Results are collected here and published to vResultSet
                                      // only after all three queries have run, so a failure
                                      // partway leaves vResultSet as it was.
                                      Vector vResultSetAux = new Vector(3);

                                      // Block 0 carries nine strings: start date and end date
                                      // (dd/mm/yyyy), vessel id, client id, country, port,
                                      // consignee switch, consignee, and the value for
                                      // FLG_CARGA_DESCARGA.
                                      Vector vQueryArgument = (Vector) vArguments.get(0);
                                        if(vQueryArgument.size() != 9)
                                          throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
                                        // The six date placeholders keep a discharge whose A-to-D
                                        // measurement span touches the range: index 0 (start)
                                        // fills placeholders 1, 3 and 4, and index 1 (end) fills
                                        // 2, 5 and 6. For a range from day 10 to day 20, spans
                                        // 12–18 (inside), 5–12 (starts before day 10, ends on or
                                        // after it) and 15–25 (starts by day 20, ends after it)
                                        // all match, but 1–8 does not.
                                        psDownList.setString(1, (String) vQueryArgument.get(0));
																																											psDownList.setString(2, (String) vQueryArgument.get(1));
              																														psDownList.setString(3, (String) vQueryArgument.get(0));
              																														psDownList.setString(4, (String) vQueryArgument.get(0));
              																														psDownList.setString(5, (String) vQueryArgument.get(1));
              																														psDownList.setString(6, (String) vQueryArgument.get(1));
              																														// Numeric filters arrive as strings, go through
              																														// Double and are truncated to long, so "15.0" and
              																														// "15.9" both bind 15, and a non-numeric or null
              																														// value fails with code -2. Each filter pair feeds
              																														// decode(?, 0, column, ?), so a vessel id of 0 turns
              																														// the vessel filter off.
              																														psDownList.setLong(7, new Double((String) vQueryArgument.get(2)).longValue());
              																														psDownList.setLong(8, new Double((String) vQueryArgument.get(2)).longValue());
              																														// The client filter follows the same pattern, so 0
              																														// matches every client.
              																														psDownList.setLong(9, new Double((String) vQueryArgument.get(3)).longValue());
              																														psDownList.setLong(10, new Double((String) vQueryArgument.get(3)).longValue());
              																														// Country and port use the string '0', not a number,
              																														// as the value that matches anything.
              																														psDownList.setString(11, (String) vQueryArgument.get(4));
              																														psDownList.setString(12, (String) vQueryArgument.get(4));
              																														psDownList.setString(13, (String) vQueryArgument.get(5));
              																														psDownList.setString(14, (String) vQueryArgument.get(5));
              																														// This is the switch in (0=? OR DES.CONSIGNATARIO =
              																														// ?): 0, or any value that truncates to 0, ignores
              																														// the consignee in index 7, and any other number
              																														// requires an exact match.
              																														psDownList.setLong(15, new Double((String) vQueryArgument.get(6)).longValue());
              																														psDownList.setString(16, (String) vQueryArgument.get(7));
              																														// Index 8 must equal DES.FLG_CARGA_DESCARGA exactly;
              																														// it has no value that matches anything.
              																														psDownList.setString(17, (String) vQueryArgument.get(8));
                                              
                                      Vector vResultSetQuery = new Vector(2);
                                      vResultSetQuery.add(0,"CENSHP_DWN_LIST_QUERY");
                                      // The list query runs before block 2 is checked, so a bad
                                      // status argument is found only after the first two queries
                                      // have run.
                                      vResultSetQuery.add(1,psDownList.executeQuery());
                                      vResultSetAux.add(0,vResultSetQuery);

                                      Vector vResultSetQuery1 = new Vector(2);
                                      vResultSetQuery1.add(0,"CENSHP_PRECISION_UNIT");
                                      // Runs with no bindings, because prepare placed the ids into
                                      // its text.
                                      vResultSetQuery1.add(1,psPrecision.executeQuery());
                                      vResultSetAux.add(1,vResultSetQuery1);
  
																																							vQueryArgument = (Vector) vArguments.get(2);
                                        if(vQueryArgument.size() != 1)
                                          throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
                                        // Block 2 holds exactly one value, the entity whose states
                                        // are listed.
                                        psStatus.setString(1, (String) vQueryArgument.get(0));
                                        
																																																						Vector vResultSetQuery2 = new Vector(2);
																																vResultSetQuery2.add(0,"CENSHP_STATUS_ENTITY");
                                      vResultSetQuery2.add(1,psStatus.executeQuery());
                                      vResultSetAux.add(2,vResultSetQuery2);

                                      vResultSet = vResultSetAux;

                                      return(true);
                                      }
                                      catch(SQLException sqlex)
                                      {
                                      // Driver errors become code -1; conversion errors, such as a
                                      // bad number or an element of the wrong type, fall to the
                                      // last handler as code -2.
                                      throw new GcqsQuerySystemException(-1L,sqlex.toString());
                                      }
                                      catch(GcqsQuerySystemException ex)
                                      {
                                      throw ex;
                                      }
                                      catch(Exception ex)
                                      {
                                      throw new GcqsQuerySystemException(-2L,ex.toString());
                                      }
                                      }
                       }
