/*
 * Walks a virtual element tree downward from one start element with Oracle CONNECT BY, and returns
 * each distinct element reached, ordered by NUM_NIVEL. Each row has the element's functional code,
 * name, parent code, type and level, plus a characteristic value that depends on the type and a
 * start-up date characteristic. init or an execute overload stores the method name, argument
 * blocks and language, and a caller may supply its own connection. Each execute closes the
 * previous statement and pooled connection, prepares the query, binds five numeric arguments in
 * order and keeps the open ResultSet for getResultSet.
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

public class CENOPE_MET_INGE_GET_NODOS_CARACT implements IExecutorMethod
{			
	private String 			strError = null;	// String with the errors
	private String 			strMethodName = null;
	private Vector 			vArguments = null;
	/**
	 * One entry after execute: a Vector holding the CENOPE_QRY name and the open ResultSet.
	 */
	private Vector 			vResultSet = null;
	/**
	 * True once a caller connection is installed; the pool is then bypassed for the rest of this
	 * instance's life.
	 */
	private boolean 		bSetConnection = false;	
	private String 			strLanguageUser = null;
	private PreparedStatement 	statement = null;		
	
	private Pool			refPool = Pool.getInstance();
	private Connection		conndbcenope = null;
	

	/**
	 * Stores arguments for a later execute. toUpperCase needs a non-null language.
	 */
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();        
		vArguments = vArgumentValues;		
		return;
	}


	/**
	 * Returns any pooled connection before adopting the caller's, because the pool is skipped
	 * after the flag flips. Null is ignored.
	 */
	public void setConnection (Connection conn)
	{
		if (conn != null)
        {
        	closeConnections();
        	this.conndbcenope = conn;
                bSetConnection = true;            
		}
	}


	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}


	/**
	 * Only the CENOPE_QRY_INGE_GET_NODOS_CARACT name is served, and only after execute has filled
	 * vResultSet; other names give code 13.
	 */
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_INGE_GET_NODOS_CARACT"))
        	return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else throw new NameNotFoundException(13L, strQueryName);
    }
    

    public boolean execute() throws GcqsQuerySystemException
    {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Closing the previous statement first also closes its ResultSet under JDBC rules, so a caller
	 * must finish reading before running again. SQLExceptions are rewrapped with code -1.
	 */
	public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{ throw ex; }
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}


	public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Swaps in the new method name and argument blocks between closing the old statement and
	 * preparing the new one.
	 */
	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;    
			vArguments = vArgumentsParam;				
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{ throw ex; }
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}

	public Vector getResults()
	{
		return vResultSet;
	}


	/**
	 * Both the statement and the connection are released whether or not the other step fails. A
	 * combined message is thrown if either reported an error.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
                
		try {
			if (statement != null) statement.close();
		} catch (SQLException sqlex)
                  { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                    bError = true; }
                                                
        statement = null;

        // Preserved across closeConnections, which overwrites strError at its start.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError) 				    throw new SQLException(strError);
        if (!bConnOk)     	throw new SQLException(strError);                
	}

    
    /**
     * The query binds five positional values. The first two pick the characteristic key for 'GRU'
     * and 'CEN' elements through DECODE; the third is the date key; the fourth and fifth give the
     * tree id and start element for CONNECT BY. For 'CEN' elements VALOR_CARACTERISTICA is the raw
     * value, for 'GRU' it is that value's long description from CENBDT_V_UNIDADES_DE_OFERTA, and
     * other types get '', which Oracle treats as NULL.
     */
    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {		    
        /**
		 * Check the argument consistency 
		 */
        if (vArguments.size() != 1)
        	throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");		
     	            
        /**
		* Open the conections of the data base
		*/
		if (!openConnections())         				
        	throw new SQLException(strError);
		
		/**
		 * Prepare the statement
		 */ 
		String query = "SELECT UNIQUE(E.ID_SECUENCIAL_ELEMENTOS), "
          + "  \t E.COD_FUNCIONAL, "
          + "  \t E.NOM_FUNCIONAL, "
          + "  \t E.COD_FUNCIONAL_PADRE, "
          + "  \t E.COD_TIPO_ELEMENTO, E.NUM_NIVEL, "
          + "  \t (SELECT DECODE(COD_TIPO_ELEMENTO, " 
          + "  \t\t\t \t\t'CEN', V.VALOR_CARACTERISTICA, "
          + "  \t\t\t\t\t'GRU' , (SELECT DES_LARG_UOFERTA "
          + "  \t\t\t\t\t\t FROM CENBDT_V_UNIDADES_DE_OFERTA "
          + "  \t\t\t\t\t\t WHERE COD_UOFERTA=V.VALOR_CARACTERISTICA), "
          + "  \t\t\t\t\t'') \t       "
        + "\t\tFROM CENBDE_VALOR_CARAC_TIPO V, CENBDT_REF_COD_PARAM R       "
        + "\t\tWHERE V.ID_SECUENCIAL_INVENTARIO=E.ID_SECUENCIAL_INVENTARIO    "
        + "\t\tAND V.ID_TIPO_RESTO=R.CODIGO   "
        + "\t\tAND R.COD_CLAVE=DECODE(COD_TIPO_ELEMENTO,   "
        + "\t\t\t\t\t\t\t\t'GRU' , ? ,   "
        + "\t\t\t\t\t\t\t\t'CEN' , ? ,   "
        + "\t\t\t\t\t\t\t\t   "
        + "\t\t\t\t\t\t\t\t'' )) AS VALOR_CARACTERISTICA,   "
        + "\t\t\t\t\t\t\t\t   "
        + "\t (SELECT V.VALOR_CARACTERISTICA   "
        + "\t   "
        + "\t FROM CENBDE_VALOR_CARAC_TIPO V, CENBDT_REF_COD_PARAM R   "
        + "\t   "
        + "\t WHERE V.ID_SECUENCIAL_INVENTARIO=E.ID_SECUENCIAL_INVENTARIO    "
        + "\t\tAND V.ID_TIPO_RESTO=R.CODIGO   "
        + "\t\tAND R.COD_CLAVE=?   " 		/*ID_TIPO_RESTO_FEC*/
        + "\t ) AS FECHA_PUESTA_EN_MARCHA   "
        + "FROM (SELECT ID_ELEMENTO   " 	
        + "\t FROM CENBDT_ARBOL_VIRTUAL_ELEM   "
        + "\t START WITH ID_ARBOL = ?   "          		/*ID_ARBOL*/
        + "\t AND ID_ELEMENTO = ?   "    					/*ID_SUPERELEMENTO*/
        + "\t CONNECT BY PRIOR ID_ELEM_ARBOL= ID_ELEM_ARBOL_PADRE) ARBOL   "
        + "INNER JOIN CENBDE_V_ELEMENTOS E ON ARBOL.ID_ELEMENTO = E.ID_SECUENCIAL_ELEMENTOS   "
        + "ORDER BY E.NUM_NIVEL";

		query = replaceLanguage(query, "LAN_i18N", strLanguageUser);
		statement = conndbcenope.prepareStatement (query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);		            
		(statement).setMaxRows(0);	
	}
	
	
	/**
	 * Rebuilds the string by appending the text before each match and then the new pattern,
	 * resuming after the match; replacing "ab" in "xabyab" with "Z" gives "xZyZ". An empty old
	 * pattern returns the input at once, since the search would never move forward.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
	 	if ( aOldPattern.equals("") )
			return aInput;	
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
       
      
	/**
	 * Borrows from the dbcenope pool only when no caller connection is set and none is held; a
	 * pool exception sets false and records its message.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		
		strError = new String();
		if (!bSetConnection)
	    {
			try {				        				                
                if (conndbcenope == null)
				{											
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_NODOS_CARACT");
				}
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
	 * Returns the pooled connection and clears the reference regardless of success, so a later
	 * open starts fresh. It does nothing for a caller-owned connection.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		
		strError = new String();
		if (!bSetConnection)
	    {
			try {
				if (conndbcenope != null)
				{
					refPool.freeConnection ("dbcenope", "CENOPE_MET_INGE_GET_NODOS_CARACT", conndbcenope);										
				}												
			}
			catch (Exception excp)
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
		try  {									
			
			/**
			 * Required variables execute the sentence
			 */
			Vector           vQueryArgument = null;
			Vector			 vResultSetAux = new Vector(1);
			Vector			 vResultSetQuery = null;
			
			/**
			 * Input block number we can process
			 */
			vQueryArgument = (Vector)vArguments.get(0);
			// Exactly five strings are required, in placeholder order: 'GRU' key, 'CEN' key, date
			// key, tree id, start element id.
			if (vQueryArgument.size() != 5)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");	        					
			 	
			/**
			 * Fill the parameter of the sentence
			 */
			statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());				
			// Every value goes through Double and is truncated to long, so "7.0" binds 7. A
			// non-numeric string raises NumberFormatException, reported as code -2.
			statement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());				
			statement.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());				
			statement.setLong(4, new Double((String)vQueryArgument.get(3)).longValue());				
			statement.setLong(5, new Double((String)vQueryArgument.get(4)).longValue());				
			
			/**
			 * Execute the sentence, and we storage it
			 */
			vResultSetQuery = new Vector(2);
			// The stored name must match what getResultSet checks, or callers cannot retrieve the
			// rows.
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_NODOS_CARACT");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
						
			/**
			 * Storage all the result sets
			 */			
            vResultSet = vResultSetAux;							
			// vResultSet is only set after the query ran, so an earlier failure leaves the
			// previous value in place.
			return true;
		}
		catch (SQLException sqlex)
        { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch (GcqsQuerySystemException ex)
		{ throw ex; }
		catch (Exception ex)
		{ throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}

}
