/*
 * Runs one read-only query that returns the distinct numeric values of the POTENCIA_MAXIMA_NETA
 * characteristic for a caller-supplied list of element identifiers. Each execute call first closes
 * the previous statement and returns any pooled connection. Then prepare checks the arguments,
 * gets a connection and builds the statement from the array argument, and executeQuerys runs it.
 * The single result is kept as a name/ResultSet pair, which getResultSet and getResults expose
 * until the next execute. A connection passed to setConnection replaces the pool for the rest of
 * the object's life.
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

/*
	<com.cydenex.ocen.operacion.qs.CENOPE_MET_OBTAIN_POT_NETA_ACREDITADA arguments="String[]">
    ps = conndbcenope--> Connection
    query0 = "select distinct to_number(VALOR_CARACTERISTICA,'9999999999D9999999999', 'NLS_NUMERIC_CHARACTERS = ''. ''')  as valor_caracteristica,
		id_secuencial_elementos 
		from cenbde_valor_carac_tipo carTipo,
		cenbde_v_Elementos elem,
		cenbdt_ref_cod_param ref_cod,
		cenbde_tipo_resto tipo_resto
		where carTipo.id_secuencial_inventario= elem.id_secuencial_inventario
		and tipo_resto.ID_TIPO_RESTO = carTipo.ID_TIPO_RESTO
		and tipo_resto.NOM_CARACTERISTICA like 'POTENCIA_MAXIMA_NETA'
		and elem.id_secuencial_elementos in (? )
		and carTipo.id_tipo_Resto like ref_cod.codigo"
	</com.cydenex.ocen.operacion.qs.CENOPE_MET_OBTAIN_POT_NETA_ACREDITADA>
*/
public class CENOPE_MET_OBTAIN_POT_NETA_ACREDITADA implements IExecutorMethod{
   private String strError = null;
   private String strMethodName = null;
   /**
    * Argument blocks, one per query. Block 0 must be a Vector holding exactly one String[] of
    * element identifiers.
    */
   private Vector vArguments = null;
   /**
    * Set only by executeQuerys. It is a one-element Vector whose entry is a two-element Vector of
    * query name and ResultSet.
    */
   private Vector vResultSet = null;
   /**
    * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller owns
    * that connection. Nothing in this class sets it back to false.
    */
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
   private PreparedStatement ps = null;
   private Pool refPool = null;
   private Connection conndbcenope = null;


  public CENOPE_MET_OBTAIN_POT_NETA_ACREDITADA () {
    refPool = Pool.getInstance();
  }

