/*
 * Runs two read-only Oracle queries against one element hierarchy and configuration, and hands
 * their open result sets back through the IExecutorMethod contract. A caller stores the method
 * name, language and a two-block argument Vector with init, or passes them to execute. It may
 * first supply its own Connection with setConnection. Each execute closes the earlier statements,
 * prepares both statements in prepare, then binds and runs them in executeQuerys. Results are kept
 * in vResultSet as two [name, ResultSet] pairs, read through getResults or by query name through
 * getResultSet. When no connection was supplied, one is borrowed from the pool on each execute and
 * stays held until closeStatements or the next execute returns it.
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

public class CENOPE_MET_CEI_VIG_CAR implements IExecutorMethod
 { private String							strError = null;
   private String							strMethodName = null;
   /**
    * Must hold exactly two blocks, each a Vector of numeric Strings. Block 0 has four values for
    * the CENOPE_QRY_CEI_PAR_INP_VIG query and block 1 has five for CENOPE_QRY_CEI_GRA_VIG; prepare
    * and executeQuerys enforce these sizes.
    */
   private Vector							vArguments = null;
   /**
    * Null until the first successful executeQuerys. After that it holds two Vectors, each with the
    * query name at index 0 and its open ResultSet at index 1, in the order getResultSet relies on.
    */
   private Vector							vResultSet = null;
   /**
    * Becomes true once a caller supplies a connection. From then on openConnections and
    * closeConnections leave conndbcenope alone and the pool is no longer used; nothing here sets
    * the flag back to false.
    */
   private boolean							bSetConnection = false;
   /**
    * The uppercased language with quotes doubled; it is substituted for the LAN_i18N marker in the
    * first query's ARV_UNIDAD subquery.
    */
   private String							strLanguageUser = null;
   /**
    * Statement for CENOPE_QRY_CEI_PAR_INP_VIG. Under JDBC, closing it also closes the ResultSet
    * handed out for it.
    */
   private PreparedStatement					stmtParInpVig = null;
   /**
    * Statement for CENOPE_QRY_CEI_GRA_VIG, with the same closing rule as stmtParInpVig.
    */
   private PreparedStatement					stmtGraVig = null;
   /**
    * Connections are borrowed from and returned to this pool under the name dbcenope, with this
    * class name as the second argument.
    */
   private Pool								refPool = Pool.getInstance();
   /**
    * Holds either the caller's connection or one borrowed from the pool. When pooled, it is null
    * between closeConnections and the next openConnections.
    */
   private Connection						conndbcenope = null;
   /**
    * Only records the call setup; no connection or statement is touched. A later execute() with no
    * arguments runs with these values, and the user id, name, profile and country are not kept.
    */
   public void init(String strMethod,
                    Vector vArgumentValues,
                    long lUserId,
                    String strUserName,
                    long lProfileId,
                    String strLanguage,
                    String strCountry)
    { strMethodName = strMethod;
      // the language is placed inside a quoted SQL literal, so quotes are doubled
      strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
      vArguments = vArgumentValues;
    }
   /**
    * A null argument is ignored. Otherwise closeConnections runs while bSetConnection is still
    * false, so a connection borrowed from the pool is returned before the caller's one replaces
    * it. After that the caller is responsible for closing its connection, because later
    * closeConnections calls skip it.
    */
   public void setConnection(Connection conn)
    { if(conn != null)
       { closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
       }
    }
   /**
    * Builds a new Vector on each call, holding Integer 0 at both positions.
    */
   public Vector getMaxNumberOfRecords()
    { Vector vMaxNumberOfRecords = new Vector(2);
      vMaxNumberOfRecords.add(0, new Integer(0));
      vMaxNumberOfRecords.add(1, new Integer(0));
      return vMaxNumberOfRecords;
    }
   /**
    * Maps each of the two query names to the ResultSet at index 1 of its pair in vResultSet. Any
    * other name, including one in a different case, raises NameNotFoundException with code 13. It
    * is usable only after a successful execute, and the set it returns is closed again by the next
    * execute or closeStatements.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    { if(strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_VIG"))
       return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      if(strQueryName.equals("CENOPE_QRY_CEI_GRA_VIG"))
       return (ResultSet)((Vector)vResultSet.get(1)).get(1);
      throw new NameNotFoundException(13, strQueryName);
    }
   /**
    * Uses forward-only result sets together with the method name and arguments stored by init.
    */
   public boolean execute() throws GcqsQuerySystemException
    { return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
   /**
    * Closing first means each call prepares fresh statements; a failure while closing aborts the
    * call before anything runs. GcqsQuerySystemException passes through unchanged, while
    * SQLException from closing, connecting or preparing is wrapped with code -1. nBrowseMode is
    * passed to prepareStatement as the JDBC result set type.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    { try
       { closeStatements(); prepare(nBrowseMode);
         // Returns true whenever no exception is thrown, since executeQuerys either returns true
         // or throws.
         return executeQuerys();
       }
      catch(GcqsQuerySystemException ex)
       { throw ex;
       }
      catch(SQLException ex)
       { throw new GcqsQuerySystemException(-1, ex.toString());
       }
    }
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    { return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
   /**
    * Replaces the stored method name and argument blocks after the earlier statements are closed.
    * Later execute() calls made without arguments reuse these values.
    */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    { try
       { closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
       }
      catch(GcqsQuerySystemException ex)
       { throw ex;
       }
      catch(SQLException ex)
       { throw new GcqsQuerySystemException(-1, ex.toString());
       }
    }
   /**
    * Returns the field itself rather than a copy. Its ResultSets stay open only until the next
    * execute or closeStatements.
    */
   public Vector getResults()
    { return vResultSet;
    }
   /**
    * Closes both statements independently, so a failure on one does not skip the other, then
    * returns a pooled connection. Each failure adds a line of the form Msg, Error code, State, and
    * all collected text is thrown as one SQLException if any step failed.
    */
   public void closeStatements() throws SQLException
    { boolean bError = false;
      strError = new String();
      try
       { if(stmtParInpVig != null)
          stmtParInpVig.close();
       }
      catch(SQLException sqlex)
       { strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
       }
      // Nulled even when close failed, so a repeated closeStatements does not close this statement
      // a second time.
      stmtParInpVig = null;
      try
       { if(stmtGraVig != null)
          stmtGraVig.close();
       }
      catch(SQLException sqlex)
       { strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
       }
      stmtGraVig = null;
      // closeConnections clears strError, so the statement errors are saved here and placed back
      // in front of its text afterwards.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if(bError || !bConnOk)
       throw new SQLException(strError);
    }
   /**
    * Checks for exactly two argument blocks before any connection is touched, then opens a
    * connection if needed and prepares both statements read-only with the requested result set
    * type. Parameters are bound later, in executeQuerys.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    { String sQueryToken0 = "";
      String sQueryToken1 = "";
      // For example, an argument Vector holding a single block fails here with code 6, before any
      // connection is borrowed.
      if(vArguments.size() != 2)
       throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      // openConnections leaves its failure text in strError, and that text becomes the exception
      // message.
      if(!openConnections())
       throw new SQLException(strError);
      // Oracle SQL that joins CENOPE_CEI_PAR_INP rows to their CENOPE_CEI_PAR_INP_VIG values for
      // the chosen configuration. It covers elements whose type is the
      // OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3 value and that lie under the chosen start in the
      // CENBDT_ARBOL_VIRTUAL_ELEM hierarchy. Flag and mask codes are looked up in
      // CENBDT_GLOBAL_CTE. Oracle DECODE matches NULL to NULL, so DECODE(x, NULL, a, b) yields a
      // when x is missing. Derived columns yield the OPE_CEI_ERROR_CONFIGURACION_DATOS value on
      // inconsistent data; for example, ID_PAR_INP_CAL must be non-null exactly when
      // FLG_PAR_INP_ADQ_AUT is the activated value.
      sQueryToken0 = "SELECT CCPI.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, "
                      + "\t CCPIV.ID_PAR_INP_VIG, "
                      + "\t CCPI.ID_PAR_INP, "
                      + "\t CCPTM.ID_PAR_TIP, "
                      + "\t CCPI.ID_PAR_TIP_MAS, "
                      + "\t CCPI.ID_PAR_GEN AS ID_PAR_GEN, "
                      + "\t ( SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPI.ID_PAR_GEN ) AS COD_PAR_GEN, "
                      + "\t ( SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPI.ID_PAR_GEN ) AS DES_PAR_GEN, "
                      + "\t CCPI.COD_UNIDAD, "
                      + "\t (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPI.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) AS ARV_UNIDAD,"
                      + "\t   CCPI.ID_PAR_LOC, "
                      + "\t CCPTM.COD_MAS, "
                      + "\t DECODE(CCPTM.COD_MAS,  "
                      + "\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), "
                      + "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), "
                      + "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), "
                      + "\t\t\t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), "
                      + "\t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_INP_VAL_MAS'), "				
                      + "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                      + "\t\t\t\t ) "
                      + "\t ) AS ELE_DECOD, "
                      + "\t CCPIV.VAL_PAR_INP_ADQ_CON_DECOD, "
                      + "\t DECODE(CCPTM.COD_MAS,  "
                      + "\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = CCPIV.VAL_PAR_INP_ADQ_CON_DECOD), "
                      + "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), CCPIV.VAL_PAR_INP_ADQ_CON_DECOD, "
                      + "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), CCPIV.VAL_PAR_INP_ADQ_CON_DECOD, "
                      + "\t\t\t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), "
                      + "\t\t\t 1, (SELECT MAS_PAR_INP_MAS FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_INP_VAL_MAS = CCPIV.VAL_PAR_INP_ADQ_CON_DECOD), "
                      + "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                      + "\t\t\t\t ) "
                      + "\t ) AS VAL_ELE_DECOD, "
                      + "\t CCPIV.OPTIMIST_LOCK AS LOCK_PAR_INP_VIG, "
                      + "\t CCC.ID_CON,  "
                      + " DECODE((SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')),  "     				
                      + "\t \t CCC.ID_CON, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONF_VIGENTE'), "      				
                      + "\t\t CCC.COD_CON  "      					
                      + "\t ) AS COD_CON, "      					
                      + "\t CCC.FEC_INI_VAL_CON_TS, "
                      + "\t CCPIV.FLG_PAR_INP_ADQ_MAN, "	     				
                      + "\t CCPIV.FLG_PAR_INP_ADQ_AUT, "
                      + "\t DECODE(DECODE(CCPIV.FLG_PAR_INP_ADQ_AUT, NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), CCPIV.FLG_PAR_INP_ADQ_AUT),  "
                      + "\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), "
                      + "\t\t\t\t\tDECODE(CCPIV.ID_PAR_INP_CAL, "
                      + "\t\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), "
                      + "\t\t\t\t\t\t TO_CHAR(CCPIV.ID_PAR_INP_CAL)		 "
                      + "\t\t\t\t\t ), "
                      + "\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "
                      + "\t\t\t\t\tDECODE(CCPIV.ID_PAR_INP_CAL, "
                      + "\t\t\t\t\t\t NULL, NULL, "
                      + "\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                      + "\t\t\t\t\t ), "
                      + "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                      + "\t ) AS ID_PAR_INP_CAL, "
                      + "\t (SELECT DES_FOR FROM CENBDT_FOR WHERE COD_FOR = CCPIV.ID_PAR_INP_CAL) AS DES_FOR,"
                      + "\t\t   "
                      + "\t DECODE (CCPIV.FLG_PAR_INP_ADQ_MAN ,  "
                      + "\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "
                      + "\t\t\t DECODE (CCPIV.FLG_PAR_INP_ADQ_AUT , "
                      + "\t\t\t NULL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "
                      + "\t\t\t\t\t DECODE(CCPTM.COD_MAS,  "			
                      + "\t\t\t\t\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'),  "				
                      + "\t\t\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), "		
                      + "\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), "				
                      + "\t\t\t\t\t\t\t\t\tDECODE(CCPIV.LIM_VAL_INF_PAR_INP, "
                      + "\t\t\t\t\t\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "
                      + "\t\t\t\t\t\t\t\t\t\t DECODE(CCPIV.LIM_VAL_SUP_PAR_INP, "
                      + "\t\t\t\t\t\t\t\t\t\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "
                      + "\t\t\t\t\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') "
                      + "\t\t\t\t\t\t\t\t\t\t \t\t ) "
                      + "\t\t\t\t\t\t\t\t\t\t ), "
                      + "\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), "		
                      + "\t\t\t\t\t\t\t\t\tDECODE(CCPIV.LIM_VAL_INF_PAR_INP, "
                      + "\t\t\t\t\t\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "
                      + "\t\t\t\t\t\t\t\t\t\t DECODE(CCPIV.LIM_VAL_SUP_PAR_INP, "
                      + "\t\t\t\t\t\t\t\t\t\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "
                      + "\t\t\t\t\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') "
                      + "\t\t\t\t\t\t\t\t\t\t \t\t ) "
                      + "\t\t\t\t\t\t\t\t\t\t ), "
                      + "\t\t\t\t\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), "
                      + "\t\t\t\t\t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), "			
                      + "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                      + "\t\t\t\t\t\t\t\t ) "
                      + "\t\t\t\t\t\t ) "
                      + "\t\t\t\t\t)   "
                      + "\t\t\t) AS FLG_PAR_INP_VIG_CAR, "  			
                      + "\t DECODE(CCPTM.COD_MAS,  "
                      + "\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), "     				
                      + "\t\t\t\t\tDECODE(CCPIV.LIM_VAL_INF_PAR_INP, "			
                      + "\t\t\t\t \t \t\t NULL, NULL, "     						
                      + "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                      + "\t\t\t\t \t \t ), "			
                      + "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), TO_CHAR(CCPIV.LIM_VAL_INF_PAR_INP), "     				
                      + "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), TO_CHAR(CCPIV.LIM_VAL_INF_PAR_INP),"
                      + "\t\t\t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), "
                      + "\t\t\t 1, DECODE(CCPIV.LIM_VAL_INF_PAR_INP, "
                      + "\t\t\t\t \t \t\t NULL, NULL, "     						
                      + "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                      + "\t\t\t\t \t \t\t),  			"			
                      + "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                      + "\t\t\t\t )  			"	 							
                      + "\t  ) AS LIM_VAL_INF_PAR_INP, "
                      + "\t DECODE(CCPTM.COD_MAS,  " 			
                      + "\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), "     				
                      + "\t\t\t\t\tDECODE(CCPIV.LIM_VAL_SUP_PAR_INP, "			
                      + "\t\t\t\t \t \t\t NULL, NULL, "     						
                      + "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                      + "\t\t\t\t \t \t ), "			
                      + "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), TO_CHAR(CCPIV.LIM_VAL_SUP_PAR_INP), "     				
                      + "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), TO_CHAR(CCPIV.LIM_VAL_SUP_PAR_INP),"
                      + "\t\t\t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), "
                      + "\t\t\t 1, DECODE(CCPIV.LIM_VAL_SUP_PAR_INP, "
                      + "\t\t\t\t \t \t\t NULL, NULL, "     						
                      + "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                      + "\t\t\t\t \t \t\t),  			"			
                      + "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "
                      + "\t\t\t\t )  		"				
                      + "\t  ) AS LIM_VAL_SUP_PAR_INP  "     						
                      + "  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "  
                      + "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) "  
                      + "\t ) TGRUPOS, "     				
                      + "\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM  "
                      + "\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "
                      + "\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  "
                      + "\t\t \t\t \t\t\t\t UNION  "
                      + "\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)  "
                      + "\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "  
                      + "\t ) TARBOL, "  
                      + "\t CENOPE_CEI_PAR_INP CCPI,  "
                      + "\t CENOPE_CEI_GRU_CON CCGC, "  
                      + "\t CENOPE_CEI_PAR_INP_VIG CCPIV, "  
                      + "\t CENOPE_CEI_CON CCC, "  
                      + "\t CENOPE_CEI_PAR_TIP_MAS CCPTM "
                      + "WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS  "
                      + "\t AND CCPIV.ID_CON = CCC.ID_CON  "
                      + "\t AND ( ( 1 = ? AND CCGC.ID_CON = ? ) OR "
                      + "\t\t ( 0 = ? AND ((0 = ? ) OR "
                      + "\t\t\t \t \t\t\t \t (1 = ? AND CCGC.ID_CON = ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS AND FLG_GRU_CON_VIG = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') ) ) ) "
                      + "\t\t\t \t \t\t\t \t ) "
                      + "\t\t )  "
                      + "\t AND CCGC.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS  "
                      + "\t AND CCPIV.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS "
                      + "\t AND CCPIV.ID_CON = CCGC.ID_CON "     						
                      + "\t AND CCPI.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS "
                      + "\t AND CCPIV.ID_PAR_INP = CCPI.ID_PAR_INP "
                      + "\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";
      // FLG_PAR_INP_VIG_CAR in the finished text is the deactivated value when FLG_PAR_INP_ADQ_MAN
      // or FLG_PAR_INP_ADQ_AUT is null. Otherwise the OPE_CEI_COD_MAS_REF_CAU mask gives
      // activated, and the decimal and integer masks give activated only when both limits are set.
      // Any other mask gives activated when CENOPE_CEI_PAR_INP_VAL_MAS has rows for the mask type,
      // and the error value otherwise. The LAN_i18N marker is then replaced, so language ES yields
      // COD_IDIOMA = 'ES', and rows with a null COD_IDIOMA also match.
      sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
      // The placeholders run in this order: ? = 1, TO_NUMBER(?) and ? <> 1 in the tree start, then
      // 1 = ?, ID_CON = ?, 0 = ?, 0 = ? and 1 = ?. executeQuerys binds block-0 values
      // 0,0,0,2,1,2,3,3 to them. Value 0 equal to 1 starts from every ARE element, while 57 starts
      // from element 57 only. Value 2 equal to 1 keeps configuration value 1. Value 2 equal to 0
      // keeps all configurations when value 3 is 0, and the group's active one when value 3 is 1.
      // Any other value 2 matches no row.
      stmtParInpVig = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // JDBC treats zero as no row limit, so every matching row is returned.
      stmtParInpVig.setMaxRows(0);
      // Oracle SQL over CENOPE_CEI_GRA rows whose CENOPE_CEI_SER lies in the same element set and
      // hierarchy as the first query, joined to CENOPE_CEI_GRA_FAM_CON for the chosen family and
      // configuration. FLG_GRA_VIG_CAR counts CENOPE_CEI_GRA_CUR_TRA rows under switched-on
      // CENOPE_CEI_GRA_CUR entries for that row and configuration. A count of zero gives the
      // deactivated value; otherwise it is activated only if none of those rows has a null
      // COE_GRA_CUR_TRA_A, B or C.
      sQueryToken1 = "SELECT    CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO , "
                      + "   CCG.ID_SER,  "
                      + "   (SELECT CCGG.ID_SER_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS ID_SER_GEN,  "
                      + "   (SELECT CCSG.NOM_SER_GEN FROM CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = (SELECT CCGG.ID_SER_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN)) AS NOM_SER_GEN,  "
                      + "   (SELECT CCSG.DES_SER_GEN FROM CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = (SELECT CCGG.ID_SER_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN)) AS DES_SER_GEN,  "
                      + "   CCG.ID_GRA,  "
                      + "   CCG.ID_GRA_GEN,  "
                      + "   (SELECT CCGG.NOM_GRA_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS NOM_GRA_GEN,  "
                      + "   (SELECT CCGG.DES_GRA_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS DES_GRA_GEN,  "
                      + "   DECODE((SELECT COUNT(CCGCT.ID_GRA_CUR_TRA)   "
                      + "\t\t FROM CENOPE_CEI_GRA_CUR_TRA CCGCT, "
                      + "\t\t \t CENOPE_CEI_GRA_CUR "
                      + "\t\t WHERE CENOPE_CEI_GRA_CUR.FLG_GRA_CUR_ON = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') "
                      + "\t\t \t AND CCGCT.ID_GRA_CUR = CENOPE_CEI_GRA_CUR.ID_GRA_CUR "    					
                      + "\t\t\t AND ((0 = ? AND CENOPE_CEI_GRA_CUR.ID_GRA_FAM_CON = (SELECT ID_GRA_FAM_CON FROM CENOPE_CEI_GRA_FAM_CON "
                      + "\t\t\t \t \t \t \t\t\t\t \t \t\t\t\t\t \t\t \t WHERE ID_CON = CCGFC.ID_CON "
                      + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\tAND ID_GRA = CCG.ID_GRA "
                      + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t \t\tAND ID_GRA_FAM = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_GRA_FAM_E')))  "
                      + "\t \t \t OR CENOPE_CEI_GRA_CUR.ID_GRA_FAM_CON = (SELECT ID_GRA_FAM_CON FROM CENOPE_CEI_GRA_FAM_CON  "
                      + "\t\t\t\t\t \t\t\t\t\t \t \t\t\t WHERE ID_CON = CCGFC.ID_CON "								
                      + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tAND ID_GRA = CCG.ID_GRA "
                      + "\t\t\t\t\t\t\t\t\t\t\t \t\t\t\tAND ID_GRA_FAM = ? )  "
                      + "\t\t\t\t ) "
                      + "\t\t), "    				
                      + "\t\t0, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "								
                      + "\t\tDECODE((SELECT COUNT(CCGCT.ID_GRA_CUR_TRA)   "
                      + "\t\t \t\t FROM CENOPE_CEI_GRA_CUR_TRA CCGCT, "
                      + "\t\t\t\t \t CENOPE_CEI_GRA_CUR "
                      + "\t\t\t\t WHERE CENOPE_CEI_GRA_CUR.FLG_GRA_CUR_ON = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') "
                      + "\t\t\t\t \t AND CCGCT.ID_GRA_CUR = CENOPE_CEI_GRA_CUR.ID_GRA_CUR "    					
                      + "\t\t\t\t\t AND ((0 = ? AND CENOPE_CEI_GRA_CUR.ID_GRA_FAM_CON = (SELECT ID_GRA_FAM_CON FROM CENOPE_CEI_GRA_FAM_CON "
                      + "\t\t\t\t\t \t \t \t \t\t\t\t \t \t\t\t\t\t \t\t \t WHERE ID_CON = CCGFC.ID_CON "
                      + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\tAND ID_GRA = CCG.ID_GRA "
                      + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t \t\tAND ID_GRA_FAM = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_GRA_FAM_E')))  "
                      + "\t\t\t \t \t OR CENOPE_CEI_GRA_CUR.ID_GRA_FAM_CON = (SELECT ID_GRA_FAM_CON FROM CENOPE_CEI_GRA_FAM_CON  "
                      + "\t\t\t\t\t\t\t \t\t\t\t\t \t \t\t\t WHERE ID_CON = CCGFC.ID_CON "								
                      + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tAND ID_GRA = CCG.ID_GRA "
                      + "\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t\t\tAND ID_GRA_FAM = ? )  "
                      + "\t\t\t\t\t\t ) "
                      + "\t\t\t\t \t AND (CCGCT.COE_GRA_CUR_TRA_A IS NULL OR CCGCT.COE_GRA_CUR_TRA_B IS NULL OR CCGCT.COE_GRA_CUR_TRA_C IS NULL) "
                      + "\t\t\t ), "
                      + "\t\t \t 0,(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), "								
                      + "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO') "
                      + "\t\t \t ) \t\t  "
                      + "\t    	 ) AS FLG_GRA_VIG_CAR, "
                      + "   CCGFC.ID_CON,	 "   				
                      + "   CCG.OPTIMIST_LOCK AS LOCK_GRA, "
                      + "   CCGFC.ID_GRA_FAM_CON " 	
                      + "  FROM    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "  
                      + "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) "  
                      + "\t ) TGRUPOS, "     				
                      + "   (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "
                      + "    WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "
                      + "    START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "
                      + "\t \t\t \t\t\t\t UNION  "
                      + "\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "
                      + "    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "
                      + "    ) TARBOL, "
                      + "   CENOPE_CEI_GRA CCG, "
                      + "   CENOPE_CEI_SER CCS, "
                      + "   CENOPE_CEI_GRA_FAM_CON CCGFC "
                      + "  WHERE CCS.ID_SER = CCG.ID_SER "
                      + "\t AND ((0 = ? AND CCGFC.ID_GRA_FAM = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_GRA_FAM_E')) "
                      + "    \t OR CCGFC.ID_GRA_FAM = ?  "  
                      + "\t ) "
                      + "    \t AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS "
                      + "    \t AND ( ( 1 = ? AND CCGFC.ID_CON = ? ) OR "
                      + "    \t \t ( 0 = ? AND CCGFC.ID_CON = ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS AND FLG_GRU_CON_VIG = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') ) ) ) "
                      + "\t AND CCGFC.ID_GRA = CCG.ID_GRA "
                      + "\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";       				
      // This text has no LAN_i18N marker, so the replacement returns it unchanged.
      sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
      // The twelve placeholders are 0 = ? and ID_GRA_FAM = ? in each of the two counts, then ? =
      // 1, TO_NUMBER(?) and ? <> 1 in the tree start, then 0 = ?, ID_GRA_FAM = ?, 1 = ?, ID_CON =
      // ? and 0 = ?. executeQuerys binds block-1 values 1,2,1,2,0,0,0,1,2,4,3,4 to them. Value 1
      // equal to 0 keeps the OPE_CEI_ID_GRA_FAM_E family as well as family value 2; any other
      // value keeps only family value 2. Value 4 equal to 1 keeps configuration value 3, while 0
      // keeps the element's active one.
      stmtGraVig = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      stmtGraVig.setMaxRows(0); 
  }
	/**
	 * Replaces every non-overlapping occurrence of aOldPattern from left to right; for example,
	 * LAN_i18N to ES turns 'A LAN_i18N B LAN_i18N' into 'A ES B ES'. An empty pattern returns the
	 * input unchanged, which also keeps the loop from matching at the same index forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{if (aOldPattern.equals("")) {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append( aInput.substring(startIdx, idxOld) );
	      result.append( aNewPattern );
	      // The search continues in aInput after the match, so inserted text is never searched
	      // again.
	      startIdx = idxOld + aOldPattern.length(); 
	    }
	    // Appends the tail after the last match, or the whole input when nothing matched.
	    result.append( aInput.substring(startIdx) );
	    return result.toString();
	}
   /**
    * Borrows a connection only when none was supplied through setConnection and none is already
    * held. With a supplied connection it does nothing and reports success. A pool failure becomes
    * strError text and a false result instead of an exception.
    */
   private boolean openConnections()
    { boolean bOk = true;
      strError = new String();
      if(!bSetConnection)
       { try
          { if(conndbcenope == null)
             conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_VIG_CAR");
          }
         catch(Exception excp)
          { strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
          }
       }
      return bOk;
    }
   /**
    * Returns a borrowed connection to the pool and clears the field even if returning it failed,
    * so the next openConnections borrows afresh. A supplied connection is left open and in place.
    */
   private boolean closeConnections()
    { boolean bOk = true;
      strError = new String();
      if(!bSetConnection)
       { try
          { if(conndbcenope != null)
             refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_VIG_CAR", conndbcenope);
          }
         catch(Exception excp)
          { strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
          }
         conndbcenope = null;
       }
      return bOk;
    }
   /**
    * Binds and runs both statements in order. Each value is a String parsed as a Double and
    * truncated to long, so '3.9' binds 3 and '1e2' binds 100. A wrong block size gives code 1, and
    * a null, non-numeric or non-String value gives code -2. vResultSet is replaced only after both
    * queries succeed.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException
    { try
       { Vector vResultSetAux = new Vector(2);
         Vector vQueryArgument = (Vector)vArguments.get(0); // CENOPE_QRY_CEI_PAR_INP_VIG
         if(vQueryArgument.size() != 4)
          throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         // Value 0 is bound three times, serving both as the switch compared with 1 and as the
         // numeric start element.
         stmtParInpVig.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
         stmtParInpVig.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
         stmtParInpVig.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());
         stmtParInpVig.setLong(4, new Double((String)vQueryArgument.get(2)).longValue());
         stmtParInpVig.setLong(5, new Double((String)vQueryArgument.get(1)).longValue());
         stmtParInpVig.setLong(6, new Double((String)vQueryArgument.get(2)).longValue());
         stmtParInpVig.setLong(7, new Double((String)vQueryArgument.get(3)).longValue());
         stmtParInpVig.setLong(8, new Double((String)vQueryArgument.get(3)).longValue());
         // Pairs the query name with its ResultSet, the layout getResultSet reads by index.
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_INP_VIG");
         vResultSetQuery.add(1, stmtParInpVig.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         Vector vQueryArgument1 = (Vector)vArguments.get(1); // CENOPE_QRY_CEI_GRA_VIG
         if(vQueryArgument1.size() != 5)
          throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         // Values 1 and 2 fill both counts inside FLG_GRA_VIG_CAR first, then value 0 fills the
         // tree start, following the placeholder order of the second query.
         stmtGraVig.setLong(1, new Double((String)vQueryArgument1.get(1)).longValue());
         stmtGraVig.setLong(2, new Double((String)vQueryArgument1.get(2)).longValue());
         stmtGraVig.setLong(3, new Double((String)vQueryArgument1.get(1)).longValue());
         stmtGraVig.setLong(4, new Double((String)vQueryArgument1.get(2)).longValue());
         stmtGraVig.setLong(5, new Double((String)vQueryArgument1.get(0)).longValue());
         stmtGraVig.setLong(6, new Double((String)vQueryArgument1.get(0)).longValue());
         stmtGraVig.setLong(7, new Double((String)vQueryArgument1.get(0)).longValue());
         stmtGraVig.setLong(8, new Double((String)vQueryArgument1.get(1)).longValue());
         stmtGraVig.setLong(9, new Double((String)vQueryArgument1.get(2)).longValue());
         stmtGraVig.setLong(10, new Double((String)vQueryArgument1.get(4)).longValue());
         stmtGraVig.setLong(11, new Double((String)vQueryArgument1.get(3)).longValue());
         stmtGraVig.setLong(12, new Double((String)vQueryArgument1.get(4)).longValue());
         Vector vResultSetQuery1 = new Vector(2);
         vResultSetQuery1.add(0, "CENOPE_QRY_CEI_GRA_VIG");
         vResultSetQuery1.add(1, stmtGraVig.executeQuery());
         vResultSetAux.add(1, vResultSetQuery1);
         vResultSet = vResultSetAux;
         return true;
       }
      catch(SQLException sqlex)
       { throw new GcqsQuerySystemException(-1, sqlex.toString());
       }
      catch(GcqsQuerySystemException ex)
       { throw ex;
       }
      catch(Exception ex)
       { throw new GcqsQuerySystemException(-2, ex.toString());
       }
    }
 }
