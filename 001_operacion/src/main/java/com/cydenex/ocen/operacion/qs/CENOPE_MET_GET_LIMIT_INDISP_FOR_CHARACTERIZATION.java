/*
 * Fetches the limitation descargos linked to one unavailability id through CENOPE_INDISP_DELI. It
 * keeps only rows whose TIPO_DELI equals the OPE_DELI_TIPO_LIMITACION_DES constant and whose real
 * start and end times meet two timestamp bounds, and orders them by creation date. init or the
 * two-argument execute stores one block of three string arguments. execute releases the earlier
 * statement and connection, prepare checks the block count and prepares the SQL, and executeQuerys
 * binds the id and both timestamps and keeps the open ResultSet under the query name. Connections
 * come from the dbcenope pool unless setConnection provided one, which then stays the caller's.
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

public class CENOPE_MET_GET_LIMIT_INDISP_FOR_CHARACTERIZATION implements IExecutorMethod {

	/**
	 * Reset by every open and close step; closeStatements keeps its own part separately before
	 * calling closeConnections.
	 */
	private String strError = null;
    private String strMethodName = null;
    /**
     * Must be a Vector with one block, and that block must hold three Strings: id, start bound and
     * end bound.
     */
    private Vector vArguments = null;
    /**
     * Element 0 pairs the query name with the open ResultSet; it is set only once executeQuery has
     * returned.
     */
    private Vector vResultSet = null;
    /**
     * When true, the pool is never asked for or given back the connection.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    //PREPARED STATEMENT DECLARATION...
    private PreparedStatement ps0 = null;
	
    
    //-----------------------------------------------------------------
    
    private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
                      long lProfileId, String strLanguage, String strCountry ) {

        // strLanguage must be non-null since it is upper-cased; it is used only for token
        // substitution in prepare.
        strMethodName = strMethod;
        
        //----------------------------------------------------------
        
        strLanguageUser = strLanguage.toUpperCase();
        
        vArguments = vArgumentValues;
    }

   //-----------------------------------------------------------------

    public void setConnection (Connection conn) {


		// Frees any pooled connection before adopting the supplied one; a null argument changes
		// nothing.
		if(conn != null) {

			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;

		}

	}

    //-----------------------------------------------------------------


    public Vector getMaxNumberOfRecords() {

        Vector vMaxNumberOfRecords = new Vector(1);
        // The Vector's only element is 0, regardless of arguments.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;

    }

    //-----------------------------------------------------------------

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // The ResultSet is available only after a successful execute; the next execute closes ps0
        // and with it this ResultSet.
        if(strQueryName.equals("CENOPE_QRY_GET_LIMIT_INDISP_FOR_CHARACTERIZATION")) {
           return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else {
           throw new NameNotFoundException(13L,strQueryName);
        }

    }


    //-----------------------------------------------------------------


    public boolean execute() throws GcqsQuerySystemException {

        return execute(ResultSet.TYPE_FORWARD_ONLY);

    }

	//-----------------------------------------------------------------

    public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {

        try {
            // Releasing the earlier statement and connection first keeps one statement and at most
            // one pooled connection per object.
            closeStatements();
            prepare( nBrowseMode );
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }

    }

    //-----------------------------------------------------------------

    public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {

        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {

        try {
            closeStatements();
            strMethodName = strMethod;
            // These arguments replace the ones from init and are reused by later execute calls
            // without arguments.
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }       
    }
    
    //-----------------------------------------------------------------
    
    public Vector getResults() {

        return vResultSet;

    }

    //-----------------------------------------------------------------

    public void closeStatements() throws SQLException {

        strError = new String();

        boolean bError = false;

        //STATEMENT CLOSE 1 - ps0 
        try {
        
          if (ps0!=null) ps0.close();
        }
        catch (SQLException sqlex) {
          // Close errors are recorded with vendor code and SQLState, and ps0 is still nulled
          // afterwards.
          strError = strError + "Msg=" + sqlex.getMessage() +
                                   ", Error code=" + sqlex.getErrorCode() +
                                   ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
        }

        ps0  = null; 


        // Saved because closeConnections resets strError; both parts end up in the thrown message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    //-----------------------------------------------------------------

    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {

          // More or fewer than one block gives code 6 before any connection is taken.
          if (vArguments.size()!=1) {
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
          }

          if (!openConnections()) throw new SQLException(strError);

        // Parameter 1 is the INDISP id, parameter 2 is an upper bound on the real start, and
        // parameter 3 is a lower bound on the real end. With the same instant T for both, a
        // limitation running 08:00 to 12:00 matches T = 10:00 but not T = 13:00.
        String sQueryToken0 = "SELECT DELI.ID_DELI_DESCARGOS, " +
                              "   DELI.COD_MOTIVO, " +
                              "   DELI.FEC_HOR_INI_REAL_TS AS FECHA_INICIO, " +
                              "   DELI.FEC_HOR_FIN_REAL_TS AS FECHA_FIN " +
                              "  FROM CENOPE_INDISP_DELI INDISP, " +
                              "   CENOPE_DELI_DESCARGOS DELI " +
                              "  WHERE INDISP.ID_INDISP = ? " +
                              "  AND INDISP.ID_DELI_DESCARGOS = DELI.ID_DELI_DESCARGOS " +
                              "  AND DELI.TIPO_DELI = " +
                              "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DELI_TIPO_LIMITACION_DES') " +
                              "  AND DELI.FEC_HOR_INI_REAL_TS <= ? " +
                              "  AND DELI.FEC_HOR_FIN_REAL_TS >=? " +
                              "  ORDER BY DELI.CREATE_DATE";
        // Swaps any LAN_i18N token for the user language; without the token the SQL passes through
        // unchanged.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);        
    }

    //-----------------------------------------------------------------

    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){
	// An empty pattern would make indexOf match forever at the same index, so the input is
	// returned untouched.
	if ( aOldPattern.equals("") ){
		return aInput;
	}

	final StringBuffer result = new StringBuffer();

	int startIdx = 0;
	int idxOld = 0;
	// Example: "a LAN_i18N b LAN_i18N" with ES gives "a ES b ES", copying the text between matches
	// and then the replacement.
	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
		// grab a part of aInput which does not include aOldPattern
		result.append( aInput.substring(startIdx, idxOld) );
		// add aNewPattern to take place of aOldPattern
		result.append( aNewPattern );

		// reset the startIdx to just after the current match, to see
		// if there are any further matches
		startIdx = idxOld + aOldPattern.length();
	}
	result.append( aInput.substring(startIdx) );
	return result.toString();
    }

    //-----------------------------------------------------------------

    private boolean openConnections() {

        boolean bOk = true;

        strError = new String();

        //--------------------------
        // Conexion se pasa por parametro
        //--------------------------
        if(!bSetConnection) {

			try
			{
					    // Only a null field leads to a pool request, so an already held connection
					    // is reused.
					    if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_LIMIT_INDISP_FOR_CHARACTERIZATION");
					

			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
        }

       

        return bOk;
    }

    //-----------------------------------------------------------------

    private boolean closeConnections() {

        boolean bOk = true;
        strError = new String();
        //--------------------------
        // Conexion se pasa por parametro
        //--------------------------

        if(!bSetConnection) {

			try
			{
				 if(conndbcenope!=null) 
				 {
					// The field is cleared even if freeing fails, so a broken connection is not
					// reused.
					refPool.freeConnection("dbcenope","CENOPE_MET_GET_LIMIT_INDISP_FOR_CHARACTERIZATION",conndbcenope);
				 }
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
        }



        return bOk;

    }


    //-----------------------------------------------------------------

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(1); 

            Vector vQueryArgument = (Vector)vArguments.get(0);
            // Exactly three values are required; any other count gives code 1.
            if (vQueryArgument.size()!=3) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            // The id passes through Double, so "42" and "42.0" both bind 42 and "42.7" truncates
            // to 42; non-numeric text ends as code -2.
            ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            // Both bounds go through DateConverse.stringLargerToDate; an unparsable string is
            // reported as code -2.
            ps0.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
            ps0.setTimestamp(3, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));

            Vector vResultSetQuery;

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_LIMIT_INDISP_FOR_CHARACTERIZATION");
            // Left open for the caller; closing ps0 in a later closeStatements also closes it.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);


            vResultSet = vResultSetAux;


            return true;
        }
        catch (SQLException sqlex) {
           // SQL errors map to -1, checked codes pass through, and any other exception maps to -2.
           throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
           throw ex;
        }
        catch (Exception ex) {
           throw new GcqsQuerySystemException(-2L,ex.toString());
        }
    }
	
   
}