  public void init(String strMethod, Vector vArgumentValues,long lUserId, String strUserName,long lProfileId, String strLanguage, String strCountry){
      strMethodName = strMethod;
      // Upper-cased because replaceLanguage substitutes this value verbatim for LAN_i18N in the
      // query text.
      strLanguageUser=strLanguage.toUpperCase();
      vArguments = vArgumentValues;
  }
  public void setConnection (Connection conn) {
    if (conn != null) {
      // Returns any connection taken from the pool before switching to the caller's. A null conn
      // is ignored and the current source stays in place.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  public Vector getMaxNumberOfRecords () {
    // One entry per query. The 0 mirrors the setMaxRows(0) call in prepare, which in JDBC means no
    // row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_OBTAIN_POT_NETA_ACREDITADA")) {
      // Valid only after a successful execute, because vResultSet is null until then. Index 1 of
      // the single pair holds the ResultSet.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    } else {
      throw new NameNotFoundException(13L, strQueryName);
    }
  }
  public boolean execute () throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Under JDBC, closing the old statement also closes its ResultSet, so results from an
      // earlier run become unusable once this runs again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      // SQL failures from closing or preparing are wrapped with code -1. Validation errors keep
      // their own codes.
      throw new GcqsQuerySystemException (-1, ex.toString());
    }
  }
  public boolean execute (String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute (String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString());
    }
  }
  public Vector getResults () {
    return vResultSet;
  }
  /**
   * ps is dropped even when closing it fails.
   */
  public void closeStatements () throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps != null) {
        ps.close();
      }
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    // Saved because closeConnections resets strError. The two messages are then joined, statement
    // error first.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk) {
      return;
    } else {
      throw new SQLException(strError);
    }
  }

	private void prepare (int nBrowseMode) throws SQLException,GcqsQuerySystemException {
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L,
        "Arguments blocks and number queries do not match");
    }
    if (this.openConnections()) {
      String sQuery = 	"select distinct to_number(VALOR_CARACTERISTICA,'9999999999D9999999999', 'NLS_NUMERIC_CHARACTERS = ''. ''' ) as valor_caracteristica,  "+
						" id_secuencial_elementos  "+
						" from cenbde_valor_carac_tipo carTipo,  "+
						" cenbde_v_Elementos elem,  "+
						" cenbdt_ref_cod_param ref_cod,  "+
						" cenbde_tipo_resto tipo_resto  "+
						" where carTipo.id_secuencial_inventario= elem.id_secuencial_inventario  "+
						" and tipo_resto.ID_TIPO_RESTO = carTipo.ID_TIPO_RESTO  "+
						" and tipo_resto.NOM_CARACTERISTICA like 'POTENCIA_MAXIMA_NETA'  "+
						" and elem.id_secuencial_elementos in (? )  "+
						" and carTipo.id_tipo_Resto like ref_cod.codigo";
      // For example, "a LAN_i18N b" with language ES becomes "a ES b". Text without the marker
      // comes back unchanged.
      sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      }
      boolean bArrayExpected = false;     // 1st comsumer: switch to track what value is expected
      try
      {
        PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
        bArrayExpected = true;     // 2nd comsumer: switch to track what value is expected
        // An empty identifier list is rejected with code 19 before it can reach the IN clause.
        if (((String[])vQueryArgument.get(0)).length == 0) {
          throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
        }
        // The array is bound as template argument 0 for the single ? placeholder. The SQL that
        // gets prepared is whatever getCompleteForm builds from it.
        ptSQL.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);
        try {
          ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
          ps.setMaxRows(0);
        } catch (NotEnoughArgumentsException neaex) {
          throw new SQLException(neaex.toString());
        }
      } catch (ClassCastException ex) {
           // Maps a wrong argument type to a code. A failed cast after the flag is set gives 11
           // (an array was expected); otherwise the code is 12.
           throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
      }
    } else {
      throw new SQLException(strError);
    }
  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
      // An empty pattern would match at every index without advancing the loop, so the input is
      // returned as is.
      if ( aOldPattern.equals("") ) {
          return aInput;
      }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      // Trace for "a LAN_i18N b": a match at index 2 appends "a " and the new text, and startIdx
      // moves to 10. No further match follows, so " b" is appended after the loop.
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        result.append(aInput.substring(startIdx, idxOld));
        result.append(aNewPattern);
        startIdx = idxOld + aOldPattern.length();
      }
      result.append(aInput.substring(startIdx));
      return result.toString();
  }

  private boolean openConnections () {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
			// Reuses an existing connection and fetches one from the dbcenope pool only when none
			// is held. Any failure becomes a false result, with its message in strError.
			if ( conndbcenope == null )
				conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_OBTAIN_POT_NETA_ACREDITADA");

      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
private boolean closeConnections () {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
				if ( conndbcenope != null )
					refPool.freeConnection("dbcenope", "CENOPE_MET_OBTAIN_POT_NETA_ACREDITADA", conndbcenope);

      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing fails, so the next openConnections always asks the pool again.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys () throws GcqsQuerySystemException { 
    try {
      Vector vResultSetAux = new Vector(1);
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_OBTAIN_POT_NETA_ACREDITADA");
        // The statement already carries its bound array, so executeQuery needs no further
        // parameter setup.
        vResultSetQuery.add(1, ps.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    } catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch(Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
