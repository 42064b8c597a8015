/*
 * Runs one read-only SQL query that selects rows of CENOPE_INGE_CAMBIOS_INC by a single numeric
 * ID_INGE_CAMBIOS_INC, joined with descriptive columns, and returns the open ResultSet through
 * IExecutorMethod. Callers give the arguments through init or the argument-taking execute, may
 * supply their own Connection, then call execute and read the outcome with getResultSet or
 * getResults. Each execute first closes the previous statement and releases any pooled connection.
 * Then prepare opens a connection, builds the statement and binds the user language, and
 * executeQuerys binds the id and runs the query. The fields ps, conndbcenope, strError and
 * nIdParamIndex carry state between these steps.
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

public class CENOPE_MET_INGE_INCIDENCIA_HIST implements IExecutorMethod {
   /**
    * Collects the messages from the last open or close attempt; openConnections and
    * closeConnections reset it to empty before appending.
    */
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Once true, the connection came from setConnection, so the pool is neither asked for nor given
    * back a connection.
    */
   private boolean bSetConnection = false;
   private String strLanguageUser=null;      // User language, bound into the query
   private PreparedStatement ps = null;
   /**
    * Position of the id placeholder, set by prepare after the language placeholders and read by
    * executeQuerys.
    */
   private int nIdParamIndex = 1;
   
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   public CENOPE_MET_INGE_INCIDENCIA_HIST() {
   }

      /**
       * Initialize SQL Executor.
       */
      public void init(String strMethod, Vector vArgumentValues, long lUserId,
	   String strUserName, long lProfileId,
	   String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      // A null language throws NullPointerException here; the upper-cased value is later bound to
      // every language placeholder.
      strLanguageUser= strLanguage.toUpperCase();
      vArguments = vArgumentValues;
      
   }

   /**
    * A null argument is ignored. Otherwise any pooled connection is returned first so it is not
    * lost when the field is overwritten.
    */
   public void setConnection(Connection conn) {
      if ( conn != null ) {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   /**
    * Returns a one-element vector holding the Integer 0.
    */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
	  vMaxNumberOfRecords.add(0, new Integer(0));
      return	vMaxNumberOfRecords;
   }

   /**
    * Needs a successful execute first, since the ResultSet is read from the entry that
    * executeQuerys stores.
    */
   public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
   {
      if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_HIST"))
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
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
      try
      {
         // Closing the previous statement also closes its ResultSet under JDBC, so a result set
         // from an earlier call becomes unusable here.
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
      try
      {
         closeStatements();
         // The new method name and arguments replace the ones set by init before prepare reads
         // them.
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
      throws SQLException
   {
      strError = new String();
      boolean bError = false;
      try
      {
         if (ps != null)
            ps.close();
      }
      catch (SQLException sqlex)
      {
         strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
            sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      ps = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections resets strError, so the statement messages saved just above are put back
      // in front afterwards.
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk)
         throw new SQLException(strError);
   }

   private void prepare(int nBrowseMode)
      throws SQLException, GcqsQuerySystemException
   {
      // Exactly one argument block is allowed because the method runs exactly one query.
      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      if (!openConnections())
         throw new SQLException(strError);

String sQuery = "SELECT A.ID_INGE_INCIDENCIA,    A.ID_INGE_REL_MOTIVO_TIPOGR,    C.DES_COMENTARIO,    A.FEC_HOR_CAMBIO_TS AS FEC_HOR_SOLICITUD,    A.COD_REPOS,    A.FEC_HOR_INI_REPOS_TS AS FEC_HOR_INI_REPOS,    A.FEC_HOR_FIN_REPOS_TS AS FEC_HOR_FIN_REPOS,    A.NUM_MIN_REP_EMERG,    A.FEC_HOR_INI_TS AS FEC_HOR_INI,    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN,    A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV,    A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV,    A.IND_VM_DIARIA, A.IND_VM_INTRADIARIA,    A.IND_VM_SECUNDARIA,    A.IND_VM_DESVIOS,    A.IND_VM_TERCIARIA,    A.COD_MARGEN_SUST,    A.COD_NOTA,    A.COD_LIMITACION,    A.DES_TRABAJO_A_REALIZAR,    A.COD_USU_CAMBIO AS COD_USU_SOLICITUD,    D.DESCRIPCION AS DES_USU_SOLICITUD,    B.COD_NODO_ASOCIADO AS COD_CENTRAL,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )    ) AS DES_CENTRAL,    B.ID_INGE_ESTADO,    E.COD_MODO_FUNCIONAM ,    A.ID_CAUSA,    CENBDT_TRASLATE_TEXT(F.DESCRIPCION , 'LAN_i18N') AS DES_CAUSA,    NVL(CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') ,    CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N')) AS COD_MOTIVACION,    A.OPTIMIST_LOCK ,   (SELECT CENBDT_TRASLATE_TEXT (CENOPE_INGE_ESTADOS.DES_ESTADO, 'LAN_i18N')    FROM CENOPE_INGE_ESTADOS    WHERE CENOPE_INGE_ESTADOS.ID_INGE_ESTADO =B.ID_INGE_ESTADO) AS DES_ESTADO,    A.ORIGEN COD_ORIGEN,    CENBDT_TRASLATE_VIEWID('O99', 'DES', A.ORIGEN , 'LAN_i18N') DES_ORIGEN,   A.NOTA_EJERCICIO AS NOTA,   A.FEC_NOTA_TS AS FEC_NOTA,   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,   (SELECT DD3.ACUERDO_PLANIFICACION    FROM CENOPE_DEGE_DESCARGOS DD3, CENOPE_DEGE_INGE_REL DD1, CENOPE_DEGE_DETALLE DD2    WHERE DD3.ID_DEGE_DESCARGO = DD2.ID_DEGE_DESCARGO    AND DD2.ID_DEGE_DETALLE = DD1.ID_DEGE_DETALLE    AND DD1.ID_INGE_DETALLE = (SELECT DET.ID_INGE_DETALLE FROM CENOPE_INGE_DETALLE DET    WHERE DET.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA AND ROWNUM = 1)) AS ACUERDO_PLANIFICACION,   A.COD_NATURALEZA,   A.COD_TIPO_INTERVENCION,   A.COD_CARACTERIZACION,   DECODE(A.EQUIPO_PRINCIPAL, NULL, '', (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL)) AS EQUIPO,   B.ONS,   B.CARGAR_CENTRAL,   B.COD_REPOS_EMERG,   A.COD_MOTIVACION AS CODIGO_MOTIV,   B.EQUIPO_PRINCIPAL AS COD_EQUIPO,   A.IND_INTERRUPCION, A.COD_TIPO_INTERRUPCION, CENBDT_TRASLATE_VIEWID('OE1', 'DES', A.COD_TIPO_INTERRUPCION , 'LAN_i18N') AS DES_TIPO_INTERRUPCION,   F.CODIGO AS COD_CAUSA,   A.NEOMANTE,   NVL(A.RELEVANTE, 0) AS RELEVANTE   FROM CENOPE_INGE_CAMBIOS_INC A,    CENOPE_INGE_INCIDENCIAS B,    CENOPE_INGE_COMENTARIOS C,    CENBDT_V_USUARIOS D,    CENOPE_INGE_FUNCION_GRUPO E,    CENOPE_COMUN_CAUSA F   WHERE ID_INGE_CAMBIOS_INC = ?    AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA    AND A.ID_INGE_COMENTARIO = C.ID_INGE_COMENTARIO (+)    AND B.COD_USU_SOLICITUD = D.CODIGO    AND A.ID_CAUSA = F.ID_CAUSA (+)    AND A.ID_INGE_INCIDENCIA = E.ID_INGE_INCIDENCIA (+)";
      String sLanguagePattern = "'LAN_i18N'";
      // Counts the language markers by how much shorter the text gets once they are removed. Here
      // there are six markers of ten characters, so the text shrinks by 60 and 60 / 10 = 6.
      int nLanguageParams = (sQuery.length()
         - CENOPE_MET_INGE_INCIDENCIA_HIST.replaceLanguage(sQuery,sLanguagePattern,"").length())
         / sLanguagePattern.length();
      // Each marker becomes a positional '?'. All of them come before the id placeholder in the
      // WHERE clause, so the language binds to parameters 1 to 6 and the id to 7.
      sQuery = CENOPE_MET_INGE_INCIDENCIA_HIST.replaceLanguage(sQuery,sLanguagePattern,"?");

      ps = conndbcenope.prepareStatement(sQuery,
         nBrowseMode, ResultSet.CONCUR_READ_ONLY);
   // Under JDBC, zero means no limit on the number of rows returned.
   ps.setMaxRows(0);
      for (int i = 1; i <= nLanguageParams; i++)
         ps.setString(i, strLanguageUser);
      // This holds only while no id placeholder appears earlier in the text than a language
      // marker.
      nIdParamIndex = nLanguageParams + 1;
   }
public static String replaceLanguage(String aInput,
                                     String aOldPattern,
                                     String aNewPattern){
    
  // An empty pattern would make indexOf match at startIdx forever, so the input is returned
  // unchanged.
  if ( aOldPattern.equals("") ){
      return aInput;
  }
              
  StringBuffer result = new StringBuffer();
  int startIdx = 0;
  int idxOld = 0;
  // Scans from left to right for matches that do not overlap. For example, replacing "'X'" with
  // "?" in "a'X'b'X'" gives "a?b?".
  while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ){
     result.append( aInput.substring(startIdx, idxOld) );
     result.append( aNewPattern );
     startIdx = idxOld + aOldPattern.length();
  }
  
  result.append( aInput.substring(startIdx) );
  return result.toString();
 }
   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection)
      {
         try
         {
            // An existing connection is reused, so repeated opens without a close do not take
            // another one from the pool.
            if (conndbcenope == null)
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INCIDENCIA_HIST");


         }
         catch (Exception excp)
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }
      return bOk;
   }

   /**
    * Returns true and does nothing when the connection came from setConnection.
    */
   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection)
      {
         try
         {
            if (conndbcenope != null)
               refPool.freeConnection("dbcenope",
			       "CENOPE_MET_INGE_INCIDENCIA_HIST",
			       conndbcenope);


         }
         catch (Exception excp)
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
	// The field is cleared even when freeing fails, so the next open asks the pool for a fresh
	// connection.
	conndbcenope = null;
      }
      return bOk;
   }

   private boolean executeQuerys()
      throws GcqsQuerySystemException
   {
      try {
         Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument = (Vector)vArguments.get(0);
         if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         // Parse the only argument as a numeric id
         long l0 = new Double((String)vQueryArgument.get(0)).longValue();
         ps.setLong(nIdParamIndex, l0);

         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INGE_INCIDENCIA_HIST");
         vResultSetQuery.add(1, ps.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // The results are replaced only after the query succeeds. The layout is one entry holding
         // the query name at index 0 and the ResultSet at index 1.
         vResultSet = vResultSetAux;
         return true;
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }

}
