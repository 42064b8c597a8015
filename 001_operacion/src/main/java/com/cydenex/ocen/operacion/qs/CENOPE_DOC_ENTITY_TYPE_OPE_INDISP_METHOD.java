/*
 * Runs one parameterized read query that loads CENOPE_INDISP_INDISP data by ID_INDISP and hands
 * back the open ResultSet under a fixed query name. A caller calls init with the language and the
 * argument blocks, may call setConnection to supply its own connection, and then calls an execute
 * overload. Each execute closes the previous statement, checks the arguments, borrows a pooled
 * connection if none was supplied, puts the language into the SQL, binds the id and runs the
 * query. The statement, connection, result and error text are shared fields, so each execute
 * replaces the previous result, and the current one stays readable until the next closeStatements.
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

public class CENOPE_DOC_ENTITY_TYPE_OPE_INDISP_METHOD implements IExecutorMethod
{	

    // ***********************************************************************
    // ***********************************************************************
	// Declaraci&oacute;n de Variables
    // ***********************************************************************

	private String strError            		= null;
	private String strMethodName            = null;
	private Vector vArguments              	= null;
	private Vector vResultSet              	= null;
	/**
	 * Becomes true once setConnection has stored a caller's connection; from then on
	 * openConnections and closeConnections leave the connection alone, so the caller owns its
	 * lifetime.
	 */
	private boolean bSetConnection			= false;
	private String strLanguageUser         	= null;

	/**
	 * This is the only statement. It is replaced on every execute, and closing it also closes the
	 * ResultSet it produced.
	 */
	private PreparedStatement ps0           = null;

    private Pool refPool              		= Pool.getInstance();
    /**
     * Holds either the caller's connection or one borrowed from the pool under the name
     * "dbcenope", depending on bSetConnection.
     */
    private Connection conndbcenope         = null;

    // ***********************************************************************
    // ***********************************************************************
    // Funci&oacute;n para iniciar los parametros
    // ***********************************************************************
    // ***********************************************************************
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        this.strMethodName = strMethod;
        // The language is upper-cased here, so the value put into the SQL is upper case; a null
        // language throws NullPointerException at this point.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }
	
    // ***********************************************************************
    // ***********************************************************************
    // Funci&oacute;n para guardar la conexi&oacute;n
    // ***********************************************************************
    // ***********************************************************************
  	public void setConnection (Connection conn) {
		// A null connection is ignored and the instance keeps using the pool. Before switching,
		// closeConnections returns any connection this instance borrowed, which works because
		// bSetConnection is still false at that moment.
		if (conn != null)
		{	closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}	

    // ***********************************************************************
    // ***********************************************************************
    // Funci&oacute;n para obtener el n&uacute;mero m&aacute;ximo de registros
    // ***********************************************************************
    // ***********************************************************************
	public Vector getMaxNumberOfRecords()
	{
	    Vector vMaxNumberOfRecords = new Vector(1);
	    // The result is always a one-element Vector holding the Integer 0, whatever has been
	    // executed.
	    vMaxNumberOfRecords.add( 0, new Integer(0) );
	    return(vMaxNumberOfRecords);
	}
	
	// ***********************************************************************
    // ***********************************************************************
    // Funci&oacute;n para obtener el resultado de la query
   	// ***********************************************************************
    // ***********************************************************************
    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        // Only the exact, case-sensitive name is accepted. vResultSet is read without a null
        // check, so this must follow a successful execute; index 1 of the first block is the
        // ResultSet stored by executeQuerys.
        if( strQueryName.equals("CENOPE_DOC_ENTITY_TYPE_OPE_INDISP_QUERY") )
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    
        // Any other name raises NameNotFoundException with code 13.
        throw new NameNotFoundException( 13L, strQueryName);
    }


	// ***********************************************************************
    // ***********************************************************************
    // Funci&oacute;n para ejecutar la query
	// ***********************************************************************
    // ***********************************************************************
    public boolean execute()
        throws GcqsQuerySystemException
    {
        // With no browse mode given, the result is forward only; the int overload takes
        // ResultSet.TYPE_SCROLL_INSENSITIVE or a similar constant for a scrollable result.
        return( this.execute(ResultSet.TYPE_FORWARD_ONLY) );
    }

    public boolean execute(int nBrowseMode)
       throws GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the statement of the previous run and, for a pooled
            // connection, its connection too, so a ResultSet returned earlier becomes unusable
            // after this call.
            this.closeStatements();
            prepare(nBrowseMode);
            return ( executeQuerys() );
        }
        catch(GcqsQuerySystemException ex)
        {
            throw(ex);
        }
        catch(SQLException ex)
        {
            // SQL failures from closing or preparing are wrapped with code -1, keeping only the
            // exception text.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return( this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY) );
    }


    /**
     * Follows the same flow as execute(int), but first replaces the method name and argument
     * blocks, so the arguments given to init are overwritten for this run and later ones.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return( executeQuerys() );

        }
        catch(GcqsQuerySystemException ex)
        {
            throw(ex);
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
     	}
    }

	
    public Vector getResults(){
		return(this.vResultSet);
	}


	// ***********************************************************************
    // ***********************************************************************
    // Funci&oacute;n para cerrar los Statements
	// ***********************************************************************
    // ***********************************************************************
    public void closeStatements()
        throws SQLException
    {

        this.strError = new String();
        boolean bError = false;
    
        try
        {
            // The close is attempted once and its failure only recorded, so the connection below
            // is still handled.
            if (this.ps0 != null) this.ps0.close();
        }
        catch(SQLException sqlex)
        {
            this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }   
    
      
        this.ps0 = null;
    
        // closeConnections resets strError, so the statement message is saved first and put back
        // in front. A failed close followed by a failed free yields "Msg=..., Error code=...,
        // State=...\r\nMsg=...\r\n".
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // The exception is raised only after both the statement and the connection have been dealt
        // with, so one failure does not leave the other open.
        if(bError || !bConnOk)
            throw new SQLException(this.strError);

    }


	// ***********************************************************************
    // ***********************************************************************
    // Funci&oacute;n para preparar la query
	// ***********************************************************************
    // ***********************************************************************
    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
	{
        // vArguments holds one block of values per query. With a single query, exactly one block
        // is required; otherwise the error has code 6.
        if(this.vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        // The connection is opened before the SQL is built, so a pool failure surfaces as an
        // SQLException carrying the pool message.
        if(!this.openConnections())
            throw new SQLException(this.strError);
        
        // The installation and group names come from scalar subqueries on CENBDE_V_ELEMENTOS. The
        // start and end timestamps are returned three ways: as a date, as HH24:MI text such as
        // 14:05, and raw.
        String sQueryToken0 = "SELECT"+
		"    I.TIPO_INSTALACION AS COD_TIPO_INSTAL,"+
		"    (CENBDT_TRASLATE_VIEWID('O2G', 'DES', I.TIPO_INSTALACION, 'LAN_i18N')) AS TIPO_INSTAL,"+
		"    I.COD_INDISP AS CODIGO,"+
		"    I.ID_NODO_GRUPO AS ID_GRUPO,"+
		"    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ID_NODO_GRUPO) AS AEROGENERADOR,"+
		"    I.ID_NODO_INSTAL AS ID_INSTAL,"+
		"    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ID_NODO_INSTAL) AS INSTAL,"+
		"   (CENBDT_TRASLATE_VIEWID('O2K', 'DES', I.ORIGEN, 'LAN_i18N')) AS TIPO_GEN_ORIGEN,"+
		"    TO_DATE(I.FEC_HOR_INI_REAL_TS) AS FECHA_INI,"+
		"    TO_DATE(I.FEC_HOR_FIN_REAL_TS) AS FECHA_FIN,"+
		"    TO_CHAR(I.FEC_HOR_INI_REAL_TS, 'HH24:MI' ) AS HOR_INI,"+
		"    TO_CHAR(I.FEC_HOR_FIN_REAL_TS, 'HH24:MI' ) AS HOR_FIN,"+
		"    I.FEC_HOR_INI_REAL_TS AS FEC_HOR_INI,"+
		"    I.FEC_HOR_FIN_REAL_TS AS FEC_HOR_FIN"+
		"    FROM CENOPE_INDISP_INDISP I"+
		"    WHERE I.ID_INDISP = ?";


        // The language is placed inside a SQL string literal, so quotes are doubled
        String strLanguageSql = (this.strLanguageUser == null) ? null : this.strLanguageUser.replace("'", "''");
        // Every occurrence of LAN_i18N is replaced as text before preparing, because it sits
        // inside quotes where a bind parameter cannot be used; for language "es" the translation
        // calls receive 'ES'.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageSql);
        // The browse mode decides whether the result can scroll; the result is always read only.
        this.ps0 =  this.conndbcenope.prepareStatement(sQueryToken0, 
															nBrowseMode, 
															ResultSet.CONCUR_READ_ONLY);

        // Under JDBC a maximum of zero means no row limit.
        this.ps0.setMaxRows(0);
       }

	// ***********************************************************************
    // ***********************************************************************
    // Funci&oacute;n para sumstituir el lenguaje
	// ***********************************************************************
    // ***********************************************************************
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at every position without moving startIdx, so the input is
		// returned unchanged instead of looping forever.
		if ( aOldPattern.equals("") ) {
		return aInput;
	}
	final StringBuffer result = new StringBuffer();
	int startIdx = 0;
	int idxOld = 0;
	// Matches are found from left to right without overlap; for "a XX b XX" with pattern "XX" and
	// replacement "ES" the result is "a ES b ES". The replacement goes into a separate buffer and
	// is never rescanned.
	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		result.append( aInput.substring(startIdx, idxOld) );
		result.append( aNewPattern );
		startIdx = idxOld + aOldPattern.length();
	}
	result.append( aInput.substring(startIdx) );
	return result.toString();
	}


	// ***********************************************************************
    // ***********************************************************************
    // Funci&oacute;n para abrir las conexiones
	// ***********************************************************************
    // ***********************************************************************
    private boolean openConnections()
	{
        boolean bOk = true;

        
        this.strError = new String();
 
        // With a caller-supplied connection nothing is opened, and the method reports success.
        if(!this.bSetConnection) {
	        //Open connections
	        try
	        {
                // A pooled connection that is already held is reused rather than borrowing a
                // second one.
                if(this.conndbcenope == null)    
                    this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_INDISP_METHOD");        
	        }
	        catch(Exception excp)
	        {
	            // Any exception from the pool becomes a false result plus a message in strError,
	            // which prepare then raises as an SQLException.
	            this.strError += "Msg="+excp.getMessage()+ "\r\n";
	            bOk = false;
	        }   
        }
        return bOk;
    }
	 
	// ***********************************************************************
    // ***********************************************************************
    // Funci&oacute;n para cerrar las conexiones
	// ***********************************************************************
    // ***********************************************************************
    private boolean closeConnections()
	{

        boolean bOk = true;

        this.strError = new String();

        // A caller-supplied connection is never freed or cleared here; only pooled ones go back to
        // the pool.
        if(!this.bSetConnection) {
			//Close connections
	        try
	        {
	            if (this.conndbcenope != null)        
	                this.refPool.freeConnection("dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_INDISP_METHOD", this.conndbcenope);
	        }
	        catch(Exception excp)
	        {
	            this.strError += "Msg="+excp.getMessage()+ "\r\n";
	            bOk = false;
	        }   
	
	        // The field is cleared even when freeing failed, so the next openConnections borrows a
	        // fresh connection.
	        this.conndbcenope = null;
        }
        return bOk;
        
    }

	// ***********************************************************************
    // ***********************************************************************
    // Funci&oacute;n para ejecutar las querys
	// ***********************************************************************
    // ***********************************************************************
    private boolean executeQuerys() throws GcqsQuerySystemException{

       try
		{
            Vector vResultSetAux = new Vector(1);
			// The single argument block must itself hold exactly one value, the ID_INDISP;
			// otherwise the error has code 1.
			Vector vQueryArgument = (Vector)this.vArguments.get(0); 
			if(vQueryArgument.size() !=  1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

	        // The value arrives as a String, is parsed as a double and is truncated to long, so
	        // "42", "42.0" and "42.9" all bind 42. Non-numeric or null text ends in the generic
	        // handler with code -2.
	        this.ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			// Each result block has the form [query name, ResultSet], which is the layout
			// getResultSet reads back.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_DOC_ENTITY_TYPE_OPE_INDISP_QUERY");
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// The field is assigned only after the query succeeds, so a failed run leaves the
			// previous vector in place, though closeStatements has already closed its ResultSet.
			this.vResultSet = vResultSetAux;

			return (true);

		}
        catch(SQLException sqlex)
        {
            // Error codes show where a failure came from: -1 for SQL errors, the original code for
            // argument errors, and -2 for anything else, such as a bad number.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw(ex);
        }       
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }

	}


}
