/*
 * Returns the same distinct delivery/node pairs, but selects the CENOPE_INDISP_INDISP rows by an
 * explicit list of ID_INDISP values instead of a date range. Those rows must have CARACTERIZADO =
 * 1 and CASO_CARAC = 1, and an UPDATE_PROGRAM that does not contain 'CenOpeAlarIndispEnergyLost'.
 * The list arrives as a String[] in the single argument block, and prepare checks it and passes it
 * to PatternTemplateSQL; the text from getCompleteForm() is what gets prepared. Because all values
 * go into the statement at prepare time, executeQuerys only runs the statement and stores the
 * ResultSet under the query name. The connection lifecycle is the same as in the other executors:
 * each execute releases the previous statement and connection, and a connection from setConnection
 * is never freed here.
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

/**
 *
 * <p>Método para agrupar las desconexiones para clientes afectados:</p>
 */
public class CENOPE_MET_GET_INDISP_FOR_DELI_GROUPING_INDISP implements IExecutorMethod {
    
    // Errors
	private String			    strError 			= null;
    // Method Variables
    private String              strMethodName       = null;
    /**
     * Exactly one block is expected, and it holds a single non-empty String[] of ID_INDISP values.
     */
    private Vector              vArguments          = null;
    /**
     * One element: a Vector of the query name and its open ResultSet.
     */
    private Vector              vResultSet          = null;
    /**
     * Set to true by setConnection and never reset, so the pool is bypassed for every later run.
     */
    private boolean             bSetConnection      = false;
    /**
     * Upper-cased in init; the query has no token for it.
     */
    private String              strLanguageUser     = null;
    // Querys
    private PreparedStatement	psQuery             = null;
    // Contexts
    private Pool                refPool             = Pool.getInstance();
    private Connection		    conndbcenope        = null;

    public CENOPE_MET_GET_INDISP_FOR_DELI_GROUPING_INDISP()
    {
        super();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        this.strMethodName = strMethod;
        // A null strLanguage would fail here, during upper-casing.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn){
        if(conn != null){
            // Returns any pooled connection before the caller's connection takes over; a null
            // argument is ignored.
            closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }        
    }

    public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords = new Vector(1);

