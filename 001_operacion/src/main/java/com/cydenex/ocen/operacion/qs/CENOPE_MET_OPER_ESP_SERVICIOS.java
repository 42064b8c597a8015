/*
 * Runs a single parameterless query listing the CENOPE_OPER_ESP_SERVICIOS rows (id as ID,
 * description as DES, plus BORRADO), sorted by description. Each execute closes the previous
 * statement and any pooled connection, opens or reuses a connection, prepares the SQL with the
 * requested scroll mode, and stores one [name, ResultSet] pair that getResultSet returns by name.
 * A connection passed to setConnection is never returned to the pool; a pooled one is freed on the
 * next closeStatements.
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

public class CENOPE_MET_OPER_ESP_SERVICIOS implements IExecutorMethod
{
	/**
	 * Error text from the latest openConnections, closeConnections or closeStatements call; each
	 * resets it when it starts.
	 */
	private String          strError					= null;

	private String          strMethodName           = null;
    private Vector          vArguments              = null;
    private Vector          vResultSet              = null;
    /**
     * Set by setConnection; afterwards the connection helpers neither fetch nor free conndbcenope.
     */
    private boolean         bSetConnection          = false;
    private String			strLanguageUser			= null;

    //Consultas preparadas
	private PreparedStatement servicesStatement		= null;

    //BDD
    private Pool            refPool                 = Pool.getInstance();
    private Connection      conndbcenope            = null;

    public CENOPE_MET_OPER_ESP_SERVICIOS()
    {}
  	/**
  	 * strLanguage must be non-null since it is upper-cased, though the services SQL has no
  	 * LAN_i18N placeholder that uses it.
  	 */
  	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName       = strMethod;
    	strLanguageUser 	= strLanguage.toUpperCase();
		vArguments 			= vArgumentValues;
    }
    /**
     * Frees any pooled connection before adopting conn (bSetConnection is still false during that
     * call); a null conn is ignored.
     */
    public void setConnection(java.sql.Connection conn)
    {
        if (conn != null)
        {
	        closeConnections();
	        conndbcenope  = conn;
            bSetConnection  = true;
        }
    }
    /**
     * A single 0 entry, matching the one query.
     */
    public java.util.Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    /**
     * Only CENOPE_QRY_OPER_ESP_SERVICIOS is known and other names get code 13; valid only after a
     * successful execute, as vResultSet is null before.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_OPER_ESP_SERVICIOS"))
            return (ResultSet)((Vector)(vResultSet.get(0))).get(1);
        throw new NameNotFoundException(13, strQueryName);
    }
    public boolean execute() throws GcqsQuerySystemException{
 	    return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     * Closes the previous run's statement and pooled connection before preparing again; SQL errors
     * are rethrown as code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
  	    try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1 , ex.toString());
		}
    }
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
   	    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     * Replaces the stored method name and argument blocks, then proceeds as execute(int).
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
  	    try
        {
			closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1 , ex.toString());
		}
    }
    public Vector getResults(){
        return vResultSet;
    }
	/**
	 * Closes the statements and releases a pooled connection, even when a statement failed to close.
	 */
	public void	closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

	    // Cerrar servicesStatement
	    try {
	      if (servicesStatement != null) servicesStatement.close ();
	    } catch (SQLException sqlex) {
	      strError += "Msg=" + sqlex.getMessage()     + ", " +
	                  "Error code=" + sqlex.getErrorCode() + ", " +
	                  "State=" + sqlex.getSQLState()       + "\r\n";
	      bError = true;
	    }
	    servicesStatement = null;

	    // Cerrar conexiones
	    String strStmtError = strError;
	    // closeConnections wipes strError, so the statement message is saved first and put back in
	    // front of any connection message.
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    if (bError || (!bConnOk))
	      throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required, checked before a connection is opened (code 6).
		if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		// Abrir conexion
	    if (! openConnections())
	      throw new SQLException(strError);

	    String sqlServices = "SELECT ID_OPER_ESP_SERVICIO AS ID, DESC_SERVICIO AS DES, BORRADO FROM CENOPE_OPER_ESP_SERVICIOS ORDER BY DESC_SERVICIO ASC" ;

	    // The text has no LAN_i18N, so it comes back unchanged.
	    sqlServices = replaceLanguage(sqlServices, "LAN_i18N", strLanguageUser);
	    servicesStatement = conndbcenope.prepareStatement(sqlServices, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    servicesStatement.setMaxRows(0);

	}
  	/**
  	 * Replaces each non-overlapping match left to right, so "x LAN_i18N" with "FR" gives "x FR";
  	 * an empty pattern returns the input unchanged, since indexOf would otherwise keep matching at
  	 * the same index.
  	 */
  	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  	{
	    if (aOldPattern.equals("")) {
	      return aInput;
	    }

	    final StringBuffer result = new StringBuffer();
	    //startIdx and idxOld delimit various chunks of aInput; these 
	    //chunks always end where aOldPattern begins
	    int startIdx = 0;
	    int idxOld = 0;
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
	/**
	 * Takes a pool connection only when none was set externally and none is held; a failure
	 * returns false with the message in strError.
	 */
	private boolean openConnections() 
	{
		boolean bOk = true;
		strError = new String();

		// DBCENOPE
		if (! bSetConnection) 
		{
		  try {
		    if (conndbcenope == null ) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_OPER_ESP_SERVICIOS");
		  } catch (Exception excp) {
		    strError += "Msg=" + excp.getMessage() + "\r\n";
		    bOk = false;
		  }
		}

		return bOk;
	}
	/**
	 * Returns a pooled connection and nulls the field even if freeing fails; an external
	 * connection is left alone.
	 */
	private boolean closeConnections() 
	{
		boolean bOk = true;
		strError = new String();

		// DBCENOPE
		if (! bSetConnection) 
		{
		  try {
		    if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_OPER_ESP_SERVICIOS", conndbcenope);
		  } catch (Exception excp) 
		  {
		    strError += "Msg=" + excp.getMessage() + "\r\n";
		    bOk = false;
		  }
		  conndbcenope = null;
		}
		  
    	return bOk;
	}
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
		{
			Vector vResultSetAux = new Vector(1);
						
        	// Consultas
			Vector vServicesArgument;
			vServicesArgument = (Vector)vArguments.get(0);
				// The single block must be empty because the query has no placeholders; any
				// element gives code 1.
				if (vServicesArgument.size()!=0) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
				
			Vector vServicesResult = new Vector(2);
			vServicesResult.add(0,"CENOPE_QRY_OPER_ESP_SERVICIOS");
			vServicesResult.add(1,servicesStatement.executeQuery());
			vResultSetAux.add(0,vServicesResult);	
				

			// Stored only after the query has run, so a failure keeps the previous vResultSet.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			// SQL errors map to -1, and other unexpected exceptions, such as a block that is not a
			// Vector, map to -2.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}	
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
      
    }
}
