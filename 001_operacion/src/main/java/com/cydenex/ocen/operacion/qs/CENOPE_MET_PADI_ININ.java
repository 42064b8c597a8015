/*
 * Runs one fixed, parameterised SQL query and returns its open ResultSet through the
 * IExecutorMethod interface. The query lists open incidents of a given node that started at or
 * before a given instant and whose summed unavailability is positive. A caller calls init with the
 * method name, argument blocks and language, may install its own Connection with setConnection,
 * then calls execute. Every execute overload closes the previous statement, gets a connection,
 * prepares the statement with the language code spliced in, binds the two arguments and runs it.
 * The result is kept in vResults and read back with getResults or getResultSet under the name
 * CENOPE_QRY_PADI_ININ.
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

public class CENOPE_MET_PADI_ININ implements IExecutorMethod {
   private String                  strError              = null;
   private String                  strMethodName         = null;
   private Vector                  vArguments            = null;
   private Vector                  vResults              = null;
   /**
    * True once a caller-supplied connection is installed; from then on openConnections and
    * closeConnections never take a connection from the pool or return one to it.
    */
   private boolean                 bSetConnection        = false;
   private String                  strLanguageUser       = null;
   private PreparedStatement       ps                    = null;

   private Pool              refPool               = Pool.getInstance();

   private Connection              conndbcenope          = null;

   public void init(String  strMethod,
             Vector   vArgumentValues, long lUserId, String strUserName,
             long lProfileId,
             String strLanguage, String strCountry)     {
    strMethodName   = strMethod;
    // The value is upper-cased so the code spliced into the query becomes, for example, ES for es;
    // strLanguage must therefore be non-null.
    strLanguageUser =strLanguage.toUpperCase();
    vArguments      = vArgumentValues;	

   }

      public void setConnection(Connection conn) {
	 if (conn != null) {
	    // Any pooled connection still held is returned first, while bSetConnection is still false;
	    // once the flag is set, closeConnections would skip the pool.
	    closeConnections();
 	    conndbcenope   = conn;
	    bSetConnection = true;
	 }
      }

      public Vector getMaxNumberOfRecords()  {
       Vector vMaxNumberOfRecords = new Vector(1);
       // A single limit of 0, matching setMaxRows(0) in prepare, where JDBC reads 0 as no row
       // limit.
       vMaxNumberOfRecords.add(0, new Integer(0));
       return vMaxNumberOfRecords;
      }

      public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
       // vResults holds one block, [query name, ResultSet], built by executeQuerys, so this works
       // only after a successful execute; an unknown name raises error code 13.
       if (strQueryName.equals("CENOPE_QRY_PADI_ININ"))
          return (ResultSet)((Vector)vResults.get(0)).get(1);
       else
       throw new NameNotFoundException(13L, strQueryName);
      }

      public boolean execute()            throws GcqsQuerySystemException     {
       return execute(ResultSet.TYPE_FORWARD_ONLY);
      }

      public boolean execute(int nBrowseMode)
                                          throws GcqsQuerySystemException     {
       try {
	  // Closing first returns any pooled connection, so prepare draws a fresh one; a close failure
	  // aborts the run as a GcqsQuerySystemException with code -1.
	  closeStatements();
	  prepare(nBrowseMode);
	  return executeQuerys();
       } catch (GcqsQuerySystemException ex) {
	 throw ex;
       } catch(SQLException ex) {
	 throw new GcqsQuerySystemException (-1L,
					  ex.toString());
       }
      }

      public boolean execute(String strMethod, Vector vArgumentsParam)
                                          throws GcqsQuerySystemException {
	 return execute( strMethod, vArgumentsParam,
		ResultSet.TYPE_FORWARD_ONLY);
      };

      public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
                                          throws GcqsQuerySystemException {
	 try
	 {
	    closeStatements();
	    // The new method name and argument blocks replace those given to init, for this run and
	    // later ones.
	    strMethodName = strMethod;
	    vArguments = vArgumentsParam;
	    prepare(nBrowseMode);
	    return executeQuerys();
	 } catch (GcqsQuerySystemException ex) {
	    throw ex;
	 } catch(SQLException ex) {
	    throw new GcqsQuerySystemException (-1L,
		  ex.toString());
	 }
      };

      public Vector getResults() {
       return vResults;
      }

      /** Nota: se cierran los PreparedStatement sin cerrar los ResultSet.
       *  Para evitarlo debe llamarse a getResults() y cerrar los resultSet.
    */

      public void closeStatements() throws SQLException {
       strError = new String();
       boolean bError = false;

       try {
	  if (ps!=null)
	     ps.close();
       } catch(SQLException sqlex) {
	  strError = strError + "Msg=" + sqlex.getMessage() +
	       ", Error code=" + sqlex.getErrorCode() + ", State=" +
	       sqlex.getSQLState() + "\r\n";
	  bError = true;
       }
       ps=null;
       // The connection is released even when a statement failed to close; either failure ends
       // in one SQLException.
       String strStmtError = strError;
       // closeConnections resets strError, so the statement error saved just above is prepended to
       // keep both messages.
       boolean bConnOk = closeConnections();
       strError = strStmtError + strError;
       if (bError || (!bConnOk)) throw new SQLException(strError);
      }

      private void prepare(int nBrowseMode) throws SQLException,
                                                GcqsQuerySystemException {
	 // Exactly one argument block is required because the method runs exactly one query.
	 if (vArguments.size() != 1)
	   throw new GcqsQuerySystemException(6L,
			"Arguments blocks and number queries do not match");

         if (!openConnections())
            throw new SQLException(strError);

         // The first ? takes the node code and the second the upper bound on the incident start
         // time; LAN_i18N is a placeholder replaced just below.
         String sQuery =
"SELECT A.ID_INCIDENCIA ,    A.COD_ININ_INCIDENCIAS_USU ,    A.FEC_HOR_INI_TS ,    A.FEC_HOR_FIN_TS ,    CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO )    ) AS NOM_FUNCIONAL ,    A.POT_AFECTADA ,    A.NUM_ENERG_INDISPONIBLE,   A.DES_PREL AS COMENTARIO   FROM CENOPE_ININ_INCIDENCIAS A ,    \t CENOPE_ININ_ESTADOS B ,   \t ( SELECT ID_INCIDENCIA_INT , SUM ( NUM_INDISP ) AS IND_INDISP   \t FROM CENOPE_INGE_INCIDENCIAS , CENOPE_ININ_REL_INGE   \t WHERE ID_INGE_INCIDENCIA = ID_INCIDENCIA_GEN   \t GROUP BY ID_INCIDENCIA_INT ) C   WHERE ( A.ID_ININ_ESTADO = B.ID_ININ_ESTADO ) AND    ( A.COD_NODO_ASOCIADO = ? ) AND    ( A.IND_INGE = 1 ) AND    ( A.ID_INCIDENCIA = C.ID_INCIDENCIA_INT ) AND    ( C.IND_INDISP > 0 ) AND    ( A.ID_ININ_ESTADO = 1 ) AND    ( A.FEC_HOR_INI_TS <= ? )    ORDER BY A.ID_INCIDENCIA DESC";
      // quotes are doubled so the language code stays inside its SQL literal
      sQuery = replaceLanguage(sQuery, "LAN_i18N",
            strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
         ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

	 ps.setMaxRows(0);
      }

       public static String replaceLanguage (String aInput,
                                            String aOldPattern, String aNewPattern){
          // An empty pattern would match at every position without moving startIdx forward, so the
          // input is returned unchanged instead.
          if ( aOldPattern.equals("") ) {
            return aInput;
          }
          final StringBuffer result = new StringBuffer();
          //startIdx and idxOld delimit various chunks of aInput; these
          //chunks always end where aOldPattern begins
          int startIdx = 0;
          int idxOld = 0;
          // Matches are replaced left to right without overlap; for ("x LAN_i18N y", "LAN_i18N",
          // "ES") it copies "x ", appends ES, moves startIdx to 10, finds no further match and
          // appends " y", giving "x ES y".
          while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            //grab a part of aInput which does not include aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );
            //add aNewPattern to take place of aOldPattern
            result.append( aNewPattern );

            //reset the startIdx to just after the current match, to see
            //if there are any further matches
            startIdx = idxOld + aOldPattern.length();
          }
          //the final chunk will go to the end of aInput
          result.append( aInput.substring(startIdx) );
          return result.toString();
        }


      private boolean openConnections() {
          boolean bOk = true;
          strError = new String();

          // A caller-supplied connection is used as it is; otherwise one is taken from the pool
          // only if none is held yet. A failure is reported through strError and a false result,
          // which prepare turns into an SQLException.
          if (!bSetConnection) {
	     try {
		if (conndbcenope==null)
		   conndbcenope =
		       refPool.getConnection("dbcenope", "CENOPE_MET_PADI_ININ");
	     } catch(Exception excp) {
		strError = strError + "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	     }
	  }
	   return bOk;
       }

       private boolean closeConnections() {
          boolean bOk = true;
          strError = new String();

	  // Only pool-owned connections are returned and forgotten; a connection installed by
	  // setConnection stays open and referenced.
	  if (!bSetConnection) {
	      try {
		 if (conndbcenope != null)
		    refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ININ", conndbcenope);
	      } catch(Exception excp) {
		strError = strError + "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	      }
	      conndbcenope = null;
	  }
	  return bOk;
       }

       private boolean executeQuerys() throws GcqsQuerySystemException {
	     try {
		Vector vResultsAux = new Vector(1);
		int nIndex = 0;

		Vector vQueryArgument =
				   (Vector)vArguments.get(nIndex++);
		// The single block must hold exactly two values: the node code string and a date string
		// for the start-time bound.
		if (vQueryArgument.size() != 2)
		   throw new GcqsQuerySystemException(1L,
						    "Invalid number of arguments");

		ps.setString(1, (String) vQueryArgument.get(0));
		// The date string is parsed by DateConverse.stringLargerToDate and its millisecond value
		// becomes the Timestamp; an entry that is not a String raises ClassCastException, which is
		// reported with code -2.
		ps.setTimestamp(2, new java.sql.Timestamp((DateConverse.stringLargerToDate((String) vQueryArgument.get(1))).getTime()));

		Vector vResultsQuery = new Vector(2);
		vResultsQuery.add(0, "CENOPE_QRY_PADI_ININ");
   		// The ResultSet is left open after return; the caller reads it and closes it.
   		vResultsQuery.add(1, ps.executeQuery());
		vResultsAux.add(0, vResultsQuery);

		// vResults is replaced only after the query succeeds, so a failed run leaves the previous
		// results in place.
		vResults = vResultsAux;
		return true;
	     } catch (SQLException sqlex) {
		throw new GcqsQuerySystemException(-1L,
				  sqlex.toString());
	     } catch (GcqsQuerySystemException ex) {
	       throw ex;
	     } catch (Exception ex) {
	       throw new GcqsQuerySystemException(-2L,
				  ex.toString());
	     }
       }
}