        // For query 0
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		// Use only after execute succeeded, because vResultSet is null before the first run; other
		// names give code 13.
		if(strQueryName.equals("CENOPE_QRY_GET_INDISP_FOR_DELI_GROUPING_INDISP")) return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException{
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
        try{
            // Releases the old statement, its ResultSet and any pooled connection first; a close
            // failure is reported as code -1.
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }
        catch(SQLException ex){
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{

        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{

        try{
            this.closeStatements();
            // The new arguments are stored before prepare checks their shape.
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }
        catch(SQLException ex){
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

	public java.util.Vector getResults(){
        return this.vResultSet;
    }

	public void closeStatements() throws SQLException{
        this.strError = new String();
        boolean bError = false;
        try{
            if(this.psQuery != null) this.psQuery.close();
        }
        catch(SQLException sqlex){
            this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        // Nulled whatever the outcome, so a failed close is not attempted twice.
        this.psQuery		= null;

        // Saved because closeConnections resets strError; the thrown message joins the statement
        // error and the connection error.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk) throw new SQLException(this.strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
        // Other block counts fail with code 6 before a connection is opened.
        if(this.vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        // A pool failure becomes an SQLException carrying the recorded message.
        if(!this.openConnections()) throw new SQLException(this.strError);

        // The single placeholder inside IN ( ) is handed to PatternTemplateSQL with the array
        // instead of being bound with setString.
        String sQuery = 																									// GET_INDISP_FOR_DELI_GROUPING_INDISP
"SELECT   CENOPE_DELI_DESCARGOS.ID_DELI_DESCARGOS,   CENOPE_DELI_DESCARGOS.ID_NODO_INSTAL   " +
"FROM CENOPE_DELI_DESCARGOS, CENOPE_INDISP_DELI, CENOPE_INDISP_INDISP   " +
"WHERE   CENOPE_INDISP_INDISP.ID_INDISP IN (? )   " +
                         "AND CENOPE_INDISP_DELI.ID_DELI_DESCARGOS = CENOPE_DELI_DESCARGOS.ID_DELI_DESCARGOS   " +
                         "AND CENOPE_INDISP_DELI.ID_INDISP = CENOPE_INDISP_INDISP.ID_INDISP   "+
                         "AND CENOPE_INDISP_INDISP.CARACTERIZADO = 1   "+
                         "AND CENOPE_INDISP_INDISP.CASO_CARAC = 1   "+
                         "AND CENOPE_INDISP_INDISP.UPDATE_PROGRAM NOT LIKE '%CenOpeAlarIndispEnergyLost%'   " +
"GROUP BY CENOPE_DELI_DESCARGOS.ID_DELI_DESCARGOS, CENOPE_DELI_DESCARGOS.ID_NODO_INSTAL";
        
        // No "LAN_i18N" token is present, so the text comes back unchanged.
        sQuery = replaceLanguage( sQuery, "LAN_i18N", this.strLanguageUser ); 

        Vector vQueryArgument = null;

        //  Query CENOPE_QRY_GET_INDISP_FOR_DELI_GROUPING_INDISP
        vQueryArgument = (Vector)this.vArguments.get(0);
        // The shape of the argument is checked here rather than in executeQuerys, because the
        // values must be known before the SQL can be prepared.
        if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

        // Becomes true only after the template is built, so a ClassCastException from the array
        // cast gives code 11 ("An array value"), while one raised earlier gives code 12.
        boolean bArrayExpected = false;
        try{
            // Create the pattern template
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
            bArrayExpected = true;
	        // Verify if its an array
    	    if (((String[])vQueryArgument.get(0)).length == 0) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
            ptSQL.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);
            // Create the query
            try {
                // getCompleteForm() supplies the final SQL text, and no parameters are bound on
                // the statement afterwards.
                this.psQuery = this.conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                this.psQuery.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                // Converted to SQLException so that execute reports it as code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch(ClassCastException ex){
            // Maps a wrong value type to code 11 or 12 with a matching message, depending on how
            // far the setup got.
            throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Replaces every literal match; ("A_X_B_X", "X", "ES") gives "A_ES_B_ES", and an empty pattern
     * returns the input, so indexOf("") cannot loop forever.
     */
    public static String replaceLanguage( String aInput,  String aOldPattern,  String aNewPattern)
    {
      if ( aOldPattern.equals("") )
      {
        return aInput;
      }
      StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0)
      {
        //grab a part of aInput which does not include aOldPattern
        result.append( aInput.substring(startIdx, idxOld) );
        //add aNewPattern to take place of aOldPattern
        result.append (aNewPattern);

        //reset the startIdx to just after the current match, to see
        //if there are any further matches
        startIdx = idxOld + aOldPattern.length();
      }
      //the final chunk will go to the end of aInput
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }

    private boolean openConnections(){
        boolean bOk = true;
        this.strError = new String();

        // A caller's connection is used as it is; from the pool, a connection is fetched only when
        // none is held, and an error is recorded and returned as false.
        if(!this.bSetConnection){
    		try{
                // For conndbcenope
    			if(this.conndbcenope == null) this.conndbcenope = this.refPool.getConnection ("dbcenope", "CENOPE_MET_GET_INDISP_FOR_DELI_GROUPING_INDISP");
    		}
    		catch(Exception excp){
                this.strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections(){
        boolean bOk = true;
        this.strError = new String();

        // Only pooled connections are freed; the field is cleared even when freeing fails.
        if(!this.bSetConnection){
    		try{
                // For conndbcenope
    			if(this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INDISP_FOR_DELI_GROUPING_INDISP", this.conndbcenope);
    		}
    		catch(Exception excp){
                this.strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }

            this.conndbcenope    = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException{
        try{
            Vector vResultSetAux = new Vector(1);

            // Get the query result
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_INDISP_FOR_DELI_GROUPING_INDISP");
    	    // Runs the statement already completed by prepare; the ResultSet remains open until
    	    // the next closeStatements.
    	    vResultSetQuery.add(1, this.psQuery.executeQuery());
            // Add new result data
            vResultSetAux.add(0, vResultSetQuery);

            // Set the result data
            this.vResultSet = vResultSetAux;
        }
        catch(SQLException sqlex){
            // SQL errors map to code -1 and any other exception to -2.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(Exception ex){
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

        return true;
    }
}
