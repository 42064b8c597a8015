/*
 * Lists note types from the dbcenope database: a fixed set of generic types with translated
 * descriptions, merged with the event and action relations visible on a caller-given list of
 * nodes. init records the user's language, and prepare splices it into the SQL text through
 * replaceLanguage. prepare also writes the node list into the statement with PatternTemplateSQL,
 * so executeQuerys binds nothing and only runs the query. Each execute closes the previous
 * statement and any pooled connection before preparing again, and it stores the single result set
 * under the query name that getResultSet recognises. A connection given to setConnection replaces
 * the pool for the life of the object.
 */
package com.cydenex.ocen.operacion.qs;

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

public class CENOPE_MET_RELA_TIPOS_APUNTE implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
    private boolean bSetConnection = false;
	/**
	 * Holds the language code upper-cased with each single quote doubled, ready to sit inside the
	 * quoted 'LAN_i18N' literal of the query.
	 */
	private String strLanguageUser = null;
//-- Statement reference
	private PreparedStatement 		ps=null;
//	Pool de conexiones
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Doubling the quotes keeps the literal closed: "es" becomes "ES" and "a'b" becomes
		// "A''B". A null strLanguage throws a NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
        if (conn!=null) {
            // A connection taken from the pool is returned first; after this, the pool is no
            // longer used for this object.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException  {
		// Valid only after a successful execute; element 1 of the single [name, ResultSet] entry
		// is returned.
		if (strQueryName.equals("CENOPE_QRY_RELA_TIPOS_APUNTE") )
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute()  throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException  {
		try {
			// The earlier statement and any pooled connection are released before a new statement
			// is prepared.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)  throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		// Close statement
		try {
			if (ps!=null) ps.close();
		} catch (SQLException sqlex ) {
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps=null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError||(!bConnOk)) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String sQuery;
		// Exactly one argument block is accepted, matching the single query.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// The first branch returns every row of CENBDT_V_RELA_APUNTE except codes 'EV' and 'AC',
		// each with a fixed id of 0. The second returns the visible relations for the requested
		// nodes and names each installation by looking up its code as a numeric element id. UNION
		// drops duplicate rows, and ORDER BY 1,3 sorts by installation code, then by type code.
		sQuery = "SELECT ''AS COD_INSTALACION, "+
		         "   ''AS DES_INSTALACION, "+
		         "   COD_APUNTE AS COD_TIPO_APUNTE, "+
		         "   CENBDT_TRASLATE_VIEWID('O01','DES',COD_APUNTE ,'LAN_i18N') AS DES_TIPO_APUNTE, "+
		         "   0 AS ID_RELA_EV_ACT "+
		         "  FROM CENBDT_V_RELA_APUNTE A "+
		         "  WHERE A.COD_APUNTE <> 'EV' "+
		         "AND   A.COD_APUNTE <> 'AC' "+
		         "  UNION "+
		         "  SELECT A.COD_INSTALACION, "+
		         "   ( SELECT NOM_FUNCIONAL "+
		         "   FROM CENBDE_V_ELEMENTOS "+
		         "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION ) "+
		         "   ) AS DES_INSTALACION, "+
		         "   A.COD_TIPO_APUNTE, "+
		         "   A.DES_NOMBRE_EV_ACT AS DES_TIPO_APUNTE, "+
		         "   A.ID_EV_ACT_REF "+
		         "  FROM CENOPE_RELA_EV_ACT A "+
		         "  WHERE "+
		         "  COD_NODO_ASOCIADO IN ( ? ) "+
		         "  AND IND_ACTUAL_VISIBLE = 1 "+
		         "  ORDER BY 1,3";

        // Every occurrence of LAN_i18N is replaced, so for language ES the call
        // CENBDT_TRASLATE_VIEWID(...,'LAN_i18N') ends with 'ES'.
        sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
		Vector vQueryArgument = (Vector) vArguments.get(0);
		if (vQueryArgument.size() != 1) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}
		// Tells the ClassCastException handler which case failed. It is set true before the
		// argument is cast to String[], so a non-array argument gives code 11 and "An array value
		// was expected". Code 12 covers a cast failure before that point.
		boolean bArrayExpected = false;
		try {
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
     		bArrayExpected = true;
     		// An empty node list is refused with code 19 before it reaches the IN clause.
     		if (((String[]) vQueryArgument.get(0)).length == 0) {
     			throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
     		}
     		// The node array is handed to the template here; getCompleteForm below produces the
     		// text with those values written in.
     		ptSQL.setArgumentArray(0,(String[]) vQueryArgument.get(0),0);
		    try {
			    // The values are already in the text, so nothing is bound later. The statement
			    // uses nBrowseMode as its result-set type.
			    ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    			ps.setMaxRows(0);
    		} catch (NotEnoughArgumentsException neaex) {
    			// A template that is still missing values becomes an SQLException, which execute
    			// reports as code -1.
    			throw new SQLException(neaex.toString());
    		}
    	} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException((bArrayExpected?11L:12L),((bArrayExpected?"An array value":"A primitive value")+" was expected"));
		}
	}
	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right. For
	 * example, ("x LAN_i18N y LAN_i18N", "LAN_i18N", "EN") gives "x EN y EN". Inserted text is
	 * never rescanned, so a new pattern that contains the old one cannot cause a loop.
	 */
	public static String replaceLanguage(String aInput,
    String aOldPattern,
    String aNewPattern) {
   // An empty pattern would match at every index without moving startIdx forward, so the input is
   // returned as it is.
   if ( aOldPattern.equals("") ) {
      return aInput;
   }

   //intValue of where to start looking for matches of the old content
   int startIdx = 0;

   //pos loops through the old Pattern, finding matches
   int idxOld = 0;
   StringBuffer result = new StringBuffer();
   while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0 ) {
     //1) append the characters before the old Pattern

     result.append( aInput.substring(startIdx,idxOld) );

     //2) append the New Pattern
     result.append( aNewPattern );

     //new value for start
     startIdx = idxOld + aOldPattern.length();
   }

   //append the characters found after the last match
   result.append( aInput.substring(startIdx) );

   return result.toString();
 }


	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// With a caller-supplied connection nothing is fetched. Otherwise a pool connection is
		// taken only when none is held, and a failure is reported through strError and a false
		// return rather than thrown.
		if (!bSetConnection)
	    	try {
                if (conndbcenope==null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_TIPOS_APUNTE");
            } catch (Exception excp) {
            	strError += "Msg="+excp.getMessage()+"\r\n";
    			bOk = false;
            }
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// The reference is cleared even when freeing fails, so the next open fetches a fresh
		// connection.
		if (!bSetConnection) {
    		try {
    		    if (conndbcenope!=null) {
    	            refPool.freeConnection("dbcenope","CENOPE_MET_RELA_TIPOS_APUNTE",conndbcenope);
    	        }
            } catch (Exception excp) {
            	strError += "Msg="+excp.getMessage()+"\r\n";
    			bOk = false;
            }
    		conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_TIPOS_APUNTE");
			// vResultSet is replaced only after the query has run, and it holds one [query name,
			// ResultSet] pair.
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
		return true;
	}

}
